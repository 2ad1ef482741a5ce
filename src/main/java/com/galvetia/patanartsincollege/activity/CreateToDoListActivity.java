/*
 * Lets a staff user send a to-do entry, made of a date and content text, to the server. A click on
 * the submit image runs an anonymous listener. It checks connectivity first, then that both fields
 * are filled, and shows a styled Snackbar for the first empty field. Only when both checks pass
 * does it send an asynchronous Retrofit call, using the user id stored in the "cabme"
 * SharedPreferences. A loading dialog is shown before the call, and each response and failure
 * branch dismisses it. A 200 status with a message replaces this screen with StaffActivity, and
 * the options menu routes to other screens or to a logout confirmation.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceStaffCreatePost;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateToDoListActivity extends AppCompatActivity {
    private static final String TAG =  CreateToDoListActivity.class.getSimpleName();
    EditText et_staff_todo_date,et_staff_todo_content;
    ImageView img_staff_todo_submit;
    /**
     * Assigned in onCreate and read only when a submission is sent, to supply the "userid" value
     * for the request.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_to_do_list);

        // Mode 0 is Context.MODE_PRIVATE, so only this app can read this preferences file.
        prefManager = getSharedPreferences("cabme", 0);
        init();


    }

    private void init() {
        // Shows the up arrow in the action bar; taps on it reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_staff_todo_date=findViewById(R.id.et_staff_todo_date);
        et_staff_todo_content=findViewById(R.id.et_staff_todo_content);
        img_staff_todo_submit=findViewById(R.id.img_staff_todo_submit);

        // validation and getCreateToDoList are private methods of this anonymous listener, so they
        // can only be reached through this click.
        img_staff_todo_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
            private void validation() {

                // Connectivity is tested before the fields, so an offline user gets the dialog
                // even if both fields are empty.
                if(GeneralCode.isConnectingToInternet(CreateToDoListActivity.this)) {
                    // The date is checked before the content, so if both are empty only "Please
                    // Enter Date" appears; the user must fill the date and submit again to see the
                    // content message.
                    if (GeneralCode.isEmptyString(et_staff_todo_date.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_staff_todo_date, "Please Enter Date", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                        // snackbar_text is the Material library id of the Snackbar's message
                        // TextView; recoloring it gives white text on the primary-color
                        // background, and every Snackbar in this file repeats this styling.
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_staff_todo_content.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_staff_todo_content, "Please Enter Post Content", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    } else {
                        // Reached only when online and both fields are non-empty according to
                        // GeneralCode.isEmptyString.
                        getCreateToDoList();

                    }
                }else {
                    GeneralCode.showDialog(CreateToDoListActivity.this);
                }
            }

            private void getCreateToDoList() {

                // A new dialog is created for each submission and is final so the callbacks below
                // can dismiss it.
                final CustomLoadingDialog customLoadingDialog=new CustomLoadingDialog(CreateToDoListActivity.this);
                customLoadingDialog.show();
                // Builds a service proxy from NetworkClient's shared Retrofit client each time a
                // submission is sent.
                final NetworkService apiService = NetworkClient.getClient().create(NetworkService.class);

                // Arguments go in the order user id, date, content; if no "userid" was stored, an
                // empty string is sent in its place.
                Call<ModelResponceStaffCreatePost> responseCall = apiService.getAddToDo(prefManager.getString("userid", ""),
                        et_staff_todo_date.getText().toString(),et_staff_todo_content.getText().toString());

                // enqueue does the request off the main thread, and Retrofit on Android delivers
                // these callbacks on the main thread, so they can touch views directly.
                responseCall.enqueue(new Callback<ModelResponceStaffCreatePost>() {
                    @Override
                    public void onResponse(Call<ModelResponceStaffCreatePost> call, Response<ModelResponceStaffCreatePost> response) {
                        // Retrofit leaves body() null for non-2xx HTTP replies, so HTTP errors end
                        // up in the generic "Something went wrong" branch below.
                        if (response.body() != null) {
                            // This is the application-level status field inside the body, not the
                            // HTTP code; equals compares the boxed Integer with an autoboxed 200.
                            if (response.body().getStatusCode().equals(200)) {

                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(CreateToDoListActivity.this, response.body().getMessage(),Toast.LENGTH_LONG).show();
                                    // Starting StaffActivity and then finishing means Back from
                                    // there will not return to this form.
                                    startActivity(new Intent(CreateToDoListActivity.this, StaffActivity.class));
                                    finish();

                                } else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(et_staff_todo_date, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // Any other status shows the server's own message, anchored to the
                                // date field.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(et_staff_todo_date, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                snackbar.show();

                            }
                        }else {
                            // Empty-body case: no server message exists, so a fixed text is shown.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(et_staff_todo_date, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    }

                    // Called for transport errors such as no connection or a timeout, and when the
                    // reply cannot be converted into the model.
                    @Override
                    public void onFailure(Call<ModelResponceStaffCreatePost> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(et_staff_todo_date, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }

        });
    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which finishes this activity.
        super.onBackPressed();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here.
        getMenuInflater();
        // Returning true tells the framework the options menu should be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but does not return, so control falls through the checks
        // below and ends at super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each matched item opens its screen on top of this one and returns true to mark the event
        // as consumed.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(CreateToDoListActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(CreateToDoListActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(CreateToDoListActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(CreateToDoListActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(CreateToDoListActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(CreateToDoListActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(CreateToDoListActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout asks for confirmation through createAndShowDialog instead of acting immediately.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // The builder calls are chained. OK starts logoutActivity and shows a toast, while Cancel
        // has a null listener, so it only closes the sheet.
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This activity is not finished here, so it stays on the back stack behind
                        // the logout screen.
                        startActivity(new Intent(CreateToDoListActivity.this, logoutActivity.class));
                        Toast.makeText(CreateToDoListActivity.this,"You Session are logged out ..!!",Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
