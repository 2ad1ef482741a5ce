/*
 * Shows the contact details page of the admission form, pre-filled from the server. It has the
 * same flow as the first page. onCreate opens the "cabme" preferences and binds the fields; if
 * GeneralCode reports a connection, it requests the contact data for the stored "userid", and
 * otherwise GeneralCode shows its dialog. A loading dialog covers the asynchronous call until a
 * callback branch dismisses it, and non-success outcomes appear in a black and white snackbar
 * anchored on the first address field. The next button opens the educational details page.
 */
package com.galvetia.patanartsincollege.activity;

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

public class AdmissionFormContactDetailsActivity extends AppCompatActivity {
    private static final String TAG = AdmissionFormContactDetailsActivity.class.getSimpleName();
    /**
     * Initialised in onCreate before the request, which reads "userid" from it.
     */
    SharedPreferences prefManager;
    Button btn_admission_contact_next;
    /**
     * Bound once in init. The callback fills most of them after the response arrives.
     */
    EditText et_admcnt_address1, et_admcnt_address2, et_admcnt_city,
            et_admcnt_ta, et_admcnt_pincode, et_admcnt_dist,et_admcnt_mobileno,
            et_admcnt_phoneno,et_admcnt_studentemail,et_admcnt_adharno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_form_contact_details);
        // The same store and key as the first admission page, so both pages load data for the same
        // user.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

        // Binding must happen before the request is sent, because the callback dereferences these
        // fields.
        init();

        if (GeneralCode.isConnectingToInternet(this)) {
            getAdmissionFormContactDetails();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        // The theme must supply an action bar for this call to work. The up arrow it enables is
        // handled as android.R.id.home below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_admission_contact_next = findViewById(R.id.btn_admission_contact_next);
        et_admcnt_address1 = findViewById(R.id.et_admcnt_address1);
        et_admcnt_address2 = findViewById(R.id.et_admcnt_address2);
        et_admcnt_city = findViewById(R.id.et_admcnt_city);

        et_admcnt_ta = findViewById(R.id.et_admcnt_ta);
        et_admcnt_pincode = findViewById(R.id.et_admcnt_pincode);
        et_admcnt_dist = findViewById(R.id.et_admcnt_dist);

        et_admcnt_mobileno = findViewById(R.id.et_admcnt_mobileno);
        et_admcnt_phoneno = findViewById(R.id.et_admcnt_phoneno);
        et_admcnt_studentemail = findViewById(R.id.et_admcnt_studentemail);
        et_admcnt_adharno = findViewById(R.id.et_admcnt_adharno);

        btn_admission_contact_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves on to the educational details page without putting any entered values into
                // the intent.
                Intent intent = new Intent(getApplicationContext(), AdmissionFormEducationalDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the stored user's contact details and writes them into the fields. The outcome is
     * handled asynchronously in the callback, where every branch dismisses the loading dialog.
     */
    private void getAdmissionFormContactDetails() {

        // final lets the anonymous callback reach the dialog to dismiss it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The id is read when the call is built. Only the id is sent; nothing typed on the page is
        // included.
        Call<ModelResponseViewProfile> call = service.getAdmissionFormContactDetails(
                prefManager.getString("userid", ""));

        // Retrofit runs the call in the background and posts the callbacks to the main thread, so
        // views can be updated there directly.
        call.enqueue(new Callback<ModelResponseViewProfile>() {
            @Override
            public void onResponse(Call<ModelResponseViewProfile> call, Response<ModelResponseViewProfile> response) {

                if (response.body() != null) {
                    // Matches only an Integer status whose value is 200. Any other status goes to
                    // the server-message branch further down.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();

                            // Eight fields are written. et_admcnt_mobileno and
                            // et_admcnt_studentemail are not set from the response.
                            et_admcnt_address1.setText(response.body().getData().getAddress1());
                            et_admcnt_address2.setText(response.body().getData().getAddress2());
                            et_admcnt_city.setText(response.body().getData().getCity());
                            et_admcnt_ta.setText(response.body().getData().getTaluka());
                            et_admcnt_pincode.setText(response.body().getData().getPincode());
                            et_admcnt_dist.setText(response.body().getData().getDist());
                            et_admcnt_phoneno.setText(response.body().getData().getPhone());
                            et_admcnt_adharno.setText(response.body().getData().getAdharNo());


                        } else {
                            customLoadingDialog.dismiss();
                            // The status is 200 but there is no data object, so the message from
                            // the response body is shown.
                            Snackbar snackbar = Snackbar.make(et_admcnt_address1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_black_1000));
                            // Recolours the Material snackbar's message view so white text shows
                            // on the black background.
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status reports the server's message and leaves the fields
                        // unchanged.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_admcnt_address1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A null body means the HTTP response was unsuccessful or could not be
                    // converted, so fixed text replaces the server message.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_admcnt_address1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseViewProfile> call, Throwable t) {
                // Network or conversion failure: the dialog is closed and generic text is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_admcnt_address1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(AdmissionFormContactDetailsActivity.this, R.color.md_white_1000));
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // After finish, control falls through the remaining checks, none of which match home, and
        // reaches the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Each matching item starts its screen on top of this page and returns true.
        if (item.getItemId() == R.id.action_profile) {
            Intent i = new Intent(this, ProfileActivity.class);
            startActivity(i);
            return true;

        }
        if (item.getItemId() == R.id.action_message) {
            Intent i = new Intent(AdmissionFormContactDetailsActivity.this, MessageActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent i = new Intent(AdmissionFormContactDetailsActivity.this, EventActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            Intent i = new Intent(this, logoutActivity.class);
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet. OK starts logoutActivity and then shows a toast, and cancel is
     * given a null listener.
     */
    private void createAndShowDialog() {

        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(AdmissionFormContactDetailsActivity.this, logoutActivity.class));

                        Toast.makeText(AdmissionFormContactDetailsActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
