/*
 * Shows one professor-feedback question at a time with five answer buttons, saves each tapped
 * answer to the server, and moves on when Next is pressed. onCreate opens two private
 * SharedPreferences files, and init then colours the wave header, binds the views, starts an
 * asynchronous question fetch and wires up the six buttons. The fetch fills in the question text,
 * the five answer labels, the counter and feedback_ques_id_prof. Every answer request then sends
 * that id together with the stored userid and the stored id from the second preferences file. Next
 * calls the same question endpoint again and, based on the returned status, either relaunches this
 * activity or opens QuizOverActivity. Every request shows its own loading dialog and reports
 * problems in a Snackbar with white text on a black background.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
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
import com.galvetia.patanartsincollege.model.ModelResponcegetProfile;
import com.galvetia.patanartsincollege.model.ModelResponsecollegefeedback;
import com.galvetia.patanartsincollege.model.QuestionModel;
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
 * View references and the current question id are kept in fields because the Retrofit callbacks
 * run after onCreate has returned and still need to update the screen, and later answer requests
 * reuse the id. No question state is carried across a Next. Moving on is done by starting a fresh
 * instance, which repeats the whole setup from onCreate.
 */
public class ProfessorFeedbackQuizActivity extends AppCompatActivity {

    /**
     * initializingAll hides writboxContainer and shows optionsContainer, so on this screen answers
     * come only from the five buttons inside the options block.
     */
    LinearLayout writboxContainer, optionsContainer;
    /**
     * questionView_prof shows the question text and also anchors the Snackbars of both question
     * requests. counterView_prof shows the counter text returned by the server.
     */
    TextView questionView_prof, counterView_prof;
    /**
     * answer1_prof to answer5_prof stand for answers A to E, both in the text they show and in the
     * save call their listener makes. Each one also anchors the Snackbar of its own save request.
     */
    Button next_prof, answer1_prof, answer2_prof, answer3_prof, answer4_prof, answer5_prof;
    List<QuestionModel> list_prof;
    /**
     * Id of the question on screen, copied from the fetch response. It stays null until that
     * asynchronous response arrives, so an answer tapped before then sends null as the question
     * id.
     */
    String feedback_ques_id_prof;
    EditText answerText_prof;
    /**
     * Private preferences file named cabme. Only its userid key is read, and every request sends
     * it as the first argument. If the key is missing, an empty string is sent.
     */
    SharedPreferences prefManager;
    /**
     * Private preferences file named cabmeeprofess. Its id key is read and sent by every request,
     * both the question fetches and the answer saves. If the key is missing, an empty string is
     * sent.
     */
    SharedPreferences prefManagerprofesss;
    /**
     * Colour strings handed to Color.parseColor for the header background. The array has 22
     * entries, at indices 0 to 21.
     */
    private String[] bgList = {"#CF9A41", "#EE9198", "#FFAD00", "#6C3C26", "#C7A338", "#7E412E", "#522B1A", "#2C112A", "#044660", "#08B3AB", "#000000", "#BB5769", "#00496A", " #776CB2", "#CCBCA5", "#31273B", "#CDD6D5", "#33444E", "#A33A47", "#050B2B", "#495B53", "#002540"};
    /**
     * randIntBG keeps the bgList index picked in implementingWaveHeader, so the wave start colour,
     * the close colour and the toolbar colour all come from the same entry.
     */
    private int randIntBG = 0, randIntBtn = 0;
    /**
     * implementingWaveHeader replaces this with a new instance before drawing the header's colour
     * index.
     */
    Random random = new Random();
    MultiWaveHeader waveHeader;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been set. Together with the fullscreen flag, this shows the
        // quiz without a title bar or status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_professor_feedback_quiz);
        // Both preference files must be open before init runs, because init starts the question
        // fetch straight away and that fetch reads userid and id from them.
        prefManager = this.getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagerprofesss = this.getSharedPreferences("cabmeeprofess", Context.MODE_PRIVATE);
        init();
    }

    /**
     * Order matters here. The views must be bound by initializingAll before addingQuestionsprof,
     * because that request's callback writes into them. The listeners are attached after the
     * request is enqueued, but Retrofit on Android delivers callbacks on the main thread, so the
     * response cannot be handled before init returns.
     */
    private void init() {
        implementingWaveHeader();
        initializingAll();
        list_prof = new ArrayList<>();
        addingQuestionsprof();
        // Next sends no answer. It asks the server for the current question state and lets
        // getcollgnext_prof choose between relaunching for another question and the quiz-over
        // screen. The button tint changes at once, before any response arrives.
        next_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcollgnext_prof();
                next_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));
            }
        });

        // Each answer listener first sends its letter's save request with the question id held at
        // tap time, then gives the tapped button one tint and the other four another tint, so the
        // last tap stays marked. Taps are not blocked while a save is running, so tapping A and
        // then C sends two separate save requests.
        answer1_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getprofsaveansA(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Answer B: the save goes through getprofsaveansB with the label answerB, and answer2_prof
        // is the only button given the selected tint.
        answer2_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getprofsaveansB(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Answer C: the save goes through getprofsaveansC with the label answerC, and answer3_prof
        // is the one marked as selected.
        answer3_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getprofsaveansC(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Answer D: the save goes through getprofsaveansD with the label answerD, and answer4_prof
        // takes the selected tint while the rest are reset.
        answer4_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getprofsaveansD(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Answer E: the save goes through getprofsaveansE with the label answerE, and answer5_prof
        // is marked as selected.
        answer5_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getprofsaveansE(feedback_ques_id_prof);
                answer1_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_prof.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });
    }

    /**
     * Saves answer A for the given question. The four string arguments go in this order: stored
     * userid, question id, stored id from the second preferences file, and the fixed label
     * answerA. The call is enqueued, so this method returns at once and the outcome is reported
     * later from the callback. The screen never advances from here; only Next does that.
     */
    private void getprofsaveansA(String feedback_ques_id_prof) {
        // Each request gets its own new dialog. Every branch of both callbacks dismisses it, so it
        // stays on screen until the server answers or the call fails.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        // NetworkClient.getClient() supplies the Retrofit instance, and create builds a
        // NetworkService implementation from the annotated interface each time this method runs.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getprofessorsaveansA(prefManager.getString("userid", ""),feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),"answerA");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                // Retrofit leaves body() null for non-2xx HTTP replies and for empty bodies, so
                // those cases fall through to the fixed "Something went wrong" text. Bodies that
                // were parsed are then split by the statusCode inside the JSON.
                if (response.body() != null) {
                    // Success is judged by the status code carried in the response body, not by
                    // the HTTP code. A 2xx reply with any statusCode other than 200 goes to the
                    // Snackbar with the server's message.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            // On success, the server's message is shown in a long Toast and
                            // nothing else changes, so the user can still re-pick an answer before
                            // pressing Next.
                            Toast.makeText(ProfessorFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            // R.id.snackbar_text is the Material library's id for the message
                            // TextView inside a Snackbar, which lets its colour be set directly.
                            // setActionTextColor above only affects an action button, and none is
                            // added.
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        // A body whose statusCode is not 200 carries the server's own explanation,
                        // which is shown in the same styled Snackbar.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    // No parsed body means there is no server message to show, so a fixed text is
                    // used instead.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Retrofit calls onFailure for network errors, timeouts and bodies that cannot be
                // converted. The dialog is dismissed first so the screen can be used again, then
                // the fixed text is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Saves answer B. The flow matches getprofsaveansA, but it calls getprofessorsaveansB with the
     * label answerB and anchors its Snackbars on answer2_prof.
     */
    private void getprofsaveansB(String feedback_ques_id_prof) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The argument order must match the NetworkService declaration. The question id and the
        // second preferences id are both strings, so swapping them would still compile but send
        // the wrong values.
        Call<ModelResponcegetProfile> responseCall = networkService.getprofessorsaveansB(prefManager.getString("userid", ""),feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),"answerB");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            // Anchored on answer2_prof. Snackbar.make walks up from that view to
                            // find a parent to attach to, so any view on this screen would give
                            // the same placement.
                            Snackbar snackbar = Snackbar.make(answer2_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer2_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer2_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer2_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Saves answer C. It uses the same four-argument order with getprofessorsaveansC and the label
     * answerC, and reports through answer3_prof.
     */
    private void getprofsaveansC(String feedback_ques_id_prof) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getprofessorsaveansC(prefManager.getString("userid", ""),feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),"answerC");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer3_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer3_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer3_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // The dialog is dismissed here too, which matters because a dialog left open would
                // block further taps after a failed save.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer3_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Saves answer D with getprofessorsaveansD and the label answerD. Its responses are handled
     * exactly as for answer A, anchored on answer4_prof.
     */
    private void getprofsaveansD(String feedback_ques_id_prof) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getprofessorsaveansD(prefManager.getString("userid", ""),feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),"answerD");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer4_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer4_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer4_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer4_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Saves answer E with getprofessorsaveansE and the label answerE. Its responses are handled as
     * for answer A, anchored on answer5_prof.
     */
    private void getprofsaveansE(String feedback_ques_id_prof) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getprofessorsaveansE(prefManager.getString("userid", ""),feedback_ques_id_prof, prefManagerprofesss.getString("id", ""),"answerE");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(ProfessorFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer5_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer5_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer5_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer5_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Fetches the question to show for the stored userid and the second preferences id. No
     * question number is sent, so the server alone decides which question comes back, and a
     * relaunched instance repeating this call shows whatever the server returns at that point.
     */
    private void addingQuestionsprof() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgfeedbackquestionprof(prefManager.getString("userid", ""), prefManagerprofesss.getString("id", ""));
        responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 reply without data leaves the views with the text they already had
                        // and shows the server's message instead.
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // The five answer texts go onto the buttons in A to E order. That
                            // order must match the letter each button's listener saves, or a tap
                            // would record a different answer from the one shown.
                            questionView_prof.setText(response.body().getData().getQuestion());
                            answer1_prof.setText(response.body().getData().getAnswerA());
                            answer2_prof.setText(response.body().getData().getAnswerB());
                            answer3_prof.setText(response.body().getData().getAnswerC());
                            answer4_prof.setText(response.body().getData().getAnswerD());
                            answer5_prof.setText(response.body().getData().getAnswerE());
                            // The counter text is taken from the response as given, with no local
                            // counting, so it reflects only what the server reports.
                            counterView_prof.setText(response.body().getData().getQ_n());
                            // Stored last. The answer listeners read this field at tap time, so
                            // any tap made before this assignment sends null.
                            feedback_ques_id_prof = response.body().getData().getFeedback_ques_id();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Calls the same endpoint as addingQuestionsprof but reads only data.status. Status 1 shows a
     * toast and starts a new instance of this activity, whose onCreate fetches and shows the
     * question now returned. Status 0 opens QuizOverActivity. Both branches call finish, so Back
     * does not return to the answered screen. Any other status only closes the dialog and leaves
     * the screen unchanged.
     */
    private void getcollgnext_prof() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgfeedbackquestionprof(prefManager.getString("userid", ""), prefManagerprofesss.getString("id", ""));
        responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            if (response.body().getData().getStatus() == 1){
                                Toast.makeText(ProfessorFeedbackQuizActivity.this, "Next Question...", Toast.LENGTH_LONG).show();
                                // Relaunching the class instead of refreshing the views resets
                                // every field, including feedback_ques_id_prof and the button
                                // tints, because the new instance starts again from onCreate.
                                Intent intent = new Intent(ProfessorFeedbackQuizActivity.this, ProfessorFeedbackQuizActivity.class);
                                startActivity(intent);
                                finish();
                            }
                           else if (response.body().getData().getStatus() == 0){
                                // No extras are added to the intent, so QuizOverActivity receives
                                // nothing from this screen.
                                Intent intent = new Intent(ProfessorFeedbackQuizActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // A 200 reply without data neither relaunches nor ends the quiz. The
                            // user stays on the current question and sees the server's message.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionView_prof, response.body().getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView_prof, "Something went wrong...!!", Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }

        });
    }

    /**
     * Binds every view used by the listeners and callbacks. It must run before any of them use
     * these fields, since the fields stay null until this point.
     */
    private void initializingAll() {
        answer1_prof = findViewById(R.id.answer_button1_professor);
        answer1_prof.setVisibility(View.VISIBLE);
        answer2_prof = findViewById(R.id.answer_button2_professor);
        answer3_prof = findViewById(R.id.answer_button3_professor);
        answer4_prof = findViewById(R.id.answer_button4_professor);
        answer5_prof = findViewById(R.id.answer_button5_professor);
        next_prof = findViewById(R.id.button6_professor);
        questionView_prof = findViewById(R.id.question_textView_prof);
        counterView_prof = findViewById(R.id.question_countView_professor);
        writboxContainer = findViewById(R.id.lower_linearLayout2);
        // The write box is hidden and the options block is shown, so the five buttons are the only
        // way to answer.
        writboxContainer.setVisibility(View.GONE);
        answerText_prof = findViewById(R.id.answer_editText);
        optionsContainer = findViewById(R.id.upper_linearLayout2);
        optionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets fixed values for the animated header's alpha, speed, progress, gradient angle and wave
     * height, then colours it from bgList. It runs first in init and needs only the layout set in
     * onCreate.
     */
    private void implementingWaveHeader() {
        waveHeader = findViewById(R.id.waveHeader);

        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);

        // pick a random background colour for the header and toolbar
        random = new Random();
        // nextInt(21) returns a value from 0 to 20 inclusive, so the index always falls inside
        // bgList.
        randIntBG = random.nextInt(21);
        // The colour steps are wrapped so that a failure while parsing or applying a colour is
        // only logged. init then still goes on to bind views and fetch the question.
        try {
            // The start and close colours use the same entry, so the gradient is a single colour.
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QuizWave", "Exception: ", e);
        }
        // The toolbar has its own try block so that a problem there does not undo the header
        // colours already applied above, and is simply logged under the QuizWave tag.
        try {
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QuizWave", "Exception: ", e);
        }
    }
}
