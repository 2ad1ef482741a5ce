/*
 * Shows a form where the signed-in user enters a message title, picks an audience with two radio
 * buttons, and sends the title to the server as a staff message. The network is checked once when
 * the screen opens and again on every tap of the add button. Only a non-empty title leads to a
 * request. The radio group only shows or hides an extra layout; its choice is not part of the
 * request. The toolbar menu opens other screens or a logout confirmation sheet.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceStaffSaveMessage;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateProfessorMessage extends AppCompatActivity {
    /**
     * The only text input; unlike the personal-message screen there is no body field, so only the
     * title is validated and sent.
     */
    EditText et_cpm_messagetitle;
    RadioGroup cpm_radioGroup;
    RadioButton cpm_radioAll, cpm_radioclass;
    /**
     * Extra layout whose visibility the radio group listener changes; nothing in the send path
     * reads it.
     */
    LinearLayout createprofessorlayout;
    ImageView cpm_addbtn;
    private static final String TAG = CreateProfessorMessage.class.getSimpleName();
    /**
     * Opened in onCreate; the send step reads the stored user id from here.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_professor_message);
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        prefManager = getSharedPreferences("cabme", 0);
        init();
        // This is an early warning when the screen opens. It does not block the form, so
        // validation() checks the connection again before any send.
        if (!GeneralCode.isConnectingToInternet(CreateProfessorMessage.this)) {
            GeneralCode.showDialog(CreateProfessorMessage.this);
        }
    }

    private void init() {
        // Enables the up arrow; its taps reach onOptionsItemSelected as android.R.id.home, which
        // finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_cpm_messagetitle = findViewById(R.id.et_cpm_messagetitle);
        cpm_radioGroup = findViewById(R.id.cpm_radioGroup);
        cpm_radioAll = findViewById(R.id.cpm_radioAll);
        cpm_radioclass = findViewById(R.id.cpm_radioclass);
        createprofessorlayout = findViewById(R.id.createprofessorlayout);
        cpm_addbtn = findViewById(R.id.cpm_addbtn);
        // The switch reads the group's current checked id rather than the checkedId argument.
        // Inside this callback both refer to the button that was just checked.
        cpm_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (cpm_radioGroup.getCheckedRadioButtonId()) {
                    case R.id.cpm_radioAll:
                        if (cpm_radioAll.isChecked()) {
                            createprofessorlayout.setVisibility(View.VISIBLE);
                        }
                    // Checking the class button sets the layout to GONE, so it is hidden and takes
                    // no space in the form.
                    case R.id.cpm_radioclass:
                        if (cpm_radioclass.isChecked()) {
                            createprofessorlayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        // The listener holds the validation and send steps as its own private methods, so they run
        // only from a tap on the add image.
        cpm_addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // The order is the network check first, then the title. An empty title shows a
            // snackbar and stops, so no request is made.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(CreateProfessorMessage.this)) {
                    if (GeneralCode.isEmptyString(et_cpm_messagetitle.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_cpm_messagetitle, "Please Enter Message Title", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        // This validation snackbar uses colorPrimary for its background, while the
                        // snackbars from the server reply below use black.
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        getSaveMessage();
                    }
                } else {
                    GeneralCode.showDialog(CreateProfessorMessage.this);
                }
            }

            // Sends the title asynchronously. The loading dialog shown here is dismissed in every
            // branch of the callback before any feedback appears.
            private void getSaveMessage() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CreateProfessorMessage.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The arguments are the stored user id (an empty string when none is stored), the
                // current title and a fixed empty third value; the radio choice is not sent.
                final Call<ModelResponceStaffSaveMessage> responseCall = service.getStaffSaveMessage(prefManager.getString("userid", ""), et_cpm_messagetitle.getText().toString(), "");
                // enqueue returns at once. Retrofit calls the callback later, on the Android main
                // thread, which lets the callback touch views directly.
                responseCall.enqueue(new Callback<ModelResponceStaffSaveMessage>() {

                    @Override
                    public void onResponse(Call<ModelResponceStaffSaveMessage> call, Response<ModelResponceStaffSaveMessage> response) {
                        // Retrofit leaves the body null for non-2xx HTTP responses and for missing
                        // payloads; both fall to the generic error branch below.
                        if (response.body() != null) {
                            // Success needs two things: a payload status code of 200 and a
                            // non-null payload message. Only then does the screen move on.
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(CreateProfessorMessage.this, response.message(), Toast.LENGTH_LONG).show();
                                    Intent intentsaveprofessormessage = new Intent(CreateProfessorMessage.this, StaffActivity.class);
                                    // Opens StaffActivity without calling finish(), so this form
                                    // stays under it on the back stack.
                                    startActivity(intentsaveprofessormessage);
                                } else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_cpm_messagetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // A code other than 200 shows the server's message in a black
                                // snackbar anchored to the title field.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_cpm_messagetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                                snackbar.show();
                            }

                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_cpm_messagetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceStaffSaveMessage> call, Throwable t) {
                        // Network and conversion failures end here and show the same generic text
                        // as a missing body.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_cpm_messagetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateProfessorMessage.this, R.color.md_white_1000));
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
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
            Intent intent = new Intent(CreateProfessorMessage.this, ProfileActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(CreateProfessorMessage.this, MessageActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(CreateProfessorMessage.this, EventActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(CreateProfessorMessage.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(CreateProfessorMessage.this, PostActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(CreateProfessorMessage.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }else if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(CreateProfessorMessage.this, MaterialActivity.class);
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
     * listener; the cancel button is passed a null listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts logoutActivity and then shows a short toast; this screen does not
                        // call finish() here.
                        CreateProfessorMessage.this.startActivity(new Intent(CreateProfessorMessage.this,
                                logoutActivity.class));
                        Toast.makeText(
                                CreateProfessorMessage.this,
                                "You Session are logged out ..!!",
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
