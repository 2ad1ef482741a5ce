/*
 * Runs one step of a syllabus feedback questionnaire. On creation it fetches the current question
 * and its five answer choices from the server, shows them, and keeps the question id in a field.
 * Tapping an answer button sends that answer letter at once, along with the user id and syllabus
 * id read from two SharedPreferences files, and recolours the five buttons to mark the pick.
 * Tapping the next button asks the server whether another question remains, then either relaunches
 * this same screen, which fetches again, or opens the quiz-over screen. Every request shows its
 * own loading dialog, and every response and failure path dismisses it before showing a toast or a
 * styled snackbar.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
 * Progress through the questions is not counted here. Every request carries only the user id and
 * syllabus id, so the server's reply decides which question comes back, and each new question is
 * shown by a fresh instance of this activity.
 */
public class SyllabusFeedbackQuizActivity extends AppCompatActivity {
    /**
     * The question text view also anchors every snackbar from the question fetch and the next-step
     * request.
     */
    TextView questionView_syllabus, counterView_syllabus;
    LinearLayout writboxContainer, optionsContainer;
    EditText answerText_syllabus;
    /**
     * The five answer buttons map in order to answer letters A to E. Each one also anchors the
     * snackbars of its own save request.
     */
    Button next_syllabus, answer1_syllabus, answer2_syllabus, answer3_syllabus, answer4_syllabus, answer5_syllabus;
    List<QuestionModel> list_syllabus;
    MultiWaveHeader waveHeader;
    /**
     * Hex colour strings read by Color.parseColor for the wave header and the toolbar. The random
     * draw in implementingWaveHeader reaches indexes 0 to 20 of these 22 entries.
     */
    private String[] bgList = {"#CF9A41", "#EE9198", "#FFAD00", "#6C3C26", "#C7A338", "#7E412E", "#522B1A", "#2C112A", "#044660",
            "#08B3AB", "#000000", "#BB5769", "#00496A", "#776CB2", "#CCBCA5", "#31273B", "#CDD6D5", "#33444E", "#A33A47", "#050B2B", "#495B53", "#002540"};
    Toolbar toolbar;
    /**
     * randIntBG holds the bgList index drawn for this instance. Both the header and the toolbar
     * read it, so they share one colour.
     */
    private int randIntBG = 0, randIntBtn = 0;
    Random random = new Random();
    /**
     * prefManager, opened on the "cabme" file, supplies the "userid" value. prefManagersyllabus,
     * opened on "cabmesyllabus", supplies "id". Both are read with an empty-string default, so a
     * missing entry goes out as an empty string rather than null.
     */
    SharedPreferences prefManager, prefManagersyllabus;
    /**
     * Question id from the latest successful question fetch. It is null until that reply arrives,
     * and every answer save call passes it unchanged as the question parameter.
     */
    String feedback_ques_id_syllabus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_feedback_quiz);
        // Both preference files must be opened before init runs, because init starts the question
        // request, and that request reads these files to build its parameters.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        prefManagersyllabus = getSharedPreferences("cabmesyllabus", MODE_PRIVATE);
        init();
    }

    /**
     * The order of steps matters. initializingAll must assign the view fields before the question
     * request is enqueued and before the listeners are attached, since the callbacks and listeners
     * dereference them. Retrofit delivers the reply on the main thread after this method returns,
     * so the listeners are already in place when the question fills the screen.
     */
    private void init() {
        implementingWaveHeader();
        initializingAll();
        list_syllabus = new ArrayList<>();
        addingQuestions_syllabus();
        // The next button does not check whether an answer was picked; it asks the server for the
        // next step straight away.
        next_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcollgnext_syllabus();
                // The tint is set right after the request is enqueued, not when the reply arrives.
                // In both status branches the reply handles, this screen is finished anyway.
                next_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));
            }
        });

        answer1_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap saves its letter immediately; there is no separate submit step. The
                // tapped button gets #989898 and the other four get #FF1744, so only the last
                // tapped answer looks selected, even though every tap sent its own save request. A
                // tap before the question has loaded passes the field while it is still null.
                getcollgsaveans_syllabusA(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer2_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the first button, sending letter B and marking button 2 as the
                // selected one.
                getcollgsaveans_syllabusB(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer3_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, sending letter C; the third button takes the selected tint.
                getcollgsaveans_syllabusC(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer4_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, sending letter D; the fourth button takes the selected tint.
                getcollgsaveans_syllabusD(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer5_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, sending letter E; the fifth button takes the selected tint.
                getcollgsaveans_syllabusE(feedback_ques_id_syllabus);
                answer1_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5_syllabus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });
    }

    /**
     * Saves answer A for the given question. The parameters go in this order: the user id from
     * "cabme", the question id argument, the syllabus id from "cabmesyllabus", and the fixed value
     * "answerA". The call is enqueued, so this method returns at once while the dialog stays up.
     * Each call creates its own dialog, and only its own callback dismisses it.
     */
    private void getcollgsaveans_syllabusA(String feedback_ques_id_syllabus) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        // A new service proxy is built from NetworkClient's shared client on every call; nothing
        // is cached in a field.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getcollgesaveanssyllabusA(prefManager.getString("userid", ""), feedback_ques_id_syllabus, prefManagersyllabus.getString("id", ""), "answerA");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                // The branches are checked in this order: null body, then status code, then
                // message. The reply is parsed into ModelResponcegetProfile, and only its status
                // code and message are read; no profile data is used.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            // Only this branch, a 200 status with a non-null message, uses a
                            // toast. Every other outcome shows a snackbar anchored to the answer 1
                            // button.
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            // The styling is set by hand: white action text, black background and
                            // white message text. The message view is found through the Material
                            // library's snackbar_text id. Every snackbar in this class repeats
                            // these same three steps.
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status shows the server's own message in the snackbar, so the
                        // wording comes from the reply, not from this code.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Retrofit returns a null body when the HTTP status is not successful. In that
                    // case this fixed text is shown instead of any server message.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Retrofit calls onFailure when the request cannot be sent or the reply cannot be
                // read. The throwable is neither shown nor logged, and the same fixed text as the
                // null-body branch is used.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveans_syllabusA. It differs only in the service method called, the
     * fixed value "answerB", and the snackbar anchor, which is the answer 2 button.
     */
    private void getcollgsaveans_syllabusB(String feedback_ques_id_syllabus) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The last argument is the letter for this button. The server receives the answer as this
        // fixed token, not as the button's displayed text.
        Call<ModelResponcegetProfile> responseCall = networkService.getcollgesaveanssyllabusB(prefManager.getString("userid", ""), feedback_ques_id_syllabus, prefManagersyllabus.getString("id", ""), "answerB");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer2_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A non-200 reply shows the server message, anchored to the answer 2
                        // button.
                        Snackbar snackbar = Snackbar.make(answer2_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer2_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Request or parsing failure: the loading dialog is dismissed first, then the
                // fixed text is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer2_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveans_syllabusA. It sends the fixed value "answerC" through its own
     * service method and anchors its snackbars to the answer 3 button.
     */
    private void getcollgsaveans_syllabusC(String feedback_ques_id_syllabus) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getcollgesaveanssyllabusC(prefManager.getString("userid", ""), feedback_ques_id_syllabus, prefManagersyllabus.getString("id", ""), "answerC");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer3_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A non-200 reply shows the server message, anchored to the answer 3
                        // button.
                        Snackbar snackbar = Snackbar.make(answer3_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer3_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Request or parsing failure: the loading dialog is dismissed, then the fixed text
                // is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer3_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveans_syllabusA. It sends the fixed value "answerD" through its own
     * service method and anchors its snackbars to the answer 4 button.
     */
    private void getcollgsaveans_syllabusD(String feedback_ques_id_syllabus) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getcollgesaveanssyllabusD(prefManager.getString("userid", ""), feedback_ques_id_syllabus, prefManagersyllabus.getString("id", ""), "answerD");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer4_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A non-200 reply shows the server message, anchored to the answer 4
                        // button.
                        Snackbar snackbar = Snackbar.make(answer4_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer4_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Request or parsing failure: the loading dialog is dismissed, then the fixed text
                // is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer4_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveans_syllabusA. It sends the fixed value "answerE" through its own
     * service method and anchors its snackbars to the answer 5 button.
     */
    private void getcollgsaveans_syllabusE(String feedback_ques_id_syllabus) {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getcollgesaveanssyllabusE(prefManager.getString("userid", ""), feedback_ques_id_syllabus, prefManagersyllabus.getString("id", ""), "answerE");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getMessage() != null) {
                            customLoadingDialog.dismiss();
                            Toast.makeText(SyllabusFeedbackQuizActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer5_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A non-200 reply shows the server message, anchored to the answer 5
                        // button.
                        Snackbar snackbar = Snackbar.make(answer5_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer5_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Request or parsing failure: the loading dialog is dismissed, then the fixed text
                // is shown.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer5_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the current question for this user and syllabus and fills the screen. Only a body
     * with status 200 and non-null data updates the views and the question id. Every other case
     * leaves the views as they are, leaves the id null, and shows a snackbar anchored to the
     * question text.
     */
    private void addingQuestions_syllabus() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id and syllabus id are sent, with no question number, so which question
        // comes back is decided by the server.
        Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgfeedbackquestionsylla(prefManager.getString("userid", ""), prefManagersyllabus.getString("id", ""));
        responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            // The dialog is dismissed before the views are filled, in the same way
                            // as the other branches, so it closes whatever the reply holds.
                            customLoadingDialog.dismiss();
                            questionView_syllabus.setText(response.body().getData().getQuestion());
                            // The answer getters map in order onto buttons 1 to 5. This is the
                            // same order the buttons' save methods use for letters A to E, so the
                            // text shown on a button matches the letter it sends.
                            answer1_syllabus.setText(response.body().getData().getAnswerA());
                            answer2_syllabus.setText(response.body().getData().getAnswerB());
                            answer3_syllabus.setText(response.body().getData().getAnswerC());
                            answer4_syllabus.setText(response.body().getData().getAnswerD());
                            answer5_syllabus.setText(response.body().getData().getAnswerE());
                            // The counter text comes from the reply as given; this code does not
                            // count the questions.
                            counterView_syllabus.setText(response.body().getData().getQ_n());
                            // This is the only place the question id field is set. A new instance
                            // of this screen starts with it null again until its own fetch
                            // succeeds.
                            feedback_ques_id_syllabus = response.body().getData().getFeedback_ques_id();
                        } else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(questionView_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionView_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Asks the server for the next step for this user and syllabus. The reply's data status
     * decides what happens: 1 relaunches this activity, and 0 opens QuizOverActivity. Any other
     * status only dismisses the dialog and leaves the current screen as it is, with no message.
     */
    private void getcollgnext_syllabus() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusFeedbackQuizActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgfeedbacknextsyllab(prefManager.getString("userid", ""), prefManagersyllabus.getString("id", ""));
        responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();
                            // For example, after the last question a reply with status 0 skips the
                            // toast and goes straight to the quiz-over screen, while a reply with
                            // status 1 shows the toast first.
                            if (response.body().getData().getStatus() == 1) {
                                Toast.makeText(SyllabusFeedbackQuizActivity.this, "Next Question...", Toast.LENGTH_LONG).show();
                                // The code starts a new instance instead of refreshing the views,
                                // so onCreate runs again. That redraws the header colour and
                                // fetches the next question from the server.
                                Intent intent = new Intent(SyllabusFeedbackQuizActivity.this, SyllabusFeedbackQuizActivity.class);
                                startActivity(intent);
                                // finish() takes this instance off the back stack, so pressing
                                // back from the next question does not return to an answered one.
                                finish();
                            } else if (response.body().getData().getStatus() == 0) {
                                Intent intent = new Intent(SyllabusFeedbackQuizActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                // finish() is also called on the way to the quiz-over screen, so
                                // back from there does not reopen the questionnaire.
                                finish();
                            }
                        } else {
                            customLoadingDialog.dismiss();
                            // A 200 reply with no data shows the server message here.
                            Snackbar snackbar = Snackbar.make(questionView_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                            TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                            snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A non-200 reply shows the server message, anchored to the question text.
                        Snackbar snackbar = Snackbar.make(questionView_syllabus, (response.body().getMessage()), Snackbar.LENGTH_SHORT);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                        TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                        snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                    TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                    snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                // Request or parsing failure: the dialog is dismissed and the screen stays on the
                // current question, so the user can tap next again.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView_syllabus, ("Something went wrong...!!"), Snackbar.LENGTH_SHORT);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_black_1000));
                TextView snackbar_text = sbView.findViewById(R.id.snackbar_text);
                snackbar_text.setTextColor(ContextCompat.getColor(SyllabusFeedbackQuizActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Assigns every view field by id. It must run before any listener or callback reads these
     * fields. The option-button area is made visible and the written-answer box is hidden, so this
     * screen offers only multiple-choice input.
     */
    private void initializingAll() {
        answer1_syllabus = findViewById(R.id.answer_button1_syllabus);
        answer1_syllabus.setVisibility(View.VISIBLE);
        answer2_syllabus = findViewById(R.id.answer_button2_syllabus);
        answer3_syllabus = findViewById(R.id.answer_button3_syllabus);
        answer4_syllabus = findViewById(R.id.answer_button4_syllabus);
        answer5_syllabus = findViewById(R.id.answer_button5_syllabus);
        next_syllabus = findViewById(R.id.button6_syllabus);
        questionView_syllabus = findViewById(R.id.question_textView_syllabus);
        counterView_syllabus = findViewById(R.id.question_countView_syllabus);
        writboxContainer = findViewById(R.id.lower_linearLayout2);
        writboxContainer.setVisibility(View.GONE);
        answerText_syllabus = findViewById(R.id.answer_editText_syllabus);
        optionsContainer = findViewById(R.id.upper_linearLayout2);
        optionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Configures the animated header with half alpha, velocity 5, progress 1, a 45-degree gradient
     * and wave height 65. It then colours the header and the toolbar from one random bgList entry.
     */
    private void implementingWaveHeader() {
        waveHeader = findViewById(R.id.waveHeader);
        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);
        random = new Random();
        // nextInt((20) + 1) is nextInt(21), which returns 0 to 20 inclusive. For example, a draw
        // of 3 selects bgList[3] for both the start and close colours, so the gradient runs
        // between two equal colours.
        randIntBG = random.nextInt((20) + 1);
        // The header and toolbar colour steps sit in separate try blocks. An exception in one does
        // not skip the other, and either exception is only logged under the DEVTAG tag.
        try {
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("DEVTAG", "Exception: ", e);
        }
        try {
            // Uses the same drawn index as the header, so the toolbar matches the wave colour.
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("DEVTAG", "Exception: ", e);
        }
    }
}
