package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffStudyMaterialActivity extends AppCompatActivity {

    private static final int PICK_FILE = 1;
    Spinner spn_material_class, spn_material_subject;
    EditText et_material_title;
    Button btn_material_choose_file, btn_material_upload;
    SharedPreferences prefManager;
    List<ModelStudyMaterialGetClass> getmaterialclass = new ArrayList<>();
    List<ModelStudyMaterialGetSubject> getmaterialsubject = new ArrayList<>();
    String materialclassid = "", materialsubjectid = "";
    Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_study_material);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spn_material_class = findViewById(R.id.spn_material_class);
        spn_material_subject = findViewById(R.id.spn_material_subject);
        et_material_title = findViewById(R.id.et_material_title);
        btn_material_choose_file = findViewById(R.id.btn_material_choose_file);
        btn_material_upload = findViewById(R.id.btn_material_upload);

        btn_material_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(intent, PICK_FILE);
            }
        });
        btn_material_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GeneralCode.isEmptyString(et_material_title.getText().toString())) {
                    showSnackbar("Please enter title");
                } else if (GeneralCode.isConnectingToInternet(StaffStudyMaterialActivity.this)) {
                    saveStudyMaterial();
                } else {
                    GeneralCode.showDialog(StaffStudyMaterialActivity.this);
                }
            }
        });

        if (GeneralCode.isConnectingToInternet(this)) {
            getMaterialClass();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void getMaterialClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffStudyMaterialActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStudyMaterialClass> call = service.getStudyMaterialClass(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseStudyMaterialClass>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialClass> call, Response<ModelResponseStudyMaterialClass> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200) && response.body().getData() != null) {
                        getmaterialclass = response.body().getData();
                        List<String> classlist = new ArrayList<>();
                        for (int j = 0; j < getmaterialclass.size(); j++) {
                            classlist.add(getmaterialclass.get(j).getClassname());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(StaffStudyMaterialActivity.this, android.R.layout.simple_spinner_item, classlist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spn_material_class.setAdapter(adapter);
                        spn_material_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                materialclassid = getmaterialclass.get(position).getClassid();
                                if (GeneralCode.isConnectingToInternet(StaffStudyMaterialActivity.this)) {
                                    getMaterialSubject(materialclassid);
                                } else {
                                    GeneralCode.showDialog(StaffStudyMaterialActivity.this);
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
            public void onFailure(Call<ModelResponseStudyMaterialClass> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void getMaterialSubject(String classid) {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffStudyMaterialActivity.this);
        customLoadingDialog.show();
        materialsubjectid = "";
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStudyMaterialSubject> call = service.getStudyMaterialSubject(classid);
        call.enqueue(new Callback<ModelResponseStudyMaterialSubject>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialSubject> call, Response<ModelResponseStudyMaterialSubject> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200) && response.body().getData() != null) {
                        getmaterialsubject = response.body().getData();
                        List<String> subjectlist = new ArrayList<>();
                        for (int j = 0; j < getmaterialsubject.size(); j++) {
                            subjectlist.add(getmaterialsubject.get(j).getSubjectname());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(StaffStudyMaterialActivity.this, android.R.layout.simple_spinner_item, subjectlist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spn_material_subject.setAdapter(adapter);
                        spn_material_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                                materialsubjectid = getmaterialsubject.get(position).getSubjectid();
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
            public void onFailure(Call<ModelResponseStudyMaterialSubject> call, Throwable t) {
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

    private void saveStudyMaterial() {
        MultipartBody.Part filePart = null;
        RequestBody fileName = null;
        if (fileUri != null) {
            try {
                filePart = MultipartBody.Part.createFormData("file", getFileName(fileUri), readBytes(fileUri));
            } catch (IOException e) {
                showSnackbar("Something went wrong...!!");
                return;
            }
            fileName = RequestBody.create(MediaType.parse("text/plain"), getFileName(fileUri));
        }
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffStudyMaterialActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceSaveAssignment> call = service.getSaveStudyMaterial(
                RequestBody.create(MediaType.parse("text/plain"), prefManager.getString("userid", "")),
                RequestBody.create(MediaType.parse("text/plain"), et_material_title.getText().toString()),
                RequestBody.create(MediaType.parse("text/plain"), materialclassid),
                RequestBody.create(MediaType.parse("text/plain"), materialsubjectid),
                filePart, fileName);
        call.enqueue(new Callback<ModelResponceSaveAssignment>() {
            @Override
            public void onResponse(Call<ModelResponceSaveAssignment> call, Response<ModelResponceSaveAssignment> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        Toast.makeText(StaffStudyMaterialActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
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

    private RequestBody readBytes(Uri uri) throws IOException {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("No content at " + uri);
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        inputStream.close();
        String type = getContentResolver().getType(uri);
        return RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), outputStream.toByteArray());
    }

    private String getFileName(Uri uri) {
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (index != -1 && cursor.moveToFirst()) {
                name = cursor.getString(index);
            }
            cursor.close();
        }
        return name;
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(et_material_title, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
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
