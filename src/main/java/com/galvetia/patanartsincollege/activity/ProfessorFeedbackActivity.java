/*
 * Loads a list of named items with ids from the server for the user stored in the "cabme"
 * preferences, and shows the names in a spinner. When the button is pressed, it posts the id of
 * the selected item to a second endpoint. The spinner's selection listener copies the chosen id
 * into duringleaves_id_prof, and getcollgprof reads it from there. A reply with status 1 stores
 * the returned id in the "cabmeeprofess" preferences and opens ProfessorFeedbackQuizActivity. A
 * reply with status 0 opens QuizOverActivity. Each error path dismisses the loading dialog and
 * shows a Snackbar. Both calls are asynchronous Retrofit enqueues, so the button can be pressed
 * before the list has arrived.
 */
package com.galvetia.patanartsincollege.activity;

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
import com.galvetia.patanartsincollege.model.ModelDuringLeaveList;
import com.galvetia.patanartsincollege.model.ModelResponseDuringLeaveList;
import com.galvetia.patanartsincollege.model.ModelResponsecollegefeedback;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessorFeedbackActivity extends AppCompatActivity {
        /**
         * Spinner whose selected position indexes straight into getduringLeavesprof, because its
         * labels are built in the same order as that list.
         */
        Spinner spn_professor_feedback;
        Button btn_main_start_professor;
        SharedPreferences prefManager;
        /**
         * Separate preferences file that receives only the result of a status 1 submit, apart from
         * the "cabme" file that supplies the user id.
         */
        SharedPreferences prefManagerprofesss;
        SharedPreferences.Editor editor;
        /**
         * Server models behind the spinner; position i here matches label i in
         * duringleaveslistprof.
         */
        List<ModelDuringLeaveList> getduringLeavesprof;
        /**
         * Id sent on submit; it stays null until the spinner's selection listener runs, and is set
         * nowhere else.
         */
        String duringleaves_id_prof;

        /**
         * Spinner labels, one name per model, appended in the order the server returns them.
         */
        List<String> duringleaveslistprof = new ArrayList<>();


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must come before setContentView, because Android rejects window
            // features requested after content has been set.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_professor_feedback);

            // The "userid" entry in this file identifies the user for both requests; when it is
            // missing, the empty string "" is sent instead.
            prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
            prefManagerprofesss = getSharedPreferences("cabmeeprofess", MODE_PRIVATE);
            // init runs after setContentView because its findViewById calls need the inflated
            // layout.
            init();
        }

        private void init() {
            spn_professor_feedback= (Spinner)findViewById(R.id.spn_professor_feedback);
            btn_main_start_professor = (Button)findViewById(R.id.btn_main_start_professor);

            // Starting with an empty list lets the clear() in the load callback run without a null
            // check.
            getduringLeavesprof = new ArrayList<>();

            // The list is fetched only when online. Offline, the spinner stays without an adapter,
            // so a later button press gets a null selected item and shows the "Please select
            // professor" Snackbar.
            if (GeneralCode.isConnectingToInternet(this)) {
                getduringLeavesListprof();
            } else {
                GeneralCode.showDialog(ProfessorFeedbackActivity.this);
            }




            btn_main_start_professor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validation();
                }
                // Runs two checks in order: connectivity first, then a non-empty spinner
                // selection; only when both pass does it submit.
                private void validation(){

                    if (GeneralCode.isConnectingToInternet(ProfessorFeedbackActivity.this)) {
                        // getSelectedItem is null when no adapter is set yet or the server
                        // returned an empty list. Example: data = [] gives an empty adapter, so
                        // the selection is null and the Snackbar shows.
                        if (spn_professor_feedback.getSelectedItem() == null
                                || GeneralCode.isEmptyString(spn_professor_feedback.getSelectedItem().toString().trim())) {

                            Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Please select professor", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_black_1000));

                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                            snackbar.show();
                            // Returning here keeps the submit from running without a selection.
                            return;
                        }else {
                            getcollgprof();
                        }
                    }
                    else {
                        GeneralCode.showDialog(ProfessorFeedbackActivity.this);
                    }


                }

                // Shows a blocking loading dialog and sends the user id with the selected item's
                // id. Every branch of the callback dismisses the dialog.
                private void getcollgprof(){
                    CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ProfessorFeedbackActivity.this);
                    customLoadingDialog.show();

                    NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                    // duringleaves_id_prof comes only from the spinner listener set in
                    // getduringLeavesListprof, so a submit depends on that list load having
                    // succeeded.
                    Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgproffeedback(prefManager.getString("userid",""),
                            duringleaves_id_prof);

                    // Retrofit on Android delivers enqueue callbacks on the main thread, so the
                    // views and activity can be used directly inside them.
                    responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
                        @Override
                        public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                            if (response.body() != null) {
                                // The status code in the response body is checked on its own
                                // terms, separately from the HTTP status; a body can only exist
                                // here if Retrofit treated the HTTP response as successful.
                                if (response.body().getStatusCode().equals(200)) {
                                    if (response.body().getData() != null) {
                                        customLoadingDialog.dismiss();
                                        // Only statuses 1 and 0 lead anywhere. For any other
                                        // value, such as 2, the dialog is dismissed, nothing else
                                        // happens, and the user stays on this screen.
                                        if(response.body().getData().getStatus() == 1){
                                            Toast.makeText(ProfessorFeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                            // The flag and the returned id are written before the
                                            // quiz screen starts. apply() updates the in-memory
                                            // preferences at once and saves to disk in the
                                            // background.
                                            editor = prefManagerprofesss.edit();
                                            editor.putBoolean("isMembership",true);
                                            editor.putString("id",response.body().getData().getId());
                                            editor.apply();
                                            Intent intent = new Intent(ProfessorFeedbackActivity.this, ProfessorFeedbackQuizActivity.class);
                                            startActivity(intent);
                                            // finish removes this screen from the back stack, so
                                            // pressing back from the quiz does not return here.
                                            finish();
                                        }else if(response.body().getData().getStatus() == 0){
                                            Intent intent = new Intent(ProfessorFeedbackActivity.this, QuizOverActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        // The body has no data, so the server's message is shown
                                        // instead.
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_black_1000));

                                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                        snackbar.show();
                                    }
                                } else {
                                    // A status code other than 200 shows the server's message.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_black_1000));

                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                    snackbar.show();
                                }
                            } else {
                                // Retrofit returns a null body for non-2xx HTTP responses or an
                                // empty body, so a fixed text is shown.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_black_1000));

                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                snackbar.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_black_1000));

                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                            snackbar.show();
                        }
                    });
                }
            });
        }




        /**
         * Fetches the list for the current user, fills the spinner, and attaches the listener that
         * maps a selected row to its id. It is called once, from init, and only when online.
         */
        private void getduringLeavesListprof() {
            CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
            customLoadingDialog.show();

            NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
            Call<ModelResponseDuringLeaveList> responseCall = networkService.getprofessorfeedback(prefManager.getString("userid", ""));

            responseCall.enqueue(new Callback<ModelResponseDuringLeaveList>() {
                @Override
                public void onResponse(Call<ModelResponseDuringLeaveList> call, Response<ModelResponseDuringLeaveList> response) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode().equals(200)) {
                            if (response.body().getData() != null) {
                                // Clears the list created in init before the field is pointed at
                                // the server's list.
                                getduringLeavesprof.clear();

                                // From here on, ids are read from the server's list, which the
                                // spinner positions index.
                                getduringLeavesprof = response.body().getData();
                                // Labels are added in the same order as the models, which keeps
                                // spinner position i aligned with getduringLeavesprof.get(i).
                                for (int j = 0; j < getduringLeavesprof.size(); j++) {
                                    duringleaveslistprof.add(getduringLeavesprof.get(j).getName());
                                }
                                customLoadingDialog.dismiss();
                                // The adapter is backed by duringleaveslistprof, so each row shows
                                // one model's name.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(ProfessorFeedbackActivity.this, android.R.layout.simple_spinner_item, duringleaveslistprof);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spn_professor_feedback.setAdapter(adapter);

                                // The listener is attached only after the data arrives. Example:
                                // the server returns [A with id "7", B with id "9"], and picking
                                // the second row (i = 1) sets duringleaves_id_prof to "9".
                                spn_professor_feedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        String item = (String) adapterView.getItemAtPosition(i);
                                        duringleaves_id_prof = getduringLeavesprof.get(i).getId();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            }else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                View sbView = snackbar.getView();
                                // Errors on this list load use the colorPrimary background, while
                                // the submit path uses black.
                                sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));

                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                                snackbar.show();
                            }
                        }else {
                            customLoadingDialog.dismiss();
                            // A status code other than 200 shows the server's message.
                            Snackbar snackbar = Snackbar.make(spn_professor_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));

                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        // No body was parsed, so a fixed message is shown.
                        Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));

                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                        snackbar.show();
                    }
                }

                @Override
                public void onFailure(Call<ModelResponseDuringLeaveList> call, Throwable t) {
                    // A transport or conversion failure leaves the spinner without an adapter, so
                    // pressing the button reports that nothing is selected.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_professor_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.colorPrimary));

                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfessorFeedbackActivity.this, R.color.md_white_1000));

                    snackbar.show();

                }
            });
        }
}
