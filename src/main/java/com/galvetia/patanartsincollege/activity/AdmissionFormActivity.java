/*
 * Shows the first page of the admission form and pre-fills it from the server. onCreate opens the
 * "cabme" preferences and binds the text fields. Then, if GeneralCode reports a connection, it
 * sends one asynchronous request keyed by the stored "userid"; otherwise GeneralCode shows its
 * dialog and no request is made. A loading dialog stays up until one callback branch dismisses it.
 * Returned values are copied into the fields, and any other outcome is reported in a black
 * snackbar with white text, anchored on the surname field. The next button and the options menu
 * lead to other screens.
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

public class AdmissionFormActivity extends AppCompatActivity {
    private static final String TAG = AdmissionFormActivity.class.getSimpleName();
    /**
     * Set in onCreate before getAdmissionForm runs, because that method reads the user id from it
     * when it builds the request.
     */
    SharedPreferences prefManager;
    Button btn_admission_next;
    /**
     * The request callback writes into these fields, so they must be bound by init before
     * getAdmissionForm is called.
     */
    EditText et_adm_surname, et_adm_firstname,
            et_adm_fathername, et_adm_mothername,et_edm_fullname,et_edm_fatherfullname,
            et_edm_fathermobile,et_edm_ccno,et_edm_occupation,et_adm_subcast,
            et_adm_income,et_edm_birthplace,et_edm_birthdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_form);
        // The contact details page opens the same "cabme" store and reads the same "userid" key,
        // so both pages ask the server about the same user.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

        // init must come before the request: the callback writes into the fields it binds, and an
        // unbound field would be null when the response arrives.
        init();

        if (GeneralCode.isConnectingToInternet(this)) {
            getAdmissionForm();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        // The result of getSupportActionBar is used without a check, so the activity's theme has
        // to provide an action bar. The up arrow enabled here reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_admission_next = findViewById(R.id.btn_admission_next);
        et_adm_surname = findViewById(R.id.et_adm_surname);
        et_adm_firstname = findViewById(R.id.et_adm_firstname);
        et_adm_fathername = findViewById(R.id.et_adm_fathername);
        et_adm_mothername = findViewById(R.id.et_adm_mothername);

        et_edm_fullname = findViewById(R.id.et_edm_fullname);
        et_edm_fatherfullname = findViewById(R.id.et_edm_fatherfullname);
        et_edm_fathermobile = findViewById(R.id.et_edm_fathermobile);
        et_edm_ccno = findViewById(R.id.et_edm_ccno);

        et_edm_occupation = findViewById(R.id.et_edm_occupation);
        et_adm_subcast = findViewById(R.id.et_adm_subcast);
        et_adm_income = findViewById(R.id.et_adm_income);

        et_edm_birthplace = findViewById(R.id.et_edm_birthplace);
        et_edm_birthdate = findViewById(R.id.et_edm_birthdate);

        btn_admission_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing typed on this page is put into the intent. The contact details page
                // fetches its own data for the same stored user id.
                Intent intent = new Intent(getApplicationContext(), AdmissionFormContactDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the admission data for the stored user and fills the form. The result comes back
     * asynchronously through the callback below, and each of its four outcomes (data, no data,
     * other status, no body or failure) dismisses the loading dialog once.
     */
    private void getAdmissionForm() {

        // Declared final so the anonymous callback can dismiss it later.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The user id is read from preferences each time the request is built, so it reflects
        // whatever value is stored at that moment.
        Call<ModelResponseViewProfile> call = service.getAdmissionForm(
                prefManager.getString("userid", ""));

        // enqueue returns at once, and on Android Retrofit delivers both callbacks on the main
        // thread. That is why the callback can call setText and show snackbars directly.
        call.enqueue(new Callback<ModelResponseViewProfile>() {
            @Override
            public void onResponse(Call<ModelResponseViewProfile> call, Response<ModelResponseViewProfile> response) {

                if (response.body() != null) {
                    // equals(200) compares against a boxed Integer, so it is true only when
                    // getStatusCode returns an Integer whose value is 200.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();

                            // Ten fields are written from the data object. et_adm_surname,
                            // et_edm_ccno and et_adm_subcast are not set here.
                            et_adm_firstname.setText(response.body().getData().getFirstName());
                            et_adm_fathername.setText(response.body().getData().getFatherName());
                            et_adm_mothername.setText(response.body().getData().getMotherName());
                            et_edm_fullname.setText(response.body().getData().getStudentFullName());
                            et_edm_fatherfullname.setText(response.body().getData().getFatherFullName());
                            et_edm_fathermobile.setText(response.body().getData().getFatherMobile());
                            et_edm_occupation.setText(response.body().getData().getFatherOccupation());
                            et_adm_income.setText(response.body().getData().getYearlyIncome());
                            et_edm_birthplace.setText(response.body().getData().getBirthPlace());
                            et_edm_birthdate.setText(response.body().getData().getBirthdate());

                        } else {
                            customLoadingDialog.dismiss();
                            // Reached when the status is 200 but the data object is null. In that
                            // case the server's own message is shown.
                            Snackbar snackbar = Snackbar.make(et_adm_surname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_black_1000));
                            // snackbar_text is the Material library's message view. It is
                            // recoloured white so the text stays readable on the black background
                            // set just above.
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Any status other than 200 shows the server's message, and no field is
                        // changed.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_adm_surname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Retrofit gives a null body when the HTTP response is not successful or the
                    // body could not be converted. Since no server message is available, fixed
                    // text is used.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_adm_surname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseViewProfile> call, Throwable t) {
                // Called for network errors and for exceptions thrown while building the request
                // or reading the response. The form keeps its layout values.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_adm_surname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(AdmissionFormActivity.this, R.color.md_white_1000));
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

        // finish closes this page. There is no return here, so control continues through the
        // checks below; none of them match home, and the method ends at the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Each menu item below starts its screen on top of this one and returns true to mark the
        // selection as handled.
        if (item.getItemId() == R.id.action_profile) {
            Intent i = new Intent(this, ProfileActivity.class);
            startActivity(i);
            return true;

        }
        if (item.getItemId() == R.id.action_message) {
            Intent i = new Intent(AdmissionFormActivity.this, MessageActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent i = new Intent(AdmissionFormActivity.this, EventActivity.class);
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
     * Builds a confirmation sheet titled with the app name. OK starts logoutActivity and then
     * shows a short toast; cancel is given a null listener.
     */
    private void createAndShowDialog() {

        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(AdmissionFormActivity.this, logoutActivity.class));

                        Toast.makeText(AdmissionFormActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
