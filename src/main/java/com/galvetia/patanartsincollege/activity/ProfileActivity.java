package com.galvetia.patanartsincollege.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceSaveGallery;
import com.galvetia.patanartsincollege.model.ModelResponseViewProfile;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;
import com.google.android.material.snackbar.Snackbar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Edits the signed-in user's profile: opens with its values from view_profile.php, saved with save_profile.php.
public class ProfileActivity extends AppCompatActivity {

    EditText et_prof_first_name, et_prof_last_name, et_prof_email, et_prof_birthdate, et_prof_phone, et_prof_password;
    Button btn_prof_save;
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        et_prof_first_name = (EditText) findViewById(R.id.et_prof_first_name);
        et_prof_last_name = (EditText) findViewById(R.id.et_prof_last_name);
        et_prof_email = (EditText) findViewById(R.id.et_prof_email);
        et_prof_birthdate = (EditText) findViewById(R.id.et_prof_birthdate);
        et_prof_phone = (EditText) findViewById(R.id.et_prof_phone);
        et_prof_password = (EditText) findViewById(R.id.et_prof_password);
        btn_prof_save = (Button) findViewById(R.id.btn_prof_save);
        btn_prof_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GeneralCode.isEmptyString(et_prof_first_name.getText().toString())) {
                    showSnackbar("Please Enter First Name");
                } else if (GeneralCode.isEmptyString(et_prof_email.getText().toString())) {
                    showSnackbar("Please Enter Email");
                } else if (GeneralCode.isConnectingToInternet(ProfileActivity.this)) {
                    getUpdateProfile();
                } else {
                    GeneralCode.showDialog(ProfileActivity.this);
                }
            }
        });
        if (GeneralCode.isConnectingToInternet(ProfileActivity.this)) {
            getProfileView();
        } else {
            GeneralCode.showDialog(ProfileActivity.this);
        }
    }

    private void getProfileView() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseViewProfile> responseCall = networkService.getViewProfile(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseViewProfile>() {
            @Override
            public void onResponse(Call<ModelResponseViewProfile> call, Response<ModelResponseViewProfile> response) {
                customLoadingDialog.dismiss();
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getData() != null) {
                    et_prof_first_name.setText(response.body().getData().getFirstName());
                    et_prof_last_name.setText(response.body().getData().getLastName());
                    et_prof_email.setText(response.body().getData().getEmail());
                    et_prof_birthdate.setText(response.body().getData().getBirthdate());
                    et_prof_phone.setText(response.body().getData().getPhone());
                } else {
                    showSnackbar(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponseViewProfile> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private RequestBody text(EditText editText) {
        return RequestBody.create(MediaType.parse("text/plain"), editText.getText().toString());
    }

    private void getUpdateProfile() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceSaveGallery> responseCall = networkService.getUpdateProfile(
                RequestBody.create(MediaType.parse("text/plain"), prefManager.getString("userid", "")),
                text(et_prof_first_name), text(et_prof_last_name), text(et_prof_email), text(et_prof_birthdate),
                text(et_prof_phone), text(et_prof_password), new MultipartBody.Part[0]);
        responseCall.enqueue(new Callback<ModelResponceSaveGallery>() {
            @Override
            public void onResponse(Call<ModelResponceSaveGallery> call, Response<ModelResponceSaveGallery> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    showSnackbar(response.body().getMessage());
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponceSaveGallery> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(btn_prof_save, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
