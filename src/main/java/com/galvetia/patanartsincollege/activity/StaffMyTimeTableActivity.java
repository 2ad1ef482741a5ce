/*
 * Shows the signed-in staff member's timetable entries in a pull-to-refresh list loaded from a
 * Retrofit service. onCreate opens the preferences, calls init to wire the views and create the
 * empty lists, and fetches only when a connection is detected; swiping down repeats the same
 * fetch. getmyTimetable shows a loading dialog and enqueues the request. Its callback either fills
 * the list or shows a styled Snackbar, and in every outcome it dismisses the dialog, ends the
 * refresh spinner and hides the shimmer placeholder. The inner adapter reads the shared
 * finalmytimetable field on each bind, and each row's button opens that entry's document URL
 * through startintent.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseTimeTableList;
import com.galvetia.patanartsincollege.model.ModelTimeTable;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffMyTimeTableActivity extends AppCompatActivity {
    private static final String TAG = StaffMyTimeTableActivity.class.getSimpleName();
    /**
     * Preferences file from which the "userid" value sent with each timetable request is read.
     */
    SharedPreferences prefManager;

    SwipeRefreshLayout swipe_rvmyTimetable;
    RecyclerView rvmyTimeTable;
    LinearLayoutManager linearLayoutManager;
    MyTimeTableAdapter mytimeTableAdapter;
    /**
     * The adapter reads only this list; after the first successful load it refers to the same
     * object as getmytimetable.
     */
    List<ModelTimeTable> finalmytimetable;
    List<ModelTimeTable> getmytimetable;


    private ShimmerFrameLayout mShimmerViewContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_my_time_table);
        // Must be assigned before getmyTimetable runs, because the request reads the user id from
        // it.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init must come before the fetch, since the response callbacks use the swipe layout,
        // shimmer view and lists it assigns.
        init();
        if (GeneralCode.isConnectingToInternet(this)) {
            getmyTimetable();
        } else {
            // No request is made here, so the shimmer keeps animating until a later
            // swipe-triggered fetch ends.
            GeneralCode.showDialog(this);

        }

    }

    // Initialised View Here
    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        rvmyTimeTable = findViewById(R.id.rvmyTimeTable);
        swipe_rvmyTimetable = findViewById(R.id.swipe_rvmyTimetable);
        swipe_rvmyTimetable.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffMyTimeTableActivity.this)) {
                    getmyTimetable();
                } else {
                    GeneralCode.showDialog(StaffMyTimeTableActivity.this);
                    // With no request sent, no callback will clear the spinner, so it is stopped
                    // here.
                    swipe_rvmyTimetable.setRefreshing(false);

                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvmyTimeTable.setLayoutManager(linearLayoutManager);
        // Both lists start empty so the adapter count and the clear calls in the callback have a
        // list to act on before any data arrives.
        getmytimetable = new ArrayList<>();
        finalmytimetable = new ArrayList<>();
    }


    // get All MyTimeTable
    private void getmyTimetable() {
        // A new dialog is made per call; the callback captures this local and dismisses it in each
        // of its five outcomes.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService apiService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseTimeTableList> responseCall = apiService.getmyTimetable(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseTimeTableList>() {
            @Override
            public void onResponse(Call<ModelResponseTimeTableList> call, Response<ModelResponseTimeTableList> response) {
                // Retrofit leaves the body null for non-2xx HTTP responses or an empty body, which
                // falls to the fixed-text branch below.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 status with an empty data list is treated as an error: the server
                        // message is shown and the rows already displayed are left untouched.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();

                            // Clearing before addAll makes a refresh replace rather than append;
                            // once both fields name the same list, either clear empties it.
                            getmytimetable.clear();
                            finalmytimetable.clear();

                            getmytimetable.addAll(response.body().getData());

                            // After this assignment both fields name one list; with three rows
                            // returned, getItemCount reports 3 through finalmytimetable.
                            finalmytimetable = getmytimetable;

                            // A fresh adapter is attached on every successful load, and
                            // notifyDataSetChanged then redraws all rows from finalmytimetable.
                            mytimeTableAdapter = new MyTimeTableAdapter();
                            rvmyTimeTable.setAdapter(mytimeTableAdapter);
                            swipe_rvmyTimetable.setRefreshing(false);
                            mytimeTableAdapter.notifyDataSetChanged();
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);

                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvmyTimetable.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);

                            // The Snackbar is anchored to the list and shows the server's message;
                            // it is given a black background and white text by looking up the
                            // library's snackbar_text view.
                            Snackbar snackbar = Snackbar.make(rvmyTimeTable, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        // A status other than 200 gets the same teardown and shows the server's
                        // message with the same styling.
                        customLoadingDialog.dismiss();
                        swipe_rvmyTimetable.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rvmyTimeTable, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }

                } else {
                    // No usable body, so a fixed message replaces the server's text.
                    customLoadingDialog.dismiss();
                    swipe_rvmyTimetable.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rvmyTimeTable, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseTimeTableList> call, Throwable t) {
                // Called for network errors or a response that cannot be converted; the screen is
                // torn down the same way and a fixed message is shown.
                customLoadingDialog.dismiss();
                swipe_rvmyTimetable.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvmyTimeTable, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffMyTimeTableActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }


    /// Opens the given file URL in Document_view
    private void startintent(String materialurl) {
        // Document_view receives the URL under the extra key "fileurl"; the value is passed
        // through without checking.
        Intent intent = new Intent(StaffMyTimeTableActivity.this, Document_view.class);
        intent.putExtra("fileurl", materialurl);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, but once a response has set the view to GONE nothing makes it
        // visible again.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before the superclass call so the animation does not run while the screen is
        // paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource in this method.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case calls finish but does not return, so the remaining id checks still run and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffMyTimeTableActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffMyTimeTableActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffMyTimeTableActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            startActivity(new Intent(StaffMyTimeTableActivity.this, logoutActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    ///showing logout confirmation dialog
    private void createAndShowDialog() {

        // The OK button starts logoutActivity and shows a toast; the cancel button is given no
        // listener.
        DialogSheet dialogSheet = new DialogSheet(StaffMyTimeTableActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(StaffMyTimeTableActivity.this, logoutActivity.class));
                        Toast.makeText(StaffMyTimeTableActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        dialogSheet.show();
    }


    ///Making A Data Adapter class
    private class MyTimeTableAdapter extends RecyclerView.Adapter<MyTimeTableAdapter.MyTimeTableeHolder> {

        @NonNull
        @Override
        public MyTimeTableeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.timetable_list_item, parent, false);
            return new MyTimeTableeHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyTimeTableeHolder holder, int position) {
            // Each field is read from finalmytimetable by adapter position, so that list must hold
            // at least getItemCount entries when rows are bound.
            holder.tv_ttCourse.setText(finalmytimetable.get(position).getName());
            holder.tv_class.setText(finalmytimetable.get(position).get_class());
            holder.tv_startdate.setText(finalmytimetable.get(position).getTimetableStart());
            holder.tv_enddate.setText(finalmytimetable.get(position).getTimetableEnd());


            // A new listener is set on every bind and captures the position at bind time, so the
            // opened URL is that of the entry bound to this row.
            holder.urlbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalmytimetable.get(position).getDocUrl());

                }
            });

        }

        @Override
        public int getItemCount() {
            // Counted from the same list that onBindViewHolder reads, so the two always agree.
            return finalmytimetable.size();
        }


        /**
         * Finds the four text views and the link image once per inflated row, so binding only sets
         * values.
         */
        public class MyTimeTableeHolder extends RecyclerView.ViewHolder {
            TextView tv_ttCourse, tv_class, tv_startdate, tv_enddate;
            ImageView urlbtn;

            public MyTimeTableeHolder(@NonNull View itemView) {
                super(itemView);
                tv_ttCourse = itemView.findViewById(R.id.tv_ttCourse);
                tv_class = itemView.findViewById(R.id.tv_class);
                tv_startdate = itemView.findViewById(R.id.tv_startdate);
                tv_enddate = itemView.findViewById(R.id.tv_enddate);
                urlbtn = itemView.findViewById(R.id.urlbtn);
            }
        }
    }
}
