/*
 * Runs one exam question at a time against a remote service. On start it fetches the current
 * question for the signed-in user and the started exam, shows its text, four options and counter,
 * and keeps the question id in exam_ques_id. Tapping an option locks all four options, tints the
 * chosen one grey and the others red, turns on the next button and posts that option's label
 * together with the question id. The next button asks the server to advance: status 1 reopens this
 * same activity so that a fresh instance loads the next question, and status 0 opens
 * QuizOverActivity. The user id and exam id come from SharedPreferences files opened in onCreate,
 * which must therefore run before any request is built.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.model.ModelQuizSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponcegetProfile;
import com.galvetia.patanartsincollege.model.ModelResponseQuizQuestions;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;
import com.scwang.wave.MultiWaveHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for answering exam questions. Each instance shows exactly one question, and moving on
 * replaces the whole instance rather than refilling the views in place.
 */
public class ExamquestionsActivity extends AppCompatActivity {

    List<ModelQuizSubjectList> examlist;
    /**
     * The question text and the counter are written only by the success branch of
     * addingQuestionsexam, so they stay at their layout defaults until that response arrives.
     */
    TextView questionViewexam, examcounterView;
    EditText answerTextexam;
     /**
      * The four option buttons share one pattern: the click handler posts the matching letter and
      * recolours all four. nextexam starts the request that advances the exam.
      */
     Button answer1exam, answer2exam, answer3exam, answer4exam, nextexam;
    /**
     * Hidden in initializingAll, so in this screen only the row of option buttons is shown to the
     * user.
     */
    LinearLayout writboxContainer;
    /**
     * Parent of the answer buttons. enableOption toggles its first four children, so the option
     * buttons must stay the first four children in the layout.
     */
    LinearLayout optionsContainer;
    MultiWaveHeader waveHeader;
    Toolbar toolbar;
    /**
     * prefManager supplies "userid" and prefManagerexamstart supplies "id". Every request in this
     * class sends these two values, falling back to an empty string when a key is absent.
     */
    SharedPreferences prefManager, prefManagerexam, prefManagerexamstart;
    /**
     * Id of the question on screen. It is null until addingQuestionsexam receives a status 1
     * response, and each of the four answer requests sends it.
     */
    String exam_ques_id;

    // Random Colors Code
    private String[] bgList = {"#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD", "#4D8BDD"};
    /**
     * Index into bgList, drawn in implementingWaveHeader and used for both header colours.
     */
    private int randIntBG = 0;
    private int randIntBtn = 0;
    /**
     * Replaced by a new Random in implementingWaveHeader before the index is drawn.
     */
    Random random = new Random();

    /**
     * Entry point for each question. getexamnext restarts this activity, so this method runs once
     * per question and not once per exam.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen flag, so the status bar is hidden while a question is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_examquestions);

        // Three preference files opened by name. The requests here read only the "userid" key of
        // the first file and the "id" key of the third.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        prefManagerexam = getSharedPreferences("cabmeexam", MODE_PRIVATE);
        prefManagerexamstart = getSharedPreferences("cabmeexamstart", MODE_PRIVATE);

        // Runs after setContentView because init looks up views that exist only once the layout is
        // inflated.
        init();
    }

    /**
     * Order matters here. The wave header and the view binding come first, because the question
     * callback writes into questionViewexam and the answer buttons. Retrofit delivers callbacks on
     * the main thread after init returns, so the click listeners below are attached before any
     * response can arrive.
     */
    private void init() {
        // IMPLEMENTING WAVE HEADER
        implementingWaveHeader();

        // Initializing other views
        initializingAll();

        //////// QUESTIONS //////////////
        examlist = new ArrayList<>();
        // Enqueues the fetch of the current question. The views keep their layout text until the
        // reply comes back.
        addingQuestionsexam();

        // BUTTON FOR SUBMITTING
        nextexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the advance request. The button tint below is applied at once, before any
                // reply, whatever the server later answers.
                getexamnext();
                nextexam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));
            }
        });

        // Option A handler. The other three handlers differ only in the letter they post and in
        // which button turns grey.
        answer1exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks all four options so that only one answer is sent for this question. The
                // lock lasts for this instance only, since the next question comes with a newly
                // created activity and freshly inflated views.
                enableOption(false);
                // The next button becomes usable once an option has been picked. Alpha 1 makes it
                // fully opaque.
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);
                // Posts "answerA" for the question id stored by the last question load.
                getexamsaveansA(exam_ques_id);

                // The chosen option turns grey and the other three turn red. This gives a
                // selection marker only and says nothing about whether the answer is correct.
                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        answer2exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the answer is posted before the options are locked, whereas handler A locks
                // first. Both requests are only enqueued, so the visible end state is the same.
                getexamsaveansB(exam_ques_id);
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);

                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });
        answer3exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts "answerC". It then locks the options and recolours the buttons in the same
                // way as the other handlers.
                getexamsaveansC(exam_ques_id);
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);

                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer4exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts "answerD". The grey tint then falls on the fourth button and the red tint
                // on the rest.
                getexamsaveansD(exam_ques_id);
                enableOption(false);
                nextexam.setEnabled(true);
                nextexam.setAlpha(1);

                answer1exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4exam.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });
    }



    // Enables or disables the four answer options
    private void enableOption(boolean enable) {
        // Fixed count of four. getChildAt returns null for an index past the last child, so this
        // loop needs at least four children in optionsContainer.
        for (int i = 0; i < 4; i++) {
            optionsContainer.getChildAt(i).setEnabled(enable);
        }
    }


    // Get exam save answer A
    private void getexamsaveansA(String exam_ques_id) {

        // A loading dialog is created for each request, and every response or failure path below
        // dismisses it before showing feedback.
        CustomLoadingDialog customLoadingDialog;
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Arguments in order: user id, question id, exam id, then the literal answer label. Only
        // the label differs between the four save methods.
        Call<ModelResponcegetProfile> responseCall = networkService.getexamsaveansA(prefManager.getString("userid", ""), exam_ques_id, prefManagerexamstart.getString("id", ""), "answerA");

        // Asynchronous. The method returns right away, and the result is handled in the callbacks
        // on the main thread.
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                // Retrofit leaves body() null for non-2xx HTTP replies and for empty bodies, so
                // those cases fall through to the generic message in the final else.
                if (response.body() != null) {
                    // Checks the status code carried inside the JSON body, which is separate from
                    // the HTTP status that was already accepted above.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            // On success the server's own message is shown as a long toast.
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // The server answered with a non-200 body code. Its message is shown in a
                        // snackbar with a black background and white text, anchored to the first
                        // option button.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    // Fixed text, because no parsed body is available to take a message from.
                    Snackbar snackbar = Snackbar.make(answer1exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Reached on network errors or when the reply cannot be converted into
                // ModelResponcegetProfile. The same fixed text is shown here.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }




    // Get exam save answer B
    private void getexamsaveansB(String exam_ques_id) {

        // Same request and response handling as the save for option A, sending "answerB" and
        // anchoring snackbars to the second button.
        CustomLoadingDialog customLoadingDialog;
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The user id and exam id are read from preferences on every call, so any change made to
        // them between answers is picked up.
        Call<ModelResponcegetProfile> responseCall = networkService.getexamsaveansB(prefManager.getString("userid", ""), exam_ques_id, prefManagerexamstart.getString("id", ""), "answerB");

        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    // A body code of 200 with a message shows a toast, and any other code shows
                    // the server's message in a snackbar.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer2exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer2exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    // Reached when Retrofit produced no body, for example on an HTTP error status.
                    Snackbar snackbar = Snackbar.make(answer2exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Transport or conversion failure. The dialog is closed first so that the snackbar
                // is not hidden behind it.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer2exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }




    // Get exam save answer C
    private void getexamsaveansC(String exam_ques_id) {

        // Same flow as the A and B saves, with "answerC" and the third button used as the snackbar
        // anchor.
        CustomLoadingDialog customLoadingDialog;
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Posts the answer for the current exam_ques_id. If no question has loaded yet, that id is
        // still null at this point.
        Call<ModelResponcegetProfile> responseCall = networkService.getexamsaveansC(prefManager.getString("userid", ""), exam_ques_id, prefManagerexamstart.getString("id", ""), "answerC");

        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    // Checks the body's own status code before using its message.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer3exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // Shows the message returned with a non-200 body code.
                        Snackbar snackbar = Snackbar.make(answer3exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer3exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Network or parsing failure on the C save, reported with the fixed message.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer3exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }





    // Get exam save answer D
    private void getexamsaveansD(String exam_ques_id) {

        // Same flow again, with "answerD" and the fourth button as the snackbar anchor.
        CustomLoadingDialog customLoadingDialog;
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The same four arguments as the other saves. Only the answer label "answerD" changes.
        Call<ModelResponcegetProfile> responseCall = networkService.getexamsaveansD(prefManager.getString("userid", ""), exam_ques_id, prefManagerexamstart.getString("id", ""), "answerD");

        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    // A body code of 200 leads to the toast path, and any other code leads to the
                    // snackbar below.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ExamquestionsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer4exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // Shows the server's failure message next to the fourth button.
                        Snackbar snackbar = Snackbar.make(answer4exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer4exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Failure path of the D save, which closes the dialog and shows the fixed text.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer4exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }




    // ADD QUESTION
    private void addingQuestionsexam() {

        // Fetches the question the server treats as current for this user and exam. No question
        // index is sent, so the server alone decides which question comes back.
        CustomLoadingDialog customLoadingDialog;
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id and the exam id are sent.
        Call<ModelResponseQuizQuestions> responseCall = networkService.getaddquesquestionexam(prefManager.getString("userid", ""), prefManagerexamstart.getString("id", ""));

        responseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {
            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 reply without a data object is reported through the body's message
                        // instead of being treated as a question.
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();

                            // Status 1 means a question is available, so its texts fill the views
                            // and its id is kept. Status 0 ends the exam. Any other status only
                            // closes the dialog and leaves the screen unchanged.
                            if (response.body().getData().getStatus() == 1) {

                                questionViewexam.setText(response.body().getData().getQuestion());
                                answer1exam.setText(response.body().getData().getAnswerA());
                                answer2exam.setText(response.body().getData().getAnswerB());
                                answer3exam.setText(response.body().getData().getAnswerC());
                                answer4exam.setText(response.body().getData().getAnswerD());
                                // The counter label comes straight from the server's getqN value,
                                // with no local counting.
                                examcounterView.setText(response.body().getData().getqN());
                                // Stored so that the next option tap can tell the server which
                                // question it answers.
                                exam_ques_id = response.body().getData().getQuesId();

                            } else if (response.body().getData().getStatus() == 0) {
                                // No question remains for this exam, so the result screen is
                                // opened.
                                Intent intent = new Intent(ExamquestionsActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so Back from
                                // the result screen cannot return to a question that is already
                                // closed.
                                finish();
                            }
                        } else {
                            customLoadingDialog.dismiss();

                            // The body code was 200 but no data object came back, so the server's
                            // message is shown.
                            Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();

                        // Non-200 body code: the server's message is shown anchored to the
                        // question text.
                        Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();

                    // No parsed body is available, for example after an HTTP error status, so
                    // fixed text is shown.
                    Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                // Network or conversion failure while loading the question. The views keep their
                // layout text.
                customLoadingDialog.dismiss();

                Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }





    // next button of exam quesion
    private void getexamnext() {

        // Asks the server to move the exam on. It sends the same user id and exam id as the
        // question load and no answer data.
        CustomLoadingDialog customLoadingDialog;
        customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The server keeps track of progress itself, so this call carries no question id.
        Call<ModelResponseQuizQuestions> responseCall = networkService.getexamfeedbacknext(prefManager.getString("userid", ""), prefManagerexamstart.getString("id", ""));

        responseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {
            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The dialog is dismissed before any new activity starts, because it
                            // belongs to this window, which may be finished just below.
                            customLoadingDialog.dismiss();

                            // Status 1 means another question exists. Status 0 means the exam is
                            // over. Any other value leaves this screen as it is, with the dialog
                            // closed.
                            if (response.body().getData().getStatus() == 1) {
                                Toast.makeText(ExamquestionsActivity.this, "Next Question...", Toast.LENGTH_LONG).show();

                                // Restarts this activity instead of refreshing the views. The new
                                // instance runs onCreate, which calls addingQuestionsexam and
                                // fetches the question the server now treats as current.
                                Intent intent = new Intent(ExamquestionsActivity.this, ExamquestionsActivity.class);
                                startActivity(intent);
                                // Finishing the old instance keeps a single question screen on the
                                // back stack, however many questions have been answered.
                                finish();
                            }  else if (response.body().getData().getStatus() == 0) {
                                // No further question exists, so the result screen replaces this
                                // one.
                                Intent intent = new Intent(ExamquestionsActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            customLoadingDialog.dismiss();

                            // The body code was 200 but the reply carried no data, so the message
                            // in the body is shown.
                            Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();

                        // Non-200 body code from the advance request.
                        Snackbar snackbar = Snackbar.make(questionViewexam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();

                    // Missing body, which covers HTTP error replies.
                    Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {
                // The advance request itself failed. This screen stays open, so the user can press
                // next again.
                customLoadingDialog.dismiss();

                Snackbar snackbar = Snackbar.make(questionViewexam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamquestionsActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }




    // INITIALIZING
    private void initializingAll() {
        // Binds every view that the click handlers and callbacks use. init calls this before any
        // request is made, so the callbacks never see unbound fields.
        answer1exam = findViewById(R.id.answer_button1_exam);
        answer1exam.setVisibility(View.VISIBLE);
        answer2exam = findViewById(R.id.answer_button2_exam);
        answer3exam = findViewById(R.id.answer_button3_exam);
        answer4exam = findViewById(R.id.answer_button4_exam);
        nextexam = findViewById(R.id.button6_exam);
        questionViewexam = findViewById(R.id.question_textView_exam);
        examcounterView = findViewById(R.id.question_countView_exam);
        writboxContainer = findViewById(R.id.lower_linearLayout2);
        // The written-answer box is hidden, so only the multiple-choice row is shown.
        writboxContainer.setVisibility(View.GONE);
        answerTextexam =  findViewById(R.id.answer_editText_exam);
        optionsContainer = findViewById(R.id.upper_linearLayout2);
        // Forces the options row to be visible, whatever the layout sets as its default.
        optionsContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Styles the wave header and sets its colours from bgList. Colour errors are caught and
     * logged, so a failure here does not stop the rest of init.
     */
    private void implementingWaveHeader() {
        // WAVE HEADER IMPLEMENTING

        waveHeader = findViewById(R.id.waveHeader);
        // Fixed animation and shape settings: half opacity, wave speed 5, full progress, a 45
        // degree gradient and a wave height of 65.
        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);

        // Generating Random No.
        random = new Random();
        // nextInt(21) returns 0 to 20 inclusive, so the index always falls inside bgList. For
        // example, a draw of 7 uses bgList[7]. Every entry holds the same value, so the resulting
        // colour is the same whatever is drawn.
        randIntBG = random.nextInt(21);

        // Parse or view errors are logged under the "ExamQuiz" tag and skipped.
        try {
            // Start and close colours are the same, so the header gradient shows a single colour.
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));

        } catch (Exception e) {
            Log.d("ExamQuiz", "Exception: ", e);
        }

        // Kept in its own try block, so a failure when colouring the toolbar does not undo or skip
        // the header colours set above.
        try {
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("ExamQuiz", "Exception: ", e);

        }
    }
}
