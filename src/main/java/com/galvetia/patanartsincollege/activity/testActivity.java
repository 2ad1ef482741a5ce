/*
 * Shows a full-screen picker of professors fetched for the signed-in user. When the button is
 * pressed, it asks the server whether that user may take the test for the chosen professor. The
 * user id comes from the "cabme" preferences. The list request runs once in onCreate, fills the
 * spinner and keeps the model list, whose order matches the spinner rows. Picking a row stores
 * that model's id in duringleaves_id, and the button's request sends it with the user id. The
 * reply saves membership data and opens the question screen, opens the quiz-over screen, or shows
 * a Snackbar.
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

public class testActivity extends AppCompatActivity {
    Spinner spn_professor;
    Button btn_main_start;
    /**
     * Models returned by the professor request; index i here matches spinner row i because names
     * are copied in the same order.
     */
    List<ModelDuringLeaveList> getduringLeaves;
    /**
     * Names shown in the spinner, built from getduringLeaves; it is only appended to, and it holds
     * one load's names because the load runs once per onCreate.
     */
    List<String> duringleaveslist = new ArrayList<>();
    /**
     * prefManager supplies the user id for both requests; prefManagerbajaj receives the membership
     * flag and the returned id after a status 1 reply.
     */
    SharedPreferences prefManager,prefManagerbajaj;
    SharedPreferences.Editor editor;
    /**
     * Id of the selected professor; it stays null until the spinner's selection listener first
     * runs and is sent as the second argument of the feedback request.
     */
    String duringleaves_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_test);
        // Mode 0 equals MODE_PRIVATE. A missing "userid" makes both requests send an empty string.
        prefManager = getSharedPreferences("cabme", 0);
        prefManagerbajaj = getSharedPreferences("cabmeebajaj",MODE_PRIVATE);

        btn_main_start=findViewById(R.id.btn_main_start);
        spn_professor=findViewById(R.id.spn_professor);
        getduringLeaves = new ArrayList<>();

        // Without a connection the dialog shows and the spinner stays empty, since nothing else
        // calls getduringLeavesList; a later button press then fails the selection check.
        if (GeneralCode.isConnectingToInternet(testActivity.this)) {
            getduringLeavesList();
        } else {
            GeneralCode.showDialog(testActivity.this);
        }
        // The helper methods sit inside this anonymous listener and reach the activity's fields
        // through the outer instance.
        btn_main_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Connection is checked first, then the selection; only when both pass does the
            // feedback request start. getSelectedItem is null when no adapter is set, which covers
            // an offline start or a failed list load.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(testActivity.this)) {
                    // The null test must come first, since toString on a null item would throw; a
                    // blank name such as "  " trims to empty and is also rejected.
                    if (spn_professor.getSelectedItem() == null
                            || GeneralCode.isEmptyString(spn_professor.getSelectedItem().toString().trim())) {
                        Snackbar snackbar = Snackbar.make(spn_professor, "Please select professor", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else {
                        getcollg();
                    }
                }else {
                    GeneralCode.showDialog(testActivity.this);
                }
            }


            // Sends the user id and duringleaves_id to the feedback endpoint behind a loading
            // dialog; each response branch and the failure path dismiss that dialog.
            private void getcollg() {
                CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(testActivity.this);
                customLoadingDialog.show();
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // Retrofit on Android delivers enqueue callbacks on the main thread, so the Toast,
                // Snackbar and startActivity calls below run where UI work is allowed.
                Call<ModelResponsecollegefeedback> responseCall = networkService.getcollgfeedback(prefManager.getString("userid", ""),duringleaves_id);
                responseCall.enqueue(new Callback<ModelResponsecollegefeedback>() {
                    @Override
                    public void onResponse(Call<ModelResponsecollegefeedback> call, Response<ModelResponsecollegefeedback> response) {
                        if (response.body() != null) {
                            // A 200 status with data present is the only path that can leave this
                            // screen.
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getData() != null) {
                                    customLoadingDialog.dismiss();
                                    // Status 1 leads to the question screen and 0 to the quiz-over
                                    // screen; any other value only closes the dialog and leaves
                                    // the user here with no message.
                                    if (response.body().getData().getStatus()==1)
                                    {

                                        Toast.makeText(testActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background, so a later read of
                                        // "isMembership" or "id" from this file in the same
                                        // process already sees the new values.
                                        editor = prefManagerbajaj.edit();
                                        editor.putBoolean("isMembership", true);
                                        editor.putString("id",response.body().getData().getId());
                                        editor.apply();
                                        Intent intent = new Intent(testActivity.this, testquesActivity.class);
                                        startActivity(intent);
                                        // finish removes the picker from the back stack, so Back
                                        // from the question screen does not return here.
                                        finish();
                                    }
                                    else if (response.body().getData().getStatus()==0)
                                    {
                                        // Nothing is written to preferences on this path.
                                        Intent intent = new Intent(testActivity.this, QuizOverActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                } else {
                                    // Status 200 without data: the server's own message is shown
                                    // instead of navigating.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(spn_professor, response.body().getMessage(), Snackbar
                                            .LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // Reached for any status other than 200; the body is non-null
                                // here, so its message can be shown.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(spn_professor, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // A null body includes HTTP error responses, where Retrofit leaves the
                            // body null and puts the payload in errorBody.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar
                                    .LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponsecollegefeedback> call, Throwable t) {
                        // Covers network errors and replies that could not be converted; t is not
                        // inspected, so a generic message is shown.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar
                                .LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }




    /**
     * Loads the professors for the stored user id and binds them to the spinner, with each path
     * dismissing the loading dialog. It is called only from onCreate when a connection exists.
     */
    private void getduringLeavesList() {
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(testActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseDuringLeaveList> responseCall = networkService.getprofessor(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseDuringLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseDuringLeaveList> call, Response<ModelResponseDuringLeaveList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getduringLeaves.clear();
                            // The field now points at the response's list; the loop copies each
                            // name, so position j stays aligned in both lists. For example, with
                            // two models returned, spinner row 1 later maps to
                            // getduringLeaves.get(1).
                            getduringLeaves = response.body().getData();
                            for (int j = 0; j < getduringLeaves.size(); j++) {
                                duringleaveslist.add(getduringLeaves.get(j).getName());
                            }
                            customLoadingDialog.dismiss();
                            // The adapter wraps duringleaveslist itself, with platform layouts for
                            // the closed spinner and its drop-down rows.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(testActivity.this, android.R.layout.simple_spinner_item, duringleaveslist);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_professor.setAdapter(adapter);
                            spn_professor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String item = (String) parent.getItemAtPosition(position);
                                    // Position indexes getduringLeaves directly, relying on the
                                    // matching order. A spinner normally reports its initial
                                    // selection once an adapter is set, so the first row's id is
                                    // usually stored without a tap.
                                    duringleaves_id = getduringLeaves.get(position).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // Status 200 but no data: the spinner gets no adapter, so a later
                            // button press fails the selection check.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_professor, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Any status other than 200 also leaves the spinner without an adapter.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_professor, response.body().getMessage(), Snackbar
                                .LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A null body shows a generic message, and the spinner stays empty.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseDuringLeaveList> call, Throwable t) {
                // On transport failure the spinner likewise stays empty, and the list is not
                // requested again.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_professor, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(testActivity.this, R.color.colorPrimary));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(testActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

}
