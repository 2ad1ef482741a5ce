/*
 * Runs one step of a server-driven multiple-choice feedback flow. On start it fetches the current
 * question and its five answer texts, shows them, and keeps the returned question id in
 * feedback_ques_id. Tapping an answer button posts that choice for the stored id and retints the
 * five buttons so the picked one stands apart. Tapping next asks the server whether to continue:
 * on continue the activity starts a fresh copy of itself and finishes, so each question lives in
 * its own instance; on finish it moves to QuizOverActivity. Every request sends the same two
 * preference values and shows a loading dialog until its callback runs.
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
 * The only state carried between calls is feedback_ques_id. The fetch callback writes it and the
 * answer listeners read it. Both run on the main thread, because Retrofit on Android delivers
 * callbacks there.
 */
public class testquesActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Decorative header at the top of the layout, configured once by implementingWaveHeader with a
     * colour picked at random from bgList.
     */
    MultiWaveHeader waveHeader;
    /**
     * These are the five choice buttons. Their labels come from getAnswerA to getAnswerE of the
     * fetched question, and each button's click handler saves a different answer letter.
     */
    Button answer1;
    Button answer2;
    Button answer3;
    Button answer4;
    Button answer5;
    /**
     * Asks the server for the next step in the flow; see getcollgnext for how the reply is routed.
     */
    Button next;
    /**
     * Shows the question text. It is also the anchor view for the snackbars raised by
     * addingQuestions and getcollgnext.
     */
    TextView questionView;
    /**
     * Set to GONE in initializingAll, so the text box inside it does not appear on this screen.
     */
    LinearLayout writboxContainer;
    EditText answerText;
    /**
     * Shows the question number value the server returns through getQ_n.
     */
    TextView counterView;
    /**
     * Made visible in initializingAll so the five answer buttons are on screen.
     */
    LinearLayout optionsContainer;
    List<QuestionModel> list;
    /**
     * Id of the question on screen. It is set only when addingQuestions gets a 200 status with
     * data, and it stays null until then. An answer tap passes whatever value it holds at the
     * moment of the tap.
     */
    String feedback_ques_id;

    /**
     * Hex colour strings; one is chosen at random for the wave header and the toolbar.
     * Color.parseColor throws IllegalArgumentException for any entry it cannot parse, and the try
     * blocks in implementingWaveHeader catch and log that.
     */
    private String bgList[] = {"#CF9A41", "#EE9198", "#FFAD00", "#6C3C26", "#C7A338", "#7E412E", "#522B1A", "#2C112A", "#044660", "#08B3AB", "#000000", "#BB5769", "#00496A", " #776CB2", "#CCBCA5", "#31273B", "#CDD6D5", "#33444E", "#A33A47", "#050B2B", "#495B53", "#002540"};
    /**
     * Index into bgList chosen by implementingWaveHeader; it is the same index for the header and
     * the toolbar.
     */
    private int randIntBG = 0;
    private int randIntBtn = 0;
    /**
     * Replaced with a new instance in implementingWaveHeader before its only use there.
     */
    Random random = new Random();

    /**
     * Two private preference files. Every request sends the userid value from prefManager and the
     * id value from prefManagerbajaj; getString returns an empty string when a key is absent, and
     * that empty string is sent as is.
     */
    SharedPreferences prefManager,prefManagerbajaj;

    /**
     * Sets up a full-screen window without a title, inflates the layout, opens both preference
     * files, and hands off to init, which starts the question fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws an
        // AndroidRuntimeException. That is why the window setup stays ahead of the layout
        // inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_testques);

        // The preferences are opened before init because addingQuestions, called from init, reads
        // both of them right away to build its request.
        prefManager=getSharedPreferences("cabme",MODE_PRIVATE);
        prefManagerbajaj = getSharedPreferences("cabmeebajaj", MODE_PRIVATE);
        init();
    }

    /**
     * Order matters here. The wave header and views are found before addingQuestions, whose
     * callback writes into them, and before any listener is attached. The fetch only queues a
     * request, so init finishes attaching all six listeners before any response is handled. A user
     * can therefore tap an answer or next while the question is still loading.
     */
    private void init() {
        implementingWaveHeader();
        initializingAll();
        list=new ArrayList<>();
        addingQuestions();

        // Each tap queues a new next request and tints the next button at once. The tint changes
        // when the request is queued, not when it completes, so it changes even if the request
        // later fails.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcollgnext();
                next.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2b0171")));
            }
        });

        // Saves choice A for the current feedback_ques_id, then gives answer1 the picked tint and
        // the other four the unpicked tint. The tint changes at tap time whatever the save
        // returns. Tapping another button afterwards sends a second save for the same question id.
        answer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // feedback_ques_id is read when the tap happens. It is the id from this instance's
                // successful fetch, or null if that fetch has not succeeded yet.
                getcollgsaveansA(feedback_ques_id);
                answer1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Same pattern as answer1 but for choice B: it calls getcollgsaveansB, answer2 takes the
        // picked tint and the other four the unpicked one.
        answer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcollgsaveansB(feedback_ques_id);
                answer1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Choice C: it calls getcollgsaveansC and gives answer3 the picked tint.
        answer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcollgsaveansC(feedback_ques_id);
                answer1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Choice D: it calls getcollgsaveansD and gives answer4 the picked tint.
        answer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcollgsaveansD(feedback_ques_id);
                answer1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
                answer5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
            }
        });

        // Choice E: it calls getcollgsaveansE and gives answer5 the picked tint.
        answer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcollgsaveansE(feedback_ques_id);
                answer1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF1744")));
                answer5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#989898")));
            }
        });
    }

    /**
     * Loads the question to show. On a 200 status with data, it fills the question view, the five
     * answer labels and the counter, and keeps the question id for the answer handlers. Any other
     * outcome leaves the widgets at their layout defaults and shows a snackbar: the server message
     * when a body exists, or the fixed text when the body is missing or the call fails.
     */
    private void addingQuestions() {

        // A fresh dialog for each call. Every branch of both callbacks dismisses it, so it closes
        // whatever the outcome.
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();

        // Builds the service proxy from the client NetworkClient returns. The same two steps begin
        // every request method in this class.
        NetworkService service= NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsecollegefeedback> responseCall=service.getcollgfeedbackquestion(prefManager.getString("userid",""),
                prefManagerbajaj.getString("id",""));
        // enqueue runs the call off the main thread, and Retrofit on Android posts onResponse and
        // onFailure back to it. That is why the callbacks can touch views directly.
        responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {

                // Retrofit gives a null body for an HTTP error response or an empty reply. That
                // case gets the fixed message because no server message is available.
                if (response.body()!=null){

                    // The status code inside the body is checked apart from the HTTP status. A
                    // body carrying any other code has its message shown instead of a question.
                    if (response.body().getStatusCode().equals(200)){

                        // Data present means there is a question to display. A 200 without data
                        // shows the body's message and leaves feedback_ques_id null.
                        if (response.body().getData()!=null){
                            loadingDialog.dismiss();
                            questionView.setText(response.body().getData().getQuestion());
                            answer1.setText(response.body().getData().getAnswerA());
                            answer2.setText(response.body().getData().getAnswerB());
                            answer3.setText(response.body().getData().getAnswerC());
                            answer4.setText(response.body().getData().getAnswerD());
                            answer5.setText(response.body().getData().getAnswerE());
                            counterView.setText(response.body().getData().getQ_n());
                            // The answer listeners read this value. addingQuestions runs once per
                            // instance, so it is set at most once per screen.
                            feedback_ques_id=response.body().getData().getFeedback_ques_id();

                        }else {
                            loadingDialog.dismiss();
                            // Snackbar styling used by every error branch in this class:
                            // background from md_black_1000, action and message text from
                            // md_white_1000. The message view is found by the library's
                            // snackbar_text id.
                            Snackbar snackbar = Snackbar.make(questionView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    }else {
                        // Non-200 status inside the body: the server's own message is shown as is.
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(questionView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    // No body at all, so only the fixed text can be shown.
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(questionView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            // onFailure covers network errors and failures while building the request or
            // converting the response. The throwable is not inspected, so every such failure shows
            // the same fixed text.
            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Posts answer A for the given question id along with the two preference ids. The last
     * argument is a literal answer key. On a 200 status with a message, that message is shown as a
     * Toast. getcollgsaveansB to getcollgsaveansE differ only in the service method, the literal
     * key and the button that calls them, so a change to one usually belongs in all five.
     */
    private void getcollgsaveansA(String feedback_ques_id) {
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();

        NetworkService service=NetworkClient.getClient().create(NetworkService.class);
        // The literal "answerA" is what marks this as choice A. Each sibling method sends its own
        // letter in the same position.
        Call<ModelResponcegetProfile> responseCall=service.getcollgesaveansA(prefManager.getString("userid",""),feedback_ques_id,
                prefManagerbajaj.getString("id",""),"answerA");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                // Every snackbar in the save methods is anchored on answer1, whichever button was
                // tapped.
                if (response.body()!=null){

                    if (response.body().getStatusCode().equals(200)){

                        // With status 200 and a non-null message, that message is the confirmation
                        // shown to the user. The save does not change any state held by this
                        // activity.
                        if (response.body().getMessage()!=null){
                            loadingDialog.dismiss();
                            Toast.makeText(testquesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    // No body, so the fixed text is used instead of a server message.
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                // Network or conversion failure. The dialog is still dismissed so the screen stays
                // usable.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveansA, but it calls getcollgesaveansB with the key "answerB". It is
     * triggered by answer2.
     */
    private void getcollgsaveansB(String feedback_ques_id) {
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();

        NetworkService service=NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall=service.getcollgesaveansB(prefManager.getString("userid",""),feedback_ques_id,
                prefManagerbajaj.getString("id",""),"answerB");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body()!=null){

                    if (response.body().getStatusCode().equals(200)){

                        if (response.body().getMessage()!=null){
                            loadingDialog.dismiss();
                            Toast.makeText(testquesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveansA, but it calls getcollgesaveansC with the key "answerC". It is
     * triggered by answer3.
     */
    private void getcollgsaveansC(String feedback_ques_id) {
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();

        NetworkService service=NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall=service.getcollgesaveansC(prefManager.getString("userid",""),feedback_ques_id,
                prefManagerbajaj.getString("id",""),"answerC");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body()!=null){

                    if (response.body().getStatusCode().equals(200)){

                        if (response.body().getMessage()!=null){
                            loadingDialog.dismiss();
                            Toast.makeText(testquesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Same flow as getcollgsaveansA, but it calls getcollgesaveansD with the key "answerD". It is
     * triggered by answer4.
     */
    private void getcollgsaveansD(String feedback_ques_id) {
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();

        NetworkService service=NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall=service.getcollgesaveansD(prefManager.getString("userid",""),feedback_ques_id,
                prefManagerbajaj.getString("id",""),"answerD");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body()!=null){

                    if (response.body().getStatusCode().equals(200)){

                        if (response.body().getMessage()!=null){
                            loadingDialog.dismiss();
                            Toast.makeText(testquesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Same flow as getcollgsaveansA, but it calls getcollgesaveansE with the key "answerE". It is
     * triggered by answer5.
     */
    private void getcollgsaveansE(String feedback_ques_id) {
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();
        NetworkService service=NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcegetProfile> responseCall=service.getcollgesaveansE(prefManager.getString("userid",""),feedback_ques_id,
                prefManagerbajaj.getString("id",""),"answerE");
        responseCall.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                if (response.body()!=null){

                    if (response.body().getStatusCode().equals(200)){

                        if (response.body().getMessage()!=null){
                            loadingDialog.dismiss();
                            Toast.makeText(testquesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }else {
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(answer1, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                }else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(answer1, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Asks the server where the flow goes after this question, and routes on the data status of a
     * 200 reply with data. A missing data object, a non-200 code, no body or a failure each show a
     * snackbar on questionView and keep the user here.
     */
    private void getcollgnext() {

        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(testquesActivity.this);
        loadingDialog.show();

        NetworkService service= NetworkClient.getClient().create(NetworkService.class);
        // The request carries no question id, only the two preference values. So it does not
        // depend on feedback_ques_id having been set, and it can be sent before any answer is
        // saved.
        Call<ModelResponsecollegefeedback> responseCall=service.getcollgfeedbacknext(prefManager.getString("userid",""),
                prefManagerbajaj.getString("id",""));
        responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
            @Override
            public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {

                if (response.body()!=null){

                    if (response.body().getStatusCode().equals(200)){

                        if (response.body().getData()!=null){
                            // Dismissed before the status is examined, so the dialog closes on
                            // each of the data-status outcomes below.
                            loadingDialog.dismiss();

                            // Example: status 1 shows a Toast, starts a new testquesActivity and
                            // finishes this one. Status 0 opens QuizOverActivity and finishes this
                            // one. Status 2 does nothing beyond the dismissed dialog, so the user
                            // stays on this screen.
                            if (response.body().getData().getStatus()==1){
                                Toast.makeText(testquesActivity.this, "Next Question...", Toast.LENGTH_LONG).show();

                                // Restarting the same activity, rather than refreshing these
                                // views, gives the next question a new instance. That instance
                                // starts with a null feedback_ques_id, layout-default button
                                // tints, and its own fetch from onCreate.
                                Intent intent=new Intent(testquesActivity.this, testquesActivity.class);
                                startActivity(intent);
                                // finish removes this instance from the back stack, so Back from
                                // the new question does not return to this one.
                                finish();
                            }
                            else if (response.body().getData().getStatus()==0){
                                // The flow is over; QuizOverActivity takes over, and finish keeps
                                // this screen from showing again on Back.
                                Intent intent=new Intent(testquesActivity.this, QuizOverActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }else {
                            // A 200 reply without data gives no routing decision, so the user
                            // stays here and sees the server's message.
                            loadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(questionView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    }else {
                        loadingDialog.dismiss();
                        // Non-200 status inside the body: the server message is shown and the user
                        // can tap next again.
                        Snackbar snackbar = Snackbar.make(questionView, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    loadingDialog.dismiss();
                    // No body, so only the fixed text is shown and nothing is navigated.
                    Snackbar snackbar = Snackbar.make(questionView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                // Network or conversion failure: no navigation happens, and the user can retry
                // with the next button.
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(questionView, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testquesActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testquesActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Finds the widgets and sets which layout blocks show: the options block is made visible and
     * the written-answer block is hidden, so this screen offers only the five buttons. It must run
     * before addingQuestions' callback writes into these views and before init attaches listeners.
     */
    private void initializingAll() {
        answer1=findViewById(R.id.answer_button1);
        answer1.setVisibility(View.VISIBLE);
        answer2=findViewById(R.id.answer_button2);
        answer3=findViewById(R.id.answer_button3);
        answer4=findViewById(R.id.answer_button4);
        answer5=findViewById(R.id.answer_button5);
        next=findViewById(R.id.button6);
        questionView=findViewById(R.id.question_textView);
        counterView=findViewById(R.id.question_countView);
        writboxContainer=findViewById(R.id.lower_linearLayout2);
        // Hidden here, so the text box inside it stays out of view for every question.
        writboxContainer.setVisibility(View.GONE);
        answerText=findViewById(R.id.answer_editText);
        optionsContainer=findViewById(R.id.upper_linearLayout2);
        optionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the wave header's look and picks one random colour from bgList for the header's start
     * colour, its close colour and the toolbar. Both colour steps catch Exception and log under
     * the WAVEHDR tag, so a colour that fails to apply does not stop onCreate.
     */
    private void implementingWaveHeader() {
        waveHeader = findViewById(R.id.waveHeader);
        // Alpha, velocity, progress, gradient angle and wave height are fixed values, so only the
        // colour changes between launches.
        waveHeader.setColorAlpha(0.5f);
        waveHeader.setVelocity(5);
        waveHeader.setProgress(1);
        waveHeader.isRunning();
        waveHeader.setGradientAngle(45);
        waveHeader.setWaveHeight(65);
        random = new Random();
        // nextInt(21) returns a value from 0 to 20 inclusive. For example, 3 selects the fourth
        // entry of bgList.
        randIntBG = random.nextInt(21);
        try {
            // Both ends get the same parsed colour. If parsing throws, neither setter runs,
            // because the exception is raised before the first call.
            waveHeader.setStartColor(Color.parseColor(bgList[randIntBG]));
            waveHeader.setCloseColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            // Logged at debug level only. The header keeps whatever colours it already had.
            Log.d("WAVEHDR", "Exception: ", e);
        }
        // In its own try so that a failure here cannot undo or skip the header colouring, which
        // has already run above.
        try {
            toolbar.setBackgroundColor(Color.parseColor(bgList[randIntBG]));
        } catch (Exception e) {
            Log.d("WAVEHDR", "Exception: ", e);
        }
    }
}
