/*
 * Shows step one of a multi-screen admission form: it loads the signed-in student's saved
 * educational details from the server into editable fields and moves on to the next form screen.
 * onCreate lays out the screen, opens the "cabme" preferences, wires the views in init and, only
 * when a connection is available, starts one asynchronous fetch. The fetch reads the stored
 * "userid", shows a loading dialog while the request runs and, on each result path, dismisses it
 * and either fills the fields or shows a black-and-white snackbar. The Next button and the toolbar
 * menu only start other activities; nothing typed here is saved or passed on.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseViewProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that displays previously submitted educational details; its fields are filled only by the
 * server response and are read by nothing else in this class.
 */
public class AdmissionFormEducationalDetailsActivity extends AppCompatActivity {
    private static final String TAG = AdmissionFormEducationalDetailsActivity.class.getSimpleName();

    /**
     * Opened in onCreate before the fetch, which needs it for the "userid" key.
     */
    SharedPreferences prefManager;
    Button btn_admission_education_next;
    /**
     * Bound in init; et_edu_previousschoolname is not filled from the response and serves as the
     * anchor view for every snackbar.
     */
    EditText et_edu_previousschoolname, et_edu_lastschooljoining, et_edu_lastschoolleaving, et_edu_hscexamcenter, et_edu_examcentercode,
            et_edu_lastexamno, et_edu_totalmarks, et_edu_obtainedmarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_form_educational_details);

        // Private preferences file shared by name with the rest of the app; it is read here only
        // for the user id.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();

        // Without a connection no request is made, so the fields stay as the layout left them and
        // only the dialog from GeneralCode appears.
        if (GeneralCode.isConnectingToInternet(this)) {
            getAdmissionFormEducationalDetails();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        // Relies on the theme supplying an action bar, since getSupportActionBar returns null
        // otherwise; the up arrow arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_admission_education_next = (Button) findViewById(R.id.btn_admission_education_next);
        et_edu_previousschoolname = (EditText) findViewById(R.id.et_edu_previousschoolname);
        et_edu_lastschooljoining = (EditText) findViewById(R.id.et_edu_lastschooljoining);
        et_edu_lastschoolleaving = (EditText) findViewById(R.id.et_edu_lastschoolleaving);
        et_edu_hscexamcenter = (EditText) findViewById(R.id.et_edu_hscexamcenter);
        et_edu_examcentercode = (EditText) findViewById(R.id.et_edu_examcentercode);
        et_edu_lastexamno = (EditText) findViewById(R.id.et_edu_lastexamno);
        et_edu_totalmarks = (EditText) findViewById(R.id.et_edu_totalmarks);
        et_edu_obtainedmarks = (EditText) findViewById(R.id.et_edu_obtainedmarks);

        btn_admission_education_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the next form step without extras, so none of the values shown here travel
                // with it.
                Intent intent = new Intent(getApplicationContext(), AdmissionFormOthersDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getAdmissionFormEducationalDetails() {
        // Shown before the request and dismissed in each branch of both callbacks, so every
        // outcome closes it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(AdmissionFormEducationalDetailsActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // If no user id was ever stored the lookup falls back to an empty string and the request
        // is still sent.
        Call<ModelResponseViewProfile> responseCall = networkService.getAdmissionFormEducationalDetails(prefManager.getString("userid", ""));
        // enqueue runs the call off the main thread and Retrofit delivers the callbacks on the
        // main thread, which is why they may touch views directly.
        responseCall.enqueue(new Callback<ModelResponseViewProfile>() {
            @Override
            public void onResponse(Call<ModelResponseViewProfile> call, Response<ModelResponseViewProfile> response) {
                // Retrofit leaves body null for non-2xx HTTP replies, e.g. a 500 lands in the
                // outer else with the generic message.
                if (response.body() != null) {
                    // Success is decided by the status code inside the payload, not the HTTP code:
                    // an HTTP 200 whose payload carries 401 goes to the branch that shows the
                    // server's message.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // Seven fields are copied straight from the data object; empty or
                            // missing values come through as whatever the model returns.
                            et_edu_lastschooljoining.setText(response.body().getData().getLastSchoolJoiningDate());
                            et_edu_lastschoolleaving.setText(response.body().getData().getLastSchoolLeavingDate());
                            et_edu_hscexamcenter.setText(response.body().getData().getHscExamCenter());
                            et_edu_examcentercode.setText(response.body().getData().getHscExamCenterCode());
                            et_edu_lastexamno.setText(response.body().getData().getLastExamNo());
                            et_edu_totalmarks.setText(response.body().getData().getTotalMarks());
                            et_edu_obtainedmarks.setText(response.body().getData().getObtainedMarks());

                        } else {
                            customLoadingDialog.dismiss();
                            // Server-supplied message for a 200 payload with no data; the colour
                            // setup below is repeated verbatim in the other three error paths.
                            Snackbar snackbar = Snackbar.make(et_edu_previousschoolname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_black_1000));
                            // snackbar_text is the message TextView inside the Material snackbar
                            // layout, recoloured white to contrast with the black background.
                            int textViewId = R.id.snackbar_text;
                            TextView textView = (TextView) snackBarView.findViewById(textViewId);
                            textView.setTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_edu_previousschoolname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_black_1000));
                        int textViewId = R.id.snackbar_text;
                        TextView textView = (TextView) snackBarView.findViewById(textViewId);
                        textView.setTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    // Fixed text because there is no parsed body to take a message from.
                    Snackbar snackbar = Snackbar.make(et_edu_previousschoolname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_black_1000));
                    int textViewId = R.id.snackbar_text;
                    TextView textView = (TextView) snackBarView.findViewById(textViewId);
                    textView.setTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseViewProfile> call, Throwable t) {
                // Called for transport errors such as no route or timeout and for responses the
                // converter cannot parse.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_edu_previousschoolname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_black_1000));
                int textViewId = R.id.snackbar_text;
                TextView textView = (TextView) snackBarView.findViewById(textViewId);
                textView.setTextColor(ContextCompat.getColor(AdmissionFormEducationalDetailsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No return here: after finish() the remaining id checks fail and the call reaches
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each of these items opens its screen on top of this one and reports the event as
        // handled.
        if (item.getItemId() == R.id.action_profile) {
            Intent i = new Intent(AdmissionFormEducationalDetailsActivity.this, ProfileActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent i = new Intent(AdmissionFormEducationalDetailsActivity.this, MessageActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent i = new Intent(AdmissionFormEducationalDetailsActivity.this, EventActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            Intent i = new Intent(AdmissionFormEducationalDetailsActivity.this, logoutActivity.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a DialogSheet asking for confirmation; OK opens logoutActivity and shows a toast,
     * Cancel just closes the sheet.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(AdmissionFormEducationalDetailsActivity.this, logoutActivity.class));
                        Toast.makeText(AdmissionFormEducationalDetailsActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
