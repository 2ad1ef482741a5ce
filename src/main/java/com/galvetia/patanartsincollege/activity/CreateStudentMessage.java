/*
 * Lets a user choose a student class from a spinner and send a message title for it to the server.
 * On creation it checks connectivity, then fetches the classes for the stored user id through
 * Retrofit, fills the spinner, and keeps the id of the selected class in a field that the add
 * button sends later. The add button checks connectivity and a non-empty title before posting the
 * save request, and opens StaffActivity when the body reports status 200 with a message. Both
 * requests show a loading dialog that is dismissed on every response and failure path, and they
 * report errors in black Snackbars with white text. The options menu opens other screens and asks
 * for confirmation before logout.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceStaffSaveMessage;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.patanartsincollege.model.ModelStudyMaterialGetClass;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateStudentMessage extends AppCompatActivity {

    private static final String TAG = CreateStudentMessage.class.getSimpleName();

    /**
     * Title input; its text is checked for emptiness and then sent as the message title.
     */
    EditText et_csm_messagetitle;
    ImageView csm_addbt;
    SharedPreferences prefManager;

    /**
     * Filled from studentclasslist, so a spinner position is also an index into getstudentclass.
     */
    Spinner spn_student_class;
    /**
     * Display names kept parallel by index to getstudentclass; only the class-list callback adds
     * to it, and the spinner adapter holds this same list object.
     */
    List<String> studentclasslist = new ArrayList<>();
    /**
     * Class records from the server; the success callback replaces this reference, so the
     * selection listener reads the newest list.
     */
    List<ModelStudyMaterialGetClass> getstudentclass;
    /**
     * Class id of the current spinner selection; it stays null until the spinner reports a
     * selection, and it is the value passed to the save request.
     */
    String studentclassid;
    LinearLayout createstudentlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_student_message);
        // Private preferences file; the "userid" key read from it identifies the user in both
        // requests, falling back to an empty string when absent.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        // Runs after setContentView because init looks up views that exist only once the layout is
        // inflated.
        init();
    }

    private void init(){
        // The Up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_csm_messagetitle = findViewById(R.id.et_csm_messagetitle);
        csm_addbt = findViewById(R.id.csm_addbtn);
        spn_student_class = findViewById(R.id.spn_student_class);

        // Created before any request so that clear() in the class-list callback always has a list
        // to act on.
        getstudentclass = new ArrayList<>();

        // Classes are fetched only when online; otherwise the dialog is shown and the spinner
        // stays empty, since this screen has no retry.
        if (GeneralCode.isConnectingToInternet(CreateStudentMessage.this)) {
            getStudentClass();
        } else {
            GeneralCode.showDialog(CreateStudentMessage.this);
        }



        csm_addbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validation();

            }
            // Checks connectivity first and the title second; the class id is not checked here, so
            // whatever the spinner listener last stored is what gets sent.
            private void validation() {

                if (GeneralCode.isConnectingToInternet(CreateStudentMessage.this)) {

                    // An empty title stops the submit and shows the message anchored to the title
                    // field.
                    if (GeneralCode.isEmptyString(et_csm_messagetitle.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_csm_messagetitle, "Please Enter Message Title", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                        snackbar.show();

                    } else {
                        getSaveStudMessage(studentclassid);
                    }
                } else {
                    GeneralCode.showDialog(CreateStudentMessage.this);
                }

            }

            // The parameter shadows the field of the same name but receives that field, so both
            // hold the same value; Retrofit on Android delivers the callbacks below on the main
            // thread, which lets them touch views directly.
            private void getSaveStudMessage(String studentclassid) {

                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CreateStudentMessage.this);
                customLoadingDialog.show();

                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);

                // Arguments go in this order: user id, title text, an empty string for the third
                // field, and the selected class id.
                Call<ModelResponceStaffSaveMessage> responseCall = networkService.getStaffstudentmmessage(prefManager.getString("userid", ""),et_csm_messagetitle.getText().toString(),"",studentclassid);

                responseCall.enqueue(new Callback<ModelResponceStaffSaveMessage>() {
                    @Override
                    public void onResponse(Call<ModelResponceStaffSaveMessage> call, Response<ModelResponceStaffSaveMessage> response) {
                        // Retrofit yields a null body for non-2xx HTTP responses or an empty
                        // reply, and both cases end in the generic message.
                        if (response.body() != null) {

                            // This status code is a field inside the JSON body, separate from the
                            // HTTP status checked by Retrofit.
                            if (response.body().getStatusCode().equals(200)) {

                                // Success needs both status 200 and a non-null message; the toast
                                // shows response.message(), Retrofit's HTTP reason phrase, not the
                                // body's message text.
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();

                                    Toast.makeText(CreateStudentMessage.this, response.message(), Toast.LENGTH_LONG).show();
                                    // StaffActivity is started without finishing this activity, so
                                    // it stays on the back stack.
                                    Intent intent = new Intent(CreateStudentMessage.this, StaffActivity.class);
                                    startActivity(intent);

                                } else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_csm_messagetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // A non-200 body status shows the server's own message text.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_csm_messagetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_csm_messagetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceStaffSaveMessage> call, Throwable t) {
                        // Retrofit calls onFailure for network errors and for bodies it cannot
                        // convert; the dialog is dismissed first so it does not stay on screen.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_csm_messagetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });

    }

    /**
     * Loads the classes for the stored user id and, on success, binds their names to the spinner
     * and installs the listener that records the chosen class id; every path dismisses the loading
     * dialog.
     */
    private void getStudentClass() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CreateStudentMessage.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);

        Call<ModelResponseStudyMaterialClass> responseCall = networkService.getStudClass(prefManager.getString("userid", ""));

        responseCall.enqueue(new Callback<ModelResponseStudyMaterialClass>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialClass> call, Response<ModelResponseStudyMaterialClass> response) {

                if (response.body() != null) {

                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData() != null) {

                            // Empties the old list object before the reference is replaced, which
                            // matters only for the empty list made in init.
                            getstudentclass.clear();

                            getstudentclass = response.body().getData();

                            // Names are added in the same order as the records, which keeps
                            // spinner position and record index aligned; for example, choosing
                            // position 2 reads the third record's class id.
                            for (int j = 0; j < getstudentclass.size(); j++) {

                                studentclasslist.add(getstudentclass.get(j).getClassname());

                            }
                            // Dismissed before the adapter is built, so the spinner is filled
                            // after the dialog closes.
                            customLoadingDialog.dismiss();

                            // The adapter wraps studentclasslist directly, so it shows whatever
                            // that list holds when it is set.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateStudentMessage.this, android.R.layout.simple_spinner_item, studentclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_student_class.setAdapter(adapter);
                            // A Spinner reports its initial selection once it is laid out with a
                            // non-empty adapter, so the first class's id is normally stored
                            // without the user touching it.
                            spn_student_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    String item = (String) parent.getItemAtPosition(position);
                                    // The position indexes the record list, which is valid because
                                    // both lists were built in the same loop.
                                    studentclassid = getstudentclass.get(position).getClassid();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // A 200 status without data shows the server message, and the spinner
                            // stays unset.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_student_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 body status shows the server's message, anchored to the
                        // spinner.
                        customLoadingDialog.dismiss();


                        Snackbar snackbar = Snackbar.make(spn_student_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A null body, as for an HTTP error response, shows the generic text.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_student_class, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudyMaterialClass> call, Throwable t) {
                // Network or conversion failure; the spinner stays empty, and studentclassid stays
                // null unless an earlier load set it.
                customLoadingDialog.dismiss();

                Snackbar snackbar = Snackbar.make(spn_student_class, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CreateStudentMessage.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Only delegates, so Back behaves as the default and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater();


        // Returning true tells the framework to display the options menu for this activity.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls finish() but does not return, so control passes through the remaining checks
        // and ends at the super call.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        // Each matching id below starts its screen on top of this one and returns true to mark the
        // item handled.
        if (item.getItemId() == R.id.action_profile) {

            startActivity(new Intent(this, ProfileActivity.class));
            return true;

        }

        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;

        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;

        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;

        }

        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));

            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        }

        // Logout does not leave at once; it first asks for confirmation.
        if (item.getItemId() == R.id.action_logout) {

            createAndShowDialog();
            return true;
        }

        // Ids not matched above, including home after finish(), fall through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a confirmation sheet; only the positive button has a listener, and the
     * cancel button is given none.
     */
    private void createAndShowDialog() {

        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the logout screen and shows a toast without finishing this
                        // activity.
                        startActivity(new Intent(CreateStudentMessage.this, logoutActivity.class));
                        Toast.makeText(CreateStudentMessage.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();

    }
}
