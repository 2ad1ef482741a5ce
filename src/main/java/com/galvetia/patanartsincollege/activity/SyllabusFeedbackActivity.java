/*
 * Loads the subjects available for syllabus feedback for the user id kept in the "cabme"
 * preferences, shows them in a spinner, and, when the button is pressed, asks the server whether
 * that user may start feedback for the chosen subject. Control runs onCreate, then init, then the
 * subject request; choosing a spinner item stores that subject's id in a field, and the button
 * handler reads that field when it sends the start request. A start status of 1 saves a flag and
 * the returned id in the "cabmesyllabus" preferences and opens SyllabusFeedbackQuizActivity. A
 * status of 0 opens QuizOverActivity, and in both cases this screen finishes.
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
import com.galvetia.patanartsincollege.model.ModelQuizSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponseQuizSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponsecollegefeedback;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusFeedbackActivity extends AppCompatActivity
{
    /**
     * Shows the subject labels from duringsubjectlist_syllabus; its selected position is the index
     * into getduringsubjectsyllabus.
     */
    Spinner spn_syllabus_feedback;
    Button btn_main_start_syllabus;
    /**
     * prefManager is only read here, for "userid"; prefManagersyllabus is only written, after the
     * server allows the feedback to start.
     */
    SharedPreferences prefManager, prefManagersyllabus;
    /**
     * Subject models as returned by the server; their order matches the spinner labels because the
     * labels are built from this list in the same order.
     */
    List<ModelQuizSubjectList> getduringsubjectsyllabus;
    /**
     * Set only by the spinner's item-selected listener, so it stays null until a selection event
     * has arrived; getcollgsyll sends whatever it holds at click time.
     */
    String duringsubject_id_syllabus;
    /**
     * Entries are only appended in this class, never removed, and the spinner adapter is backed
     * directly by this list.
     */
    List<String> duringsubjectlist_syllabus = new ArrayList<String>();
    /**
     * Held as a field, but it is only created and used inside the start-request success branch.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, so this call
        // must stay ahead of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_syllabus_feedback);
        // Mode 0 is Context.MODE_PRIVATE. The two names refer to separate preference files, so
        // keys written to one are not seen in the other.
        prefManager = getSharedPreferences("cabme", 0);
        prefManagersyllabus = getSharedPreferences("cabmesyllabus", 0);
        // Runs after setContentView because init looks up views that exist only once the layout is
        // inflated.
        init();
    }

    private void init()
    {
        spn_syllabus_feedback = (Spinner)findViewById(R.id.spn_syllabus_feedback);

        btn_main_start_syllabus = (Button)findViewById(R.id.btn_main_start_syllabus);

        // The subject list is requested only when a connection is reported. Offline, the dialog is
        // shown and the spinner stays empty, so a later click while online falls into the "Please
        // select subject" branch.
        if (GeneralCode.isConnectingToInternet(this))
        {
            getduringsubjectListsyll();
        }
        else
        {
            GeneralCode.showDialog(this);
        }

        btn_main_start_syllabus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                validation();
            }

            // Checks the connection first, then the selection, and only then sends the request; an
            // offline click shows the dialog without looking at the spinner.
            private void validation()
            {
                if (GeneralCode.isConnectingToInternet(SyllabusFeedbackActivity.this))
                {
                    // getSelectedItem returns null when the spinner has no adapter or no items,
                    // which is the case when the subject load failed or was skipped.
                    if (spn_syllabus_feedback.getSelectedItem() == null || GeneralCode.isEmptyString(spn_syllabus_feedback.getSelectedItem().toString().trim()))
                    {
                        Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, "Please select subject", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else
                    {
                        getcollgsyll();

                    }
                }
                else
                {
                    GeneralCode.showDialog(SyllabusFeedbackActivity.this);
                }
            }
            // Sends the stored user id and the currently selected subject id, then routes on the
            // status inside the response data; each reply path dismisses the loading dialog before
            // showing anything else.
            private void getcollgsyll()
            {
                final CustomLoadingDialog customLoadingDialog =  new CustomLoadingDialog(SyllabusFeedbackActivity.this);
                customLoadingDialog.show();
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // An absent "userid" is sent as an empty string rather than blocking the request.
                Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgsyllafeedback(prefManager.getString("userid", ""), duringsubject_id_syllabus);
                responseCall.enqueue(new Callback<ModelResponsecollegefeedback>()
                {
                    @Override
                    public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response)
                    {
                        // Retrofit gives a null body for non-2xx HTTP responses and for bodies it
                        // could not convert into a model, so these end in the generic message.
                        if (response.body()!=null)
                        {
                            // This is the status code carried inside the response body, separate
                            // from the HTTP status that Retrofit has already accepted.
                            if (response.body().getStatusCode().equals(200))
                            {
                                if (response.body().getData()!=null)
                                {
                                    // Dismissed before the status check, so a status other than 1
                                    // or 0 closes the dialog and leaves the user on this screen
                                    // with no message.
                                    customLoadingDialog.dismiss();
                                    if (response.body().getData().getStatus()==1)
                                    {
                                        Toast.makeText(SyllabusFeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                                        // apply() stores the values in memory at once and writes
                                        // them to disk in the background, so the next activity can
                                        // read them straight away.
                                        editor = prefManagersyllabus.edit();
                                        editor.putBoolean("isMembership", true);
                                        // The id comes from the start response, not from the
                                        // spinner, and is saved next to the "isMembership" flag in
                                        // the "cabmesyllabus" file.
                                        editor.putString("id", response.body().getData().getId());
                                        editor.apply();

                                        Intent intent = new Intent(SyllabusFeedbackActivity.this, SyllabusFeedbackQuizActivity.class);
                                        startActivity(intent);
                                        // Finishing removes this screen from the back stack, so
                                        // pressing back in the quiz does not return to subject
                                        // selection.
                                        finish();
                                    }
                                    else if (response.body().getData().getStatus()==0)
                                    {
                                        // A status of 0 goes to QuizOverActivity and stores no
                                        // preferences.
                                        Intent intent = new Intent(SyllabusFeedbackActivity.this, QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                                else
                                {
                                    customLoadingDialog.dismiss();
                                    // The server's own message is shown when the status is 200 but
                                    // no data object came back.
                                    Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }
                            else
                            {
                                customLoadingDialog.dismiss();
                                // Any body status other than 200 shows the message sent with it.
                                Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t)
                    {
                        customLoadingDialog.dismiss();
                        // Reached on transport errors such as no connection or a timeout; the
                        // dialog is dismissed so the user can press the button again.
                        Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });

    }

    /**
     * Fetches the subjects for the stored user, fills the label list and the spinner, and attaches
     * the listener that maps spinner positions back to subject ids; it is called once from init
     * when online.
     */
    private void getduringsubjectListsyll()
    {
        final CustomLoadingDialog customLoadingDialog =  new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Uses the same "userid" key as the start request, with an empty string when the key is
        // missing.
        Call<ModelResponseQuizSubjectList> responseCall = networkService.getsubjectsyll(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseQuizSubjectList>()
        {
            @Override
            public void onResponse(Call<ModelResponseQuizSubjectList> call, Response<ModelResponseQuizSubjectList> response)
            {
                if (response.body() != null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData() != null)
                        {
                            // The model list is kept as a field because the selection listener
                            // later looks up ids in it by position.
                            getduringsubjectsyllabus = response.body().getData();
                            // Copies each subject name in order. For example, a reply of three
                            // subjects gives three labels at positions 0, 1 and 2.
                            for (int j = 0; j < getduringsubjectsyllabus.size(); j++)
                            {
                                duringsubjectlist_syllabus.add(getduringsubjectsyllabus.get(j).getSubject());
                            }
                            customLoadingDialog.dismiss();
                            // The adapter holds a reference to duringsubjectlist_syllabus, so the
                            // labels must be added before it is created or the adapter must be
                            // notified of later changes.
                            ArrayAdapter<String> adapter = new ArrayAdapter(SyllabusFeedbackActivity.this, android.R.layout.simple_spinner_item, duringsubjectlist_syllabus);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_syllabus_feedback.setAdapter(adapter);
                            // The listener is attached only after the adapter is set, so
                            // selections can only refer to loaded subjects.
                            spn_syllabus_feedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                            {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                                {
                                    String text = (String) parent.getItemAtPosition(position);
                                    // Position is used directly as the list index. With subjects
                                    // loaded as [A, B, C], choosing position 2 stores C's id,
                                    // which getcollgsyll then sends.
                                    duringsubject_id_syllabus =  getduringsubjectsyllabus.get(position).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent)
                                {

                                }
                            });
                        }
                        else
                        {
                            // Load errors use the colorPrimary background, while errors from the
                            // start request use a black background.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.colorPrimary));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else
                    {
                        // A body status other than 200 leaves the spinner empty, so a later button
                        // press shows "Please select subject".
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else
                {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.colorPrimary));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseQuizSubjectList> call, Throwable t)
            {
                // Called when no HTTP response is obtained at all. The spinner stays empty and
                // there is no retry, apart from reopening this screen.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_syllabus_feedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.colorPrimary));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusFeedbackActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }
}
