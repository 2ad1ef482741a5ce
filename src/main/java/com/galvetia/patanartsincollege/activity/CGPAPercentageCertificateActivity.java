/*
 * Shows a value fetched from the server for the stored user and collects eight text inputs that it
 * posts back to the server. On open, init() binds the views and, if a connection is available,
 * getcgpa() loads the value into tv_cgpa_class. On submit, the click listener checks connectivity,
 * then checks each field in a fixed order, and only when all are non-empty does getCGPAcerty()
 * send them. Both requests read "userid" from prefManager, so onCreate must assign prefManager
 * before init() runs. Each request shows its own CustomLoadingDialog, and every callback branch
 * dismisses it. The options menu opens other screens.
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
import com.galvetia.patanartsincollege.model.ModelResponcesaveCgpa;
import com.galvetia.patanartsincollege.model.ModelResponsegetcgpa;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds the view references and preferences shared by the load request, the submit
 * request and the click listener.
 */
public class CGPAPercentageCertificateActivity extends AppCompatActivity {
    /**
     * Target for the text returned by getcgpa(), and the anchor for that request's error
     * Snackbars.
     */
    TextView tv_cgpa_class;
    /**
     * The eight inputs, in the order they are validated and sent. et_cgpa_passingyear also anchors
     * the submit request's error Snackbars.
     */
    EditText et_cgpa_passingyear,et_cgpa_total_internal,et_cgppa_obtain_internal,et_cgpa_total_external,et_cgppa_obtain_external,et_cgpa_totalmarks,
            et_cgppa_obtainmarks,et_cgpa_trial;
    Button btn_cgpa_submit;

    /**
     * Private preferences; only the "userid" key is read here, defaulting to an empty string when
     * absent.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_g_p_a_percentage_certificate);

        // Must be assigned before init(), because init() can call getcgpa(), which reads
        // prefManager; a null field there would throw a NullPointerException.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

        init();
    }

    /**
     * Binds all views, starts the initial load, and wires the submit button. The lookups must come
     * before getcgpa() and the listener, since both use these fields.
     */
    private void init() {
        // Shows the up arrow, which onOptionsItemSelected handles through android.R.id.home by
        // finishing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_cgpa_class=(TextView) findViewById(R.id.tv_cgpa_class);
        et_cgpa_passingyear=(EditText)findViewById(R.id.et_cgpa_passingyear);
        et_cgpa_total_internal=(EditText)findViewById(R.id.et_cgpa_total_internal);
        et_cgppa_obtain_internal=(EditText)findViewById(R.id.et_cgppa_obtain_internal);
        et_cgpa_total_external=(EditText)findViewById(R.id.et_cgpa_total_external);
        et_cgppa_obtain_external=(EditText)findViewById(R.id.et_cgppa_obtain_external);
        et_cgpa_totalmarks=(EditText)findViewById(R.id.et_cgpa_totalmarks);
        et_cgppa_obtainmarks=(EditText)findViewById(R.id.et_cgppa_obtainmarks);
        et_cgpa_trial=(EditText)findViewById(R.id.et_cgpa_trial);
        btn_cgpa_submit=(Button)findViewById(R.id.btn_cgpa_submit);

        // The load runs only when GeneralCode reports a connection. Otherwise
        // GeneralCode.showDialog is called and tv_cgpa_class keeps its layout text until the
        // screen is recreated.
        if (GeneralCode.isConnectingToInternet(CGPAPercentageCertificateActivity.this)) {
            getcgpa();
        }else {
            GeneralCode.showDialog(CGPAPercentageCertificateActivity.this);
        }



        // The anonymous listener also holds the private methods validation() and getCGPAcerty();
        // both read the outer activity's fields and prefManager.
        btn_cgpa_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();

            }

            // Connectivity is checked first, so no field is inspected while offline. The fields
            // are then tested in declaration order, and the first empty one gets a Snackbar
            // anchored to it and stops the chain. For example, if the passing year is filled but
            // the internal total is blank, only the second message appears and nothing is sent.
            private void validation() {

                if (GeneralCode.isConnectingToInternet(CGPAPercentageCertificateActivity.this)) {
                    // Each empty-field branch builds the same styled Snackbar: black background,
                    // white text set through the snackbar_text view, and a long duration. Only the
                    // anchor view and the prompt text differ.
                    if (GeneralCode.isEmptyString(et_cgpa_passingyear.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgpa_passingyear, "Please Enter \u0aaf\u0ac1\u0aa8\u0abf.\u0aac\u0ac7\u0aa0\u0a95 \u0aa8\u0a82\u0aac\u0ab0 / \u0aaa\u0abe\u0ab8 \u0a95\u0ab0\u0acd\u0aaf\u0abe\u0aa8\u0ac1\u0a82 \u0ab5\u0ab0\u0acd\u0ab7 ", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    } else if (GeneralCode.isEmptyString(et_cgpa_total_internal.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgpa_total_internal, "Please Enter \u0a95\u0ac1\u0ab2 \u0a97\u0ac1\u0aa3", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    } else if (GeneralCode.isEmptyString(et_cgppa_obtain_internal.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgppa_obtain_internal, "Please Enter \u0aae\u0ac7\u0ab3\u0ab5\u0ac7\u0ab2 \u0a97\u0ac1\u0aa3", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }else if (GeneralCode.isEmptyString(et_cgpa_total_external.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgpa_total_external, "Please Enter \u0a95\u0ac1\u0ab2 \u0a97\u0ac1\u0aa3", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }else if (GeneralCode.isEmptyString(et_cgppa_obtain_external.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgppa_obtain_external, "Please Enter \u0aae\u0ac7\u0ab3\u0ab5\u0ac7\u0ab2 \u0a97\u0ac1\u0aa3", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }else if (GeneralCode.isEmptyString(et_cgpa_totalmarks.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgpa_totalmarks, "Please Enter \u0aae\u0ac7\u0ab3\u0ab5\u0ac7\u0ab2 \u0a97\u0ac1\u0aa3", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }else if (GeneralCode.isEmptyString(et_cgppa_obtainmarks.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgppa_obtainmarks, "Please Enter \u0a95\u0ac1\u0ab2 \u0a97\u0ac1\u0aa3", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }else if (GeneralCode.isEmptyString(et_cgpa_trial.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_cgpa_trial, "Please Enter \u0a9f\u0acd\u0ab0\u0abe\u0aaf\u0ab2", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }else {
                        // Reached only when all eight fields are non-empty. Only emptiness is
                        // checked, so non-numeric text is sent as is.
                        getCGPAcerty();
                    }
                }else {
                    // The offline path of a submit calls the same GeneralCode dialog as the
                    // offline path in init().
                    GeneralCode.showDialog(CGPAPercentageCertificateActivity.this);                }
            }

            // Posts the user id and the eight field texts, then chooses between reloading this
            // screen, going to HomeActivity, or showing a message, based on the response.
            private void getCGPAcerty() {
                // A new dialog is created for each submit and captured as final, so the callback
                // dismisses the instance it opened.
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CGPAPercentageCertificateActivity.this);
                customLoadingDialog.show();
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // Arguments are positional and must stay in this order to match getsavecgpa's
                // parameters. A missing stored id is sent as an empty string rather than blocking
                // the request.
                Call<ModelResponcesaveCgpa> responseCall = networkService.getsavecgpa(
                        prefManager.getString("userid", ""),
                        et_cgpa_passingyear.getText().toString(),
                        et_cgpa_total_internal.getText().toString(),
                        et_cgppa_obtain_internal.getText().toString(),
                        et_cgpa_total_external.getText().toString(),
                        et_cgppa_obtain_external.getText().toString(),
                        et_cgpa_totalmarks.getText().toString(),
                        et_cgppa_obtainmarks.getText().toString(),
                        et_cgpa_trial.getText().toString()
                );
                // The call runs asynchronously. Retrofit on Android delivers these callbacks on
                // the main thread, which lets them touch views and start activities directly.
                responseCall.enqueue(new Callback<ModelResponcesaveCgpa>() {
                    @Override
                    public void onResponse(Call<ModelResponcesaveCgpa> call, Response<ModelResponcesaveCgpa> response) {
                        // A null body, for example from a non-2xx HTTP response, skips to the
                        // generic message instead of reading fields.
                        if (response.body() != null) {
                            // The status code inside the body is checked separately from the HTTP
                            // status; any value other than 200 shows the server's message.
                            if (response.body().getStatusCode().equals(200)) {
                                // A 200 response without data is treated as an error and shows the
                                // server's message.
                                if (response.body().getData() != null) {
                                    customLoadingDialog.dismiss();
                                    // The status is read from the data object here. A value other
                                    // than 1 or 0 only dismisses the dialog, with no message and
                                    // no navigation.
                                    if (response.body().getData().getStatus() == 1) {
                                        Toast.makeText(CGPAPercentageCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // Starting a new instance of this activity and finishing
                                        // the current one re-runs onCreate, so the inputs start
                                        // empty and getcgpa() fetches the value again.
                                        Intent intent = new Intent(CGPAPercentageCertificateActivity.this, CGPAPercentageCertificateActivity.class);
                                        startActivity(intent);

                                        finish();
                                    }else if (response.body().getData().getStatus() == 0) {
                                        Toast.makeText(CGPAPercentageCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // Status 0 shows the same server message but leaves for
                                        // HomeActivity instead.
                                        Intent intent = new Intent(CGPAPercentageCertificateActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                } else {
                                    // Error message for a 200 response without data. The Snackbar
                                    // is anchored to et_cgpa_passingyear even though the failure
                                    // is not tied to that field.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_cgpa_passingyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_cgpa_passingyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }

                        } else {
                            // Fixed text is used here because there is no body to read a message
                            // from.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_cgpa_passingyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponcesaveCgpa> call, Throwable t) {
                        // Network or conversion failure: the Throwable is not shown or logged,
                        // only the fixed message.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_cgpa_passingyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });

            }
        });
    }

    /**
     * Loads the value for the stored user id and either shows it or, on status 0, sends the user
     * to HomeActivity. Its error branches have the same order as the submit callback, with
     * Snackbars anchored to tv_cgpa_class.
     */
    private void getcgpa() {
        // Own dialog instance, separate from any opened by a submit, dismissed in every branch
        // below.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CGPAPercentageCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id is sent, with an empty string when none is stored.
        Call<ModelResponsegetcgpa> responseCall = networkService.getcgpapers(
                prefManager.getString("userid", "")
        );
        responseCall.enqueue(new Callback<ModelResponsegetcgpa>() {
            @Override
            public void onResponse(Call<ModelResponsegetcgpa> call, Response<ModelResponsegetcgpa> response) {
                // A null body leads to the fixed "Something went wrong" message.
                if (response.body() != null) {
                    // A status code other than 200 in the body shows the server's message.
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 response with null data shows the server's message rather than
                        // clearing the label.
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // Unlike the submit callback, the status is read from the body itself,
                            // not from getData(). A value other than 1 or 0 only dismisses the
                            // dialog.
                            if (response.body().getStatus() == 1) {
                                // The data is placed straight into the label; no formatting is
                                // applied here.
                                tv_cgpa_class.setText(response.body().getData());

                            }else  if (response.body().getStatus() == 0) {
                                // Status 0 replaces this screen with HomeActivity, so the form is
                                // not shown for that user.
                                Intent intent = new Intent(CGPAPercentageCertificateActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            // Error message for a 200 response without data, shown with the same
                            // black-and-white styling.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(tv_cgpa_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();

                        }
                    } else {
                        // Reading getMessage() here assumes the body is present, which the outer
                        // null check guarantees.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(tv_cgpa_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }

                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(tv_cgpa_class, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsegetcgpa> call, Throwable t) {
                // Failure path: the dialog is closed and the fixed message is shown, while the
                // label keeps its previous text.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(tv_cgpa_class, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CGPAPercentageCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });


    }

    /**
     * Only calls the superclass; no state is refreshed on resume, so the value is fetched only in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only calls the superclass; requests still in flight keep running while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returning true lets the options menu be displayed; no items are added in this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Maps the up arrow and the action_* menu ids to navigation. Matched action items return true;
     * anything else falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This branch has no return, so after finish() control continues through the remaining
        // checks and reaches the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Opens ProfileActivity on top of this screen without finishing it, so back returns here.
        if (item.getItemId() == R.id.action_profile) {
            Intent intentsetting = new Intent(this,  ProfileActivity.class);
            startActivity(intentsetting);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent intent_about = new Intent(this,  MessageActivity.class);
            startActivity(intent_about);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent intents = new Intent(this,  EventActivity.class);
            startActivity(intents);
            return true;
        }
        // Starts logoutActivity directly, without the confirmation built by createAndShowDialog().
        if (item.getItemId() == R.id.action_logout) {
            Intent loginIntent = new Intent(this,  logoutActivity.class);
            startActivity(loginIntent);
            return true;
        }


        // Gives the superclass the remaining ids, including the home case once finish() has run.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a confirmation sheet titled with the app name; confirming opens logoutActivity and
     * shows a short toast.
     */
    private void createAndShowDialog() {
        // The builder calls are chained and then shown. The negative button has a null listener,
        // so cancel only closes the sheet.
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The toast is shown after startActivity and does not wait for that
                        // activity to finish, and this activity is not finished here.
                        Intent intent = new Intent(CGPAPercentageCertificateActivity.this,logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(CGPAPercentageCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

}
