/*
 * Lets a student file a complaint (a title and a description) with the college server and opens a
 * screen for viewing replies. Tapping submit checks connectivity, then that each field is
 * non-empty. It then sends the stored user id with both texts through the Retrofit service and
 * reports the outcome in a toast or a styled snackbar. The shared preferences file opened in
 * onCreate must be in place before any submit, because the request reads the user id from it. The
 * options menu routes to other screens and guards logout behind a confirmation sheet.
 */
package com.galvetia.patanartsincollege.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceStudentComplain;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for the complaint form; every action starts from a button or menu click, with no work
 * done on launch beyond wiring views.
 */
public class StudentComplainActivity extends AppCompatActivity {


    /**
     * Opened from the private "cabme" file in onCreate; only the "userid" key is read here, as the
     * complainant id in the request.
     */
    SharedPreferences prefManager;
    /**
     * Both fields are read twice on submit: once for the empty check and again when the request is
     * built.
     */
    EditText et_complain_title,et_complain_description;
    Button btn_view_replay,btn_complain_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_complain);

        // Must run before init so the preferences object exists by the time a submit click can
        // reach getStudentComplain.
        prefManager=getSharedPreferences("cabme",MODE_PRIVATE);
        init();
    }

    private void init() {
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home and
        // finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_complain_title=findViewById(R.id.et_complain_title);
        et_complain_description=findViewById(R.id.et_complain_description);
        btn_view_replay=findViewById(R.id.btn_view_replay);
        btn_complain_submit=findViewById(R.id.btn_complain_submit);
        // Opens the reply list on top of this form, so the back key returns to any text already
        // typed.
        btn_view_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StudentComplainActivity.this,ViewComplainActivity.class);
                startActivity(intent);
            }
        });


        // Validation and the request live inside this anonymous listener as private helpers, so
        // they run only in response to a submit tap.
        btn_complain_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                validation();
            }

            // Checks run in a fixed order and stop at the first failure: connectivity, then title,
            // then description. For example, with a filled title and an empty description while
            // online, only the description snackbar appears and nothing is sent.
            private void validation() {
                // When offline, the fields are not inspected at all; GeneralCode shows its own
                // dialog instead.
                if (GeneralCode.isConnectingToInternet(StudentComplainActivity.this))
                {
                    if (GeneralCode.isEmptyString(et_complain_title.getText().toString()))
                    {
                        // The snackbar is attached to the title field, and its colours are set by
                        // hand: black background, white message text.
                        Snackbar snackbar = Snackbar
                                .make(et_complain_title,"Please Enter Complain Title", Snackbar.LENGTH_LONG);

                        snackbar.setActionTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_black_1000));
                        // snackbar_text is the Material library's id for the snackbar's message
                        // view, fetched so its text colour can be changed.
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));

                        snackbar.show();
                    }
                    else if (GeneralCode.isEmptyString(et_complain_description.getText().toString()))
                    {
                        Snackbar snackbar = Snackbar
                                .make(et_complain_description,"Please Enter Complain Description...!!", Snackbar.LENGTH_LONG);

                        snackbar.setActionTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));

                        snackbar.show();
                    }
                    else
                    {
                        // Reached only when online and both fields pass GeneralCode.isEmptyString.
                        getStudentComplain();
                    }


                }
                else
                {
                    GeneralCode.showDialog(StudentComplainActivity.this);
                }
            }

            // Shows a blocking loading dialog, builds the service from the shared Retrofit client
            // and enqueues the call asynchronously. Every branch of both callbacks dismisses the
            // dialog first, so the dialog never outlives the request.
            private void getStudentComplain() {



                // Declared final so the anonymous callback below can dismiss it.
                final CustomLoadingDialog customLoadingDialog=new CustomLoadingDialog(StudentComplainActivity.this);
                customLoadingDialog.show();

                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // If no user id was saved, an empty string is sent in its place rather than null.
                Call<ModelResponceStudentComplain> call=service.getcomplain(prefManager.getString("userid",""),et_complain_title.getText().toString(),et_complain_description.getText().toString());
                call.enqueue(new Callback<ModelResponceStudentComplain>() {
                    @Override
                    public void onResponse(Call<ModelResponceStudentComplain> call, Response<ModelResponceStudentComplain> response) {
                        // Retrofit leaves the body null for non-2xx HTTP replies or an empty body,
                        // so that case falls to the generic message.
                        if (response.body()!=null)
                        {
                            // This is the status code carried inside the response body, not the
                            // HTTP status; any other value goes to the else branch below.
                            if (response.body().getStatusCode().equals(200))
                            {
                                if (response.body().getMessage()!= null)
                                {
                                    // Success path: the server's message is toasted and
                                    // HomeActivity is started. This activity is not finished, so
                                    // it stays beneath HomeActivity on the back stack.
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(StudentComplainActivity.this,  response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    Intent intent=new Intent(getApplicationContext(),HomeActivity.class);
                                    startActivity(intent);
                                }
                                else
                                {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(et_complain_title, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }
                            else
                            {
                                // A non-200 code in the body shows the server's own message,
                                // anchored to the title field.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(et_complain_title, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }
                        else
                        {
                            // Same styling as the other snackbars, with a fixed text because there
                            // is no body to read a message from.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(et_complain_title,"Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_black_1000));

                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceStudentComplain> call, Throwable t) {
                        // Called for transport errors or a body that could not be converted; the
                        // user sees only the generic message and the typed fields are kept.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(et_complain_title,"Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_black_1000));

                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StudentComplainActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });

            }
        });
    }

    /**
     * This override and the two lifecycle overrides below only delegate to the superclass.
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

        MenuInflater inflater = getMenuInflater();
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem search = menu.findItem(R.id.action_search);

        // Returning true lets the system display the options menu; selections are handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return here, so after finish() the remaining id checks run. None of them
        // match home, so control ends at the superclass call.
        if (item.getItemId()== android.R.id.home)
        {
            finish();
        }

        // Each recognised item starts its screen and returns true to mark the event as consumed;
        // this activity stays open underneath.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StudentComplainActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StudentComplainActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {

            startActivity(new Intent(StudentComplainActivity.this,EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StudentComplainActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StudentComplainActivity.this, PostActivity.class));
            return true;
        }


        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StudentComplainActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StudentComplainActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout is not immediate: it first opens a confirmation sheet.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        // Ids not listed above, including home, go to the default handling.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds the confirmation sheet with the app name as title. OK starts the logout screen, and
     * cancel is given no listener.
     */
    private void   createAndShowDialog() {

        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Starts logoutActivity without finishing this one, and then shows the
                        // toast while the new screen opens.
                        startActivity(new Intent(StudentComplainActivity.this,logoutActivity.class));

                        Toast.makeText(StudentComplainActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel,null);
        dialogSheet.show();

    }
}
