/*
 * Collects a staff leave request through a form of two dates, a reason, a contact number and five
 * spinners filled from the server, then posts it with Retrofit. On creation it checks connectivity
 * and starts five independent asynchronous lookups. Each lookup shows its own loading dialog,
 * fills one display-string list and one model list, and binds a spinner adapter. Selecting an item
 * copies a field of the matching model into a string field. Choosing a leave type stores its
 * component id in leave_id and refetches the balance and day options for that id. The submit
 * button validates the four text fields in order and sends every stored selection in one save
 * call.
 */
package com.galvetia.patanartsincollege.activity;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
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
import com.galvetia.patanartsincollege.model.ModelAvailableLeaveBalance;
import com.galvetia.patanartsincollege.model.ModelDuringLeaveList;
import com.galvetia.patanartsincollege.model.ModelLeaveDays;
import com.galvetia.patanartsincollege.model.ModelLeaveRequestTo;
import com.galvetia.patanartsincollege.model.ModelLeaveType;
import com.galvetia.patanartsincollege.model.ModelResponceUpdateProfile;
import com.galvetia.patanartsincollege.model.ModelResponseAvailableLeaveBalance;
import com.galvetia.patanartsincollege.model.ModelResponseDuringLeaveList;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveDays;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveRequestTo;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveType;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the two date fields can share the single onClick at the end
 * of the class; the buttons and spinners use anonymous listeners instead.
 */
public class StaffLeaveActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG  = StaffLeaveActivity.class.getSimpleName();
    /**
     * Opened in onCreate before init runs. Every network call in this class reads the stored
     * "userid" key from it and sends an empty string when the key is absent.
     */
    SharedPreferences prefManager;

    /**
     * The two date fields receive picker-formatted text in onClick. All four fields must be
     * non-empty for submit to reach the save request.
     */
    EditText et_sl_fromdate, et_sl_todate, et_sl_leavereason, et_sl_contactno;
    Button btn_sl_submit, btn_sl_leavelist;
    /**
     * A spinner is bound to an adapter only after its lookup succeeds, so until then it shows
     * nothing and its listener has not been set.
     */
    Spinner spn_sl_leavetype, spn_sl_leavedays, spn_sl_duringleave, spn_sl_requestto, spn_sl_availableleave;

    /**
     * Display strings, one list per spinner. Each list is filled in the same loop order as its
     * model list, so a spinner position is also an index into the matching model list.
     */
    List<String> leavelist = new ArrayList<>();
    List<String> leavedayslist = new ArrayList<>();
    List<String> duringleaveslist = new ArrayList<>();
    List<String> leaverequesttolist = new ArrayList<>();
    List<String> availableleavelist = new ArrayList<>();

    /**
     * These hold the models from the latest successful response of each lookup. The callbacks
     * replace the reference with the response's list, so the ArrayLists created in init only serve
     * as placeholders until then.
     */
    List<ModelLeaveType> getLeavetype;
    List<ModelLeaveDays> getLeavedays;
    List<ModelDuringLeaveList> getduringLeaves;
    List<ModelLeaveRequestTo> getLeaverequestto;
    List<ModelAvailableLeaveBalance> getAvailableleave;

    /**
     * Values sent on submit, copied from the current spinner selections; each stays null until its
     * spinner reports a selection. leave_id is also the argument the balance and day lookups are
     * re-run with.
     */
    String leavedays_id, duringleaves_id, leaverequestto_id, availableleave_id, leave_id;

    /**
     * Today's date parts. They are overwritten on every date-field tap and are used only as the
     * picker's starting date.
     */
    private int mYear, mMonth, mDay;

    private SearchView searchView;

    /**
     * On API 23 and above, adds the light-status-bar flag so status bar icons draw dark, and
     * paints the status bar white. On older versions nothing changes, because the flag needs API
     * 23.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reads the current flags first and ORs the new one in, so any system UI flags already
            // set on the view are kept.
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * The preferences must be opened before init, because init immediately starts lookups that
     * read the userid from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leave);
        // Private-mode preferences file looked up by name. The userid must have been stored under
        // this same file name for the reads below to find it.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
    }

    /**
     * Binds the views, resets the model lists, wires the listeners and starts the five lookups.
     * The lookups run concurrently and their callbacks may arrive in any order; nothing here waits
     * for one before starting the next.
     */
    private void init() {
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home. This
        // needs a theme that supplies an action bar, because getSupportActionBar returns null
        // without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_sl_fromdate = findViewById(R.id.et_sl_fromdate);
        et_sl_todate = findViewById(R.id.et_sl_todate);
        et_sl_leavereason = findViewById(R.id.et_sl_leavereason);
        et_sl_contactno = findViewById(R.id.et_sl_contactno);
        btn_sl_submit = findViewById(R.id.btn_sl_submit);
        btn_sl_leavelist = findViewById(R.id.btn_sl_leavelist);
        spn_sl_leavetype = findViewById(R.id.spn_sl_leavetype);
        spn_sl_leavedays = findViewById(R.id.spn_sl_leavedays);
        spn_sl_duringleave = findViewById(R.id.spn_sl_duringleave);
        spn_sl_requestto = findViewById(R.id.spn_sl_requestto);
        spn_sl_availableleave = findViewById(R.id.spn_sl_availableleave);

        getLeavetype = new ArrayList<>();
        getLeavedays = new ArrayList<>();
        getduringLeaves = new ArrayList<>();
        getLeaverequestto = new ArrayList<>();
        getAvailableleave = new ArrayList<>();

        // Both date fields route to this activity's onClick, which tells them apart by reference
        // comparison.
        et_sl_fromdate.setOnClickListener(this);
        et_sl_todate.setOnClickListener(this);

        // Connectivity is checked again before each lookup. When the device is offline,
        // GeneralCode.showDialog is called once for every lookup that is skipped.
        if (GeneralCode.isConnectingToInternet(this)) {
            // Leave types are requested first in call order, but their response is not awaited
            // before the next requests start.
            getLeaveTypeList();
        } else {
            GeneralCode.showDialog(this);
        }

        if (GeneralCode.isConnectingToInternet(this)) {
            // leave_id has not been assigned yet at this point, so this first request carries
            // null. The leave type listener repeats the request with a real id once a type is
            // selected.
            getLeaveDaysList(leave_id);
        } else {
            GeneralCode.showDialog(this);
        }

        if (GeneralCode.isConnectingToInternet(this)) {
            // The during-leave and request-to lookups take no leave id, so init is the only place
            // they are requested.
            getduringLeavesList();
        } else {
            GeneralCode.showDialog(this);
        }

        if (GeneralCode.isConnectingToInternet(this)) {
            getLeaverequesttoList();
        } else {
            GeneralCode.showDialog(this);
        }

        if (GeneralCode.isConnectingToInternet(this)) {
            // Like the leave-days request, this one goes out with the still-null leave_id and is
            // repeated for each leave type selection.
            getAvailableleaveList(leave_id);
        } else {
            GeneralCode.showDialog(this);
        }

        // Opens MyLeaveListActivity on top of this screen without finishing it, so back returns
        // here with the form intact.
        btn_sl_leavelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(StaffLeaveActivity.this, MyLeaveListActivity.class);
                startActivity(i);
            }
        });

        // Submission goes through validation. It ends in getSaveLeave only when the device is
        // online and all four text fields are non-empty.
        btn_sl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks the fields in a fixed order: from date, to date, reason, then contact number.
            // It stops at the first empty one and shows a long snackbar anchored to that field.
            // Only these four fields are examined; the spinner-backed values are sent as they
            // stand.
            private void validation() {
                // Connectivity is checked before any field, so an offline user sees the dialog
                // even when the form is empty.
                if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
                    // For example, with the from date filled and the to date empty, this test
                    // passes and the next one shows "Please Enter To Date", leaving the reason and
                    // contact fields unchecked.
                    if (GeneralCode.isEmptyString(et_sl_fromdate.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_sl_fromdate, "Please Enter From Date", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        // Finds the snackbar's own message TextView by the Material library id so
                        // its text can be recolored white. The same styling block of white text on
                        // the primary color repeats for every snackbar in this class.
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_sl_todate.getText().toString())){
                        Snackbar snackbar = Snackbar
                                .make(et_sl_todate, "Please Enter To Date", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_sl_leavereason.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_sl_leavereason, "Please Enter Leave Reason", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_sl_contactno.getText().toString())) {
                        Snackbar snackbar = Snackbar
                                .make(et_sl_contactno, "Please Enter All contact no. on leave", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        // Reached only when all four text fields have passed.
                        getSaveLeave();
                    }
                } else {
                    GeneralCode.showDialog(StaffLeaveActivity.this);
                }
            }

            // Shows a loading dialog, then posts one save request. Its arguments are the stored
            // userid, leave_id, the available balance, the leave days, the two date strings, the
            // reason, the contact number, the during-leave name, the request-to name and a fixed
            // literal. Java passes these by position, so their order must match the parameter
            // order of NetworkService.getsaveLeave.
            private void getSaveLeave() {
                CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffLeaveActivity.this);
                customLoadingDialog.show();

                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // The text fields are read at submit time, so the dates sent are exactly the
                // picker-formatted strings, for example "Y-3-5" without zero padding. The last
                // argument is the same literal on every request.
                Call<ModelResponceUpdateProfile> responseCall = networkService.getsaveLeave(prefManager.getString("userid", ""), leave_id, availableleave_id, leavedays_id,
                        et_sl_fromdate.getText().toString(), et_sl_todate.getText().toString(), et_sl_leavereason.getText().toString(), et_sl_contactno.getText().toString(), duringleaves_id, leaverequestto_id, "second_half");
                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // both callbacks on the main thread, so touching views and dialogs inside them is
                // allowed.
                responseCall.enqueue(new Callback<ModelResponceUpdateProfile>() {
                    @Override
                    public void onResponse(Call<ModelResponceUpdateProfile> call, Response<ModelResponceUpdateProfile> response) {

                        // A null body covers responses Retrofit did not convert into the model,
                        // including non-2xx HTTP codes. These fall through to the generic
                        // "Something went wrong" snackbar.
                        if (response.body() != null) {
                            // Only a status code in the body equal to 200 counts as success; any
                            // other code shows the server's own message instead.
                            if (response.body().getStatusCode().equals(200)) {
                                customLoadingDialog.dismiss();
                                Toast.makeText(StaffLeaveActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // Opens StaffActivity after a successful save without finishing
                                // this screen, so this screen stays below it on the back stack.
                                startActivity(new Intent(StaffLeaveActivity.this, StaffActivity.class));
                            } else {
                                // The loading dialog is dismissed in every branch of both
                                // callbacks before any message appears, so no path leaves it open.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(et_sl_fromdate, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(et_sl_fromdate, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceUpdateProfile> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(et_sl_fromdate, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });

            }
        });
    }

    /**
     * Fetches the leave types for the user, shows their component names in the type spinner and
     * installs the listener that drives the dependent lookups. This is the only place a leave type
     * listener is set, so leave_id changes only through selections made after this response.
     */
    private void getLeaveTypeList() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        final NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveType> responseCall = networkService.getLeaveType(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseLeaveType>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveType> call, Response<ModelResponseLeaveType> response) {
                // Three checks must pass in turn: the body is present, its status is 200, and its
                // data is non-null. A 200 response with null data shows the server's message
                // anchored at the spinner.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getLeavetype.clear();
                            // The response list replaces the model reference. Each component name
                            // is then appended to leavelist in the same order, so spinner position
                            // i maps to getLeavetype index i.
                            getLeavetype = response.body().getData();
                            for (int i = 0; i < getLeavetype.size(); i++) {
                                leavelist.add(getLeavetype.get(i).getLeaveComponent());
                            }
                            // Dismissed only after the loop, so the dialog covers both the list
                            // building and the adapter setup that follows.
                            customLoadingDialog.dismiss();
                            // Uses the platform's simple spinner layouts for the closed view and
                            // for the drop-down. The adapter shows leavelist as it stands at this
                            // moment.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    StaffLeaveActivity.this, android.R.layout.simple_spinner_item, leavelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_leavetype.setAdapter(adapter);
                            // Once a non-empty adapter is set, the spinner normally reports
                            // position 0 as selected. That runs this listener, and so starts the
                            // dependent lookups, without any user tap.
                            spn_sl_leavetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // The id is read from the model at the same position, not from
                                    // the displayed string, which is only the component name.
                                    leave_id = getLeavetype.get(position).getLeaveComponentId();

                                    // Each change of leave type refetches the balance and the day
                                    // options for the new leave_id. Both requests run at once,
                                    // each with its own loading dialog, and their completion order
                                    // is not fixed.
                                    if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
                                        getAvailableleaveList(leave_id);
                                    } else {
                                        GeneralCode.showDialog(StaffLeaveActivity.this);
                                    }

                                    if (GeneralCode.isConnectingToInternet(StaffLeaveActivity.this)) {
                                        getLeaveDaysList(leave_id);
                                    } else {
                                        GeneralCode.showDialog(StaffLeaveActivity.this);
                                    }

                                }

                                // When the selection is cleared, leave_id keeps its previous
                                // value.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(spn_sl_leavetype, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A status other than 200 still has a body here, so the server's message
                        // is shown rather than the generic text.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(spn_sl_leavetype, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Reached when the body is null; no server message is available, so the fixed
                    // generic text is shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(spn_sl_leavetype, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveType> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(spn_sl_leavetype, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the balance entries for the given leave component id and shows each balance string
     * in its spinner. It is called from init with null and again on every leave type selection.
     */
    private void getAvailableleaveList(String leave_id) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        final NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The parameter shadows the field of the same name, and the request sends the parameter.
        // Both callers pass the field's current value, so the two are the same at call time.
        Call<ModelResponseAvailableLeaveBalance> responseCall = networkService.getAvailableleavebalance(prefManager.getString("userid", ""),leave_id);
        responseCall.enqueue(new Callback<ModelResponseAvailableLeaveBalance>() {
            @Override
            public void onResponse(Call<ModelResponseAvailableLeaveBalance> call, Response<ModelResponseAvailableLeaveBalance> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getAvailableleave.clear();
                            // The display list is cleared together with the model list, so a
                            // refetch replaces the entries instead of adding to them. For example,
                            // three balances followed by a response of one leave a one-item
                            // spinner.
                            availableleavelist.clear();
                            getAvailableleave = response.body().getData();
                            for (int i = 0; i < getAvailableleave.size(); i++) {
                                availableleavelist.add(getAvailableleave.get(i).getLeaveBalance());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    StaffLeaveActivity.this, android.R.layout.simple_spinner_item, availableleavelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_availableleave.setAdapter(adapter);
                            // A new listener replaces the previous one on every refetch. It reads
                            // from whichever list getAvailableleave holds when the selection
                            // happens.
                            spn_sl_availableleave.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // availableleave_id receives the selected entry's balance text
                                    // itself, the same string the spinner shows, rather than a
                                    // separate id.
                                    availableleave_id = getAvailableleave.get(position).getLeaveBalance();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // A 200 status with null data keeps the previous adapter and listener
                            // on this spinner and shows the server's message.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(spn_sl_availableleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(spn_sl_availableleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(spn_sl_availableleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAvailableLeaveBalance> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(spn_sl_availableleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Follows the same flow as the balance lookup, but for the leave-days options of the given
     * component id. Like the balance lookup, it runs once from init with null and again on every
     * leave type change.
     */
    private void getLeaveDaysList(String leave_id) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        final NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveDays> responseCall = networkService.getLeavedays(prefManager.getString("userid", ""),leave_id);
        responseCall.enqueue(new Callback<ModelResponseLeaveDays>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveDays> call, Response<ModelResponseLeaveDays> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getLeavedays.clear();
                            // Both lists are cleared before refilling, so spinner positions keep
                            // matching model indexes after each leave type change.
                            leavedayslist.clear();
                            getLeavedays = response.body().getData();
                            for (int i = 0; i < getLeavedays.size(); i++) {
                                leavedayslist.add(getLeavedays.get(i).getLeaveDays());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    StaffLeaveActivity.this, android.R.layout.simple_spinner_item, leavedayslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Replacing the adapter resets this spinner's selection, so
                            // leavedays_id is updated again once the spinner reports its new
                            // selection.
                            spn_sl_leavedays.setAdapter(adapter);
                            spn_sl_leavedays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // The value stored for submit is the day string itself,
                                    // identical to the displayed text.
                                    leavedays_id = getLeavedays.get(position).getLeaveDays();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // When the data is null, leavedays_id keeps whatever an earlier
                            // selection stored.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(spn_sl_leavedays, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(spn_sl_leavedays, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(spn_sl_leavedays, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveDays> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(spn_sl_leavedays, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the during-leave options once, from init. The selected option's name is both the
     * displayed text and the value stored in duringleaves_id for submit.
     */
    private void getduringLeavesList() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        final NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseDuringLeaveList> responseCall = networkService.getduringleave(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseDuringLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseDuringLeaveList> call, Response<ModelResponseDuringLeaveList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getduringLeaves.clear();
                            // Cleared before refilling so positions line up with getduringLeaves.
                            // An empty data list leaves the spinner empty and duringleaves_id
                            // unchanged.
                            duringleaveslist.clear();
                            getduringLeaves = response.body().getData();
                            for (int i = 0; i < getduringLeaves.size(); i++) {
                                duringleaveslist.add(getduringLeaves.get(i).getName());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    StaffLeaveActivity.this, android.R.layout.simple_spinner_item, duringleaveslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_duringleave.setAdapter(adapter);
                            spn_sl_duringleave.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // Stores the name, not a numeric id; the save request receives
                                    // this name as its during-leave argument.
                                    duringleaves_id = getduringLeaves.get(position).getName();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(spn_sl_duringleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(spn_sl_duringleave, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(spn_sl_duringleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseDuringLeaveList> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(spn_sl_duringleave, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the people a leave request can go to, once from init. Each entry's first name is
     * shown, and the selected first name becomes leaverequestto_id for submit.
     */
    private void getLeaverequesttoList() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        final NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveRequestTo> responseCall = networkService.getleaveReuestTo(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseLeaveRequestTo>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveRequestTo> call, Response<ModelResponseLeaveRequestTo> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getLeaverequestto.clear();
                            leaverequesttolist.clear();
                            getLeaverequestto = response.body().getData();
                            for (int i = 0; i < getLeaverequestto.size(); i++) {
                                // Only the first name is shown and stored, so two entries with the
                                // same first name look identical and yield the same submitted
                                // value.
                                leaverequesttolist.add(getLeaverequestto.get(i).getFirstName());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    StaffLeaveActivity.this, android.R.layout.simple_spinner_item, leaverequesttolist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_sl_requestto.setAdapter(adapter);
                            spn_sl_requestto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // The value comes from the model at the selected position;
                                    // here it equals the displayed string.
                                    leaverequestto_id = getLeaverequestto.get(position).getFirstName();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // Reached for a 200 status with null data; the message is anchored to
                            // the request-to spinner.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(spn_sl_requestto, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(spn_sl_requestto, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(spn_sl_requestto, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveRequestTo> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(spn_sl_requestto, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.colorPrimary));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Adds nothing to the default back handling, which finishes this screen and leaves any
     * in-flight callbacks to run afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only delegates to the superclass; no lookups are repeated on resume, so the spinners keep
     * their loaded contents.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only delegates to the superclass; in-flight requests are not cancelled when the screen
     * pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    /**
     * Dispatches by item id. The up arrow finishes this screen, seven ids each open one screen and
     * return true, logout asks for confirmation, and any other id goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home branch has no return, so after finish the remaining checks still run and the
        // call ends in super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home)
            this.finish();
        if (item.getItemId() == R.id.action_profile) {
            // Each of these screens is started on top of this one without finishing it.
            startActivity(new Intent(StaffLeaveActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffLeaveActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffLeaveActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffLeaveActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffLeaveActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffLeaveActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffLeaveActivity.this, MaterialActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            // Logging out is not immediate; the user must first confirm in the sheet.
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet titled with the app name. The OK button starts logoutActivity
     * and shows a short toast; the cancel button is given no listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(StaffLeaveActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is shown right after startActivity returns, so it appears as
                        // the logout screen opens. This screen is not finished here.
                        startActivity(new Intent(StaffLeaveActivity.this, logoutActivity.class));
                        Toast.makeText(StaffLeaveActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        dialogSheet.show();
    }

    /**
     * Handles taps on the two date fields, identified by reference comparison. The two checks are
     * separate ifs, but a given view can match only one of them.
     */
    @Override
    public void onClick(View v) {
        if (v == et_sl_fromdate) {
            // The picker always opens on today's date, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfWeek) {
                    // The picker's month is zero-based, hence the +1, and the parts are joined
                    // without zero padding. For example, month index 2, day 5 of year Y becomes
                    // "Y-3-5". The last parameter receives the day of the month that the picker
                    // reports.
                    et_sl_fromdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfWeek);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
        if (v == et_sl_todate) {
            // The current date is re-read on each tap, so a screen left open overnight still
            // starts the picker on the new day.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfWeek) {
                    // Uses the same unpadded year-month-day format as the from-date picker,
                    // written into the to-date field.
                    et_sl_todate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfWeek);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }
}
