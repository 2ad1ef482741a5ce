/*
 * Staff screen that loads a list of entries for the logged-in user into a spinner, records the id
 * of the chosen entry, and uploads a video title and link against that id. onCreate opens the
 * "cabme" preferences, starts a storage permission request, then init wires the views and fetches
 * the list. The fetch fills two index-aligned lists, the server models and their display names;
 * the spinner listener maps a position back to a model id and stores it in
 * studystaffvideolactuerid. The upload button reads that stored id together with the two text
 * fields and the saved user id. The options menu opens other screens or asks to confirm logout.
 */
package com.galvetia.patanartsincollege.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceUpdateProfile;
import com.galvetia.patanartsincollege.model.ModelResponseStaffVideolacture;
import com.galvetia.patanartsincollege.model.ModelStaffVideolacture;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Staff screen for uploading a video lecture link to a selected department.
// Uses session management through shared preferences and multiple permissions.
public class StaffVideoLactureActivity extends AppCompatActivity implements SearchView.OnQueryTextListener{

    private static final String TAG = com.galvetia.patanartsincollege.activity.StaffVideoLactureActivity.class.getSimpleName();
    EditText embedcodetitle,et_video_title;
    Button btn_video_uploadButton;
    Spinner spn_staffvideo_department;
    /**
     * Model list from the fetch. Index j here describes the same entry as index j of
     * studystaffvideolacturelist, which is how a spinner position becomes an id.
     */
    List<ModelStaffVideolacture> getstaffvideolacture;
    /**
     * Spinner display names. In this class they are only ever appended to, in the same order as
     * the model list.
     */
    List<String> studystaffvideolacturelist = new ArrayList<>();
    /**
     * Opened in onCreate and read for the "userid" key, defaulting to an empty string, by both
     * network calls.
     */
    SharedPreferences prefManager;
    /**
     * Id of the spinner entry last reported as selected. Only the item-selected listener sets it,
     * so it stays null until the spinner reports a selection.
     */
    String studystaffvideolactuerid;

    /**
     * On API 23 and up, ORs the light-status-bar flag into the existing flags so the other system
     * UI flags are kept, then paints the status bar white. Below API 23 it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_video_lacture);

        // Mode 0 is MODE_PRIVATE. It must be assigned before init because the fetch started there
        // reads "userid" from it.
        prefManager = getSharedPreferences("cabme", 0);
        // The steps after this call do not wait for the permission result, and the upload flow
        // does not depend on it.
        requestMultiplePermissions();   // Request storage permissions
        init();

    }

    private void init() {
        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected handles by
        // finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        embedcodetitle = (EditText) findViewById(R.id.embedcodetitle);
        btn_video_uploadButton = (Button) findViewById(R.id.btn_video_uploadButton);
        et_video_title = (EditText) findViewById(R.id.et_video_title);
        spn_staffvideo_department=(Spinner) findViewById(R.id.spn_staffvideo_department);
        // Starts as an empty list so the fetch callback can call clear() on it before replacing it
        // with the server's list.
        getstaffvideolacture=new ArrayList<>();

        // The list is only fetched when a connection is present. Otherwise a dialog is shown and
        // the spinner gets no adapter.
        if (GeneralCode.isConnectingToInternet(StaffVideoLactureActivity.this)) {
            getstaffvideolacturee();
        } else {
            GeneralCode.showDialog(StaffVideoLactureActivity.this);
        }

        btn_video_uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }

            // Checks run in order: connectivity, then title, then link. The first failing check
            // shows a snackbar anchored to its field and stops. For example, if both fields are
            // empty, only the title message appears and no request is sent.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(StaffVideoLactureActivity.this)) {
                    if (GeneralCode.isEmptyString(et_video_title.getText().toString())) {
                        Snackbar snackbar=Snackbar.make(et_video_title,"Please Enter Video Title",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(embedcodetitle.getText().toString())) {
                        Snackbar snackbar=Snackbar.make(embedcodetitle,"Please Enter Youtube Video Link...",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else
                    {
                        // Passes whatever the selected-id field holds at the moment of the click.
                        getvideosend(studystaffvideolactuerid);
                    }

                } else {
                    GeneralCode.showDialog(StaffVideoLactureActivity.this);
                }
            }

            // The parameter hides the field of the same name, so the request uses the value
            // captured when this method was called.
            private void getvideosend(final String studystaffvideolactuerid) {
                // Shown before the request starts. Every branch of both callbacks below dismisses
                // it.
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffVideoLactureActivity.this);
                customLoadingDialog.show();


                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // Sends four arguments in this order: the saved user id, the title text, the link
                // text and the selected id. The text is sent exactly as typed.
                Call<ModelResponceUpdateProfile> responseCall = networkService.getUploadVideolacture(prefManager.getString("userid", ""),
                                                        et_video_title.getText().toString(), embedcodetitle.getText().toString(),studystaffvideolactuerid);

                // Retrofit runs the call in the background and, on Android, delivers these
                // callbacks on the main thread, so they can touch views directly.
                responseCall.enqueue(new Callback<ModelResponceUpdateProfile>() {
                    @Override
                    public void onResponse(Call<ModelResponceUpdateProfile> call, Response<ModelResponceUpdateProfile> response) {
                        if (response.body() != null) {
                            // The status code is compared with equals(200), so a boxed Integer
                            // holding 200 matches.
                            if (response.body().getStatusCode().equals(200)) {
                                // On success, shows the server message as a toast and opens
                                // StaffActivity. This activity is not finished, so it stays on the
                                // back stack.
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(StaffVideoLactureActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(StaffVideoLactureActivity.this, StaffActivity.class);
                                    startActivity(intent);
                                } else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar=Snackbar.make(embedcodetitle,response.body().getMessage(),Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            } else {
                                // The server answered with a non-200 status code. Its message is
                                // shown anchored to the link field.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar=Snackbar.make(embedcodetitle,response.body().getMessage(),Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // Retrofit returns a null body for non-2xx HTTP responses, or when no
                            // body was produced. A generic message is shown in that case.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar=Snackbar.make(embedcodetitle,"Something went wrong...!!",Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceUpdateProfile> call, Throwable t) {
                        // Reached when the network call fails or the response cannot be converted,
                        // for example when there is no connection mid-request.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar=Snackbar.make(embedcodetitle,"Something went wrong...!!",Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();

                        sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });

            }
        });
    }

    // implented multiple permission
    private void requestMultiplePermissions() {
        // Asks for both storage permissions in a single Dexter request.
        Dexter.withActivity(StaffVideoLactureActivity.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // results are checked but not acted upon
                        report.areAllPermissionsGranted();
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without a custom explanation, so the system
                        // permission prompt appears directly.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Errors raised by Dexter itself are reported only with this short toast.
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Fetches the list for the saved user id, fills the spinner and installs the selection
     * listener. The same loading-dialog and snackbar pattern as the upload is used, with messages
     * anchored to the spinner.
     */
    private void getstaffvideolacturee() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffVideoLactureActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStaffVideolacture> responseCall = networkService.getStaffvideoLacture(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseStaffVideolacture>() {
            @Override
            public void onResponse(Call<ModelResponseStaffVideolacture> call, Response<ModelResponseStaffVideolacture> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            getstaffvideolacture.clear();
                            // Replaces the field with the server's list object, so later spinner
                            // positions are resolved against this new list.
                            getstaffvideolacture = response.body().getData();
                            // Names are appended in server order, keeping the two lists aligned.
                            // For example, data [A (id "5"), B (id "9")] gives spinner entries
                            // ["A", "B"], and picking position 1 stores "9".
                            for (int j = 0; j < getstaffvideolacture.size(); j++) {

                                studystaffvideolacturelist.add(getstaffvideolacture.get(j).getName());
                            }
                            customLoadingDialog.dismiss();
                            // The server message is also shown as a toast on a successful load.
                            Toast.makeText(StaffVideoLactureActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                            // The adapter is built over the name list itself, not a copy made
                            // here.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(StaffVideoLactureActivity.this,
                                    android.R.layout.simple_spinner_item, studystaffvideolacturelist);

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_staffvideo_department.setAdapter(adapter);

                            // The listener is set after the adapter. A Spinner normally reports
                            // its initial position 0 once laid out, so a non-empty list gets the
                            // first entry's id without any user action.
                            spn_staffvideo_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    String selected = (String) parent.getItemAtPosition(position);
                                    // Uses the position as an index into the model list, which
                                    // relies on both lists being aligned.
                                    studystaffvideolactuerid = getstaffvideolacture.get(position).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            // The status is 200 but there is no data. The server message is shown
                            // and the spinner is left without an adapter.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar=Snackbar.make(spn_staffvideo_department,response.body().getMessage(),Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();

                            sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status. The server's message is shown and no adapter is set.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar=Snackbar.make(spn_staffvideo_department,response.body().getMessage(),Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();

                        sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A null body means no list was loaded, so a generic message is shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar=Snackbar.make(spn_staffvideo_department,"Something went wrong...!!",Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffVideolacture> call, Throwable t) {
                customLoadingDialog.dismiss();
                Snackbar snackbar=Snackbar.make(spn_staffvideo_department,"Something went wrong...!!",Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * These lifecycle overrides only delegate to the superclass and add no behaviour.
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


    /**
     * Returns true so the system displays the options menu. The inflater and the search lookups
     * here are not used further in this method.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem search = menu.findItem(R.id.action_search);

        return true;
    }

    /**
     * The home branch finishes the activity but does not return, so it falls through the later id
     * checks. None of them match, and the method ends in the superclass call.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffVideoLactureActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffVideoLactureActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffVideoLactureActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffVideoLactureActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffVideoLactureActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffVideoLactureActivity.this, AssignmentActivity.class));
            return true;
        }


        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffVideoLactureActivity.this, MaterialActivity.class));
            return true;
        }

        // Logout does not happen here directly. It goes through the confirmation sheet built in
        // createAndShowDialog.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Method is used to showing dialog for logout session details
    private void createAndShowDialog() {
        // The positive button opens logoutActivity and shows a toast. The cancel button is given
        // no listener of its own.
        DialogSheet dialogSheet = new DialogSheet(StaffVideoLactureActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StaffVideoLactureActivity.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(StaffVideoLactureActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }
}
