/*
 * Runs one quiz question screen. On creation it styles a wave header with a random colour, binds
 * the views and asks the server for the current question of the quiz whose id is kept in the
 * "cabmeequiz" preferences. Tapping one of the four option buttons sends that letter as the answer
 * for the loaded question id and tints the buttons to show the choice. Tapping Next asks the
 * server whether another question follows. If so, the screen relaunches itself so the new instance
 * loads the next question; if not, it moves to QuizOverActivity. Each request shows its own
 * loading dialog, and each failure shows a black snackbar.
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
 * Shows one question per instance. The next question is reached by starting a fresh copy of this
 * activity rather than by refilling these views.
 */
public class QuizquesansActivity extends AppCompatActivity {

    /**
     * Each of the four option buttons maps to one save method: answer1quiz to A, answer2quiz to B,
     * answer3quiz to C and answer4quiz to D.
     */
    Button answer1quiz, answer2quiz, answer3quiz, answer4quiz, nextquiz;
    List<ModelQuizSubjectList> quizlist;
    LinearLayout writboxContainer, optionsContainer;
    EditText answerTextquiz;
    /**
     * The counter view shows the server's question-number string (getqN) as it arrives, with no
     * local numbering.
     */
    TextView questionViewquiz, quiizcounterView;
    /**
     * Holds the id of the question last loaded by addingQuestionsquiz. It stays null until that
     * load succeeds, so an answer tap made before then passes null to the save call.
     */
    String quiz_ques_id;

    /**
     * prefManager ("cabme") supplies "userid" and prefManagerquiz ("cabmeequiz") supplies "id".
     * Every request reads both, and a missing key is sent as an empty string.
     */
    SharedPreferences prefManager, prefManagerquiz;

    Toolbar toolbar;

    //wave header initialization
    MultiWaveHeader waveHeader;

    //waveheader background color
    private String bgList[] = {
            "#CF9A41", "#EE9198", "#FFAD00", "#6C3C26", "#C7A338",
            "#7E412E", "#522B1A", "#2C112A", "#044660", "#08B3AB",
            "#000000", "#BB5769", "#00496A", "#776CB2", "#CCBCA5",
            "#31273B", "#CDD6D5", "#33444E", "#A33A47", "#050B2B",
            "#495B53", "#002540"
    };
    /**
     * randIntBG indexes bgList for both the wave header and the toolbar, so the two always share
     * one colour.
     */
    private int randIntBG = 0, randIntBtn = 0;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, because window features
        // cannot be changed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quizquesans);

        // Both preference files are opened before init(), because the first question request
        // inside init() reads from them.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        prefManagerquiz = getSharedPreferences("cabmeequiz", MODE_PRIVATE);

        // init() starts the question request, so every new instance, including one relaunched by
        // Next, loads a question without further calls.
        init();
    }

    /**
     * Runs in a fixed order. The header is styled and the views are bound first, because the
     * question callback writes into those views and the listeners below refer to the buttons.
     */
    private void init() {

        implementingWaveHeader();

        initializingAll();

        // quizlist is created empty here and nothing in this class adds to it.
        quizlist = new ArrayList<>();

        // The request is asynchronous, so the listeners below are attached while it is still in
        // flight. A tap can therefore arrive before quiz_ques_id is set.
        addingQuestionsquiz();

        // Next does not check whether an answer was chosen; it simply asks the server what
        // follows.
        nextquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent first and the tint is set straight after. The tint change is
                // visible only until the response replaces this activity.
                getquiznext();
                nextquiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));
            }
        });

        answer1quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save request is sent with whatever quiz_ques_id holds at tap time. Tapping
                // again, or tapping another option, sends another request, because nothing here
                // blocks repeat answers.
                getquizsaveansA(quiz_ques_id);
                // The tapped button gets #989898 and the other three get #FF1744. The other three
                // listeners follow the same pattern, each with its own button in the #989898 slot.
                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer2quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getquizsaveansB(quiz_ques_id);
                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer3quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getquizsaveansC(quiz_ques_id);
                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        answer4quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getquizsaveansD(quiz_ques_id);
                answer1quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4quiz.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });

    }

    /**
     * Sends option A for the given question. A, B, C and D differ only in the endpoint method, the
     * letter string and the button the snackbar is anchored to. None of them changes the question
     * shown; moving on happens only through Next.
     */
    private void getquizsaveansA(String quiz_ques_id) {

        // A new dialog is made for each call, so overlapping taps each show and dismiss their own
        // dialog.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizquesansActivity.this);
        customLoadingDialog.show();

        // A new service proxy is created from NetworkClient's client on every call rather than
        // kept in a field.
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The arguments go in this order: user id, question id, the "id" value from the quiz
        // preferences, then the literal "answerA", which names the chosen option.
        Call<ModelResponcegetProfile> responseCall = networkService.getquizsaveansA(prefManager.getString("userid", ""),
                quiz_ques_id, prefManagerquiz.getString("id", ""), "answerA");

        // enqueue runs the call in the background and posts the callback on the main thread, so
        // the UI updates inside it can run directly.
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                // A null body (for example a non-2xx HTTP reply or a body that could not be
                // parsed) takes the outer else branch and shows the generic message.
                if (response.body() != null) {
                    // Only a statusCode equal to 200 in the body counts as success. Any other code
                    // shows the server's own message in a snackbar.
                    if (response.body().getStatusCode().equals(200)) {

                        // On success the server's message is shown as a Toast. The else branch
                        // handles a success reply that has no message.
                        if (response.body().getMessage() != null) {

                            // Every branch dismisses the dialog before showing feedback, so a
                            // response never leaves the spinner on screen.
                            customLoadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {

                            customLoadingDialog.dismiss();
                            // The snackbar is styled by hand: black background, white text and
                            // white action colour. All other error paths in this class repeat the
                            // same styling.
                            Snackbar snackbar = Snackbar.make(answer1quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        // An application-level error (a status other than 200) reaches this
                        // branch, which shows the message the server returned.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    // There is no body to read, so a fixed text is used instead of a server
                    // message.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // onFailure covers transport errors such as no connection or a timeout, as well as a
            // failure to convert the response. It shows the same fixed text as the null-body case.
            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getquizsaveansA, but it sends "answerB" through getquizsaveansB and anchors
     * snackbars to answer2quiz.
     */
    private void getquizsaveansB(String quiz_ques_id) {

        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizquesansActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getquizsaveansB(prefManager.getString("userid", ""),
                quiz_ques_id, prefManagerquiz.getString("id", ""), "answerB");

        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {

                            customLoadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {

                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer2quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer2quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer2quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer2quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getquizsaveansA, but it sends "answerC" through getquizsaveansC and anchors
     * snackbars to answer3quiz.
     */
    private void getquizsaveansC(String quiz_ques_id) {

        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizquesansActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getquizsaveansC(prefManager.getString("userid", ""),
                quiz_ques_id, prefManagerquiz.getString("id", ""), "answerC");

        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {

                            customLoadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {

                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer3quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer3quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer3quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer3quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getquizsaveansA, but it sends "answerD" through getquizsaveansD and anchors
     * snackbars to answer4quiz.
     */
    private void getquizsaveansD(String quiz_ques_id) {

        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizquesansActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall = networkService.getquizsaveansD(prefManager.getString("userid", ""),
                quiz_ques_id, prefManagerquiz.getString("id", ""), "answerD");

        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage() != null) {

                            customLoadingDialog.dismiss();
                            Toast.makeText(QuizquesansActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else {

                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer4quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer4quiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer4quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {

                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer4quiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the current question for the stored user and quiz id and fills the question text,
     * the four option labels and the counter. It also records the question id that the answer taps
     * send.
     */
    private void addingQuestionsquiz() {

        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizquesansActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The request carries no question index. The server alone decides which question is
        // current, which is why a relaunched activity gets the next one.
        Call<ModelResponseQuizQuestions> responseCall = networkService.getaddquesquestion(prefManager.getString("userid", ""), prefManagerquiz.getString("id", ""));

        responseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {
            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {

                // The same three-level check as the save calls applies: the body exists,
                // statusCode equals 200, and data is present.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        // A success reply without data is shown as an error snackbar using the
                        // server's message, and the views keep their layout defaults.
                        if (response.body().getData() != null) {

                            customLoadingDialog.dismiss();

                            //add questions
                            questionViewquiz.setText(response.body().getData().getQuestion());
                            //add answers
                            answer1quiz.setText(response.body().getData().getAnswerA());
                            // Option B goes to the second button. C and D follow in order, so the
                            // button order matches the letters the save methods send.
                            answer2quiz.setText(response.body().getData().getAnswerB());
                            answer3quiz.setText(response.body().getData().getAnswerC());
                            answer4quiz.setText(response.body().getData().getAnswerD());

                            // getqN is put on the counter as returned, with no formatting.
                            quiizcounterView.setText(response.body().getData().getqN());
                            // This is the only place quiz_ques_id is assigned, so the answer taps
                            // can only name the question shown on this screen.
                            quiz_ques_id = response.body().getData().getQuesId();

                        } else {

                            // No data arrived, so no question id is stored and later answer taps
                            // will send null.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        // A status other than 200 leaves the screen without a question, and
                        // nothing here retries the request.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // A transport failure leaves the screen empty, with the views still showing their
            // layout defaults.
            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {

                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Asks the server what follows the current question. The response's data.status chooses
     * between reloading this screen and ending the quiz.
     */
    private void getquiznext() {

        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(QuizquesansActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Only the user id and quiz id are sent. Any answer was already saved by an earlier option
        // tap, not by this call.
        Call<ModelResponseQuizQuestions> responseCall = networkService.getquiizfeedbacknext(prefManager.getString("userid", ""), prefManagerquiz.getString("id", ""));

        responseCall.enqueue(new Callback<ModelResponseQuizQuestions>() {
            @Override
            public void onResponse(Call<ModelResponseQuizQuestions> call, Response<ModelResponseQuizQuestions> response) {

                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {

                        // The branch for a status-200 body without data shows the server's
                        // message, and the user stays on the current question.
                        if (response.body().getData() != null) {

                            customLoadingDialog.dismiss();
                            // status 1 means another question: a fresh instance is started and
                            // this one is finished, so the back stack does not grow with each
                            // question.
                            if (response.body().getData().getStatus() == 1) {

                                Toast.makeText(QuizquesansActivity.this, "Next Question...", Toast.LENGTH_LONG).show();

                                // The new instance reruns onCreate, which calls
                                // addingQuestionsquiz again and shows whatever question the server
                                // now treats as current.
                                Intent intent = new Intent(QuizquesansActivity.this, QuizquesansActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (response.body().getData().getStatus() == 0) {

                                // status 0 ends the quiz. QuizOverActivity replaces this screen,
                                // and finish() stops back navigation to the last question. A
                                // status other than 1 or 0 only dismisses the dialog and leaves
                                // the screen as it is.
                                Intent intent = new Intent(QuizquesansActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {

                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionViewquiz, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizQuestions> call, Throwable t) {

                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionViewquiz, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuizquesansActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Binds the views and sets up the multiple-choice mode. The written-answer box is hidden and
     * the options row is shown, so answerTextquiz is bound but never seen.
     */
    private void initializingAll() {

        answer1quiz = findViewById(R.id.answer_button1_quiz);
        // Only the first button is made visible explicitly; the other three keep the visibility
        // set in the layout.
        answer1quiz.setVisibility(View.VISIBLE);
        answer2quiz = findViewById(R.id.answer_button2_quiz);
        answer3quiz = findViewById(R.id.answer_button3_quiz);
        // The id answer_button4_quiiz is spelled this way in the layout reference and must stay as
        // it is to resolve.
        answer4quiz = findViewById(R.id.answer_button4_quiiz);
        nextquiz = findViewById(R.id.button6_quiz);
        questionViewquiz = findViewById(R.id.question_textView_quiz);
        quiizcounterView = findViewById(R.id.question_countView_quiz);

        writboxContainer = findViewById(R.id.lower_linearLayout2);
        // GONE also removes the box from layout, so the options row takes up its space.
        writboxContainer.setVisibility(View.GONE);
        answerTextquiz = findViewById(R.id.answer_editText_quiz);

        optionsContainer = findViewById(R.id.upper_linearLayout2);
        optionsContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Sets up the animated wave header and picks one random colour from bgList, then applies it to
     * the header and, where possible, to the toolbar.
     */
    private void implementingWaveHeader() {

        waveHeader = findViewById(R.id.waveHeader);
        // The alpha, velocity, progress, gradient angle and wave height are fixed here, so every
        // question screen uses the same wave shape and only its colour changes.
        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        // isRunning() only reads the animation state and its result is discarded, so this line
        // changes nothing.
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);

        //generating random bg colors
        random = new Random();
        // nextInt(21) returns 0 to 20 inclusive. With 22 entries in bgList, the index always falls
        // inside the array.
        randIntBG = random.nextInt(21);

        //set bg color start
        try {
            // The start and close colours are set to the same value, so the gradient shows a
            // single solid hue.
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QUIZWAVE", "Exception: ", e);
        }

        //setting toolbar color
        try {
            // toolbar is not assigned anywhere in this class, so this call throws. The catch logs
            // the exception under "QUIZWAVE" so that header setup still finishes.
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("QUIZWAVE", "Exception: ", e);
        }
    }
}
