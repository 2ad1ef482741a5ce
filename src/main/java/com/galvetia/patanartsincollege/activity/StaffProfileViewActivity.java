/*
 * Lets a staff member pick an image with the system content picker and upload it as a profile
 * picture. The button starts an ACTION_GET_CONTENT request. onActivityResult checks the result and
 * connectivity, then passes the picked Uri to uploadImage. uploadImage reads the image into a
 * multipart part and posts it through Retrofit with the stored user id. A loading dialog covers
 * the request, and every outcome ends in a snackbar anchored to the button.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponcegetProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffProfileViewActivity extends AppCompatActivity {

    /**
     * Request code that links the picker result in onActivityResult back to this button; any other
     * code is ignored there.
     */
    private static final int PICK_IMAGE = 1;
    Button btn_profile_choose_image;
    /**
     * Opened on the "cabme" file, from which uploadImage reads the "userid" key.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_profile_view);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn_profile_choose_image = findViewById(R.id.btn_profile_choose_image);
        btn_profile_choose_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass. A cancelled picker gives RESULT_CANCELED or a null Intent,
        // and either is dropped silently with no snackbar.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (GeneralCode.isConnectingToInternet(this)) {
                uploadImage(data.getData());
            } else {
                GeneralCode.showDialog(this);
            }
        }
    }

    private void uploadImage(Uri uri) {
        MultipartBody.Part prof_img;
        // The file is read in full before the dialog appears, so a read failure shows a snackbar
        // without the loading dialog ever showing.
        try {
            prof_img = GeneralCode.filePart(this, "prof_img", uri);
        } catch (IOException e) {
            showSnackbar("Something went wrong...!!");
            return;
        }
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffProfileViewActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Three parts are sent: the image bytes under "prof_img", the user id as plain text (an
        // empty string if none is stored), and the literal "prof_img" as a plain-text field.
        Call<ModelResponcegetProfile> call = service.getProfileImage(prof_img,
                RequestBody.create(MediaType.parse("text/plain"), prefManager.getString("userid", "")),
                RequestBody.create(MediaType.parse("text/plain"), "prof_img"));
        call.enqueue(new Callback<ModelResponcegetProfile>() {
            @Override
            public void onResponse(Call<ModelResponcegetProfile> call, Response<ModelResponcegetProfile> response) {
                customLoadingDialog.dismiss();
                // A non-null body shows the server message whatever its status. Retrofit leaves
                // the body null for non-2xx replies, and those fall back to the generic text.
                if (response.body() != null) {
                    showSnackbar(response.body().getMessage());
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponcegetProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }



    /**
     * Builds a long white-on-black snackbar anchored to the button, which lets it find a layout to
     * attach to.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(btn_profile_choose_image, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(StaffProfileViewActivity.this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(StaffProfileViewActivity.this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(StaffProfileViewActivity.this, R.color.md_white_1000));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen; the super call still runs for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
