/*
 * Shows the logged-in user's profile. The user id read from the "cabme" preferences is sent to the
 * profile endpoint. A successful reply fills the text fields, loads the image with Glide, and
 * caches the id, first name and image URL back into the same preferences. Views are bound in init
 * before the request is made, because the asynchronous callback writes to them. A floating button
 * and several menu items open other screens; the profile is fetched only once, in onCreate.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseViewProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewActivity extends AppCompatActivity {
    private final static String TAG = ProfileViewActivity.class.getSimpleName();
    private Context context;
    TextView username;
    TextView phone_no;
    TextView email_address;
    TextView personname;
    TextView dob;
    ImageView profile_image;
    SharedPreferences.Editor editor;
    SharedPreferences prefManager;

    /**
     * On API 23 and above, this adds the light-status-bar flag, which draws dark status icons, to
     * the view's existing flags, and colors the status bar white; below 23 it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // The bitwise OR keeps any system UI flags that were already set on the view.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);

        // The "cabme" file supplies the "userid" sent to the server and also receives the cached
        // profile values.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init must run before getProfileView, because the response callback writes to the views
        // that init binds.
        init();
        if (GeneralCode.isConnectingToInternet(ProfileViewActivity.this)) {
            getProfileView();
        } else {
            GeneralCode.showDialog(ProfileViewActivity.this);
        }
    }

    /**
     * Shows a loading dialog, requests the profile for the stored user id, and fills the screen on
     * success. Every branch dismisses the dialog.
     */
    private void getProfileView(){
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ProfileViewActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseViewProfile> responseCall = networkService.getViewProfile(prefManager.getString("userid",""));

        responseCall.enqueue(new Callback<ModelResponseViewProfile>() {
            @Override
            public void onResponse(Call<ModelResponseViewProfile> call, Response<ModelResponseViewProfile> response) {
                if (response.body() != null) {
                    // The body's own status code must equal 200 before the data is used.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();

                            // These writes go into the same file that holds "userid", so other
                            // screens reading "firstName" or "userImage" from "cabme" get the
                            // newest values after this call.
                            editor = prefManager.edit();
                            editor.putBoolean("isMembership",true);
                            editor.putString("id",response.body().getData().getId());
                            editor.putString("firstName",response.body().getData().getFirstName());
                            editor.putString("userImage",response.body().getData().getUserImage());
                            editor.apply();

                            // username and personname both display the first name.
                            username.setText(response.body().getData().getFirstName());
                            email_address.setText(response.body().getData().getEmail());
                            dob.setText(response.body().getData().getBirthdate());
                            phone_no.setText(response.body().getData().getPhone());
                            personname.setText(response.body().getData().getFirstName());
                            // Glide.with(activity) ties the load to this activity's lifecycle.
                            // thumbnail(0.1f) first shows a copy at 10% of full size while the
                            // full image loads, and centerCrop fills the view.
                            Glide.with(ProfileViewActivity.this)
                                    .load(response.body().getData().getUserImage())
                                    .centerCrop()
                                    .thumbnail(0.1f)
                                    .into(profile_image);

                        } else {
                            // The body has no data, so the server's message is shown with the same
                            // black Snackbar style.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(username, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_black_1000));

                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        // A status code other than 200 shows the server's message.
                        Snackbar snackbar = Snackbar.make(username, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_black_1000));

                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    // Retrofit gives a null body for non-2xx HTTP responses, so a fixed message is
                    // used.
                    Snackbar snackbar = Snackbar.make(username, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_black_1000));

                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseViewProfile> call, Throwable t) {
                // Transport or conversion failure: the fields keep their layout defaults.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(username, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_black_1000));

                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ProfileViewActivity.this, R.color.md_white_1000));

                snackbar.show();

            }
        });
    }

    private void init() {
        username = findViewById(R.id.username);
        email_address = findViewById(R.id.email_address);
        dob = findViewById(R.id.dob);
        phone_no = findViewById(R.id.phone_no);
        personname = findViewById(R.id.personname);
        profile_image = findViewById(R.id.profile_image);

        // Shows the Up arrow in the action bar; a tap on it arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fabbutton);
        // Opens ProfileActivity without finishing this screen, so back returns here; the data is
        // not fetched again on return, because only onCreate fetches it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProfileViewActivity.this, ProfileActivity.class));
            }
        });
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



        // Returning true lets the menu be shown; no items are inflated here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish() the method does not return, so it falls through the checks below. For the
        // home id none of them match, and the result comes from super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }


        // Each matched menu item starts its screen and returns true to mark the event as handled,
        // while this activity stays open.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {
            startActivity(new Intent(this, logoutActivity.class));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet whose OK button starts logoutActivity and shows a short toast.
     * Cancel gets a null listener, so it has no extra action.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ProfileViewActivity.this, logoutActivity.class));
                        Toast.makeText(ProfileViewActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        dialogSheet.show();
    }


}
