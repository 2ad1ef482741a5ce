/*
 * Shows the signed-in student's details, loads the available exam types into a spinner, and asks
 * the server to start the chosen exam when the button is pressed. onCreate makes the window
 * fullscreen, opens two SharedPreferences files and calls init, which binds the views, requests
 * the exam-type list and wires the start button; onCreate then requests the student details. All
 * three requests are asynchronous Retrofit calls keyed by the "userid" stored in the "cabme"
 * preferences. The spinner listener copies the selected type's id into duringsubject_id_exam,
 * which the start request sends. On a start result of status 1 it records the exam in the
 * "cabmeexam" preferences and opens ExamstatusActivity; on status 0 it opens QuizOverActivity;
 * server or network failures show a Snackbar.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelQuizExamTypeList;
import com.galvetia.patanartsincollege.model.ModelResponseQuizExamTypeList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamActivity extends AppCompatActivity {

    /**
     * prefManager is only read, for "userid", which every request sends; prefManagerexam is only
     * written, and only after a successful exam start.
     */
    SharedPreferences prefManager, prefManagerexam;
    /**
     * Assigned only in the start-exam callback, just before the exam flag and id are written.
     */
    SharedPreferences.Editor editor;
    Button btn_main_start_exam;
    Spinner spn_subject_exam;
    TextView tv_exam_name,tv_exam_class,tv_exam_rollno,tv_exam_enrollno,tv_exam_subject;
    /**
     * Id of the currently selected exam type, written only by the spinner's onItemSelected; it
     * stays null until the list has loaded and the spinner reports a selection.
     */
    String duringsubject_id_exam;
    /**
     * Spinner labels, appended in the same order as getduringsubjectexam so that a spinner
     * position indexes both lists; the adapter is built on this same list instance.
     */
    List<String> duringsubjectlist_exam=new ArrayList<>();
    /**
     * Exam-type records from the server response; null until the exam-type request succeeds with
     * non-null data.
     */
    List<ModelQuizExamTypeList> getduringsubjectexam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws; the flags then
        // hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exam);

        // The two preference files are kept apart: "cabme" supplies the user id, "cabmeexam"
        // receives the started exam's state.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagerexam = getSharedPreferences("cabmeexam", Context.MODE_PRIVATE);

        // init runs before any request is sent, so the views the callbacks write into are already
        // bound.
        init();

        // Offline, the student details are never fetched and the text views keep their layout
        // values; only the dialog is shown.
        if (GeneralCode.isConnectingToInternet(ExamActivity.this)) {
            getstudentdetails();
        } else {
            GeneralCode.showDialog(ExamActivity.this);
        }
    }

    /**
     * Binds the views first, because the exam-type callback and the button handlers reference
     * spn_subject_exam and the text views.
     */
    private void init() {
        spn_subject_exam = findViewById(R.id.spn_subject_exam);
        btn_main_start_exam = findViewById(R.id.btn_main_start_exam);
        tv_exam_name = findViewById(R.id.tv_exam_name);
        tv_exam_class = findViewById(R.id.tv_exam_class);
        tv_exam_rollno = findViewById(R.id.tv_exam_rollno);
        tv_exam_enrollno = findViewById(R.id.tv_exam_enrollno);
        tv_exam_subject = findViewById(R.id.tv_exam_subject);

        // Offline here, the spinner gets no adapter, so a later press of the start button hits the
        // empty-selection Snackbar in validation.
        if (GeneralCode.isConnectingToInternet(ExamActivity.this)) {
            getduringsubjectListexam();
        } else {
            GeneralCode.showDialog(ExamActivity.this);
        }

        // Both helper methods live inside this anonymous listener, so they can only be reached
        // from a button press.
        btn_main_start_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Checks connectivity first, then the spinner selection, and sends the start request
            // only when both pass.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(ExamActivity.this)) {
                    // getSelectedItem returns null while the spinner has no adapter or no items;
                    // trimming makes a whitespace-only label count as empty too.
                    if (spn_subject_exam.getSelectedItem() == null || GeneralCode.isEmptyString(spn_subject_exam.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(spn_subject_exam, "Please select type", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        getcollgexam();
                    }
                } else {
                    GeneralCode.showDialog(ExamActivity.this);
                }
            }

            // Sends the stored user id (empty string if none was saved) and the selected exam-type
            // id, and routes to the next screen by the response's status field.
            private void getcollgexam() {
                CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ExamActivity.this);
                customLoadingDialog.show();
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                Call<ModelResponseQuizExamTypeList> responseCall = networkService.getcollgexamfeedbackstart(
                        prefManager.getString("userid", ""),
                        duringsubject_id_exam
                );
                // Retrofit on Android runs these callbacks on the main thread, so they can dismiss
                // the dialog and touch views directly.
                responseCall.enqueue(new Callback<ModelResponseQuizExamTypeList>() {
                    @Override
                    public void onResponse(Call<ModelResponseQuizExamTypeList> call, Response<ModelResponseQuizExamTypeList> response) {
                        // Three nested checks: a body exists, its status code is 200, and its data
                        // is non-null. Each failing branch closes the dialog and shows a Snackbar,
                        // using the server's message when there is a body and fixed text when
                        // there is none.
                        if (response.body()!=null){
                            if (response.body().getStatusCode().equals(200)){
                                if (response.body().getData()!=null){
                                    customLoadingDialog.dismiss();
                                    // Only status 1 and 0 lead to another screen; any other value
                                    // just closes the dialog and leaves the user here.
                                    if (response.body().getStatus()==1){
                                        Toast.makeText(ExamActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                                        // Marks the exam as started and keeps the id of the first
                                        // returned data item; apply writes to disk in the
                                        // background, so the next activity can start at once.
                                        editor = prefManagerexam.edit();
                                        editor.putBoolean("isMembership", true);
                                        editor.putString("id", response.body().getData().get(0).getId());
                                        editor.apply();

                                        Intent intent = new Intent(ExamActivity.this, ExamstatusActivity.class);
                                        startActivity(intent);
                                        // finish takes this screen off the back stack, so pressing
                                        // back from the next screen does not return to the
                                        // exam-type picker.
                                        finish();
                                    }else if (response.body().getStatus()==0){
                                        // Status 0 opens the quiz-over screen without writing
                                        // anything to the exam preferences.
                                        Intent intent = new Intent(ExamActivity.this, QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(spn_subject_exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_subject_exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_subject_exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    // Called for transport errors or a response that could not be converted, never
                    // for an HTTP error status; it only closes the dialog and reports a generic
                    // error.
                    @Override
                    public void onFailure(Call<ModelResponseQuizExamTypeList> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_subject_exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }

    /**
     * Fetches the student's profile for the stored user id and fills the five header text views;
     * its loading dialog is separate from the one the exam-type request shows.
     */
    private void getstudentdetails() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ExamActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseQuizExamTypeList> responseCall = networkService.getstudentdetailslist(
                prefManager.getString("userid", "")
        );
        responseCall.enqueue(new Callback<ModelResponseQuizExamTypeList>() {
            @Override
            public void onResponse(Call<ModelResponseQuizExamTypeList> call, Response<ModelResponseQuizExamTypeList> response) {
                if (response.body()!=null){
                    if(response.body().getStatusCode().equals(200)){
                        // The data list is only checked for null here: the displayed values come
                        // from top-level fields of the response body, not from the list items.
                        if (response.body().getData()!=null){
                            customLoadingDialog.dismiss();

                            // Each field is set from its own getter; setText shows an empty view
                            // for a null string.
                            tv_exam_name.setText(response.body().getName());
                            tv_exam_class.setText(response.body().getClasss());
                            tv_exam_rollno.setText(response.body().getRollNo());
                            tv_exam_enrollno.setText(response.body().getEnrolmaneNo());
                            tv_exam_subject.setText(response.body().getSubject());
                        }else {
                            customLoadingDialog.dismiss();
                            // The Snackbar is anchored to the name view, because the spinner may
                            // have no content if the exam-type request failed.
                            Snackbar snackbar = Snackbar.make(tv_exam_name, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(tv_exam_name, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(tv_exam_name, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizExamTypeList> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(tv_exam_name, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Requests the exam types for the stored user, turns each record's exam type into a spinner
     * label, and installs the adapter and selection listener only after the data has arrived.
     */
    private void getduringsubjectListexam() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ExamActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseQuizExamTypeList> responseCall = networkService.getsubjectexamtype(
                prefManager.getString("userid", "")
        );
        responseCall.enqueue(new Callback<ModelResponseQuizExamTypeList>() {
            @Override
            public void onResponse(Call<ModelResponseQuizExamTypeList> call, Response<ModelResponseQuizExamTypeList> response) {
                if (response.body()!=null){
                    if (response.body().getStatusCode().equals(200)){
                        if (response.body().getData()!=null){
                            // The record list is kept, so the spinner listener can later look up
                            // the id belonging to a chosen label.
                            getduringsubjectexam = response.body().getData();
                            // Worked example: data [{id "7", examType "Mid"}, {id "9", examType
                            // "Final"}] gives labels ["Mid", "Final"]; choosing position 1 later
                            // sets duringsubject_id_exam to "9".
                            for (int j=0; j<getduringsubjectexam.size(); j++){
                                duringsubjectlist_exam.add(getduringsubjectexam.get(j).getExamType());
                            }
                            // The dialog closes once the labels are built and before the adapter
                            // is set, so the spinner fills right after the loading dialog
                            // disappears.
                            customLoadingDialog.dismiss();
                            ArrayAdapter<String> adapter = new    ArrayAdapter<String>(ExamActivity.this,android.R.layout.simple_spinner_item,   duringsubjectlist_exam);
                            // The closed spinner uses the simple item layout, while the dropdown
                            // uses the platform dropdown layout with larger touch rows.
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_subject_exam.setAdapter(adapter);
                            // The listener is attached only in this success path, so
                            // duringsubject_id_exam can be set only after a successful load.
                            spn_subject_exam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String itemAtPosition = (String) parent.getItemAtPosition(position);
                                    // A spinner position is also an index into
                                    // getduringsubjectexam because the labels were appended in
                                    // that list's order.
                                    duringsubject_id_exam = getduringsubjectexam.get(position).getId();

                                }

                                // Leaves the previously stored id as it was.
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }else {
                            // Non-null body but null data: the server's message is shown and the
                            // spinner keeps no adapter.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_subject_exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            // These Snackbars use the primary colour as background, unlike the
                            // black used by the other two requests.
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.colorPrimary));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_subject_exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_subject_exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.colorPrimary));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // A transport or conversion failure leaves the spinner empty; the start button then
            // stops at the selection check.
            @Override
            public void onFailure(Call<ModelResponseQuizExamTypeList> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_subject_exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamActivity.this, R.color.colorPrimary));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
}
