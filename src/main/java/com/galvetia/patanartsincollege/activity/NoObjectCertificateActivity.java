/*
 * Runs a certificate request form: it fills the dropdowns and two text fields from the server,
 * checks every input, then posts the whole form. onCreate calls init, which binds the views and
 * starts seven independent Retrofit lookups, then starts one more request that prefills the name
 * and subject; all eight run at once and finish in any order. Each lookup keeps a model list and a
 * label list in the same order, and its spinner listener copies the chosen row's text into a
 * selection field. Submitting sends those selection fields and the text fields positionally, and
 * success opens HomeActivity.
 */
package com.galvetia.patanartsincollege.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is the click listener only for the date field; the submit button gets its
 * own anonymous listener in init, which also holds the validation and upload helpers.
 */
public class NoObjectCertificateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Submit button; its listener runs the validation chain and, only if every check passes, the
     * upload.
     */
    Button btn_Bonafide_submit_noobject;
    /**
     * Free-text inputs. The date field is filled by the date picker rather than typed. Name and
     * subject are overwritten by getbonadata when that request succeeds, so anything typed into
     * them before its response arrives is replaced.
     */
    EditText et_abc_datepicker_noobject,et_bona_fullname_noobject, et_bona_subjects_noobject, participatedbonafide_noobject, universitybonafide_noobject, teambonafide_noobject;
    /**
     * These two lines declare the twelve-field grid: three rows of year, class, first term and
     * second term. The digit in each name is its row, validation checks the rows in order one,
     * two, three, and the submit call sends them in that same order.
     */
    EditText year1_bonafide_noobject, class1bonafide_noobject, f_term1bonafide_noobject, s_term1bonafide_noobject, year2bonafide_noobject, class2bonafide_noobject, f_term2bonafide_noobject;
    EditText s_term2bonafide_noobject, year3bonafide_noobject, class3bonafide_noobject, f_term3bonafide_noobject, s_term3bonafide_noobject;
    /**
     * Seven dropdowns, each filled by exactly one lookup: classsem by getBonafideClass, duringyear
     * by getyearrangeClass, selectyear by getyearClass, passedsem by getBonafidepassedClass, month
     * by getmonthClass, totalatamp by getatempClass and passedclass by getpassedClass. Each stays
     * empty until its lookup succeeds.
     */
    Spinner abc_spn_classsem_noobject, abc_spn_month_noobject, abc_spn_passedsem_noobject, abc_spn_selectyear_noobject;
    Spinner abc_spn_duringyear_noobject, abc_spn_totalatamp_noobject, abc_spn_passedclass_noobject;
    /**
     * Label lists handed to the spinner adapters. Each is filled in the same order as its matching
     * model list, so one spinner position indexes both lists. That pairing is what lets a
     * selection listener turn a position back into a model row.
     */
    List<String> bonafideclasslist = new ArrayList<>();
    List<String> bonafideclasspassedlist = new ArrayList<>();
    List<String> yearrangelist = new ArrayList<>();
    List<String> yearlist = new ArrayList<>();
    List<String> monthlist = new ArrayList<>();
    List<String> atemplist = new ArrayList<>();
    List<String> passedgradelist = new ArrayList<>();
    /**
     * Model rows from the server. The first four are created in init, and the other three stay
     * null until their response arrives. Every one is replaced by the list object inside its
     * response, so a spinner listener reads from whatever list the latest response supplied.
     */
    List<ModelbonafideStartClas> getbonafideclass, getbonafidepassedclass;
    List<ModelbonafideYearRange> getyearrangeclass;
    List<ModelbonafideYear> getyearclass;
    List<ModelMonth> getmonthclass;
    List<modelAtemp> getatempclass;
    List<ModelPassedgrade> getpassedgradeclass;
    /**
     * Current choice of each spinner, set by its onItemSelected callback. They hold the displayed
     * text of the chosen row. They stay null until the first selection callback, which Android
     * fires for position 0 once an adapter with at least one row is attached.
     */
    String bonafideclassid, bonafidepassedclassid, yearclassid, yearrangeclassid, monthclassid, atempclassid, passedgradeclassid;
    /**
     * Today's date, refreshed on every tap of the date field and used only as the date the picker
     * opens on.
     */
    private int mYear, mMonth, mDay;
    /**
     * Preferences file holding the stored "userid" that every request sends; a missing key makes
     * the requests send the empty string.
     */
    SharedPreferences prefManager;

    /**
     * Binds the layout, opens preferences, then runs init before getbonadata. The order matters:
     * prefManager must exist before any request reads the user id, and getbonadata's callback
     * writes into the name and subject fields that init looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_object_certificate);
        prefManager = getSharedPreferences("cabme", 0);
        init();
        // The prefill runs only when GeneralCode reports a connection; otherwise its dialog is
        // shown and the name and subject stay blank for the user to type.
        if (GeneralCode.isConnectingToInternet(this)) {
            getbonadata();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    /**
     * Binds every view, wires the listeners and starts all seven dropdown lookups. The lookups are
     * fired one after another without waiting, so up to seven loading dialogs can be open
     * together, and each is dismissed by its own callback. The submit listener is attached at the
     * end, yet it can be tapped before any lookup finishes; the spinner null checks in validation
     * cover that case.
     */
    private void init() {
        // Shows the Up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        abc_spn_classsem_noobject = findViewById(R.id.abc_spn_classsem_noobject);
        abc_spn_month_noobject = findViewById(R.id.abc_spn_month_noobject);
        abc_spn_passedsem_noobject = findViewById(R.id.abc_spn_passedsem_noobject);
        abc_spn_selectyear_noobject = findViewById(R.id.abc_spn_selectyear_noobject);
        abc_spn_duringyear_noobject = findViewById(R.id.abc_spn_duringyear_noobject);
        abc_spn_totalatamp_noobject = findViewById(R.id.abc_spn_totalatamp_noobject);
        abc_spn_passedclass_noobject = findViewById(R.id.abc_spn_passedclass_noobject);
        et_abc_datepicker_noobject = findViewById(R.id.et_abc_datepicker_noobject);
        et_bona_fullname_noobject = findViewById(R.id.et_bona_fullname_noobject);
        et_bona_subjects_noobject = findViewById(R.id.et_bona_subjects_noobject);
        btn_Bonafide_submit_noobject = findViewById(R.id.btn_Bonafide_submit_noobject);
        year1_bonafide_noobject = findViewById(R.id.year1_bonafide_noobject);
        class1bonafide_noobject = findViewById(R.id.class1bonafide_noobject);
        f_term1bonafide_noobject = findViewById(R.id.f_term1bonafide_noobject);
        s_term1bonafide_noobject = findViewById(R.id.s_term1bonafide_noobject);
        year2bonafide_noobject = findViewById(R.id.year2bonafide_noobject);
        class2bonafide_noobject = findViewById(R.id.class2bonafide_noobject);
        f_term2bonafide_noobject = findViewById(R.id.f_term2bonafide_noobject);
        s_term2bonafide_noobject = findViewById(R.id.s_term2bonafide_noobject);
        year3bonafide_noobject = findViewById(R.id.year3bonafide_noobject);
        class3bonafide_noobject = findViewById(R.id.class3bonafide_noobject);
        f_term3bonafide_noobject = findViewById(R.id.f_term3bonafide_noobject);
        s_term3bonafide_noobject = findViewById(R.id.s_term3bonafide_noobject);
        participatedbonafide_noobject = findViewById(R.id.participatedbonafide_noobject);
        universitybonafide_noobject = findViewById(R.id.universitybonafide_noobject);
        teambonafide_noobject = findViewById(R.id.teambonafide_noobject);
        // Only the date field is routed to this activity's onClick, and the handler compares view
        // identity, so another view registered here would do nothing.
        et_abc_datepicker_noobject.setOnClickListener(this);
        // These four lists are created up front because their response handlers call clear() on
        // the current list before replacing it, and clear() on a null list would throw. The month,
        // attempt and passed-grade handlers do not clear, so their lists can start as null.
        getbonafideclass = new ArrayList<>();
        getyearrangeclass = new ArrayList<>();
        getyearclass = new ArrayList<>();
        getbonafidepassedclass = new ArrayList<>();
        // Each lookup is guarded by its own connection check. With no connection,
        // GeneralCode.showDialog is called once per lookup, so seven times here, plus once more
        // from onCreate for the prefill.
        if (GeneralCode.isConnectingToInternet(this)) {
            getBonafideClass();
        } else {
            GeneralCode.showDialog(this);
        }
        if (GeneralCode.isConnectingToInternet(this)) {
            getyearrangeClass();
        } else {
            GeneralCode.showDialog(this);
        }
        if (GeneralCode.isConnectingToInternet(this)) {
            getyearClass();
        } else {
            GeneralCode.showDialog(this);
        }
        if (GeneralCode.isConnectingToInternet(this)) {
            getBonafidepassedClass();
        } else {
            GeneralCode.showDialog(this);
        }
        if (GeneralCode.isConnectingToInternet(this)) {
            getmonthClass();
        } else {
            GeneralCode.showDialog(this);
        }
        if (GeneralCode.isConnectingToInternet(this)) {
            getatempClass();
        } else {
            GeneralCode.showDialog(this);
        }
        if (GeneralCode.isConnectingToInternet(this)) {
            getpassedClass();
        } else {
            GeneralCode.showDialog(this);
        }
        // The validation and upload helpers are declared inside this anonymous class, so a click
        // on the submit button is the only way to reach them.
        btn_Bonafide_submit_noobject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }

            // Checks the fields in screen order and stops at the first empty one, showing a single
            // black snackbar with white text anchored to that field; nothing is sent until every
            // check passes. Example: the name is filled but the class spinner is still empty
            // because its lookup failed, so the second branch fires and getnoobje is never called.
            // The whole chain runs only when GeneralCode reports a connection.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(NoObjectCertificateActivity.this)) {
                    // Blank-name test. The text goes to GeneralCode.isEmptyString untrimmed,
                    // unlike the spinner values below, so whether spaces count as blank depends on
                    // that helper.
                    if (GeneralCode.isEmptyString(et_bona_fullname_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        // R.id.snackbar_text is the message view inside the Material snackbar
                        // layout; recolouring it keeps the text readable on the black background
                        // set just above. This styling block is repeated for every message in the
                        // activity, so a colour change has to be made in each copy.
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_classsem_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_duringyear_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_passedsem_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_month_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, "Please Select month", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_selectyear_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, "Please Select year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_totalatamp_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_passedclass_noobject.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass_noobject.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_bona_subjects_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_subjects_noobject, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(year1_bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year1_bonafide_noobject, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(class1bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class1bonafide_noobject, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(f_term1bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term1bonafide_noobject, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(s_term1bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term1bonafide_noobject, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(year2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year2bonafide_noobject, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(class2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class2bonafide_noobject, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(f_term2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term2bonafide_noobject, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(s_term2bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term2bonafide_noobject, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(year3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year3bonafide_noobject, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(class3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class3bonafide_noobject, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(f_term3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term3bonafide_noobject, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(s_term3bonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term3bonafide_noobject, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_abc_datepicker_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_abc_datepicker_noobject, "Please Enter His / Her date of birth as entered in the college register is", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(participatedbonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(participatedbonafide_noobject, "Please Enter He / She participated in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(universitybonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(universitybonafide_noobject, "Please Enter as a member of college / University", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(teambonafide_noobject.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(teambonafide_noobject, "Please Enter Team In", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        getnoobje();
                    }
                } else {
                    // Offline: nothing is validated or sent, only GeneralCode's dialog is shown.
                    GeneralCode.showDialog(NoObjectCertificateActivity.this);
                }
            }

            // Sends the completed form once, showing a loading dialog until the callback runs. On
            // success the activity is replaced by HomeActivity; on any other outcome the dialog is
            // dismissed and the form stays filled so the user can submit again.
            private void getnoobje() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(NoObjectCertificateActivity.this);
                customLoadingDialog.show();
                // A new service proxy is built for each request from NetworkClient's client;
                // nothing from earlier calls is reused here.
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // Arguments are positional and must keep this order: user id, name, the seven
                // selection fields as class, year range, passed class, month, year, attempt,
                // passed grade, then subject, the twelve grid fields row by row, date,
                // participated, university and team. The selection fields follow this call's
                // order, not their declaration order, and swapping two String arguments still
                // compiles but puts the values in the wrong slots.
                final Call<ModelResponcebonafidecerty> responseCall = networkService.getnoobjectcerty(prefManager.getString("userid", ""),et_bona_fullname_noobject.getText().toString(), bonafideclassid, yearrangeclassid, bonafidepassedclassid, monthclassid,
                        yearclassid, atempclassid, passedgradeclassid, et_bona_subjects_noobject.getText().toString(), year1_bonafide_noobject.getText().toString(), class1bonafide_noobject.getText().toString(),
                        f_term1bonafide_noobject.getText().toString(), s_term1bonafide_noobject.getText().toString(), year2bonafide_noobject.getText().toString(),
                        class2bonafide_noobject.getText().toString(), f_term2bonafide_noobject.getText().toString(), s_term2bonafide_noobject.getText().toString(), year3bonafide_noobject.getText().toString(),
                        class3bonafide_noobject.getText().toString(), f_term3bonafide_noobject.getText().toString(), s_term3bonafide_noobject.getText().toString(),et_abc_datepicker_noobject.getText().toString(),
                        participatedbonafide_noobject.getText().toString(),universitybonafide_noobject.getText().toString(),teambonafide_noobject.getText().toString());
                // Retrofit runs the request off the main thread and delivers onResponse or
                // onFailure back on the Android main thread, so the callbacks can touch views and
                // dialogs directly.
                responseCall.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {
                        // Retrofit leaves body() null for a non-2xx HTTP status or an empty body,
                        // so that case goes to the generic message at the end.
                        if (response.body() != null) {
                            // The HTTP call can succeed while the server still reports a failure
                            // through the status code in the body; only 200 counts as accepted.
                            if (response.body().getStatusCode().equals(200)) {
                                // A non-null message is taken as the success signal and shown as a
                                // toast, which, unlike a snackbar, stays visible after this
                                // activity finishes.
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(NoObjectCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // Calling finish() after starting HomeActivity takes this form
                                    // off the back stack, so pressing Back at home does not reopen
                                    // the form that was just submitted.
                                    Intent intent=new Intent(NoObjectCertificateActivity.this,HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // A 200 status with no message: the dialog closes and the form
                                    // stays on screen with all its values.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // Server-side rejection: its message is shown on the name field,
                                // and since the form is kept as it was, the user can correct it
                                // and submit again.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // No body to read, for example after a non-2xx HTTP status; the user
                            // sees only the generic text.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    // Transport failures such as no network or an unreadable response end here;
                    // the Throwable is not inspected, so every cause shows the same text.
                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Loads the passed-grade choices into abc_spn_passedclass_noobject and records the selection
     * in passedgradeclassid. The other six lookups have the same shape: show a dialog, send the
     * user id, and on a 200 status with data copy the rows into the label list and attach an
     * adapter and a selection listener. Every other outcome dismisses the dialog and shows a
     * snackbar on the same spinner.
     */
    private void getpassedClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The only parameter is the stored user id; the empty string is sent when none is saved.
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafpassedgradeeeecerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The model list becomes the one inside the response, so the listener
                            // below reads the same object whose rows are copied next.
                            getpassedgradeclass = response.body().getData().getPassedgrade();
                            // Labels are added in model order, which keeps spinner position and
                            // model index in step. Example: three rows give labels at positions 0,
                            // 1 and 2, and choosing the second entry yields position 1, read back
                            // as getpassedgradeclass.get(1).
                            for (int j = 0; j < getpassedgradeclass.size(); j++) {
                                passedgradelist.add(getpassedgradeclass.get(j).getPassedgrade());
                            }
                            // The dialog is dismissed before the adapter is attached, so it closes
                            // even when no rows came back; an empty list leaves the spinner with
                            // no selection, which validation then reports.
                            customLoadingDialog.dismiss();
                            // The adapter wraps passedgradelist itself rather than a copy of it.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, passedgradelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedclass_noobject.setAdapter(adapter);
                            // Attaching an adapter with rows makes Android report position 0 to
                            // onItemSelected after layout, so passedgradeclassid gets the first
                            // row's text without the user touching the spinner.
                            abc_spn_passedclass_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // The stored value is the row's own text, the same string the
                                    // spinner displays, and it is sent unchanged by the submit
                                    // call.
                                    passedgradeclassid = getpassedgradeclass.get(position).getPassedgrade();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // A 200 status with no data block: the server's message is shown on
                            // this spinner and the spinner stays empty.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 status: the server's message is shown and the spinner remains
                        // empty, so a later submit stops at this spinner's check.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // No body at all; only the generic text is shown and the dropdown stays empty.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // Transport failure; the dropdown stays empty. This lookup is started only from init,
            // which runs from onCreate, so nothing here tries again.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedclass_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the attempt choices into abc_spn_totalatamp_noobject and stores the chosen row's text
     * in atempclassid, with the same steps as getpassedClass.
     */
    private void getatempClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideattempcerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // As in the passed-grade handler there is no clear() first;
                            // getatempclass is null until this point and is simply replaced.
                            getatempclass = response.body().getData().getAtemp();
                            for (int j = 0; j < getatempclass.size(); j++) {
                                // Each row's getAtemp text is both the label shown and, through
                                // the listener, the value later sent.
                                atemplist.add(getatempclass.get(j).getAtemp());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, atemplist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_totalatamp_noobject.setAdapter(adapter);
                            abc_spn_totalatamp_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // The listener relies on getatempclass and atemplist having
                                    // the same order, which holds because the labels were copied
                                    // from this list in index order.
                                    atempclassid = getatempclass.get(position).getAtemp();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            // Error messages for this lookup are anchored to the attempt spinner,
                            // so they appear next to the field left empty.
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the month choices into abc_spn_month_noobject and stores the chosen row's text in
     * monthclassid, with the same flow as getpassedClass.
     */
    private void getmonthClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafidemonthcerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getmonthclass = response.body().getData().getMonth();
                            for (int j = 0; j < getmonthclass.size(); j++) {
                                // Each row's getMonth text is used as the label and later as the
                                // value sent, so what the user sees is exactly what the server
                                // receives.
                                monthlist.add(getmonthclass.get(j).getMonth());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, monthlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_month_noobject.setAdapter(adapter);
                            abc_spn_month_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // Reads by position from getmonthclass, so this list and
                                    // monthlist must stay the same length and order for the index
                                    // to land on the row the user picked.
                                    monthclassid = getmonthclass.get(position).getMonth();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            // Error messages for this lookup are anchored to the month spinner.
                            Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_month_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the class choices into abc_spn_classsem_noobject and stores the chosen row's text in
     * bonafideclassid. It reads getStartClass from the response, the same field
     * getBonafidepassedClass reads from a different endpoint.
     */
    private void getBonafideClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafidecerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // clear() empties the list created in init before the reference is
                            // swapped for the response's list; the assignment on the next line is
                            // what changes the rows the listener sees.
                            getbonafideclass.clear();
                            getbonafideclass = response.body().getData().getStartClass();
                            for (int j = 0; j < getbonafideclass.size(); j++) {
                                // get_class supplies both the label and the value later sent as
                                // bonafideclassid.
                                bonafideclasslist.add(getbonafideclass.get(j).get_class());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_classsem_noobject.setAdapter(adapter);
                            abc_spn_classsem_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // Example: with rows whose classes are A, B and C, choosing C
                                    // gives position 2 and bonafideclassid becomes
                                    // getbonafideclass.get(2).get_class(), the text C.
                                    bonafideclassid = getbonafideclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            // Error messages for this lookup are anchored to the class spinner,
                            // which validation checks first among the dropdowns.
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_classsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads year ranges into abc_spn_duringyear_noobject, the spinner validated as the class
     * during the year, and stores the choice in yearrangeclassid.
     */
    private void getyearrangeClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideyearrange(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Same step as in getBonafideClass: the list made in init is cleared,
                            // then the reference is replaced by the response's list.
                            getyearrangeclass.clear();
                            getyearrangeclass = response.body().getData().getYearRange();
                            for (int j = 0; j < getyearrangeclass.size(); j++) {
                                // getYearRanges gives one label per row, and the same text is
                                // later sent as yearrangeclassid.
                                yearrangelist.add(getyearrangeclass.get(j).getYearRanges());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, yearrangelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_duringyear_noobject.setAdapter(adapter);
                            abc_spn_duringyear_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // Position is read against getyearrangeclass, which was just
                                    // replaced, so it lines up with the labels copied from it.
                                    yearrangeclassid = getyearrangeclass.get(position).getYearRanges();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_duringyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads single years into abc_spn_selectyear_noobject and stores the choice in yearclassid; it
     * uses its own endpoint, separate from the year-range lookup above.
     */
    private void getyearClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideyear(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The list made in init is cleared before the response's list takes
                            // its place.
                            getyearclass.clear();
                            getyearclass = response.body().getData().getYear();
                            for (int j = 0; j < getyearclass.size(); j++) {
                                // getYears supplies both the label and the value later sent as
                                // yearclassid.
                                yearlist.add(getyearclass.get(j).getYears());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, yearlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_selectyear_noobject.setAdapter(adapter);
                            abc_spn_selectyear_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // The listener reads the field getyearclass, not a captured
                                    // list, so it uses whatever list the field points to when the
                                    // selection happens.
                                    yearclassid = getyearclass.get(position).getYears();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_selectyear_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Loads the passed-class choices into abc_spn_passedsem_noobject and stores the choice in
     * bonafidepassedclassid. Its response uses the same getStartClass field and model type as
     * getBonafideClass but comes from getbonafidecertypassed, so the two spinners can hold
     * different lists.
     */
    private void getBonafidepassedClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafidecertypassed(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The list made in init is cleared before the response's list takes
                            // its place, as in the other class lookup.
                            getbonafidepassedclass.clear();
                            getbonafidepassedclass = response.body().getData().getStartClass();
                            for (int j = 0; j < getbonafidepassedclass.size(); j++) {
                                // get_class is used as the label here too, and the same text is
                                // later sent as bonafidepassedclassid.
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(j).get_class());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(NoObjectCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedsem_noobject.setAdapter(adapter);
                            abc_spn_passedsem_noobject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItem = (String) parent.getItemAtPosition(position);
                                    // Reads getbonafidepassedclass, not getbonafideclass, so the
                                    // two class spinners keep separate selections even though
                                    // their rows share a type.
                                    bonafidepassedclassid = getbonafidepassedclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedsem_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Prefills the name and subject fields from the user's stored data; unlike the other lookups
     * it fills no spinner and sets no selection field. It is started after init, so its snackbars
     * anchor to a field that already exists, and anything typed before the response arrives is
     * replaced.
     */
    private void getbonadata() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideadddata(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The dialog closes before the fields change, and the text set here
                            // can still be edited before submitting.
                            customLoadingDialog.dismiss();
                            // getName and getSubject come from the same data block the dropdown
                            // lookups use, read through ModelResponsebonafidecertificate.
                            et_bona_fullname_noobject.setText(response.body().getData().getName());
                            et_bona_subjects_noobject.setText(response.body().getData().getSubject());
                        } else {
                            customLoadingDialog.dismiss();
                            // Errors for this request are anchored to the name field, the first
                            // field it would have filled; the form stays usable and the user can
                            // type the values instead.
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname_noobject, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NoObjectCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Only calls through to the superclass; no lookup is repeated on resume, so the dropdowns keep
     * what onCreate loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returning true lets the options menu be shown; no menu resource is inflated in this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Maps action bar items to screens. Home finishes this form; profile, message, event and
     * logout each start their activity on top and return true to consume the event. Anything else
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There is no return after finish(), so the home item runs through the remaining checks,
        // none of which match it, and reaches the superclass call at the end.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Opens the profile screen on top of the form; the form is not finished, so Back returns
        // to it with its values kept.
        if (item.getItemId() == R.id.action_profile) {
            Intent i = new Intent(this, ProfileActivity.class);
            startActivity(i);
            return true;
        }
        // Same pattern for messages: start the screen and consume the event.
        if (item.getItemId() == R.id.action_message) {
            Intent i1 = new Intent(this, MessageActivity.class);
            startActivity(i1);
            return true;
        }
        // Same pattern for events: start the screen and consume the event.
        if (item.getItemId() == R.id.action_event) {
            Intent i1 = new Intent(this, EventActivity.class);
            startActivity(i1);
            return true;
        }
        // Logout only starts logoutActivity; this method does not finish the form itself.
        if (item.getItemId() == R.id.action_logout) {
            Intent i1 = new Intent(this, logoutActivity.class);
            startActivity(i1);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View dialogSheetView) {
                        startActivity(new Intent(NoObjectCertificateActivity.this, logoutActivity.class));
                        Toast.makeText(NoObjectCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }

                });
        dialogSheet.setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * Handles clicks routed to the activity; only the date field is registered, and the identity
     * check ignores anything else.
     */
    @Override
    public void onClick(View v) {

        // Identity comparison against the bound field, so this branch matches only the exact view
        // found in init.
        if (v == et_abc_datepicker_noobject) {

            // Get Current Date
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date. These fields are rewritten on every tap, so
            // reopening the picker starts from today rather than from an earlier choice.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // Shown as a dialog; cancelling it leaves the field unchanged, and validation then
            // reports the empty date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // monthOfYear is zero-based, hence the + 1, and no part is
                            // zero-padded. Example: 9 July 2003 arrives as year 2003, monthOfYear
                            // 6, dayOfMonth 9 and is written as "2003-7-9"; this exact text is
                            // what the submit request sends as the date.
                            et_abc_datepicker_noobject.setText(year + "-"
                                    + (monthOfYear + 1) + "-" + dayOfMonth);

                        }
                    }, mYear, mMonth, mDay);
            // Showing the dialog returns at once; the field is written later, from onDateSet, when
            // the user confirms a date.
            datePickerDialog.show();
        }
    }


}
