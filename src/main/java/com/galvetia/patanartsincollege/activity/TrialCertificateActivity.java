/*
 * Runs a certificate request form: seven dropdowns are filled from separate server lookups, two
 * text fields are prefilled, and the whole selection is posted in one call. onCreate opens the
 * preferences, then init binds views and enqueues the seven lookups, and afterwards getbonadata
 * fetches the name and subject. Each lookup keeps its parsed model list beside a display list of
 * strings, and its spinner listener copies the chosen entry's text into a shared String field. The
 * submit listener checks the inputs in a fixed order and, when all pass, gettra sends the user id
 * with those fields and returns home on success.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelMonth;
import com.galvetia.patanartsincollege.model.ModelPassedgrade;
import com.galvetia.patanartsincollege.model.ModelResponcebonafidecerty;
import com.galvetia.patanartsincollege.model.ModelResponsebonafidecertificate;
import com.galvetia.patanartsincollege.model.ModelbonafideStartClas;
import com.galvetia.patanartsincollege.model.ModelbonafideYear;
import com.galvetia.patanartsincollege.model.ModelbonafideYearRange;
import com.galvetia.patanartsincollege.model.modelAtemp;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in the fields below: view references, the preferences handle, the paired model
 * and display lists, and the selection strings. Each activity instance starts with empty display
 * lists and null selections, so nothing carries over from a previous instance of this screen.
 */
public class TrialCertificateActivity extends AppCompatActivity {

    /**
     * Seven dropdowns, each filled by exactly one lookup: classsem by getBonafideClass, duringyear
     * by getyearrangeClass, passedsem by getBonafidepassedClass, month by getmonthClass,
     * selectyear by getyearClass, totalatamp by getatempClass and passedclass by getpassedClass.
     * The year-range lookup feeds duringyear and the year lookup feeds selectyear.
     */
    Spinner abc_spn_classsem_trial,abc_spn_month_trial,abc_spn_passedsem_trial,abc_spn_selectyear_trial,abc_spn_duringyear_trial,abc_spn_totalatamp_trial,abc_spn_passedclass_trial;

    /**
     * Name and subject inputs. Both are prefilled by getbonadata, and gettra sends both exactly as
     * typed, without trimming.
     */
    EditText et_bona_fullname_trial,et_bona_subjects_trial;
    Button btn_Bonafide_submit_trial;
    /**
     * Assigned in onCreate before init runs. Only the "userid" key is read, with an empty string
     * as the default, and that value is the first argument of every request this class makes.
     */
    SharedPreferences prefManager;

    /**
     * Selection values sent on submit, each written only by one spinner listener: bonafideclassid
     * from classsem, yearrangeclassid from duringyear, bonafidepassedclassid from passedsem,
     * monthclassid from month, yearclassid from selectyear, atempclassid from totalatamp and
     * passedgradeclassid from passedclass. They hold the entry's display text rather than a
     * separate key, and stay null until their listener first fires.
     */
    String bonafideclassid,yearclassid,yearrangeclassid,monthclassid,atempclassid,passedgradeclassid,bonafidepassedclassid;

    /**
     * Display strings backing the spinner adapters, one list per lookup. They are only appended to
     * and never cleared. Each lookup runs once per activity instance, so each list holds the
     * entries of a single response; calling a lookup a second time would append a second copy
     * after the first.
     */
    List<String> bonafideclasslist=new ArrayList<>();
    List<String> bonafideclasspassedlist=new ArrayList<>();
    List<String> yearrangelist=new ArrayList<>();
    List<String> yearlist=new ArrayList<>();
    List<String> monthlist=new ArrayList<>();
    List<String> atemplist=new ArrayList<>();
    List<String> passedgradelist=new ArrayList<>();

    /**
     * Parsed response entries, index-aligned with the display list of the same lookup: entry j
     * supplies string j, so a spinner position i reads back entry i in the listeners. The first
     * four are created empty in init. The passed-grade, month and attempt lists stay null until
     * their response arrives, and they are read only by listeners attached after that assignment.
     */
    List<ModelbonafideStartClas> getbonafideclass;
    List<ModelbonafideStartClas> getbonafidepassedclass;
    List<ModelbonafideYearRange> getyearrangeclass;
    List<ModelbonafideYear> getyearclass;
    List<ModelPassedgrade> getpassedgradeclass;
    List<ModelMonth> getmonthclass;
    List<modelAtemp> getatempclass;

    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_certificate);
        // Mode 0 is Context.MODE_PRIVATE. If this file holds no "userid", every request in this
        // class sends an empty string as the id.
        prefManager = getSharedPreferences("cabme", 0);
        init();

        // The prefill request has its own connectivity check, separate from the seven in init. If
        // the device stays offline throughout, every one of the eight checks in onCreate fails and
        // showDialog is called eight times, once per check.
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getbonadata();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
    }

    /**
     * Binds every view before any lookup starts, because the callbacks attach adapters and anchor
     * snackbars to these references. The fetches are only enqueued here, so init returns before
     * any data arrives and the spinners start out empty.
     */
    private void init() {
        // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        abc_spn_classsem_trial = findViewById(R.id.abc_spn_classsem_trial);
        abc_spn_month_trial = findViewById(R.id.abc_spn_month_trial);
        abc_spn_passedsem_trial = findViewById(R.id.abc_spn_passedsem_trial);
        abc_spn_selectyear_trial = findViewById(R.id.abc_spn_selectyear_trial);
        abc_spn_duringyear_trial = findViewById(R.id.abc_spn_duringyear_trial);
        abc_spn_totalatamp_trial = findViewById(R.id.abc_spn_totalatamp_trial);
        abc_spn_passedclass_trial = findViewById(R.id.abc_spn_passedclass_trial);

        et_bona_fullname_trial = findViewById(R.id.et_bona_fullname_trial);
        et_bona_subjects_trial = findViewById(R.id.et_bona_subjects_trial);
        btn_Bonafide_submit_trial = findViewById(R.id.btn_Bonafide_submit_trial);

        // These four lists exist before their callbacks run so that the clear() at the start of
        // each of those callbacks has an object to act on. The passed-grade, month and attempt
        // callbacks assign their lists directly without clear(), so they need no instance here.
        getbonafideclass = new ArrayList<>();
        getyearrangeclass = new ArrayList<>();
        getyearclass = new ArrayList<>();
        getbonafidepassedclass = new ArrayList<>();

        // Each lookup has its own connectivity check and its own loading dialog. Calls are
        // enqueued without waiting, so up to seven requests are in flight together, their
        // responses arrive in any order, and a failure in one leaves the other spinners
        // unaffected. They are started in this order: class, year range, year, passed class,
        // month, attempt, passed grade.
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getBonafideClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getyearrangeClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getyearClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getBonafidepassedClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getmonthClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getatempClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }
        if(GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)){
            getpassedClass();
        }else {
            GeneralCode.showDialog(TrialCertificateActivity.this);
        }




        // Submit handler. validation and gettra are private methods of this anonymous listener, so
        // they are reachable only from the click, and they reach the activity's fields through the
        // enclosing instance.
        btn_Bonafide_submit_trial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks run in a fixed order: full name, classsem, duringyear, passedsem, month,
            // selectyear, totalatamp, passedclass, then subject. The first failing check shows one
            // snackbar anchored on that input and stops, so a tap produces at most one message.
            // The request is sent only when the device is connected and every check passes.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(TrialCertificateActivity.this)) {
                    // The name is tested as typed; whether whitespace alone counts as empty is
                    // decided inside GeneralCode.isEmptyString.
                    if (GeneralCode.isEmptyString(et_bona_fullname_trial.getText().toString())) {
                        // Every snackbar in this class uses the same styling: white action text, a
                        // black background, and white message text reached through the Material
                        // library's snackbar_text id. A styling change has to be repeated at each
                        // copy.
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }   else if (abc_spn_classsem_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_trial, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }  else if (abc_spn_duringyear_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_trial, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else if (abc_spn_passedsem_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_trial, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }    else if (abc_spn_month_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_month_trial, "Please Select month", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }  else if (abc_spn_selectyear_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_trial, "Please Select year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }  else if (abc_spn_totalatamp_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_trial, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }    else if (abc_spn_passedclass_trial.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass_trial.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_trial, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }  else if (GeneralCode.isEmptyString(et_bona_subjects_trial.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_subjects_trial, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }  else {

                        // All nine checks passed, so the request is sent.
                        gettra();
                    }
                } else {
                    GeneralCode.showDialog(TrialCertificateActivity.this);
                }
            }


            // Posts the form and handles five outcomes: a 200 status with a message, a 200 status
            // without one, another status in the body, no body at all, and a transport failure.
            // Each path dismisses the loading dialog shown here before anything else is displayed.
            private void gettra() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // Argument order is positional and must match the service method: user id, name,
                // classsem, duringyear, passedsem, month, selectyear, totalatamp, passedclass,
                // subject. The selection fields are read at send time, so the last entry picked in
                // each spinner is the one that goes out.
                Call<ModelResponcebonafidecerty> call = service.gettrailcerty(prefManager.getString("userid", ""),et_bona_fullname_trial.getText().toString(),bonafideclassid,yearrangeclassid,bonafidepassedclassid,monthclassid,yearclassid,atempclassid,passedgradeclassid,et_bona_subjects_trial.getText().toString());
                call.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {
                        // Retrofit leaves body() null when the HTTP status is not successful, so
                        // that case falls through to the fixed message. The status checked next is
                        // the one carried inside the response body, not the HTTP status.
                        if (response.body() != null) {
                            // The literal 200 is boxed to an Integer for equals, so the test is
                            // true only when the status object is an Integer holding 200.
                            if (response.body().getStatusCode().equals(200)) {
                                // Success: the server's message is shown as a toast, HomeActivity
                                // is started, and this activity finishes, so it is removed from
                                // the back stack and Back from home does not return to the filled
                                // form.
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(TrialCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    Intent homeIntent = new Intent(TrialCertificateActivity.this,HomeActivity.class);
                                    startActivity(homeIntent);
                                    finish();
                                } else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // Any other status: the server's own message is shown on the form,
                                // which stays open with its inputs intact so the user can correct
                                // them and submit again.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // No body was parsed, so no server message is available and a fixed
                            // text is shown instead.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Fills the passedclass spinner from the passed-grade lookup. Like the other six lookups, it
     * posts the user id, and on a 200 status with data it copies each entry's text into the
     * display list, attaches an adapter, then attaches a listener that writes the chosen text into
     * passedgradeclassid. Every other path only shows a message and leaves the spinner empty, and
     * validation then rejects a submit at this spinner.
     */
    private void getpassedClass() {

        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            // Passed-grade endpoint. The response type is shared with the other lookups, and the
            // grades are read from getData().getPassedgrade().
            Call<ModelResponsebonafidecertificate> call = service.getbonafpassedgradeeeecerty(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                getpassedgradeclass = response.body().getData().getPassedgrade();
                                // For example, a response with three grades leaves passedgradelist
                                // holding those three strings in the same order, so spinner
                                // position 2 reads back getpassedgradeclass.get(2).
                                for (int j = 0; j < getpassedgradeclass.size(); j++) {
                                    passedgradelist.add(getpassedgradeclass.get(j).getPassedgrade());
                                }
                                // Each lookup owns its own dialog, so dismissing this one leaves
                                // any other still-pending lookup's dialog showing until its own
                                // response arrives.
                                customLoadingDialog.dismiss();

                                // ArrayAdapter keeps the given list as its backing data. Items
                                // appended to passedgradelist later would show only after
                                // notifyDataSetChanged.
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, passedgradelist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_passedclass_trial.setAdapter(arrayAdapter);

                                // The listener is attached after the adapter. Once laid out, a
                                // Spinner reports its initial position 0 as a selection, which
                                // sets passedgradeclassid without a user tap.
                                abc_spn_passedclass_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // Reads the model entry at the spinner position. The
                                        // display list was built from the same getter, so this
                                        // equals the text shown at position i.
                                        passedgradeclassid = getpassedgradeclass.get(i).getPassedgrade();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                // A 200 status without data: the server's message is shown and the
                                // spinner stays without an adapter.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_passedclass_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedclass_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }

                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }


    }

    /**
     * Same flow as getpassedClass, applied to the attempt list: it fills totalatamp and writes the
     * pick into atempclassid, which gettra sends as its eighth argument. Its snackbars are
     * anchored on totalatamp.
     */
    private void getatempClass() {
        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponsebonafidecertificate> call = service.getbonafideattempcerty(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                // Assigned straight from the response with no clear() beforehand,
                                // so getatempclass is null until this line runs; the listener
                                // below is its only reader.
                                getatempclass = response.body().getData().getAtemp();
                                for (int j = 0; j < getatempclass.size(); j++) {
                                    atemplist.add(getatempclass.get(j).getAtemp());
                                }
                                customLoadingDialog.dismiss();

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, atemplist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_totalatamp_trial.setAdapter(arrayAdapter);

                                abc_spn_totalatamp_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // Position i indexes getatempclass, which lines up because
                                        // atemplist was built from it one entry at a time in the
                                        // same order.
                                        atempclassid = getatempclass.get(i).getAtemp();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-2xx HTTP response leaves no body, so a fixed message appears on
                        // the attempt spinner.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }

                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }
    }

    /**
     * Fills the month spinner from the month lookup; the chosen month's text becomes monthclassid,
     * gettra's sixth argument. Its error snackbars are anchored on the month spinner, so each
     * lookup's messages appear at the dropdown it concerns.
     */
    private void getmonthClass() {

        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponsebonafidecertificate> call = service.getbonafidemonthcerty(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                getmonthclass = response.body().getData().getMonth();
                                // For example, twelve entries returned give twelve strings, and
                                // spinner position 0 maps back to getmonthclass.get(0).
                                for (int j = 0; j < getmonthclass.size(); j++) {
                                    monthlist.add(getmonthclass.get(j).getMonth());
                                }
                                customLoadingDialog.dismiss();

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, monthlist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_month_trial.setAdapter(arrayAdapter);

                                abc_spn_month_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // Sets monthclassid from the model at the chosen position,
                                        // which is the same text the spinner shows.
                                        monthclassid = getmonthclass.get(i).getMonth();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_month_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_month_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }

                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }
    }

    /**
     * Fills classsem from the start-class list of its response. getBonafidepassedClass reads the
     * same getStartClass field, but from a different endpoint and into separate lists.
     */
    private void getBonafideClass() {
        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponsebonafidecertificate> call = service.getbonafidecerty(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                // clear() empties the list created in init, and then the field is
                                // pointed at the response's own list. bonafideclasslist itself is
                                // not cleared here.
                                getbonafideclass.clear();
                                getbonafideclass = response.body().getData().getStartClass();
                                for (int j = 0; j < getbonafideclass.size(); j++) {
                                    bonafideclasslist.add(getbonafideclass.get(j).get_class());
                                }
                                customLoadingDialog.dismiss();

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasslist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_classsem_trial.setAdapter(arrayAdapter);

                                abc_spn_classsem_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // get_class supplies both the shown text and
                                        // bonafideclassid, which goes out as gettra's third
                                        // argument.
                                        bonafideclassid = getbonafideclass.get(i).get_class();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_classsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }


                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }
    }

    /**
     * Fills duringyear, not selectyear, from the year-range lookup; the chosen range's text
     * becomes yearrangeclassid, gettra's fourth argument.
     */
    private void getyearrangeClass() {
        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponsebonafidecertificate> call = service.getbonafideyearrange(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                getyearrangeclass.clear();
                                getyearrangeclass = response.body().getData().getYearRange();
                                for (int j = 0; j < getyearrangeclass.size(); j++) {
                                    // For example, two ranges returned give two strings at
                                    // positions 0 and 1, each mapping back to the entry at the
                                    // same index in getyearrangeclass.
                                    yearrangelist.add(getyearrangeclass.get(j).getYearRanges());
                                }
                                customLoadingDialog.dismiss();

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, yearrangelist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_duringyear_trial.setAdapter(arrayAdapter);

                                abc_spn_duringyear_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // Reads getYearRanges from the entry at position i;
                                        // validation checks duringyear's own selection, and this
                                        // field is what is sent.
                                        yearrangeclassid = getyearrangeclass.get(i).getYearRanges();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_duringyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }


                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }
    }

    /**
     * Fills selectyear from the year lookup, using each entry's getYears text; the pick becomes
     * yearclassid, gettra's seventh argument.
     */
    private void getyearClass() {
        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponsebonafidecertificate> call = service.getbonafideyear(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                // Empties the list made in init before the field is replaced with
                                // the response's list; yearlist is left as it was.
                                getyearclass.clear();
                                getyearclass = response.body().getData().getYear();
                                for (int j = 0; j < getyearclass.size(); j++) {
                                    yearlist.add(getyearclass.get(j).getYears());
                                }
                                customLoadingDialog.dismiss();

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, yearlist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_selectyear_trial.setAdapter(arrayAdapter);

                                abc_spn_selectyear_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // Sets yearclassid from the entry at the chosen position;
                                        // until the first selection it stays null.
                                        yearclassid = getyearclass.get(i).getYears();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_selectyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }


                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }
    }

    /**
     * Uses the same model type and getter as getBonafideClass, but calls the passed-class
     * endpoint. It fills passedsem and writes bonafidepassedclassid, gettra's fifth argument. The
     * two lookups keep separate model and display lists, so the two choices stay independent.
     */
    private void getBonafidepassedClass() {

        {
            final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
            customLoadingDialog.show();
            NetworkService service = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponsebonafidecertificate> call = service.getbonafidecertypassed(prefManager.getString("userid", ""));
            call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
                @Override
                public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                // Clears the list made in init, then points the field at the
                                // response's start-class list; bonafideclasspassedlist is separate
                                // from bonafideclasslist.
                                getbonafidepassedclass.clear();
                                getbonafidepassedclass = response.body().getData().getStartClass();
                                for (int j = 0; j < getbonafidepassedclass.size(); j++) {
                                    bonafideclasspassedlist.add(getbonafidepassedclass.get(j).get_class());
                                }
                                customLoadingDialog.dismiss();

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TrialCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                abc_spn_passedsem_trial.setAdapter(arrayAdapter);

                                abc_spn_passedsem_trial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String categoryName = (String) adapterView.getItemAtPosition(i);
                                        // Position i indexes getbonafidepassedclass, matching
                                        // passedsem's display list entry for entry.
                                        bonafidepassedclassid = getbonafidepassedclass.get(i).get_class();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(abc_spn_passedsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }

                @Override
                public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            });


        }
    }
    /**
     * Prefills the name and subject fields from the server. It is enqueued after the seven lookups
     * and runs alongside them; when its response lands, setText replaces whatever the user has
     * typed in the meantime.
     */
    private void getbonadata() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(TrialCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> call = service.getbonafideadddata(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // Only the name and subject of the data object are used; the spinners are
                        // left untouched.
                        if (response.body().getData() != null) {

                            customLoadingDialog.dismiss();
                            et_bona_fullname_trial.setText(response.body().getData().getName());
                            et_bona_subjects_trial.setText(response.body().getData().getSubject());
                        } else {
                            // A 200 status without data: the server's message is shown and both
                            // fields keep their current text.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname_trial, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(TrialCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Both lifecycle overrides only call through, so enqueued requests are not cancelled and their
     * callbacks can still run while the activity is paused.
     */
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
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return after finish, so control falls through the remaining id checks, none
        // of which match home, and the base class's result is returned.
        if (item.getItemId()==android.R.id.home)
            finish();

        // Each of these four ids opens its screen on top of this one and reports the item as
        // handled; this activity stays in the back stack.
        if (item.getItemId()== R.id.action_profile){
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId()==R.id.action_message)
        {
            Intent intent = new Intent(this,MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_event)
        {
            Intent intent = new Intent(this ,EventActivity.class);
            startActivity(intent);
            return true;
        }
        // Opens logoutActivity directly, with no confirmation step.
        if(item.getItemId() ==R.id.action_logout){
            Intent intent = new Intent(this ,logoutActivity.class);
            startActivity(intent);
            return true;

        }
        // Any other id is passed to the base class.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a confirmation sheet titled with the app name. OK opens logoutActivity and shows a
     * toast without finishing this activity; Cancel has no listener attached.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TrialCertificateActivity.this,logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(TrialCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
