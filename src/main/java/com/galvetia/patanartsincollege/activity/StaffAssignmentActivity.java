package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceSaveAssignment;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.patanartsincollege.model.ModelResponseStudyMaterialSubject;
import com.galvetia.patanartsincollege.model.ModelStudyMaterialGetClass;
import com.galvetia.patanartsincollege.model.ModelStudyMaterialGetSubject;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffAssignmentActivity extends AppCompatActivity {

    private static final int PICK_FILE = 1;
    Spinner spn_assign_class, spn_assign_subject;
    EditText et_assign_title;
    Button btn_assign_choose_file, btn_assign_upload;
    SharedPreferences prefManager;
    List<ModelStudyMaterialGetClass> getassignclass = new ArrayList<>();
    List<ModelStudyMaterialGetSubject> getassignsubject = new ArrayList<>();
    String assignclassid = "", assignsubjectid = "";
    Uri fileUri;

    // StaffStudyMaterialActivity is this screen with its own three calls
    protected Call<? extends ModelResponseStudyMaterialClass> classCall(NetworkService service, String userid) {
        return service.getAssignmentSubject(userid);
    }

    protected Call<? extends ModelResponseStudyMaterialSubject> subjectCall(NetworkService service, String classid) {
        return service.getSpnAssignmentClass(classid);
    }

    protected Call<ModelResponceSaveAssignment> saveCall(NetworkService service, RequestBody userid, RequestBody title,
                                                         RequestBody classid, RequestBody subject,
                                                         MultipartBody.Part filePart, RequestBody fileName) {
        return service.getSaveAssignment(userid, title, classid, subject, filePart, fileName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_assignment);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spn_assign_class = findViewById(R.id.spn_assign_class);
        spn_assign_subject = findViewById(R.id.spn_assign_subject);
        et_assign_title = findViewById(R.id.et_assign_title);
        btn_assign_choose_file = findViewById(R.id.btn_assign_choose_file);
        btn_assign_upload = findViewById(R.id.btn_assign_upload);

        btn_assign_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(intent, PICK_FILE);
            }
        });
        btn_assign_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GeneralCode.isEmptyString(et_assign_title.getText().toString())) {
                    showSnackbar("Please enter title");
                } else if (GeneralCode.isConnectingToInternet(StaffAssignmentActivity.this)) {
                    saveAssignment();
                } else {
                    GeneralCode.showDialog(StaffAssignmentActivity.this);
                }
            }
        });

        if (GeneralCode.isConnectingToInternet(this)) {
            getAssignClass();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void getAssignClass() {
        getAssignClass(classCall(NetworkClient.getClient().create(NetworkService.class), prefManager.getString("userid", "")));
    }

    private <T extends ModelResponseStudyMaterialClass> void getAssignClass(Call<T> call) {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffAssignmentActivity.this);
        customLoadingDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200) && response.body().getData() != null) {
                        getassignclass = response.body().getData();
                        List<String> classlist = new ArrayList<>();
                        for (int j = 0; j < getassignclass.size(); j++) {
                            classlist.add(getassignclass.get(j).getClassname());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(StaffAssignmentActivity.this, android.R.layout.simple_spinner_item, classlist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spn_assign_class.setAdapter(adapter);
                        spn_assign_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                assignclassid = getassignclass.get(position).getClassid();
                                if (GeneralCode.isConnectingToInternet(StaffAssignmentActivity.this)) {
                                    getAssignSubject(assignclassid);
                                } else {
                                    GeneralCode.showDialog(StaffAssignmentActivity.this);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void getAssignSubject(String classid) {
        getAssignSubject(subjectCall(NetworkClient.getClient().create(NetworkService.class), classid));
    }

    private <T extends ModelResponseStudyMaterialSubject> void getAssignSubject(Call<T> call) {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffAssignmentActivity.this);
        customLoadingDialog.show();
        assignsubjectid = "";
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200) && response.body().getData() != null) {
                        getassignsubject = response.body().getData();
                        List<String> subjectlist = new ArrayList<>();
                        for (int j = 0; j < getassignsubject.size(); j++) {
                            subjectlist.add(getassignsubject.get(j).getSubjectname());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(StaffAssignmentActivity.this, android.R.layout.simple_spinner_item, subjectlist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spn_assign_subject.setAdapter(adapter);
                        spn_assign_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                assignsubjectid = getassignsubject.get(position).getSubjectid();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null) {
            fileUri = data.getData();
        }
    }

    private void saveAssignment() {
        MultipartBody.Part filePart = null;
        RequestBody fileName = null;
        if (fileUri != null) {
            try {
                filePart = GeneralCode.filePart(this, "file", fileUri);
            } catch (IOException e) {
                showSnackbar("Something went wrong...!!");
                return;
            }
            fileName = RequestBody.create(MediaType.parse("text/plain"), GeneralCode.fileName(this, fileUri));
        }
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffAssignmentActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceSaveAssignment> call = saveCall(service,
                RequestBody.create(MediaType.parse("text/plain"), prefManager.getString("userid", "")),
                RequestBody.create(MediaType.parse("text/plain"), et_assign_title.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), assignclassid),
                RequestBody.create(MediaType.parse("text/plain"), assignsubjectid),
                filePart, fileName);
        call.enqueue(new Callback<ModelResponceSaveAssignment>() {
            @Override
            public void onResponse(Call<ModelResponceSaveAssignment> call, Response<ModelResponceSaveAssignment> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        Toast.makeText(StaffAssignmentActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponceSaveAssignment> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }



    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(et_assign_title, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(StaffAssignmentActivity.this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(StaffAssignmentActivity.this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(StaffAssignmentActivity.this, R.color.md_white_1000));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
