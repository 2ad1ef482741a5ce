/*
 * Lets a staff member record attendance for one class. When the screen is created it fetches the
 * classes for the stored user id and fills a spinner with their names. Choosing an entry stores
 * that class's id in attendclassid. The submit button checks connectivity and that the subject and
 * present-count fields are non-empty, then posts user id, subject, class id and count to the
 * server behind a loading dialog. A success with a message shows a toast and opens StaffActivity,
 * and other outcomes show a black snackbar with white text. The options menu opens other screens
 * or a logout confirmation sheet.
 */
package com.galvetia.patanartsincollege.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceAddAttendance;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.patanartsincollege.model.ModelStudyMaterialGetClass;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffAttendanceActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Free-text inputs for the subject and the number of present students. Both are read with
     * getText().toString() and sent as strings, with no numeric parsing.
     */
    EditText et_atten_subject, et_atten_totalpresent;
    Button btn_view_attendance, btn_atten_submit;
    /**
     * Preferences file "cabme", opened in onCreate. Its "userid" entry is sent with both requests,
     * and an empty string is sent when it is absent.
     */
    SharedPreferences prefManager;
    /**
     * A Spinner despite its prefix. Its rows come from attendclasslist, so row positions line up
     * with getattendclass.
     */
    Spinner et_atten_class;
    /**
     * Assigned in onCreateOptionsMenu, so it stays null until the menu is built.
     */
    private SearchView searchView;

    /**
     * Class records from the last class-list response. A spinner position is used directly as an
     * index here to find the class id, so this list and attendclasslist must keep the same order.
     */
    List<ModelStudyMaterialGetClass> getattendclass;
    /**
     * Class names shown in the spinner. getattenClass appends one name per record, in response
     * order.
     */
    List<String> attendclasslist = new ArrayList<>();
    /**
     * Id of the class currently selected in the spinner. It is null until the spinner reports a
     * selection, and it is sent as-is with the attendance request.
     */
    String attendclassid;
    private static final String TAG = StaffAttendanceActivity.class.getSimpleName();


    /**
     * On API 23 and above, sets the status bar to white and asks for dark status-bar icons so they
     * stay visible. Older versions skip both steps.
     */
    private void whiteNotificationBar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR-ing adds the light-status-bar flag while keeping any system UI flags the view
            // already had.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance);

        // Must be assigned before init(), because init() may start getattenClass, which reads
        // "userid" from these preferences.
        prefManager = this.getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();

    }

    private void init() {
        // Shows the up arrow. Tapping it arrives in onOptionsItemSelected as android.R.id.home,
        // which finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_atten_subject = findViewById(R.id.et_atten_subject);
        et_atten_totalpresent = findViewById(R.id.et_atten_totalpresent);

        et_atten_class = findViewById(R.id.et_atten_class);


        btn_view_attendance = findViewById(R.id.btn_view_attendance);
        btn_atten_submit = findViewById(R.id.btn_atten_submit);

        // Starts as an empty list so the clear() in getattenClass has a list to act on before the
        // first response replaces the reference.
        getattendclass = new ArrayList<>();

        btn_view_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(StaffAttendanceActivity.this, StaffViewAttendanceActivity.class);
                startActivity(intent);
            }
        });

        // validation and getattendance are private methods of this anonymous listener, so a submit
        // click is the only way to reach them.
        btn_atten_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks run in order: connectivity, then subject, then present count. The first
            // failing check shows its message and stops, so a click shows at most one snackbar,
            // and the request is sent only when every check passes.
            private void validation() {

                if (GeneralCode.isConnectingToInternet(StaffAttendanceActivity.this)) {
                    if (GeneralCode.isEmptyString(et_atten_subject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_atten_subject, "Please Enter Subject", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    } else if (GeneralCode.isEmptyString(et_atten_totalpresent.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_atten_totalpresent, "Please Enter Total Present Student...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    } else {

                        getattendance();


                    }
                } else {
                    // When offline, GeneralCode shows its dialog and neither field is checked.
                    GeneralCode.showDialog(StaffAttendanceActivity.this);
                }
            }

            // The loading dialog is final so the callbacks below can dismiss it. Every response
            // and failure path calls dismiss() once before showing its result.
            private void getattendance() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffAttendanceActivity.this);
                customLoadingDialog.show();

                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The arguments go in this order: stored user id, subject text, selected class id,
                // present-count text. The values are read at the moment of the click, not when the
                // response arrives.
                Call<ModelResponceAddAttendance> call = service.getAddattendance(prefManager.getString("userid", ""), et_atten_subject.getText().toString(), attendclassid, et_atten_totalpresent.getText().toString());

                // enqueue sends the request off the main thread. On Android, Retrofit delivers
                // these callbacks back on the main thread, which is why they can touch views and
                // dialogs directly.
                call.enqueue(new Callback<ModelResponceAddAttendance>() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onResponse(Call<ModelResponceAddAttendance> call, Response<ModelResponceAddAttendance> response) {


                        // Retrofit leaves body() null for non-2xx HTTP responses (and for empty
                        // bodies), and those cases fall to the generic message below.
                        if (response.body() != null) {

                            // Success is decided by the status code inside the response body,
                            // apart from the HTTP status. Any value not equal to 200 shows the
                            // server's message instead.
                            if (response.body().getStatusCode().equals(200)) {


                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(StaffAttendanceActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                                    // Opens StaffActivity after a successful save. This activity
                                    // is not finished here, so it stays on the back stack.
                                    Intent intent = new Intent(StaffAttendanceActivity.this, StaffActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    customLoadingDialog.dismiss();
                                    // Reached when the body status is 200 but the message is null.
                                    // The snackbar is anchored to the subject field.
                                    Snackbar snackbar = Snackbar.make(et_atten_subject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {

                                // The body status is not 200, so the server's own message is
                                // shown.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_atten_subject, response.body().getMessage(),  Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // No body was parsed, so a fixed generic message is shown.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_atten_subject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceAddAttendance> call, Throwable t) {
                        // Reached on network errors or when the response cannot be converted. The
                        // user sees the same generic text as the null-body case.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_atten_subject, "Something went wrong...!!",  Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });

            }
        });

        // The class list is loaded once, during init. When offline, the spinner stays empty and
        // attendclassid stays null.
        if (GeneralCode.isConnectingToInternet(StaffAttendanceActivity.this)) {

            getattenClass();
        } else {
            GeneralCode.showDialog(StaffAttendanceActivity.this);
        }

    }

    /**
     * Fetches the classes for the stored user id and binds them to the spinner. Everything after
     * enqueue runs later in the callbacks, so the spinner is empty until the response arrives.
     */
    private void getattenClass() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffAttendanceActivity.this);
        customLoadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStudyMaterialClass> call = service.getattendanceClass(prefManager.getString("userid", ""));

        call.enqueue(new Callback<ModelResponseStudyMaterialClass>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialClass> call, Response<ModelResponseStudyMaterialClass> response) {


                if (response.body() != null) {

                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData() != null) {
                            // clear() empties the list object held so far, then the field is
                            // pointed at the list from the response.
                            getattendclass.clear();
                            getattendclass = response.body().getData();
                            // Names are copied in the same order, so index j refers to the same
                            // class in both lists. For example, records [A with id "5", B with id
                            // "9"] give spinner rows ["A", "B"], and picking row 1 sets
                            // attendclassid to "9".
                            for (int j = 0; j < getattendclass.size(); j++) {
                                attendclasslist.add(getattendclass.get(j).getClassname());
                            }
                            customLoadingDialog.dismiss();

                            // The adapter wraps attendclasslist itself, so the spinner shows
                            // whatever that list holds. The two setup calls pick the standard
                            // platform layouts for the closed row and the dropdown rows.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(StaffAttendanceActivity.this, android.R.layout.simple_spinner_item, attendclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            et_atten_class.setAdapter(adapter);

                            // A spinner normally reports its initial position-0 selection once
                            // laid out, which fills attendclassid with the first class's id
                            // without any user action.
                            et_atten_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // position indexes getattendclass, which relies on the name
                                    // list and record list being in the same order.
                                    attendclassid = getattendclass.get(position).getClassid();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    return;
                                }
                            });
                        }
                        else {
                            // The body status is 200 but there is no data list. The server's
                            // message is shown, anchored to the spinner.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_atten_class, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else {
                        // The body status is not 200. The spinner stays unbound and the server's
                        // message is shown.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_atten_class, response.body().getMessage(),  Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // No body (for example a non-2xx HTTP reply), so a generic message is shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_atten_class, "Something went wrong...!!",  Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudyMaterialClass> call, Throwable t) {
                // Network or conversion failure. Only the generic message is shown; the Throwable
                // is not used.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_atten_class, "Something went wrong...!!",  Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffAttendanceActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Only delegates to the framework, so back behaves like the default and closes the screen.
     */
    public void onBackPressed() {


        super.onBackPressed();
    }

    /**
     * Only delegates to super; nothing is refreshed when the screen returns to the foreground.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * Inflates menu_main and connects its search item to this activity's searchable configuration
     * and to this activity's query callbacks. Returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // getSearchableInfo looks up the search configuration declared for this component. The
        // submit button is then enabled on the search field.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(StaffAttendanceActivity.this);

        return true;
    }


    /**
     * Returning false lets the SearchView handle a submit itself, which with searchable info set
     * means launching its search intent.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returning false means text changes are not handled here, so typing filters nothing on this
     * screen.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Each known menu id opens its screen and returns true. Ids not listed fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // home finishes the activity but does not return here. None of the later ids match it, so
        // the result comes from super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {


            startActivity(new Intent(StaffAttendanceActivity.this, ProfileActivity.class));
            return true;

        } else if (item.getItemId() == R.id.action_message) {


            startActivity(new Intent(StaffAttendanceActivity.this, MessageActivity.class));
            return true;

        } else if (item.getItemId() == R.id.action_event) {


            startActivity(new Intent(StaffAttendanceActivity.this, EventActivity.class));
            return true;

        } else if (item.getItemId() == R.id.action_settings) {


            startActivity(new Intent(StaffAttendanceActivity.this, SettingsActivity.class));
            return true;


        } else if (item.getItemId() == R.id.action_posts) {

            startActivity(new Intent(this, PostActivity.class));
            return true;

        } else if (item.getItemId() == R.id.action_assignment) {

            startActivity(new Intent(this, AssignmentActivity.class));
            return true;

        } else if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;

        } else if (item.getItemId() == R.id.action_logout) {
            // Logout is not immediate; a confirmation sheet is shown first.
            createAndShowDialog();

            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a DialogSheet titled with the app name. OK launches logoutActivity and shows a toast,
     * while Cancel is given no listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Launches the logout screen. This activity is not finished here.
                        startActivity(new Intent(StaffAttendanceActivity.this, logoutActivity.class));
                        Toast.makeText(StaffAttendanceActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
