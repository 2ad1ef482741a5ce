/*
 * Lists a staff member's attendance records and lets them change the present count of a record or
 * delete it. onCreate sets up the list and, when online, calls getAttendanceView. That call
 * fetches the records for the stored user id into attendancelist and attaches a new adapter. Each
 * row's save button sends the edited count through saveAttendance. Its delete button calls
 * deleteAttendance, which reloads the whole list on success. attendancelist is the one shared
 * store: the fetch fills it, and the adapter and the row buttons read it by position.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelAttendanceView;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponseAttendanceView;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffViewAttendanceActivity extends AppCompatActivity {

    RecyclerView rv_view_attendance;
    SharedPreferences prefManager;
    /**
     * Created once in onCreate and only cleared and refilled afterwards, so row clicks that index
     * into it by adapter position see the latest fetch.
     */
    List<ModelAttendanceView> attendancelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_view_attendance);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_view_attendance = findViewById(R.id.rv_view_attendance);
        rv_view_attendance.setLayoutManager(new LinearLayoutManager(this));
        attendancelist = new ArrayList<>();

        // When offline, the list stays empty with no adapter attached, and the dialog is the only
        // feedback; nothing retries later.
        if (GeneralCode.isConnectingToInternet(this)) {
            getAttendanceView();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void getAttendanceView() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffViewAttendanceActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Records are fetched by the "userid" from the "cabme" preferences; an empty string is
        // sent if none is stored.
        Call<ModelResponseAttendanceView> call = service.getattendanceview(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseAttendanceView>() {
            @Override
            public void onResponse(Call<ModelResponseAttendanceView> call, Response<ModelResponseAttendanceView> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    // Only a status of exactly 200 refreshes the list. Any other code leaves the
                    // old rows in place and shows the server message.
                    if (response.body().getStatusCode().equals(200)) {
                        // Clearing first makes a reload after a delete replace the rows instead of
                        // appending to them. A 200 reply with null data empties the list.
                        attendancelist.clear();
                        if (response.body().getData() != null) {
                            attendancelist.addAll(response.body().getData());
                        }
                        // A fresh adapter is set on every successful fetch instead of notifying
                        // the old one, so the whole list is redrawn.
                        rv_view_attendance.setAdapter(new AttendanceAdapter());
                        // With zero rows, the server message explains the empty screen. With one
                        // or more rows, no message is shown.
                        if (attendancelist.size() == 0) {
                            showSnackbar(response.body().getMessage());
                        }
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    // Retrofit leaves the body null for non-2xx replies, so these fall back to the
                    // generic text.
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAttendanceView> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    /**
     * Sends the typed present count for record id, together with the user id, and shows whatever
     * message comes back. Unlike deleteAttendance, it does not reload the list, so the row keeps
     * what the user typed.
     */
    private void saveAttendance(String present_stud, String id) {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffViewAttendanceActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceLeaveapprove> call = service.getattenapprove(prefManager.getString("userid", ""), present_stud, id);
        call.enqueue(new Callback<ModelResponceLeaveapprove>() {
            @Override
            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    showSnackbar(response.body().getMessage());
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    /**
     * Deletes record id. On a status of 200 it calls getAttendanceView again so the deleted row
     * disappears; any other status only shows the message.
     */
    private void deleteAttendance(String id) {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffViewAttendanceActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceLeaveapprove> call = service.getattenadelete(prefManager.getString("userid", ""), id);
        call.enqueue(new Callback<ModelResponceLeaveapprove>() {
            @Override
            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        getAttendanceView();
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String message) {
        // Anchored to the RecyclerView so the snackbar can find the activity's layout to attach
        // to.
        Snackbar snackbar = Snackbar.make(rv_view_attendance, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner, non-static class, so it reads attendancelist and calls the outer save, delete and
     * snackbar methods directly.
     */
    public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceHolder> {

        @Override
        public AttendanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.attendance_view_list_item, parent, false);
            return new AttendanceHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final AttendanceHolder holder, int position) {
            // Subject and date are shown as text. The count goes into an editable field so it can
            // be changed before saving.
            holder.tv_atten_view_subject.setText(attendancelist.get(position).getSubject());
            holder.tv_atten_view_date.setText(attendancelist.get(position).getDate());
            holder.et_atten_view_present.setText(attendancelist.get(position).getPresentStud());
        }

        @Override
        public int getItemCount() {
            return attendancelist.size();
        }

        /**
         * Listeners are set once per holder in the constructor and look up the record at click
         * time, so one holder can serve whichever row it is bound to.
         */
        public class AttendanceHolder extends RecyclerView.ViewHolder {
            TextView tv_atten_view_subject, tv_atten_view_date;
            EditText et_atten_view_present;
            Button btn_atten_view_save, btn_atten_view_delete;

            public AttendanceHolder(View view) {
                super(view);
                tv_atten_view_subject = view.findViewById(R.id.tv_atten_view_subject);
                tv_atten_view_date = view.findViewById(R.id.tv_atten_view_date);
                et_atten_view_present = view.findViewById(R.id.et_atten_view_present);
                btn_atten_view_save = view.findViewById(R.id.btn_atten_view_save);
                btn_atten_view_delete = view.findViewById(R.id.btn_atten_view_delete);
                btn_atten_view_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because the holder may have been
                        // rebound. NO_POSITION means the row is being removed or a layout is
                        // pending, and the click is then ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Blank or whitespace-only input is rejected before the network check. Any
                        // other text is sent as typed, with no check that it is a number.
                        if (GeneralCode.isEmptyString(et_atten_view_present.getText().toString())) {
                            showSnackbar("Please Enter Total Present Student...!!");
                        } else if (GeneralCode.isConnectingToInternet(StaffViewAttendanceActivity.this)) {
                            saveAttendance(et_atten_view_present.getText().toString(), attendancelist.get(position).getId());
                        } else {
                            GeneralCode.showDialog(StaffViewAttendanceActivity.this);
                        }
                    }
                });
                btn_atten_view_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (GeneralCode.isConnectingToInternet(StaffViewAttendanceActivity.this)) {
                            // No confirmation is asked: one tap sends the delete when online.
                            deleteAttendance(attendancelist.get(position).getId());
                        } else {
                            GeneralCode.showDialog(StaffViewAttendanceActivity.this);
                        }
                    }
                });
            }
        }
    }
}
