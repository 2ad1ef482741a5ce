/*
 * Shows the signed-in staff member's profile. On creation the views are bound first. If the device
 * reports a connection, one profile request is sent using the "userid" stored in the private
 * preferences; otherwise the shared offline dialog is shown. The request's callback saves id,
 * first name and image in those same preferences, fills the text views and loads the photo. Every
 * failure path instead shows a black snackbar with white text. The options menu opens other
 * screens, and logout goes through a confirmation sheet first.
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
import com.galvetia.patanartsincollege.model.ModelResponseProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffProfileActivity extends AppCompatActivity {
  private static final String TAG = StaffProfileActivity.class.getSimpleName();
  /**
   * These views are filled from the profile response; username and personname both receive the
   * first name, and username also anchors every snackbar.
   */
  TextView username, email_address, dob, phone_no, personname;
  /**
   * Created anew from prefManager in each successful response and applied there.
   */
  SharedPreferences.Editor editor;
  /**
   * Assigned in onCreate before getProfile runs, because the request reads "userid" from it.
   */
  SharedPreferences prefManager;
  ImageView profile_image;
  private Context context;

  // Light status bar with dark icons on Android M and above
  private void whiteNotificationBar(View view) {
    // The light-status-bar flag exists from API 23 onward; it turns the status bar icons dark so
    // they stay visible on the white bar, and on older devices the method changes nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int flags = view.getSystemUiVisibility();
      flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      view.setSystemUiVisibility(flags);
      getWindow().setStatusBarColor(Color.WHITE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_staff_profile);
    // Must be opened before the network check below, since getProfile reads the stored user id
    // from it.
    prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

    // Views are bound before any request is sent so the callback can write into them.
    init();
    if (GeneralCode.isConnectingToInternet(StaffProfileActivity.this)) {
      getProfile();
    } else {
      GeneralCode.showDialog(StaffProfileActivity.this);
    }
  }

  private void init() {
    username = (TextView) findViewById(R.id.username);
    email_address = (TextView) findViewById(R.id.email_address);
    dob = (TextView) findViewById(R.id.dob);
    phone_no = (TextView) findViewById(R.id.phone_no);
    personname = (TextView) findViewById(R.id.personname);
    profile_image = (ImageView) findViewById(R.id.profile_image);
    // Shows the Up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    FloatingActionButton fabbutton = (FloatingActionButton) findViewById(R.id.fabbutton);
    fabbutton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // This activity is not finished, so Back from the opened screen returns here.
        startActivity(new Intent(StaffProfileActivity.this,StaffProfileViewActivity.class));
      }
    });


  }
  private void getProfile() {
    // Shown before the call is queued; every branch of both callbacks dismisses it.
    final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffProfileActivity.this);
    customLoadingDialog.show();
    NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
    // If no "userid" has been stored, the empty default is sent as the id.
    Call<ModelResponseProfile> responseCall = networkService.getProfile(prefManager.getString("userid", ""));
    // enqueue runs the request off the main thread, and Retrofit on Android delivers both
    // callbacks on the main thread, so the views can be updated directly.
    responseCall.enqueue(new Callback<ModelResponseProfile>() {
      @Override
      public void onResponse(Call<ModelResponseProfile> call, Response<ModelResponseProfile> response) {
        // Three nested checks pick the outcome: a body with status 200 and data fills the screen;
        // a body with status 200 but no data, or any other status such as 404, shows the server's
        // message; no body at all shows the fixed text.
        if (response.body() != null) {
          if (response.body().getStatusCode().equals(200)) {
            if (response.body().getData() != null) {
            customLoadingDialog.dismiss();
            // Caches the profile so other screens can read id, first name and image without
            // another request; apply() writes in the background.
            editor = prefManager.edit();
            editor.putBoolean("isMembership", true);
            editor.putString("id", response.body().getData().getId());
            editor.putString("firstName", response.body().getData().getFirstName());
            editor.putString("userImage",response.body().getData().getUserImage());
            editor.apply();
            username.setText(response.body().getData().getFirstName());
            email_address.setText(response.body().getData().getEmail());
            dob.setText(response.body().getData().getBirthdate());
            phone_no.setText(response.body().getData().getPhone());
            personname.setText(response.body().getData().getFirstName());


            // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
            // loads, and centerCrop fills the view, cutting off the overflow.
            Glide.with(StaffProfileActivity.this).load(response.body().getData().getUserImage()).centerCrop().thumbnail(0.1f).into(profile_image);

    } else {
              customLoadingDialog.dismiss();
              // Data was missing but a body exists, so the server's own message is shown.
              Snackbar snackbar = Snackbar.make(username, response.body().getMessage(), Snackbar.LENGTH_LONG);
              snackbar.setActionTextColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_white_1000));
              View sbView = snackbar.getView();
              sbView.setBackgroundColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_black_1000));
              TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
              textView.setTextColor(ContextCompat.getColor(StaffProfileActivity.this,R.color.md_white_1000));
              snackbar.show();
            }
          } else {
            customLoadingDialog.dismiss();
            // The status was not 200; the server's message explains why.
            Snackbar snackbar = Snackbar.make(username, response.body().getMessage(), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_white_1000));
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_black_1000));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(StaffProfileActivity.this,R.color.md_white_1000));
            snackbar.show();
          }
        } else {
          customLoadingDialog.dismiss();
          // With no body there is no server message, so fixed text is used.
          Snackbar snackbar = Snackbar.make(username, "Something went wrong...!!", Snackbar.LENGTH_LONG);
          snackbar.setActionTextColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_white_1000));
          View sbView = snackbar.getView();
          sbView.setBackgroundColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_black_1000));
          TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
          textView.setTextColor(ContextCompat.getColor(StaffProfileActivity.this,R.color.md_white_1000));
          snackbar.show();
        }
      }

      @Override
      public void onFailure(Call<ModelResponseProfile> call, Throwable t) {
        // Reached on network errors or when the response cannot be converted, so only the fixed
        // text is available.
        customLoadingDialog.dismiss();
        Snackbar snackbar = Snackbar.make(username, "Something went wrong...!!", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(StaffProfileActivity.this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(StaffProfileActivity.this,R.color.md_white_1000));
        snackbar.show();
      }
    });
  }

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
    getMenuInflater();
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // finish() does not return here, so the remaining ids are still compared and control ends at
    // the super call.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    // noinspection SimplifiableIfStatement
    if (item.getItemId() == R.id.action_profile) {
      // The screens opened from this menu are started on top; this activity stays open.
      startActivity(new Intent(StaffProfileActivity.this, ProfileActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_message) {
      startActivity(new Intent(StaffProfileActivity.this, MessageActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_event)
    {
      startActivity(new Intent(StaffProfileActivity.this, EventActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_settings) {
      startActivity(new Intent(StaffProfileActivity.this, SettingsActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_posts) {
      startActivity(new Intent(StaffProfileActivity.this, PostActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_assignment) {
      startActivity(new Intent(StaffProfileActivity.this, AssignmentActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_material) {
      startActivity(new Intent(StaffProfileActivity.this, MaterialActivity.class));
      return true;
    }
    if (item.getItemId() == R.id.action_logout) {
      // Logout is not done directly; the user must confirm in the sheet first.
      createAndShowDialog();

      return true;
    }

    return super.onOptionsItemSelected(item);
  }
  /**
   * Builds a dialog sheet with the app name as title. OK opens the logout screen and shows a
   * toast. Cancel has no listener, so it only closes the sheet.
   */
  private void createAndShowDialog() {
    // Create simple dialog
    DialogSheet builder = new DialogSheet(StaffProfileActivity.this)
        .setTitle(R.string.app_name)
        .setMessage("Are You Sure You want to log out from the application...!!!")
        .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
          @Override
          public void onClick(View v) {
            // This activity is not finished here, so it remains on the back stack below the logout
            // screen.
            startActivity(new Intent(StaffProfileActivity.this, logoutActivity.class));
            Toast.makeText(StaffProfileActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
          }
        }).setNegativeButton(android.R.string.cancel, null);
    builder.show();


  }
}
