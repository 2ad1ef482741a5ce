/*
 * Lets a user pick a quiz subject and start a quiz on the server. On creation it fetches the
 * subject list for the stored user id through Retrofit. It fills the spinner with the subject
 * names and keeps the subject models in a list at the same positions, so a spinner position maps
 * to a subject id. The start button checks connectivity and that a subject is selected, then
 * requests the quiz for that user and subject. The reply status chooses the next screen: the
 * question screen or the quiz-over screen. The options menu opens other screens or asks to confirm
 * logout.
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
import com.galvetia.patanartsincollege.model.ModelQuizSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponseQuizQuestions;
import com.galvetia.patanartsincollege.model.ModelResponseQuizSubjectList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizActivity extends AppCompatActivity {
    /**
     * Assigned only when a quiz start succeeds, to write into the quiz preferences file.
     */
    SharedPreferences.Editor editor;
    /**
     * prefManager supplies the "userid" sent with both requests; prefManagerquiz receives
     * "isMembership" and "id" after a successful start.
     */
    SharedPreferences prefManager, prefManagerquiz;
    Spinner spn_subject_quiz;
    /**
     * Set only by the spinner's selection listener, from the subject model at the selected
     * position; it is the subject id sent when starting the quiz.
     */
    String duringsubject_id;
    Button btn_quiz_start;
    /**
     * Subject models from the server; index j here matches index j of duringsubjectlist.
     */
    List<ModelQuizSubjectList> getduringsubject;
    /**
     * Spinner labels, one subject name per model, in the same order as getduringsubject.
     */
    List<String> duringsubjectlist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so these window calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quiz);
        // Mode 0 is Context.MODE_PRIVATE; the two preference files are separate stores.
        prefManager = getSharedPreferences("cabme", 0);
        prefManagerquiz=getSharedPreferences("cabmeequiz",0);
        init();
    }
    private void init() {
        spn_subject_quiz = (Spinner)findViewById(R.id.spn_subject_quiz);
        btn_quiz_start =(Button)findViewById(R.id.btn_quiz_start);
        getduringsubject=new ArrayList<>();
        // Subjects are loaded only when a connection exists; otherwise the spinner stays empty,
        // and a later tap on start shows the "Please select subject" message.
        if (GeneralCode.isConnectingToInternet(this)) {
            getduringsubjectList();
        } else {
            GeneralCode.showDialog(this);
        }
        btn_quiz_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
            // Runs on every tap, so connectivity is checked again at that moment and not only at
            // startup.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(QuizActivity.this)) {
                    // getSelectedItem returns null when the spinner has no adapter or no items,
                    // which happens when the subject load failed or was skipped.
                    if (spn_subject_quiz.getSelectedItem() == null || GeneralCode.isEmptyString(spn_subject_quiz.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Please select subject", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        getstartquiz();
                    }
                } else {
                    GeneralCode.showDialog(QuizActivity.this);
                }
            }
            // Shows a loading dialog, then sends the user id and the selected subject id. Each
            // response and failure branch dismisses the dialog before acting.
            private void getstartquiz() {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizActivity.this);
                customLoadingDialog.show();
                NetworkService requestLogin = NetworkClient.getClient().create(NetworkService.class);
                // An absent "userid" is sent as an empty string, not null.
                Call<ModelResponseQuizQuestions> responseCall = requestLogin.getstartquiz(prefManager.getString("userid", ""),duringsubject_id);
                responseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {
                    @Override
                    public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {
                        if (response.body() != null) {
                            // Only a status code equal to 200 counts as success; any other code
                            // shows the server's own message.
                            if (response.body().getStatusCode().equals(200)) {
                                if ((response.body().getData() != null)) {
                                    customLoadingDialog.dismiss();
                                    // The nested status picks the next screen. For example, 1
                                    // stores the returned id and opens QuizquesansActivity, and 0
                                    // opens QuizOverActivity. Any other value only dismisses the
                                    // dialog and leaves the user on this screen.
                                    if (response.body().getData().getStatus()==1) {
                                        Toast.makeText(QuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // The returned quiz id is written under "id" in the quiz
                                        // preferences file before the question screen starts.
                                        // apply updates the in-memory values at once and writes to
                                        // disk in the background.
                                        editor = prefManagerquiz.edit();
                                        editor.putBoolean("isMembership", true);
                                        editor.putString("id",response.body().getData().getId());
                                        editor.apply();
                                        Intent intent = new Intent(QuizActivity.this, QuizquesansActivity.class);
                                        startActivity(intent);
                                        // Finishing removes the subject picker, so pressing back
                                        // from the next screen does not return here.
                                        finish();
                                    }else if (response.body().getData().getStatus()==0){
                                        Intent intent = new Intent(QuizActivity.this, QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }else{
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }
    /**
     * Fetches the subjects for the stored user, builds the spinner labels from them and installs
     * the adapter and selection listener. Every branch dismisses the loading dialog.
     */
    private void getduringsubjectList() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService requestLogin = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseQuizSubjectList> responseCall = requestLogin.getsubject(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseQuizSubjectList>() {
            @Override
            public void onResponse(Call<ModelResponseQuizSubjectList> call, Response<ModelResponseQuizSubjectList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if ((response.body().getData() != null)) {
                            // The old list is emptied, and then the field is pointed at the
                            // response's list; later position lookups use the new list.
                            getduringsubject.clear();
                            getduringsubject = response.body().getData();
                            // Names are appended in server order, so for data [A with id "5", B
                            // with id "9"] the labels become ["A", "B"], and choosing position 1
                            // later sets duringsubject_id to "9".
                            for (int j = 0; j < getduringsubject.size(); j++) {
                                duringsubjectlist.add(getduringsubject.get(j).getSubject());
                            }
                            customLoadingDialog.dismiss();
                            // The adapter is built only after the loop, so it wraps the complete
                            // label list.
                            ArrayAdapter<String> staffworkingkAdapter = new ArrayAdapter<String>(QuizActivity.this, android.R.layout.simple_spinner_item, duringsubjectlist);
                            staffworkingkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_subject_quiz.setAdapter(staffworkingkAdapter);
                            spn_subject_quiz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selectedItemText = (String) parent.getItemAtPosition(position);
                                    // The position is used directly as an index into
                                    // getduringsubject, which relies on the two lists being
                                    // aligned.
                                    duringsubject_id=getduringsubject.get(position).getId();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            // Errors from the subject load use colorPrimary as the snackbar
                            // background, while errors from the quiz start use black.
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_subject_quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }
            // Retrofit calls this for network errors or when the response cannot be processed; the
            // spinner stays empty.
            @Override
            public void onFailure(Call<ModelResponseQuizSubjectList> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_subject_quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizActivity.this, R.color.colorPrimary));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
    /**
     * These three overrides only delegate to the superclass and add no behaviour.
     */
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
        SearchManager searchManager=(SearchManager)getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem=menu.findItem(R.id.action_search);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
            finish();
        if(item.getItemId()==R.id.action_profile){
            Intent intent=new Intent(QuizActivity.this,ProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_message){
            Intent intent=new Intent(QuizActivity.this, MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_event){
            Intent intent=new Intent(QuizActivity.this, EventActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_settings){
            Intent intent=new Intent(QuizActivity.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_posts){
            Intent intent=new Intent(QuizActivity.this, PostActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_assignment){
            Intent intent=new Intent(QuizActivity.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if(item.getItemId()==R.id.action_material){
            Intent intent=new Intent(QuizActivity.this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }
        // Logout does not leave at once; it first asks for confirmation through
        // createAndShowDialog.
        if(item.getItemId()==R.id.action_logout){
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a confirmation sheet. OK starts logoutActivity and shows a toast without finishing
     * this activity; cancel has a null listener, so it only closes the sheet.
     */
    private void createAndShowDialog() {
        DialogSheet mDialogSheet= new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(QuizActivity.this, logoutActivity.class));
                        Toast.makeText(QuizActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null);
        mDialogSheet.show();
    }
}
