/*
 * Shows the signed-in user's profile. onCreate binds the views, then either fetches the profile
 * over Retrofit using the "userid" kept in the "cabme" preferences or, when offline, shows the
 * connection dialog instead. On a good reply the callback fills every text view and loads the
 * photo with Glide. Each handled outcome dismisses the loading dialog, and the error outcomes show
 * the same black-and-white Snackbar. The options menu opens other activities, and logout is
 * confirmed in a DialogSheet before logoutActivity starts.
 */
package com.galvetia.patanartsincollege.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseMyProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends AppCompatActivity {

    /**
     * All of these are bound once in init and written only from the profile callback. tv_prof_name
     * and tv_prof_name11 both receive the same name value.
     */
    TextView tv_prof_name,tv_prof_name11, tv_prof_rollno, tv_prof_enrollno, tv_prof_mobile, tv_prof_email, tv_prof_address,tv_prof_city,tv_prof_taluko,tv_prof_dist, tv_prof_subject;

    /**
     * Shows the profile photo and also serves as the anchor view for every Snackbar below.
     */
    CircleImageView prof_userimage ;
    /**
     * Holds the "cabme" preferences; only the "userid" entry is read here.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        // A mode of 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
        prefManager = getSharedPreferences("cabme", 0);
        // init must run before the request, because the callback writes straight into these view
        // fields and anchors its Snackbars on prof_userimage.
        init();
        /*Get MyProfile*/
        if (GeneralCode.isConnectingToInternet(this)) {
            getMYYProfile();
        } else {
            // No request is made when offline, so the views keep whatever the layout shows by
            // default.
            GeneralCode.showDialog(this);
        }
    }

    private void init() {

        // The up arrow this enables arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prof_userimage = (CircleImageView) findViewById(R.id.prof_userimage);
        tv_prof_name = (TextView) findViewById(R.id.tv_prof_name);
        tv_prof_name11 = (TextView) findViewById(R.id.tv_prof_name11);
        tv_prof_rollno = (TextView) findViewById(R.id.tv_prof_rollno);
        tv_prof_enrollno = (TextView) findViewById(R.id.tv_prof_enrollno);
        tv_prof_mobile = (TextView) findViewById(R.id.tv_prof_mobile);
        tv_prof_email = (TextView) findViewById(R.id.tv_prof_email);
        tv_prof_address = (TextView) findViewById(R.id.tv_prof_address);
        tv_prof_city = (TextView) findViewById(R.id.tv_prof_city);
        tv_prof_taluko = (TextView) findViewById(R.id.tv_prof_taluko);
        tv_prof_dist = (TextView) findViewById(R.id.tv_prof_dist);
        tv_prof_subject = (TextView) findViewById(R.id.tv_prof_subject);

    }

    /**
     * Fetches the profile asynchronously. It shows the loading dialog first, and the callback then
     * either fills the views or shows an error Snackbar.
     */
    private void getMYYProfile() {

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(MyProfileActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // If no userid was saved, getString sends its default argument to the server instead.
        Call<ModelResponseMyProfile> responseCall = networkService.getmyprofile(prefManager.getString("userid",""));
        // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main thread,
        // so they can touch views directly.
        responseCall.enqueue(new Callback<ModelResponseMyProfile>() {
            @Override
            public void onResponse(Call<ModelResponseMyProfile> call, Response<ModelResponseMyProfile> response) {
                if (response.body() != null) {
                    // The literal 200 is boxed to an Integer, so equals compares by value rather
                    // than by reference.
                    if (response.body().getStatusCode().equals(200)){
                        // A status of 200 can still come with no data; that case falls to the
                        // server-message Snackbar below.
                        if (response.body().getData() != null) {
                            customLoadingDialog.dismiss();

                            // get user data
                            String name =response.body().getData().getName();
                            tv_prof_name.setText(name);
                            tv_prof_name11.setText(name);
                            tv_prof_rollno.setText(response.body().getData().getRollNo());
                            tv_prof_enrollno.setText(response.body().getData().getEnrolmentNo());
                            // String.valueOf turns the value into text, so a number never reaches
                            // the setText overload that treats an int as a string resource id.
                            tv_prof_mobile.setText(String.valueOf(response.body().getData().getMobile()));
                            tv_prof_email.setText(response.body().getData().getEmail());
                            tv_prof_address.setText(response.body().getData().getAddress1());
                            tv_prof_city.setText(response.body().getData().getCity());
                            tv_prof_taluko.setText(response.body().getData().getTaluka());
                            tv_prof_dist.setText(response.body().getData().getDist());
                            tv_prof_subject.setText(response.body().getData().getSubject());

                            // Glide loads the image off the main thread and center-crops it into
                            // the circular view. It first shows a thumbnail requested at 10% of
                            // the target size.
                            Glide.with(prof_userimage.getContext())
                                    .load(response.body().getData().getUserImage())
                                    .centerCrop()
                                    .thumbnail(0.1f)
                                    .into(prof_userimage);

                        } else {
                            // The status is 200 but there is no data, so the server's own message
                            // is shown.
                            customLoadingDialog.dismiss();
                            // LENGTH_LONG keeps the message on screen longer than LENGTH_SHORT.
                            // The colours set below override the Snackbar's theme defaults.
                            final Snackbar snackbar = Snackbar.make(prof_userimage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                            // The message text is a child view found by the Material library's
                            // snackbar_text id, so it is recoloured separately from the
                            // background.
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Any status other than 200 also shows the server's message.
                        customLoadingDialog.dismiss();
                        final Snackbar snackbar = Snackbar.make(prof_userimage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Retrofit gives a null body for non-2xx HTTP replies or when conversion
                    // yields nothing, so there is no server message and a fixed text is used.
                    customLoadingDialog.dismiss();
                    final Snackbar snackbar = Snackbar.make(prof_userimage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }
            @Override
            public void onFailure(Call<ModelResponseMyProfile> call, Throwable t) {
                // Network errors, and exceptions while building the request or parsing the reply,
                // land here; the dialog is still dismissed.
                customLoadingDialog.dismiss();
                final Snackbar snackbar = Snackbar.make(prof_userimage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * These overrides only call the superclass and add no behaviour.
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
     * Returning true lets the system display the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        return true;
    }

    /**
     * Handling menu item select events
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This branch has no return, so execution falls through the later checks, none of which
        // match home, and reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each remaining branch starts its activity on top of this one and returns true to mark
        // the event as consumed.
        if (item.getItemId() == R.id.action_profile) {
            Intent profile = new Intent(this, ProfileActivity.class);
            startActivity(profile);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent message = new Intent(this, MessageActivity.class);
            startActivity(message);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent event = new Intent(this, EventActivity.class);
            startActivity(event);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent settings = new Intent(this, SettingsActivity.class);
            startActivity(settings);
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            Intent post = new Intent(this, PostActivity.class);
            startActivity(post);
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            Intent assignment = new Intent(this, AssignmentActivity.class);
            startActivity(assignment);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent material = new Intent(this, MaterialActivity.class);
            startActivity(material);
            return true;
        }
        // Logout is not immediate; it waits for the user to confirm in the sheet.
        if(item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        // Any unmatched id is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /*Logout*/
    private void createAndShowDialog() {

        // Only the OK button acts. Cancel has no listener, and this activity is not finished when
        // logout starts, so it stays in the back stack.
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent logout = new Intent(MyProfileActivity.this, logoutActivity.class);
                        startActivity(logout);
                        // The toast is shown right after logoutActivity is launched, so it does
                        // not wait for that activity to complete anything.
                        Toast.makeText(MyProfileActivity.this,"You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
