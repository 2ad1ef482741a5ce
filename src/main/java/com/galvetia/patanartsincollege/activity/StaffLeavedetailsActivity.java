/*
 * Shows the details of one staff leave record fetched from the server. onCreate opens the
 * preferences and calls init, which binds every TextView and stores the "emp_leave_id" intent
 * extra as the text of tv_sldd_id. If the connectivity check passes, getviewleavedetails sends
 * that id and the stored "userid" through Retrofit, then fills the views or shows a styled
 * Snackbar from the asynchronous callback. The id moves from init to the request only through
 * tv_sldd_id, so init has to run first. The options menu opens other screens by item id.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveDetails;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffLeavedetailsActivity extends AppCompatActivity {
    /**
     * Set in init; tv_sldd_id carries the leave id into the request, and the rest are output slots
     * that the success callback writes into.
     */
    TextView tv_sldd_name,tv_sldd_noofdays,tv_sldd_fromdate,tv_sldd_todate,tv_sldd_leavereason,tv_sldd_alternumber,tv_sldd_tcemployee,tv_sldd_headid,tv_sldd_headstatus,tv_sldd_leavecomponent,tv_sldd_id;
    /**
     * Opened in onCreate and read in getviewleavedetails for the "userid" key.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leavedetails);
        // Must be assigned before getviewleavedetails runs, because the request reads "userid"
        // from it.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // Must come before the request, because the request reads tv_sldd_id and the callbacks
        // write to the bound views.
        init();
        // When the check fails, no request is made and the views keep their layout text.
        if (GeneralCode.isConnectingToInternet(StaffLeavedetailsActivity.this)) {
            getviewleavedetails();
        } else {
            GeneralCode.showDialog(StaffLeavedetailsActivity.this);
        }
    }

    /**
     * Sends one leave-details request and routes the result into four outcomes: filled views, a
     * server message, a generic message for a missing body, or a generic message on failure.
     */
    private void getviewleavedetails() {
        // Shown before enqueue, and every callback branch dismisses it, so it never stays on
        // screen after a response or failure.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffLeavedetailsActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // If no "userid" is stored, an empty string is sent. If the extra was absent, tv_sldd_id
        // is empty and an empty id is sent.
        Call<ModelResponseLeaveDetails> responseCall = networkService.getleavedetails(prefManager.getString("userid", ""),tv_sldd_id.getText().toString());
        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, so they may touch views.
        responseCall.enqueue(new Callback<ModelResponseLeaveDetails>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveDetails> call, Response<ModelResponseLeaveDetails> response) {
                // Retrofit gives a null body for non-2xx HTTP responses, which leads to the
                // generic message in the last branch.
                if (response.body() != null) {
                    // Checks the status code carried inside the payload, which is separate from
                    // the HTTP status.
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 payload without data still counts as a failure and shows the
                        // server's message.
                        if (response.body().getData()!=null) {
                            customLoadingDialog.dismiss();
                            // Each view gets the matching field of the one data object, and no
                            // field is formatted or converted.
                            tv_sldd_name.setText(response.body().getData().getFirstName());
                            tv_sldd_noofdays.setText(response.body().getData().getNoOfDays());
                            tv_sldd_fromdate.setText(response.body().getData().getFromDate());
                            tv_sldd_todate.setText(response.body().getData().getToDate());
                            tv_sldd_leavereason.setText(response.body().getData().getLeaveReason());
                            tv_sldd_alternumber.setText(response.body().getData().getAlterContact());
                            tv_sldd_tcemployee.setText(response.body().getData().getTakeCareEmployee());
                            tv_sldd_headid.setText(response.body().getData().getHeadId());
                            tv_sldd_headstatus.setText(response.body().getData().getHeadStatus());
                            tv_sldd_leavecomponent.setText(response.body().getData().getLeaveComponent());
                        } else {
                            customLoadingDialog.dismiss();
                            // Anchored to tv_sldd_name so the Snackbar can find a parent view; the
                            // text is the server's message.
                            Snackbar snackbar = Snackbar.make(tv_sldd_name, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_black_1000));
                            // snackbar_text is the Material library's id for the message view
                            // inside a Snackbar, used here to make the text white on the black
                            // background.
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Reached when the payload status is anything but 200; the server's
                        // message is shown.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(tv_sldd_name, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    // The body is null here, so no server message is available and a fixed text is
                    // shown.
                    Snackbar snackbar = Snackbar.make(tv_sldd_name, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }
            @Override
            public void onFailure(Call<ModelResponseLeaveDetails> call, Throwable t) {
                // Called on network errors or when the response can't be converted; the dialog is
                // dismissed and the same fixed text is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(tv_sldd_name, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeavedetailsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Binds the views and loads the leave id; it needs setContentView to have run already.
     */
    private void init() {
        // The up arrow this enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_sldd_name = findViewById(R.id.tv_sldd_name);
        tv_sldd_noofdays = findViewById(R.id.tv_sldd_noofdays);
        tv_sldd_fromdate = findViewById(R.id.tv_sldd_fromdate);
        tv_sldd_todate = findViewById(R.id.tv_sldd_todate);
        tv_sldd_leavereason = findViewById(R.id.tv_sldd_leavereason);
        tv_sldd_alternumber = findViewById(R.id.tv_sldd_alternumber);
        tv_sldd_tcemployee = findViewById(R.id.tv_sldd_tcemployee);
        tv_sldd_headid = findViewById(R.id.tv_sldd_headid);
        tv_sldd_headstatus = findViewById(R.id.tv_sldd_headstatus);
        tv_sldd_leavecomponent = findViewById(R.id.tv_sldd_leavecomponent);
        tv_sldd_id = findViewById(R.id.tv_sldd_id);
        // Stores the id on a view so getviewleavedetails can read it back through getText.
        tv_sldd_id.setText(getIntent().getStringExtra("emp_leave_id"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, PostActivity.class));
            return true;

        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, AssignmentActivity.class));
            return true;

        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffLeavedetailsActivity.this, MaterialActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            return true;
        }
        // Item ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
