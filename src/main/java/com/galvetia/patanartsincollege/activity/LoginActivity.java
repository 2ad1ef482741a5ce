package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galvetia.patanartsincollege.PushNoti.Model.PARAMS;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelResponceLoginPassword;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Sign-in screen, the launcher: students and staff sign in here.
public class LoginActivity extends AppCompatActivity {

    EditText et_login_email, et_login_password;
    RadioButton rb_login_staff;
    Button btn_login;
    SharedPreferences prefManager;
    private SessionManager session;
    private SQLiteHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        session = new SessionManager(getApplicationContext());
        db = new SQLiteHandler(getApplicationContext());

        if (session.isLoggedIn()) {
            openDashboard(db.getUserDetails().get("type"));
            return;
        }
        SharedPreferences intro = getSharedPreferences("cabmeintro", MODE_PRIVATE);
        if (!intro.getBoolean("shown", false)) {
            intro.edit().putBoolean("shown", true).apply();
            // Appintro2 on top, Appintro3 beneath it: the pages show in that order
            startActivities(new Intent[]{new Intent(this, Appintro3Activity.class), new Intent(this, Appintro2Activity.class)});
        }

        et_login_email = (EditText) findViewById(R.id.et_login_email);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        rb_login_staff = (RadioButton) findViewById(R.id.rb_login_staff);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GeneralCode.isEmptyString(et_login_email.getText().toString())) {
                    showSnackbar("Please Enter Email");
                } else if (GeneralCode.isEmptyString(et_login_password.getText().toString())) {
                    showSnackbar("Please Enter Password");
                } else if (GeneralCode.isConnectingToInternet(LoginActivity.this)) {
                    getLogin();
                } else {
                    GeneralCode.showDialog(LoginActivity.this);
                }
            }
        });
    }

    private void getLogin() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceLoginPassword> responseCall = networkService.getLoginPassword(et_login_email.getText().toString(),
                et_login_password.getText().toString(), "android", PARAMS.DEVICE_TOKEN, rb_login_staff.isChecked() ? "staff" : "student");
        responseCall.enqueue(new Callback<ModelResponceLoginPassword>() {
            @Override
            public void onResponse(Call<ModelResponceLoginPassword> call, Response<ModelResponceLoginPassword> response) {
                customLoadingDialog.dismiss();
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200)) {
                    SharedPreferences.Editor editor = prefManager.edit();
                    editor.putString("userid", response.body().getData().getId());
                    editor.putString("name", response.body().getData().getName());
                    editor.apply();
                    session.setLogin(true);
                    db.addUser(response.body().getData().getId(), response.body().getData().getName(), response.body().getData().getType());
                    openDashboard(response.body().getData().getType());
                } else {
                    showSnackbar(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponceLoginPassword> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void openDashboard(String type) {
        startActivity(new Intent(this, "staff".equals(type) ? StaffActivity.class : HomeActivity.class));
        finish();
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.btn_login), message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
        snackbar.show();
    }
}
