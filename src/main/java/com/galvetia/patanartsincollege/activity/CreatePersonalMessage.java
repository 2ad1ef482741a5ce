/*
 * Shows a form where the signed-in user types a message title and body and sends both to the
 * server as a personal staff message. Tapping the add image runs the checks in a fixed order:
 * network first, then a non-empty title, then non-empty content. Only when all three pass does it
 * build and queue the request. The user id sent with the request comes from the shared preferences
 * opened in onCreate, so onCreate must have run before any send. The toolbar menu opens other
 * screens or a logout confirmation sheet.
 */
package com.galvetia.patanartsincollege.activity;

import android.app.SearchManager;
import android.content.Context;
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
import com.galvetia.patanartsincollege.model.ModelResponceUpdateProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePersonalMessage extends AppCompatActivity {
    /**
     * Title and body inputs; validation() checks their text and the send step reads the same text
     * again when it builds the request.
     */
    EditText et_pm_messagetitle, et_pm_messagecontent;
    ImageView img_pm_addbtn;
    private static final String TAG = CreatePersonalMessage.class.getSimpleName();
    /**
     * Preferences store opened in onCreate; the send step reads the stored user id from here.
     */
    SharedPreferences prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_personal_message);
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        prefManager = getSharedPreferences("cabme", 0);
        // Views are bound after setContentView, because findViewById can only find views once the
        // layout has been inflated.
        init();
    }

    private void init() {
        // Enables the up arrow; its taps reach onOptionsItemSelected as android.R.id.home, which
        // finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_pm_messagetitle = findViewById(R.id.et_pm_messagetitle);
        et_pm_messagecontent = findViewById(R.id.et_pm_messagecontent);
        img_pm_addbtn = findViewById(R.id.img_pm_addbtn);
        // The listener holds the validation and send steps as its own private methods, so they run
        // only from a tap on the add image.
        img_pm_addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks stop at the first failure and report only that one. For example, with title
            // "Exam" and empty content, the title passes, the content snackbar appears, and no
            // request is made.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(CreatePersonalMessage.this)) {
                    if (GeneralCode.isEmptyString(et_pm_messagetitle.getText().toString())) {
                        // The snackbar is anchored to the title field. Its default look is
                        // replaced with a black background and with white text, reached through
                        // the library's snackbar_text view id.
                        Snackbar snackbar = Snackbar
                                .make(et_pm_messagetitle, "Please Enter Message Title", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_pm_messagecontent.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_pm_messagecontent, "Please Enter Message Content", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        getStaffMessage();
                    }
                } else {
                    // With no connection neither field is checked; the shared dialog from
                    // GeneralCode is shown instead.
                    GeneralCode.showDialog(CreatePersonalMessage.this);
                }
            }

            // Sends the message asynchronously. The loading dialog shown here is dismissed in
            // every branch of the callback before any feedback appears.
            private void getStaffMessage() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CreatePersonalMessage.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The arguments are the stored user id (an empty string when none is stored), the
                // current title, the current body and a fixed empty fourth value.
                final Call<ModelResponceUpdateProfile> responseCall = service.getSaveStaffMessage(prefManager.getString("userid", ""), et_pm_messagetitle.getText().toString(), et_pm_messagecontent.getText().toString(), "");
                // enqueue returns at once. Retrofit calls the callback later, on the Android main
                // thread, which lets the callback touch views directly.
                responseCall.enqueue(new Callback<ModelResponceUpdateProfile>() {
                    @Override
                    public void onResponse(Call<ModelResponceUpdateProfile> call, Response<ModelResponceUpdateProfile> response) {
                        // Retrofit leaves the body null for non-2xx HTTP responses and for missing
                        // payloads; both fall to the generic error branch below.
                        if (response.body() != null) {
                            // Only a payload status code of 200 counts as success; any other code
                            // shows the server's own message text in a snackbar.
                            if (response.body().getStatusCode().equals(200)) {
                                customLoadingDialog.dismiss();
                                // Opens StaffActivity without calling finish(), so this form stays
                                // under it on the back stack.
                                startActivity(new Intent(CreatePersonalMessage.this, StaffActivity.class));
                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_pm_messagetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                                snackbar.show();
                            }

                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_pm_messagetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceUpdateProfile> call, Throwable t) {
                        // Network and conversion failures end here and show the same generic text
                        // as a missing body.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_pm_messagetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreatePersonalMessage.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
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

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem menuItem = menu.findItem(R.id.action_search);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish() control keeps going. None of the item checks below match the home id, so
        // the method ends at the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each known item opens its screen and returns true to mark the event as handled; unknown
        // ids go to the superclass.
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(CreatePersonalMessage.this, ProfileActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(CreatePersonalMessage.this, MessageActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(CreatePersonalMessage.this, EventActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(CreatePersonalMessage.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(CreatePersonalMessage.this, PostActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(CreatePersonalMessage.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }else if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(CreatePersonalMessage.this, MaterialActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet titled with the app name. Only the positive button has a
     * listener, which starts logoutActivity and shows a short toast; the cancel button is passed a
     * null listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        CreatePersonalMessage.this.startActivity(new Intent(CreatePersonalMessage.this,
                                logoutActivity.class));
                        Toast.makeText(
                                CreatePersonalMessage.this,
                                "You Session are logged out ..!!",
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
