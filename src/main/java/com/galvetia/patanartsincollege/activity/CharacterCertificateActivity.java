/*
 * Presents a character-certificate request form, fills its dropdowns from the server and submits
 * the completed form. onCreate builds the views in init, which starts seven independent Retrofit
 * fetches, one per spinner, and then starts one more fetch that prefills the name and subject
 * fields. Each spinner's selection listener copies the chosen entry's text into a matching String
 * field, and the submit call sends those fields along with the text boxes. Submitting runs an
 * ordered chain of empty-field checks that stops at the first gap; only a fully filled form is
 * posted. The user id read from the "cabme" preferences is sent with every request, and a success
 * response opens HomeActivity and closes this screen.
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
 * Acts as its own click listener, but only for the date-of-birth field (see onClick). The submit
 * button uses a separate anonymous listener created in init.
 */
public class CharacterCertificateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Opened in onCreate before init runs. Every network method reads "userid" from here at call
     * time, so this must be set before any fetch starts.
     */
    SharedPreferences prefManager;
    /**
     * Seven dropdowns, each filled by its own fetch method: classsem by getBonafideClass,
     * duringyear by getyearrangeClass, selectyear by getyearClass, passedsem by
     * getBonafidepassedClass, month by getmonthClass, totalatamp by getatempClass, and passedclass
     * by getpassedClass.
     */
    Spinner abc_spn_classsem_character, abc_spn_passedsem_character, abc_spn_selectyear_character, abc_spn_month_character, abc_spn_duringyear_character, abc_spn_totalatamp_character, abc_spn_passedclass_character;
    /**
     * Free-text inputs read by validation and getcharacter. The date field is filled only by the
     * date picker. Name and subject may be prefilled by getbonadata. The three
     * year/class/first-term/second-term groups are all required.
     */
    EditText et_bona_fullname_character, et_abc_datepicker_character, et_bona_subjects_character, year1_bonafide_character, class1bonafide_character, f_term1bonafide_character, s_term1bonafide_character,
            year2bonafide_character, class2bonafide_character, f_term2bonafide_character, s_term2bonafide_character, year3bonafide_character, class3bonafide_character, f_term3bonafide_character, s_term3bonafide_character,
            participatedbonafide_character, universitybonafide_character, teambonafide_character;
    /**
     * Wired in init to the anonymous listener that validates and submits the form.
     */
    Button btn_Bonafide_submit_character;
    /**
     * Hold the text of the current selection in each spinner, not a numeric id. Mapping:
     * bonafideclassid from classsem, yearrangeclassid from duringyear, bonafidepassedclassid from
     * passedsem, monthclassid from month, yearclassid from selectyear, atempclassid from
     * totalatamp, and passedgradeclassid from passedclass. Each stays null until its spinner's
     * selection listener has fired.
     */
    String bonafideclassid, yearrangeclassid, bonafidepassedclassid, monthclassid, yearclassid, atempclassid, passedgradeclassid;
    /**
     * Both lists hold the same model type. The first is filled from the start-class endpoint and
     * the second from the passed endpoint, so the two spinners can show different entries. init
     * creates both as empty lists so the clear() calls in their callbacks have an object to act
     * on.
     */
    List<ModelbonafideStartClas> getbonafideclass, getbonafidepassedclass;
    /**
     * Display strings for the classsem spinner, appended in the same order as getbonafideclass.
     * Position n in the spinner therefore matches index n in the model list.
     */
    List<String> bonafideclasslist = new ArrayList<>();
    /**
     * Display strings for the passedsem spinner, built in the same order as getbonafidepassedclass
     * so spinner positions line up with model indexes.
     */
    List<String> bonafideclasspassedlist = new ArrayList<>();
    /**
     * Set to today's date each time the date field is tapped; they become the date picker's
     * starting day, month (zero-based) and year.
     */
    private int mMonth, mYear, mDay;

    /**
     * Startup order: layout, then preferences, then init (views plus the seven lookup fetches),
     * then the prefill fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because every findViewById there resolves against this layout.
        setContentView(R.layout.activity_character_certificate);
        // Private preferences file "cabme". The stored "userid" identifies the user in every
        // request; when the key is absent, an empty string is sent instead.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // Runs before getbonadata, so the name and subject fields exist by the time the prefill
        // response writes into them.
        init();
        // Connectivity is checked separately from the checks inside init. When offline, this
        // branch and each of init's seven branches call GeneralCode.showDialog independently.
        if (GeneralCode.isConnectingToInternet(this)) {
            // Fetches the user's stored name and subject and writes them into the matching text
            // fields.
            getbonadata();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    /**
     * Binds every view, starts one fetch per spinner, and attaches the submit handler. Because the
     * fetches are asynchronous, the spinners stay empty until their responses arrive.
     */
    private void init() {
        // Shows the up arrow. Tapping it reaches onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        abc_spn_classsem_character = findViewById(R.id.abc_spn_classsem_character);
        abc_spn_month_character = findViewById(R.id.abc_spn_month_character);
        abc_spn_passedsem_character = findViewById(R.id.abc_spn_passedsem_character);
        abc_spn_selectyear_character = findViewById(R.id.abc_spn_selectyear_character);
        abc_spn_duringyear_character = findViewById(R.id.abc_spn_duringyear_character);
        abc_spn_totalatamp_character = findViewById(R.id.abc_spn_totalatamp_character);
        abc_spn_passedclass_character = findViewById(R.id.abc_spn_passedclass_character);
        et_abc_datepicker_character = findViewById(R.id.et_abc_datepicker_character);
        et_bona_fullname_character = findViewById(R.id.et_bona_fullname_character);
        et_bona_subjects_character = findViewById(R.id.et_bona_subjects_character);
        btn_Bonafide_submit_character = findViewById(R.id.btn_Bonafide_submit_character);
        year1_bonafide_character = findViewById(R.id.year1_bonafide_character);
        class1bonafide_character = findViewById(R.id.class1bonafide_character);
        f_term1bonafide_character = findViewById(R.id.f_term1bonafide_character);
        s_term1bonafide_character = findViewById(R.id.s_term1bonafide_character);
        year2bonafide_character = findViewById(R.id.year2bonafide_character);
        class2bonafide_character = findViewById(R.id.class2bonafide_character);
        f_term2bonafide_character = findViewById(R.id.f_term2bonafide_character);
        s_term2bonafide_character = findViewById(R.id.s_term2bonafide_character);
        year3bonafide_character = findViewById(R.id.year3bonafide_character);
        class3bonafide_character = findViewById(R.id.class3bonafide_character);
        f_term3bonafide_character = findViewById(R.id.f_term3bonafide_character);
        s_term3bonafide_character = findViewById(R.id.s_term3bonafide_character);
        participatedbonafide_character = findViewById(R.id.participatedbonafide_character);
        universitybonafide_character = findViewById(R.id.universitybonafide_character);
        teambonafide_character = findViewById(R.id.teambonafide_character);

        // The activity's own onClick opens the date picker for this field.
        et_abc_datepicker_character.setOnClickListener(this);
        // Empty lists are created only for the three model lists whose callbacks call clear()
        // before reassigning: class, year range, year and passed class. getpassedgradeclass,
        // getatempclass and getmonthclass start null and are only assigned, never cleared.
        getbonafideclass = new ArrayList<ModelbonafideStartClas>();
        getyearrangeclass = new ArrayList<ModelbonafideYearRange>();
        getyearclass = new ArrayList<ModelbonafideYear>();
        getbonafidepassedclass = new ArrayList<ModelbonafideStartClas>();
        // Seven independent requests follow, each started only when a connection is present. They
        // run concurrently and may finish in any order. Each callback touches only its own
        // spinner, display list, model list and selection field, so no ordering between them is
        // needed.
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getBonafideClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getyearrangeClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getyearClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }
        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getBonafidepassedClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getmonthClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getatempClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
            getpassedClass();
        } else {
            GeneralCode.showDialog(CharacterCertificateActivity.this);
        }

        // The anonymous listener holds two private helpers: validation, which checks the form, and
        // getcharacter, which posts it. A click always goes through validation first.
        btn_Bonafide_submit_character.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks fields in a fixed order and stops at the first missing one. That field's
            // snackbar is the only message shown. For example, with both the month and the year
            // spinners empty, only "Please Select month" appears. Connectivity is checked first,
            // at click time.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(CharacterCertificateActivity.this)) {
                    // What counts as empty is decided by GeneralCode.isEmptyString on the raw
                    // text. The name is not trimmed here, unlike the spinner checks below.
                    if (GeneralCode.isEmptyString(et_bona_fullname_character.getText().toString())) {
                        // Each failed check shows a long snackbar anchored to the offending view,
                        // with a black background and white text. The message TextView is found
                        // through the Material library's R.id.snackbar_text id so its colour can
                        // be set. The same styling block is repeated for every message in this
                        // class.
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Please Enter Your Full Name", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_classsem_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_classsem_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, "Please Select is / was bonafied student of this college in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_duringyear_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_duringyear_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, "Please Select class during the year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }  else if (abc_spn_passedsem_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedsem_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, "Please Select He / She passed", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_month_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_month_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_month_character, "Please Select month", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_selectyear_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_selectyear_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, "Please Select year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_totalatamp_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_totalatamp_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, "Please Select at the", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (abc_spn_passedclass_character.getSelectedItem() == null || GeneralCode.isEmptyString(abc_spn_passedclass_character.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, "Please Select attempt and secured", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_bona_subjects_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_bona_subjects_character, "Please Enter Your Subject...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(year1_bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year1_bonafide_character, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(class1bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class1bonafide_character, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(f_term1bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term1bonafide_character, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(s_term1bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term1bonafide_character, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(year2bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year2bonafide_character, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(class2bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class2bonafide_character, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(f_term2bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term2bonafide_character, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(s_term2bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term2bonafide_character, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(year3bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(year3bonafide_character, "Please Enter Year", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(class3bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(class3bonafide_character, "Please Enter Class", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(f_term3bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(f_term3bonafide_character, "Please Enter First Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(s_term3bonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(s_term3bonafide_character, "Please Enter Second Term", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }  else if (GeneralCode.isEmptyString(et_abc_datepicker_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_abc_datepicker_character, "Please Enter His / Her date of birth as entered in the college register is", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(participatedbonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(participatedbonafide_character, "Please Enter He / She participated in", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(universitybonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(universitybonafide_character, "Please Enter as a member of college / University", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(teambonafide_character.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(teambonafide_character, "Please Enter Team In", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        // Reached only when every check above has passed and a connection was
                        // present at click time.
                        getcharacter();
                    }
                } else {
                    // With no connection, no field check runs; only GeneralCode.showDialog is
                    // called.
                    GeneralCode.showDialog(CharacterCertificateActivity.this);
                }
            }

            // Sends the whole form in one request. A loading dialog stays on screen until either
            // callback dismisses it.
            private void getcharacter() {
                // Dismissed in every branch of onResponse and in onFailure, so the dialog cannot
                // stay open after the call ends.
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // Arguments are positional and must keep the order
                // NetworkService.getCharactercerty declares. Spinner values come from the String
                // selection fields, not from the spinners themselves, while text fields are read
                // at the moment of the call.
                Call<ModelResponcebonafidecerty> comment = service.getCharactercerty(prefManager.getString("userid", ""), et_bona_fullname_character.getText().toString(),bonafideclassid,yearrangeclassid,
                        bonafidepassedclassid,  monthclassid,  yearclassid,  atempclassid,
                        passedgradeclassid,  et_bona_subjects_character.getText().toString(),  year1_bonafide_character.getText().toString(),
                        class1bonafide_character.getText().toString(),  f_term1bonafide_character.getText().toString(),  s_term1bonafide_character.getText().toString(),
                        year2bonafide_character.getText().toString(),  class2bonafide_character.getText().toString(),  f_term2bonafide_character.getText().toString(),
                        s_term2bonafide_character.getText().toString(),  year3bonafide_character.getText().toString(),  class3bonafide_character.getText().toString(),
                        f_term3bonafide_character.getText().toString(),  s_term3bonafide_character.getText().toString(),  et_abc_datepicker_character.getText().toString(),
                        participatedbonafide_character.getText().toString(),  universitybonafide_character.getText().toString(),  teambonafide_character.getText().toString());
                // Retrofit's enqueue runs the request off the main thread and, on Android,
                // delivers these callbacks on the main thread, so they can touch views directly.
                comment.enqueue(new Callback<ModelResponcebonafidecerty>() {
                    // The success path needs a non-null body, a body status code equal to 200 and
                    // a non-null message. Every other combination keeps the user on the form with
                    // a snackbar.
                    @Override
                    public void onResponse(Call<ModelResponcebonafidecerty> call, Response<ModelResponcebonafidecerty> response) {
                        // Retrofit gives a null body for non-2xx HTTP responses, so this also
                        // catches server errors; that case gets the generic message.
                        if (response.body() != null) {
                            // This is the status carried inside the JSON body, compared with a
                            // boxed 200, and is separate from the HTTP status.
                            if (response.body().getStatusCode().equals(200)) {
                                // A message is required on success because it is the text of the
                                // confirmation toast.
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(CharacterCertificateActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // After a successful submit, the app opens HomeActivity and
                                    // finishes this screen, so Back does not return to the
                                    // submitted form.
                                    Intent intent = new Intent(CharacterCertificateActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    // Reached with status 200 but no message. The snackbar is
                                    // given that message value as its text.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }else{
                                    // A non-200 body status shows the server's own message under
                                    // the name field and leaves every input as the user entered
                                    // it.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                            }
                        }else{
                            // HTTP-level failure, where no body was parsed: a fixed generic
                            // message is shown instead of server text.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();

                        }
                    }

                    // Network errors and parse failures land here. The loading dialog is dismissed
                    // before the same generic message is shown.
                    @Override
                    public void onFailure(Call<ModelResponcebonafidecerty> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                });

            }

        });

    }

    /**
     * Model list returned by the passed-grade endpoint. It stays null until getpassedClass's first
     * successful response, and its index order matches passedgradelist.
     */
    List<ModelPassedgrade> getpassedgradeclass;
    /**
     * Display strings for the passedclass spinner, one per model entry, appended in response
     * order.
     */
    List<String> passedgradelist = new ArrayList<>();

    /**
     * Loads the passed-grade options and binds them to the passedclass spinner. The listener that
     * updates passedgradeclassid is attached only after data arrives, so it cannot run against a
     * null list.
     */
    private void getpassedClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        // Every fetch builds a fresh service from NetworkClient.getClient(); nothing is cached in
        // this activity.
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsebonafidecertificate> comment = service.getbonafpassedgradeeeecerty(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    // Same three-level gate used by every fetch: body present, body status 200,
                    // data present. Only the innermost branch fills the spinner.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Replaces the reference outright. This list was never initialised, so
                            // there is nothing to clear first.
                            getpassedgradeclass = response.body().getData().getPassedgrade();
                            // Copies each model's grade text into the display list. Because the
                            // list is only appended to, display position n always matches model
                            // index n.
                            for (int j = 0; j < getpassedgradeclass.size(); j++) {
                                passedgradelist.add(getpassedgradeclass.get(j).getPassedgrade());
                            }

                            // The dialog is dismissed before the adapter is built, because the
                            // remaining work is local view setup.
                            customLoadingDialog.dismiss();
                            // The adapter wraps passedgradelist itself with the platform's simple
                            // spinner layouts; a separate dropdown row layout is set on the next
                            // line.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, passedgradelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedclass_character.setAdapter(adapter);
                            // Setting an adapter alone does not update passedgradeclassid; only
                            // this listener writes it.
                            abc_spn_passedclass_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // The position indexes the model list directly, which holds
                                    // because both lists were filled in the same order. For
                                    // example, picking the third row (position 2) stores
                                    // getpassedgradeclass.get(2).getPassedgrade(), the same text
                                    // the row shows.
                                    passedgradeclassid = getpassedgradeclass.get(position).getPassedgrade();
                                }

                                // Leaves passedgradeclassid at its previous value when the
                                // selection is cleared.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            // Status 200 without data: the server's message is shown under the
                            // spinner, and the spinner stays without an adapter. validation then
                            // treats it as unselected.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 body status shows the server message, and the spinner stays
                        // empty.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    // Null body, usually a non-2xx HTTP response: a generic message is shown, and
                    // the spinner stays empty.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                // Transport or parse failure: the dialog is dismissed and a generic snackbar is
                // anchored to the spinner this fetch fills.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedclass_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Attempt options from the server; null until getatempClass succeeds, then index-aligned with
     * atemplist.
     */
    List<modelAtemp> getatempclass;
    /**
     * Display strings for the totalatamp spinner, built from getatempclass in the same order.
     */
    List<String> atemplist = new ArrayList<>();

    /**
     * Same flow as getpassedClass but for the attempt endpoint. It fills the totalatamp spinner
     * and keeps atempclassid in step with the selection.
     */
    private void getatempClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Calls the attempt endpoint with the stored user id; the response uses the shared
        // certificate response model.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafideattempcerty(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Takes the attempt list out of the shared data object; other fields
                            // of that object are ignored here.
                            getatempclass = response.body().getData().getAtemp();
                            for (int j = 0; j < getatempclass.size(); j++) {
                                atemplist.add(getatempclass.get(j).getAtemp());
                            }

                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, atemplist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_totalatamp_character.setAdapter(adapter);
                            abc_spn_totalatamp_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // Stores the attempt text at the selected position, which is
                                    // also the text shown in that spinner row.
                                    atempclassid = getatempclass.get(position).getAtemp();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_totalatamp_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Month options from the server, null until getmonthClass succeeds, and index-aligned with
     * monthlist.
     */
    List<ModelMonth> getmonthclass;
    /**
     * Display strings for the month spinner, built in model order.
     */
    List<String> monthlist = new ArrayList<>();

    /**
     * Fetches the month options, fills the month spinner and keeps monthclassid equal to the
     * selected month's text. Error branches anchor their snackbar to the month spinner.
     */
    private void getmonthClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The month list comes from the server rather than being built locally, so its entries and
        // order are whatever the endpoint returns.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafidemonthcerty(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Reads the month list from the response's data object; monthlist is
                            // then built from it entry by entry.
                            getmonthclass = response.body().getData().getMonth();
                            for (int j = 0; j < getmonthclass.size(); j++) {
                                monthlist.add(getmonthclass.get(j).getMonth());
                            }

                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, monthlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_month_character.setAdapter(adapter);
                            abc_spn_month_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // The value sent for the month is the text from the model at
                                    // the chosen position, e.g. whatever getMonth() returns for
                                    // the row the user tapped.
                                    monthclassid = getmonthclass.get(position).getMonth();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_month_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_month_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_month_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_month_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /*for year spinner*/
    List<ModelbonafideYear> getyearclass;
    /**
     * Display strings for the selectyear spinner, kept in the same order as getyearclass.
     */
    List<String> yearlist = new ArrayList<>();

    /**
     * Fetches the start-class options into the classsem spinner. Unlike the grade, attempt and
     * month fetches, it calls clear() on the list created in init before replacing the reference
     * with the server's list.
     */
    private void getBonafideClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Uses the start-class endpoint. getBonafidepassedClass reads the same getStartClass()
        // field from a different endpoint.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafidecerty(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Empties the list object created in init; the next line then points
                            // the field at the server's list instead.
                            getbonafideclass.clear();;
                            getbonafideclass = response.body().getData().getStartClass();
                            for (int j = 0; j < getbonafideclass.size(); j++) {
                                // Each class name comes from get_class(), which also becomes
                                // bonafideclassid on selection.
                                bonafideclasslist.add(getbonafideclass.get(j).get_class());
                            }

                            // The classsem spinner gets its adapter only here, so until this point
                            // validation sees a null selected item for it.
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_classsem_character.setAdapter(adapter);
                            abc_spn_classsem_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // Position maps straight into getbonafideclass because
                                    // bonafideclasslist was appended in the same order.
                                    bonafideclassid = getbonafideclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_classsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }


    /*during year in college*/
    List<ModelbonafideYearRange> getyearrangeclass;
    /**
     * Display strings for the during-year spinner, built from the year-range models in response
     * order.
     */
    List<String> yearrangelist = new ArrayList<>();

    /**
     * Fetches the year-range options for the during-year spinner and keeps yearrangeclassid equal
     * to the chosen range's text.
     */
    private void getyearrangeClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Calls the year-range endpoint with the stored user id.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafideyearrange(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clears the list made in init, then swaps in the server's list on the
                            // next line.
                            getyearrangeclass.clear();;
                            getyearrangeclass = response.body().getData().getYearRange();
                            for (int j = 0; j < getyearrangeclass.size(); j++) {
                                yearrangelist.add(getyearrangeclass.get(j).getYearRanges());
                            }

                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, yearrangelist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_duringyear_character.setAdapter(adapter);
                            abc_spn_duringyear_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // Stores getYearRanges() from the model at the same index as
                                    // the tapped row.
                                    yearrangeclassid = getyearrangeclass.get(position).getYearRanges();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_duringyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Fetches the year options for the selectyear spinner and keeps yearclassid in step with its
     * selection.
     */
    private void getyearClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Calls the year endpoint; the years come back under getYear() in the shared data object.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafideyear(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clears the list made in init before the server's list replaces it.
                            getyearclass.clear();;
                            getyearclass = response.body().getData().getYear();
                            for (int j = 0; j < getyearclass.size(); j++) {
                                yearlist.add(getyearclass.get(j).getYears());
                            }

                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, yearlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_selectyear_character.setAdapter(adapter);
                            abc_spn_selectyear_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // yearclassid receives the getYears() text of the tapped row's
                                    // model.
                                    yearclassid = getyearclass.get(position).getYears();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_selectyear_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Fills the passedsem spinner from its own endpoint. It shares the start-class model and
     * getStartClass() getter with getBonafideClass but keeps separate model and display lists, so
     * the two spinners never share entries.
     */
    private void getBonafidepassedClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Calls the passed-class endpoint with the stored user id.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafidecertypassed(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // Clears the list created in init; the response list then replaces the
                            // reference.
                            getbonafidepassedclass.clear();;
                            // Reads getStartClass() here too, with the same field name as the
                            // start-class fetch but a different endpoint.
                            getbonafidepassedclass = response.body().getData().getStartClass();
                            for (int j = 0; j < getbonafidepassedclass.size(); j++) {
                                bonafideclasspassedlist.add(getbonafidepassedclass.get(j).get_class());
                            }

                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(CharacterCertificateActivity.this, android.R.layout.simple_spinner_item, bonafideclasspassedlist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            abc_spn_passedsem_character.setAdapter(adapter);
                            abc_spn_passedsem_character.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // bonafidepassedclassid receives the get_class() text at the
                                    // tapped position.
                                    bonafidepassedclassid = getbonafidepassedclass.get(position).get_class();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(abc_spn_passedsem_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Prefills the name and subject text fields from the server; started once from onCreate after
     * init.
     */
    private void getbonadata() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CharacterCertificateActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Asks the add-data endpoint for details tied to the stored user id.
        Call<ModelResponsebonafidecertificate> comment = service.getbonafideadddata(prefManager.getString("userid", ""));
        comment.enqueue(new Callback<ModelResponsebonafidecertificate>() {
            @Override
            public void onResponse(Call<ModelResponsebonafidecertificate> call, Response<ModelResponsebonafidecertificate> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // Only name and subject are read from the data object here.
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // setText overwrites whatever the field holds when the response
                            // arrives, including anything the user typed before then.
                            et_bona_fullname_character.setText(response.body().getData().getName());
                            et_bona_subjects_character.setText(response.body().getData().getSubject());

                        } else {
                            // Data missing: the server message is shown under the name field, and
                            // both fields stay as they are for the user to fill in.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 body status: the server's message is shown under the name field.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_bona_fullname_character, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    // Null body, usually a non-2xx HTTP reply: the generic message is shown, and
                    // the fields are left untouched.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsebonafidecertificate> call, Throwable t) {
                // On transport failure, the dialog is closed and a generic message is shown under
                // the name field.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(et_bona_fullname_character, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CharacterCertificateActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Only calls through to the superclass; there is no work to do when the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only calls through to the superclass; nothing is saved or stopped on pause.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns true without adding any items to the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Handles the up arrow and four item ids. Anything unmatched goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // There is no return after finish(), so control falls through the remaining checks,
            // none of which match the home id, and ends at the superclass call.
            finish();
        }
        // Each match opens another screen and returns true to mark the item handled. This activity
        // is not finished, so Back returns to the form.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(CharacterCertificateActivity.this, ProfileActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(CharacterCertificateActivity.this, MessageActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(CharacterCertificateActivity.this, EventActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            // Starts logoutActivity directly without asking for confirmation.
            startActivity(new Intent(CharacterCertificateActivity.this, logoutActivity.class));
            return true;
        }

        // Returns the superclass result for ids not matched above, including android.R.id.home
        // after finish().
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet titled with the app name. OK starts logoutActivity and shows a
     * short toast, and Cancel passes a null listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(CharacterCertificateActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is shown right after the logout screen is started; this
                        // activity itself is not finished here.
                        startActivity(new Intent(CharacterCertificateActivity.this, logoutActivity.class));
                        Toast.makeText(CharacterCertificateActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null /* Close dialog */);

        // The sheet appears only when this method runs; building it alone shows nothing.
        dialogSheet.show();
    }

    /**
     * Compares the clicked view by reference, so only the date-of-birth field opens the picker;
     * other views routed here do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == et_abc_datepicker_character) {
            // A fresh Calendar supplies today's date so the picker opens on the current day each
            // time.
            final Calendar c = Calendar.getInstance();
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based (January is 0), which matches what DatePickerDialog
            // expects, so it is passed on unchanged.
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);

            // The platform calls onDateSet with (view, year, month, dayOfMonth) in that order.
            // Here those values arrive, positionally, in the parameters named dayOfWeek,
            // monthOfYear and year.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int dayOfWeek, int monthOfYear, int year) {
                    // Writes year, one-based month and day, joined by hyphens. Picking 5 March
                    // 2001 delivers 2001, 2 and 5, so the field reads "2001-3-5".
                    et_abc_datepicker_character.setText(dayOfWeek + "-" + (monthOfYear + 1) + "-" + year);
                }
            }, mYear, mMonth, mDay);

            // The field's text changes only when the user confirms a date; dismissing the picker
            // leaves any earlier value in place.
            datePickerDialog.show();
        }

    }
}
