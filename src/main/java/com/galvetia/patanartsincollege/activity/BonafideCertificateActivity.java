/*
 * Runs a form screen that collects a student's details and sends them to a remote service through
 * NetworkService.getbonafidecerty. On creation it sends one Retrofit request for each of the seven
 * dropdowns. Each request fills a string list, binds it to a Spinner and keeps the chosen entry in
 * a matching String field. An eighth request prefills the name and subject boxes. Every request
 * reads the stored user id from the "cabme" preferences and shows its own loading dialog, which
 * every branch of its callback dismisses. The submit button checks the connection, then every
 * spinner and text box in a fixed order, and sends all values in one request that returns to
 * HomeActivity on success; a date picker fills the birth-date box and the options menu opens other
 * screens.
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
 * The activity is its own View.OnClickListener so that its onClick can handle taps on the date
 * box. The submit button gets a separate anonymous listener in init, which holds the validation
 * and submit logic.
 */
public class BonafideCertificateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened in onCreate before init runs. Every request reads the "userid" key from it as the
     * first argument, and nothing in this class writes to it.
     */
    SharedPreferences prefManager;
    /**
     * Free-text boxes that validation checks and getbonafide sends. The year, class, first-term
     * and second-term boxes come in three numbered rows, and every box in all three rows must be
     * filled before submission.
     */
    EditText et_bona_fullname, et_bona_subjects, et_abc_datepicker,year1_bonafide,class1bonafide,
             f_term1bonafide,s_term1bonafide,year2bonafide,class2bonafide,f_term2bonafide,s_term2bonafide,
             year3bonafide,class3bonafide,f_term3bonafide,s_term3bonafide,participatedbonafide,universitybonafide,
             teambonafide;
    /**
     * Dropdowns filled by the loader methods only when their responses arrive. Until then a
     * spinner has no adapter, so getSelectedItem returns null and validation reports that spinner
     * as not selected.
     */
    Spinner abc_spn_classsem, abc_spn_month, abc_spn_passedsem, abc_spn_selectyear, abc_spn_totalatamp, abc_spn_passedclass,abc_spn_duringyear;
    /**
     * Set from today's date on each tap of the date box and used only as the picker's starting
     * day, month and year.
     */
    private int mYear, mMonth, mDay;

    /**
     * Model lists taken from the server responses. Each onItemSelected listener indexes its list
     * by spinner position, so each list must stay in the same order and length as the display list
     * built from it.
     */
    List<ModelbonafideStartClas> getbonafideclass;
    /**
     * Has the same model type as getbonafideclass but is filled from a different endpoint. Keeping
     * it separate lets the two spinners list different entries.
     */
    List<ModelbonafideStartClas> getbonafidepassedclass;
    List<ModelbonafideYear> getyearclass;
    /**
     * getmonthclass, getatempclass and getpassedgradeclass are not created in init; each starts
     * null and is assigned only when its own response arrives.
     */
    List<ModelMonth> getmonthclass;
    List<ModelbonafideYearRange> getyearrangeclass;
    List<modelAtemp> getatempclass;
    List<ModelPassedgrade> getpassedgradeclass;

    /**
     * Display strings shown by the spinners, one per model entry and in the same order. The
     * loaders append to these lists without clearing them, so each list matches its response only
     * because init calls each loader once.
     */
    List<String> bonafideclasslist = new ArrayList<>();
    List<String> bonafideclasspassedlist = new ArrayList<>();
    List<String> yearrangelist = new ArrayList<>();
    List<String> yearlist = new ArrayList<>();
    List<String> monthlist = new ArrayList<>();
    List<String> atemplist = new ArrayList<>();
    List<String> passedgradelist = new ArrayList<>();
    /**
     * Current spinner selections that getbonafide sends. Each holds the same text the spinner
     * shows, copied from the model entry at the selected position, not a separate key. Each stays
     * null until its listener has run.
     */
    String bonafideclassid,bonafidepassedclassid,yearrangeclassid,yearclassid,monthclassid,atempclassid,passedgradeclassid;
    Button btn_Bonafide_submit;

    /**
     * setContentView must come before init, because init looks up every view. The prefill request
     * is sent after init has queued the seven dropdown requests. All eight complete independently
     * and in any order, and each touches only its own views and fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonafide_certificate);
        // Mode 0 is Context.MODE_PRIVATE. init's requests read the user id from this object, so it
        // must be assigned before init is called.
        prefManager = getSharedPreferences("cabme", 0);
        init();
        // The prefill runs only if a connection is found at this moment. Otherwise the shared
        // no-connection dialog appears and the name and subject boxes stay empty until the user
        // types into them.
        if (GeneralCode.isConnectingToInternet(this)) {
            getbonadata();
        } else {
            GeneralCode.showDialog(this);
        }

    }

    /**
     * Binds every view, wires both click handlers and queues the seven dropdown requests. It
     * relies on prefManager already being set and on the layout inflated in onCreate.
     */
    private void init() {
        // Shows the up arrow. Its taps reach onOptionsItemSelected as android.R.id.home, which
        // finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        abc_spn_classsem = (Spinner) findViewById(R.id.abc_spn_classsem);
        abc_spn_month = (Spinner) findViewById(R.id.abc_spn_month);
        abc_spn_passedsem = (Spinner) findViewById(R.id.abc_spn_passedsem);
        abc_spn_selectyear = (Spinner) findViewById(R.id.abc_spn_selectyear);
        abc_spn_duringyear = (Spinner) findViewById(R.id.abc_spn_duringyear);
        abc_spn_totalatamp = (Spinner) findViewById(R.id.abc_spn_totalatamp);
        abc_spn_passedclass = (Spinner) findViewById(R.id.abc_spn_passedclass);
        // The birth-date box. Its text is normally set by the picker in onClick, in year-month-day
        // form.
        et_abc_datepicker = (EditText) findViewById(R.id.et_abc_datepicker);
        et_bona_fullname = (EditText) findViewById(R.id.et_bona_fullname);
        et_bona_subjects = (EditText) findViewById(R.id.et_bona_subjects);
        // Its listener, set at the end of init, runs validation and then the submit request.
        btn_Bonafide_submit = (Button) findViewById(R.id.btn_Bonafide_submit);
        // First of the three rows of year, class, first term and second term. validation checks
        // each row in this order, and getbonafide sends them in the same order.
        year1_bonafide = (EditText) findViewById(R.id.year1_bonafide);
        class1bonafide = (EditText) findViewById(R.id.class1bonafide);
        f_term1bonafide = (EditText) findViewById(R.id.f_term1bonafide);
        s_term1bonafide = (EditText) findViewById(R.id.s_term1bonafide);
        year2bonafide = (EditText) findViewById(R.id.year2bonafide);
        class2bonafide = (EditText) findViewById(R.id.class2bonafide);
        f_term2bonafide = (EditText) findViewById(R.id.f_term2bonafide);
        s_term2bonafide = (EditText) findViewById(R.id.s_term2bonafide);
        year3bonafide = (EditText) findViewById(R.id.year3bonafide);
        class3bonafide = (EditText) findViewById(R.id.class3bonafide);
        f_term3bonafide = (EditText) findViewById(R.id.f_term3bonafide);
        s_term3bonafide = (EditText) findViewById(R.id.s_term3bonafide);
        participatedbonafide = (EditText) findViewById(R.id.participatedbonafide);
        universitybonafide = (EditText) findViewById(R.id.universitybonafide);
        teambonafide = (EditText) findViewById(R.id.teambonafide);

        // Taps on the date box go to this activity's onClick, which checks the view identity and
        // opens a DatePickerDialog.
        et_abc_datepicker.setOnClickListener(this);
        // Only these four model lists are created here. The loaders for the other three replace
        // their fields with the response lists outright.
        getbonafideclass = new ArrayList<>();
        getyearrangeclass = new ArrayList<>();
        getyearclass = new ArrayList<>();
        getbonafidepassedclass = new ArrayList<>();
        // Each request has its own connectivity check. With no connection, showDialog is called
        // once for every skipped request here, seven times, and once more for the prefill in
        // onCreate.
        if (GeneralCode.isConnectingToInternet(this)) {
            getBonafideClass();
        } else {
            GeneralCode.showDialog(this);
        }
        // The order of sending does not set the order of arrival. Each response fills only its own
        // display list, spinner and selection field, so the requests need no coordination.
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
            // After this call, getmonthclass is still null until its response assigns it. The
            // month listener is attached only after that, so it never reads the null field.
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

        // The anonymous listener also holds validation and getbonafide as private methods, so the
        // form is sent only from this button.
        btn_Bonafide_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap runs the checks again from the first field. A user who fills the
                // reported field and taps again moves on to the next failing one.
                validation();
            }

            // Works through the form as one if/else-if chain. The first missing value shows a
            // styled Snackbar anchored on that view and ends the chain, so each tap reports only
            // one problem. The request is sent only when all 25 checks pass. When offline, the
            // whole chain is skipped and the no-connection dialog is shown instead.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(BonafideCertificateActivity.this)) {
                    // The name is tested on its untrimmed text, while the spinner checks below
                    // trim the displayed item first.
                    if (GeneralCode.isEmptyString(et_bona_fullname.getText().toString())) {
                        // Snackbar.make searches up from the given view for a parent to attach to,
                        // so the message appears at the bottom of this screen.
                        Snackbar snackbar = Snackbar.make(et_bona_fullname, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        // The colours are applied by hand: black on the Snackbar's root view and
                        // white on its message TextView, found through the material library's
                        // snackbar_text id. Every Snackbar in this class is styled with the same
                        // six lines.
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_classsem.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_duringyear.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_passedsem.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_month.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_month, "Please Select month", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_selectyear.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear, "Please Select year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_totalatamp.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (abc_spn_passedclass.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                   else if (GeneralCode.isEmptyString(et_bona_subjects.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_subjects, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(year1_bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year1_bonafide, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(class1bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class1bonafide, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(f_term1bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term1bonafide, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(s_term1bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term1bonafide, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(year2bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year2bonafide, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                    else if (GeneralCode.isEmptyString(class2bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class2bonafide, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(f_term2bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term2bonafide, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(s_term2bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term2bonafide, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(year3bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year3bonafide, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(class3bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class3bonafide, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(f_term3bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term3bonafide, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                    else if (GeneralCode.isEmptyString(s_term3bonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term3bonafide, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(et_abc_datepicker.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_abc_datepicker, "Please Enter His / Her date of birth as entered in the college register is", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                    else if (GeneralCode.isEmptyString(participatedbonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(participatedbonafide, "Please Enter He / She participated in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(universitybonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(universitybonafide, "Please Enter as a member of college / University", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(teambonafide.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(teambonafide, "Please Enter Team In", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }else
                        {
                        getbonafide();
                    }
                } else {
                    GeneralCode.showDialog(BonafideCertificateActivity.this);
                }
            }

            // Sends the whole form in one request and blocks the screen with a loading dialog
            // until a callback dismisses it. On success the user lands on HomeActivity and this
            // screen is finished, so Back does not return to the filled form.
            private void getbonafide() {
                CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(BonafideCertificateActivity.this);
                customLoadingDialog.show();
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // The arguments are positional and must follow the parameter order of
                // NetworkService.getbonafidecerty. The order is: user id, name, the seven
                // selection values, subject, the twelve row values, date, then the last three
                // boxes, 26 values in all. Swapping two lines here sends each value under the
                // other's parameter.
                Call<ModelResponcebonafidecerty> responseCall = networkService.getbonafidecerty(
                        prefManager.getString("userid", ""),
                        et_bona_fullname.getText().toString(),
                        bonafideclassid,
                        yearrangeclassid,
                        bonafidepassedclassid,
                        monthclassid,
                        yearclassid,
                        atempclassid,
                        passedgradeclassid,
                        et_bona_subjects.getText().toString(),
                        year1_bonafide.getText().toString(),
                        class1bonafide.getText().toString(),
                        f_term1bonafide.getText().toString(),
                        s_term1bonafide.getText().toString(),
                        year2bonafide.getText().toString(),
                        class2bonafide.getText().toString(),
                        f_term2bonafide.getText().toString(),
                        s_term2bonafide.getText().toString(),
                        year3bonafide.getText().toString(),
                        class3bonafide.getText().toString(),
                        f_term3bonafide.getText().toString(),
                        s_term3bonafide.getText().toString(),
                        et_abc_datepicker.getText().toString(),
                        participatedbonafide.getText().toString(),
                        universitybonafide.getText().toString(),
                        teambonafide.getText().toString()
                );
                // enqueue runs the call in the background. Retrofit on Android delivers onResponse
                // and onFailure on the main thread, so both can update views and start activities
                // directly.
                responseCall.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {
                        // Retrofit gives a null body for HTTP error responses and for responses
                        // with no content. Both cases end in the generic message below.
                        if (response.body() != null) {
                            // Success needs a 200 status code in the body. The server's message is
                            // then shown as a Toast, because a Toast survives the finish that
                            // follows while a Snackbar on this screen would not.
                            if (response.body().getStatusCode().equals(200)) {
                                if(response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(BonafideCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // Opens HomeActivity, then finishes this activity so it is
                                    // removed from the back stack.
                                    Intent intent = new Intent(BonafideCertificateActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    // Reached on network errors and on responses that cannot be converted into the
                    // model. The dialog is dismissed so the form can be submitted again.
                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });


            }
        });

    }

    /**
     * Fills abc_spn_passedclass from getbonafpassedgradeeeecerty. It shows its own dialog, and on
     * a 200 response with data it copies each entry's getPassedgrade text into passedgradelist
     * before attaching the adapter and a listener that records the selection in
     * passedgradeclassid.
     */
    private void getpassedClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The stored user id is the only argument. The response uses the same
        // ModelResponsebonafidecertificate wrapper as the other loaders, and this loader reads
        // only its getPassedgrade list.
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafpassedgradeeeecerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            // getpassedgradeclass is assigned here and not in init. The listener
                            // attached below is the only other code that reads it, so it is set
                            // before any selection can be reported.
                            getpassedgradeclass = response.body().getData().getPassedgrade();
                            // Entries are added in response order, so spinner position i maps to
                            // getpassedgradeclass.get(i) in the listener. For example, a response
                            // with entries A, B, C gives the list [A, B, C], and choosing the
                            // second row stores B.
                            for(int j=0;j<getpassedgradeclass.size();j++){
                                passedgradelist.add(getpassedgradeclass.get(j).getPassedgrade());
                            }
                            // Dismissed before the adapter is built. Each other branch of this
                            // callback also dismisses the dialog, so the screen is unblocked
                            // whatever the outcome.
                            customLoadingDialog.dismiss();
                            // simple_spinner_item draws the closed spinner and
                            // simple_spinner_dropdown_item draws the rows of the open list. Both
                            // are platform layouts with a single text view.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, passedgradelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedclass.setAdapter(adapter);
                            // A Spinner normally reports its first item as selected once it is
                            // laid out. So passedgradeclassid usually holds the first grade even
                            // if the user never opens the list.
                            abc_spn_passedclass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // Reads the model list at the same position rather than the
                                    // parent's item, and gets the same text. This relies on
                                    // passedgradelist and getpassedgradeclass having the same
                                    // order.
                                    passedgradeclassid = getpassedgradeclass.get(position).getPassedgrade();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            }
                             else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedclass, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // After a failure the spinner has no items until the activity is created again,
            // because init is the only caller of this method.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedclass, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Loads the entries for abc_spn_totalatamp from getbonafideattempcerty. The response's
     * getAtemp list becomes atemplist, and the chosen entry's text is stored in atempclassid for
     * submission.
     */
    private void getatempClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Each loader builds its own NetworkService from NetworkClient.getClient(). The requests
        // share nothing but the user id read here.
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideattempcerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            // Replaces the null field with the response's list. Only after this
                            // line are the adapter and listener attached, so the listener never
                            // sees a null list.
                            getatempclass = response.body().getData().getAtemp();
                            // A response with three attempt values gives a three-item atemplist in
                            // the same order. Selecting position 0 then stores
                            // getatempclass.get(0).getAtemp().
                            for(int j=0;j<getatempclass.size();j++){
                                atemplist.add(getatempclass.get(j).getAtemp());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, atemplist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Attaching the adapter is what gives the spinner a non-null selected
                            // item, which the attempts check in validation needs.
                            abc_spn_totalatamp.setAdapter(adapter);
                            abc_spn_totalatamp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // The stored value is the displayed text itself. getbonafide
                                    // sends it as the sixth selection value.
                                    atempclassid = getatempclass.get(position).getAtemp();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            }
                             else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // On failure the dialog is dismissed and atempclassid stays null, but validation stops
            // at the empty spinner before that null value could be sent.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Requests the month entries through getbonafidemonthcerty. It lists each getMonth value in
     * monthlist for abc_spn_month and keeps the selected month's text in monthclassid for
     * submission.
     */
    private void getmonthClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafidemonthcerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            // getmonthclass is set from the response here. It is still null before
                            // this point, because init does not create it.
                            getmonthclass = response.body().getData().getMonth();
                            // Months are shown in the order the server returns them, and nothing
                            // here sorts them.
                            for(int j=0;j<getmonthclass.size();j++){
                                monthlist.add(getmonthclass.get(j).getMonth());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, monthlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Once attached, the adapter lets the month check in validation pass,
                            // because the spinner now has a selected item.
                            abc_spn_month.setAdapter(adapter);
                            abc_spn_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // Stores the month text at the chosen position. For example,
                                    // picking the fourth row stores
                                    // getmonthclass.get(3).getMonth().
                                    monthclassid = getmonthclass.get(position).getMonth();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            }
                             else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_month, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // A failed month request leaves the form unable to pass validation until the screen is
            // opened again.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_month, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Fills abc_spn_classsem from the getStartClass list returned by getbonafidecerty, using each
     * entry's get_class text. This spinner is the first one validation checks, right after the
     * name.
     */
    private void getBonafideClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafidecerty(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            // Empties the list created in init before the field is pointed at the
                            // response's list, so the init list is no longer used after this.
                            getbonafideclass.clear();
                            getbonafideclass = response.body().getData().getStartClass();
                            // Builds bonafideclasslist in response order, so the listener's
                            // position lookup in getbonafideclass finds the same entry the user
                            // sees.
                            for(int j=0;j<getbonafideclass.size();j++){
                                bonafideclasslist.add(getbonafideclass.get(j).get_class());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The adapter shows bonafideclasslist. getbonafidepassedclass is a
                            // separate list, so this spinner and abc_spn_passedsem do not share
                            // items.
                            abc_spn_classsem.setAdapter(adapter);
                            abc_spn_classsem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // bonafideclassid takes the chosen class text. getbonafide
                                    // sends it as the first selection value, right after the name.
                                    bonafideclassid = getbonafideclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                        else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // On failure the class spinner stays empty, which also blocks every later check in
            // validation.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_classsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Requests the year ranges for abc_spn_duringyear. It builds yearrangelist from each
     * getYearRanges value and stores the chosen range in yearrangeclassid, which getbonafide sends
     * right after the class selection.
     */
    private void getyearrangeClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideyearrange(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            // The init list is cleared, then the field is pointed at the
                            // response's year ranges.
                            getyearrangeclass.clear();
                            getyearrangeclass = response.body().getData().getYearRange();
                            // Each range's text goes into the display list unchanged, in the
                            // server's order.
                            for(int j=0;j<getyearrangeclass.size();j++){
                                yearrangelist.add(getyearrangeclass.get(j).getYearRanges());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, yearrangelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // This spinner is the second one validation checks, so while it is
                            // empty, "Please Select class during the year" appears even when every
                            // later field is filled.
                            abc_spn_duringyear.setAdapter(adapter);
                            abc_spn_duringyear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // yearrangeclassid is the displayed range text, taken from the
                                    // model list at the same position.
                                    yearrangeclassid = getyearrangeclass.get(position).getYearRanges();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // A failed request blocks submission at the second spinner check.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_duringyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Fills abc_spn_selectyear from the getYear list returned by getbonafideyear, using each
     * entry's getYears text. The selection goes to yearclassid, the fifth selection value sent.
     */
    private void getyearClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideyear(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            // Clears the list made in init, then replaces the field with the
                            // response list.
                            getyearclass.clear();
                            getyearclass = response.body().getData().getYear();
                            // Years appear exactly as the server lists them, with one spinner row
                            // per entry.
                            for(int j=0;j<getyearclass.size();j++){
                                yearlist.add(getyearclass.get(j).getYears());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, yearlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The year spinner becomes selectable once this adapter is attached.
                            abc_spn_selectyear.setAdapter(adapter);
                            abc_spn_selectyear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // Stores the year text at the chosen position.
                                    yearclassid = getyearclass.get(position).getYears();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // On failure yearclassid stays null and the year spinner stays empty.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_selectyear, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Uses the same ModelbonafideStartClas type and getStartClass getter as getBonafideClass, but
     * calls a different endpoint, getbonafidecertypassed. It fills abc_spn_passedsem and
     * bonafidepassedclassid. Its own model and display lists keep its entries apart from the class
     * spinner's.
     */
    private void getBonafidepassedClass() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafidecertypassed(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            getbonafidepassedclass.clear();
                            // getStartClass is read here as well. Which entries it holds depends
                            // on the endpoint called above, not on the getter.
                            getbonafidepassedclass = response.body().getData().getStartClass();
                            for(int j=0;j<getbonafidepassedclass.size();j++){
                                // Each entry's get_class text is added to bonafideclasspassedlist,
                                // a separate list from bonafideclasslist.
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(j).get_class());
                            }
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    BonafideCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Gives abc_spn_passedsem its items, which the third spinner check in
                            // validation needs.
                            abc_spn_passedsem.setAdapter(adapter);
                            abc_spn_passedsem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // bonafidepassedclassid is sent third among the selection
                                    // values, after the year range.
                                    bonafidepassedclassid = getbonafidepassedclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // On failure this spinner stays empty and validation stops at its check.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedsem, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * Prefills the name and subject boxes from getbonafideadddata. It builds no spinner and stores
     * no field, and only sets text on those two views.
     */
    private void  getbonadata() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> responseCall = networkService.getbonafideadddata(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // setText replaces whatever is in the boxes, so text typed before this
                            // response arrives is overwritten. Both boxes stay editable and are
                            // validated like any other input.
                            et_bona_fullname.setText(response.body().getData().getName());
                            et_bona_subjects.setText(response.body().getData().getSubject());
                        }else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // A failed prefill only means the user types the name and subject by hand, and
            // submission still works.
            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(BonafideCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * onResume and onPause only call the superclass. Nothing is reloaded on resume, so the
     * dropdowns keep what was loaded in onCreate.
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
     * Returning true lets the options menu be shown. No items are inflated in this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The up arrow finishes the screen without returning, so control falls through the remaining
     * id checks to the superclass call. Each of the other four items opens its screen on top of
     * this one and returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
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
        if (item.getItemId() == R.id.action_logout) {
            // Opens logoutActivity without finishing this screen. Signing out is left to that
            // activity.
            startActivity(new Intent(this, logoutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet titled with the app name. OK opens logoutActivity and shows a
     * toast, while Cancel only closes the sheet because it is given a null listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this);
        dialogSheet.setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BonafideCertificateActivity.this, logoutActivity.class));
                        Toast.makeText(BonafideCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * Acts only when the tapped view is the date box itself. Other views sent to this listener are
     * ignored by the identity check.
     */
    @Override
    public void onClick(View v) {
        if (v == et_abc_datepicker) {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date on every tap, not on the date already chosen.
            // Calendar.MONTH is zero-based, which is the month form DatePickerDialog takes.
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so 1 is added. The numbers are not
                            // padded, so 5 March 2001 is written as 2001-3-5 and 15 November 2001
                            // as 2001-11-15.
                            et_abc_datepicker.setText(year + "-"
                                    + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }, mYear, mMonth, mDay);
            // The dialog only writes to the date box when the user confirms a date. Cancelling
            // leaves the box's previous text.
            datePickerDialog.show();
        }
    }
}
