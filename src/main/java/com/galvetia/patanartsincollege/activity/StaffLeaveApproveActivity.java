/*
 * Shows the signed-in user's staff leave requests in a pull-to-refresh list, lets them approve or
 * reject each request with a typed remark, and narrows the rows by first name from the action bar
 * search. onCreate calls init to wire the views and lists, then getLeaveapp fetches the requests
 * through Retrofit with the "userid" kept in shared preferences; a swipe and a successful approval
 * run the same fetch again. Two lists are shared across the activity, its adapter and the filter:
 * getleaveapprove holds the full server result, and finalleaveapprove holds the rows on screen,
 * which the filter rebuilds from the full list. Each row posts its own leave id to the approve or
 * reject endpoint, and a details button opens another screen with that id.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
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
import com.galvetia.patanartsincollege.model.ModelLeaveApprovalList;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponseLeaveApprovalList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffLeaveApproveActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    LinearLayoutManager linearLayoutManager;
    RecyclerView rvLeaveApprove;
    /**
     * Full result of the last fetch that returned rows. The filter reads only from this list, so
     * clearing the search brings back every request.
     */
    List<ModelLeaveApprovalList> getleaveapprove;
    /**
     * Replaced by a new instance after every fetch that reaches the empty or non-empty branch. It
     * stays null until then, which is why the search listener checks it before filtering.
     */
    LeaveApproveAdapter leaveApproveAdapter;
    /**
     * Rows the adapter binds and counts. getLeaveapp fills it with a copy of the full list, and
     * publishResults refills it in place, so the adapter always works with this same list object.
     */
    List<ModelLeaveApprovalList> finalleaveapprove;
    private static final String TAG = StaffLeaveApproveActivity.class.getSimpleName();
    private SearchView searchView;
    SharedPreferences prefManager;
    SwipeRefreshLayout swipe_rvLeaveApprove;
    /**
     * Placeholder animation shown before the first fetch finishes. onResume starts it, and the
     * fetch branches stop it and hide it with GONE.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    Animation scaleUp;

    /**
     * On API 23 and up, ORs the light-status-bar flag into the existing UI flags, so the earlier
     * flags stay set and the icons draw dark over the white bar. Older versions keep their default
     * status bar.
     */
    private void whiteNotificationBar(View view) {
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
        setContentView(R.layout.activity_staff_leave_approve);
        // Each request to the server reads "userid" from this preference file. A missing entry
        // sends an empty string.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);

        // init has to run before the fetch, because the callbacks use the swipe layout, the
        // shimmer view and both lists that it assigns.
        init();
        // Without a connection no request is made and only the dialog appears. stopRefreshing is
        // not called on this path, so the shimmer placeholder keeps running.
        if (GeneralCode.isConnectingToInternet(StaffLeaveApproveActivity.this)) {
            getLeaveapp();
        } else {
            GeneralCode.showDialog(StaffLeaveApproveActivity.this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Shows the up arrow. onOptionsItemSelected handles the android.R.id.home press by
        // finishing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvLeaveApprove = findViewById(R.id.rvLeaveApprove);

        swipe_rvLeaveApprove = findViewById(R.id.swipe_rvLeaveApprove);
        swipe_rvLeaveApprove.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection no callback will run, so this branch has to stop the swipe
                // spinner itself. Otherwise it would keep spinning.
                if (GeneralCode.isConnectingToInternet(StaffLeaveApproveActivity.this)) {
                    getLeaveapp();
                } else {
                    GeneralCode.showDialog(StaffLeaveApproveActivity.this);
                    swipe_rvLeaveApprove.setRefreshing(false);
                }
            }
        });

        // Vertical list, not reversed: the first item from the server is drawn at the top.
        linearLayoutManager = new LinearLayoutManager(StaffLeaveApproveActivity.this, RecyclerView.VERTICAL, false);
        rvLeaveApprove.setLayoutManager(linearLayoutManager);

        // Both lists are created empty here, before any request, so the callbacks and the filter
        // can clear and fill them without null checks.
        getleaveapprove = new ArrayList<>();
        finalleaveapprove = new ArrayList<>();
    }

    /**
     * Shows a blocking loading dialog and enqueues the list request. Retrofit on Android delivers
     * the callback on the main thread, so the views can be updated directly. Each outcome
     * dismisses the dialog: rows, no rows, a server error status, a null body, or a failure. The
     * approve handler also calls this method to reload after a change.
     */
    private void getLeaveapp() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffLeaveApproveActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveApprovalList> responseCall = networkService.getleaveapprovealList(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseLeaveApprovalList>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveApprovalList> call, Response<ModelResponseLeaveApprovalList> response) {
                // Retrofit returns a null body for non-2xx HTTP responses, and those go to the
                // last else branch with fixed text.
                if (response.body() != null) {
                    // The 200 checked here is the status field inside the response body, not the
                    // HTTP code. A 2xx response can still carry another status and take the
                    // message branch.
                    if (response.body().getStatusCode().equals(200)) {
                        // Example: three requests from the server. Both lists are cleared and hold
                        // the same three items, a new adapter reports a count of 3, and the
                        // spinner and shimmer are stopped.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            getleaveapprove.clear();
                            finalleaveapprove.clear();
                            getleaveapprove.addAll(response.body().getData());
                            // keep the shown list separate so filtering can restore the full list
                            finalleaveapprove.addAll(getleaveapprove);
                            // A fresh adapter is set on each load. Any search text still in the
                            // SearchView is not reapplied, so every loaded row is shown until the
                            // query changes.
                            leaveApproveAdapter = new LeaveApproveAdapter();
                            rvLeaveApprove.setAdapter(leaveApproveAdapter);
                            leaveApproveAdapter.notifyDataSetChanged();
                            swipe_rvLeaveApprove.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            // Zero rows: both lists are emptied and a new empty adapter is set, so
                            // rows from an earlier load disappear. Then the server's message is
                            // shown.
                            customLoadingDialog.dismiss();
                            getleaveapprove.clear();
                            finalleaveapprove.clear();
                            leaveApproveAdapter = new LeaveApproveAdapter();
                            rvLeaveApprove.setAdapter(leaveApproveAdapter);
                            stopRefreshing();
                            // Snackbar styled with a black background and white text. The text
                            // colour is set through the Material snackbar_text view, because
                            // Snackbar has no direct setter for it.
                            Snackbar snackbar = Snackbar.make(rvLeaveApprove, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Status other than 200: the lists and the adapter are left as they were,
                        // and only the server's message is shown under the list.
                        customLoadingDialog.dismiss();
                        stopRefreshing();
                        Snackbar snackbar = Snackbar.make(rvLeaveApprove, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Null body: no server message is available, so fixed text is shown and the
                    // current rows stay.
                    customLoadingDialog.dismiss();
                    stopRefreshing();
                    Snackbar snackbar = Snackbar.make(rvLeaveApprove, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveApprovalList> call, Throwable t) {
                // Network error or a body that could not be parsed: the current rows stay, and the
                // dialog, spinner and shimmer are cleared as in the other branches.
                customLoadingDialog.dismiss();
                stopRefreshing();
                Snackbar snackbar = Snackbar.make(rvLeaveApprove, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Ends the swipe spinner and hides the shimmer. Used by every fetch branch except the one that
     * fills the list, which does the same steps inline.
     */
    private void stopRefreshing() {
        swipe_rvLeaveApprove.setRefreshing(false);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the shimmer animates only while the screen is in the foreground.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu and gives its SearchView a listener that filters on each
        // keystroke. Returning true shows the menu.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                // Filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (leaveApproveAdapter != null) {
                    // Each change filters the adapter asynchronously. Before the first fetch that
                    // sets an adapter, typing has no effect.
                    leaveApproveAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Each menu id opens its screen and returns true to mark the selection as handled. Ids
        // that match none of these fall through to the superclass.
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(StaffLeaveApproveActivity.this, ProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent intent1 = new Intent(StaffLeaveApproveActivity.this, MessageActivity.class);
            startActivity(intent1);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent intent1 = new Intent(StaffLeaveApproveActivity.this, EventActivity.class);
            startActivity(intent1);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent intent1 = new Intent(StaffLeaveApproveActivity.this, SettingsActivity.class);
            startActivity(intent1);
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(StaffLeaveApproveActivity.this, PostActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            Intent intent1 = new Intent(StaffLeaveApproveActivity.this, AssignmentActivity.class);
            startActivity(intent1);
            return true;
        }

        if (item.getItemId() == R.id.action_material) {
            Intent intent1 = new Intent(StaffLeaveApproveActivity.this, MaterialActivity.class);
            startActivity(intent1);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            // Logout goes through a confirmation dialog and is not started directly.
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // OK starts logoutActivity and shows a toast. Cancel has no listener attached.
        DialogSheet dialogSheet = new DialogSheet(StaffLeaveApproveActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(StaffLeaveApproveActivity.this, logoutActivity.class);
                        startActivity(intent1);
                        Toast.makeText(StaffLeaveApproveActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * Returns true to mark the event handled. The SearchView in the menu has its own listener set
     * in onCreateOptionsMenu, and that listener does the filtering.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Binds rows from finalleaveapprove and implements Filterable, so the action bar search can
     * replace those rows with a subset of getleaveapprove.
     */
    private class LeaveApproveAdapter extends RecyclerView.Adapter<LeaveApproveAdapter.LeaveApproveHolder> implements Filterable {
        /**
         * Written on every bind from getleaveapprove at the bound position. The approve and reject
         * handlers work out the id from the adapter position instead of reading this field.
         */
        String approve_id;

        @NonNull
        @Override
        public LeaveApproveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row view itself. Passing
            // the parent still lets the row's layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaveapproval_list_item, parent, false);
            return new LeaveApproveHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final LeaveApproveHolder holder, int position) {
            holder.tv_lali_name.setText(finalleaveapprove.get(position).getFirstName());
            holder.tv_lali_noofdays.setText(finalleaveapprove.get(position).getNoOfDays());
            holder.tv_lali_fromdate.setText(finalleaveapprove.get(position).getFromDate());
            holder.tv_lali_todate.setText(finalleaveapprove.get(position).getToDate());
            holder.tv_lali_leavereason.setText(finalleaveapprove.get(position).getLeaveReason());
            holder.tv_lali_alternumber.setText(finalleaveapprove.get(position).getAlterContact());
            approve_id = getleaveapprove.get(position).getEmpLeaveId();
            // A new details listener is set on each bind, replacing the one on a recycled holder.
            // It reads the row at the position captured at bind time.
            holder.btn_staff_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's leave id to the details screen under the key
                    // "emp_leave_id".
                    Intent intent = new Intent(StaffLeaveApproveActivity.this, StaffLeavedetailsActivity.class).putExtra("emp_leave_id", finalleaveapprove.get(position).getEmpLeaveId());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return finalleaveapprove.size();
        }

        /**
         * Holds one row's views, looked up once per holder. The approve and reject listeners are
         * attached here, not in onBindViewHolder, so they get the row at click time through
         * getAdapterPosition.
         */
        public class LeaveApproveHolder extends RecyclerView.ViewHolder {
            TextView tv_lali_headid, tv_lali_headstatus, tv_lali_leavecomponent, tv_lali_tcemployee, tv_lali_name, tv_lali_noofdays, tv_lali_fromdate, tv_lali_todate, tv_lali_leavereason, tv_lali_alternumber;
            Button btn_staff_approve, btn_staff_reject, btn_staff_details;
            EditText et_lali_remarks;

            public LeaveApproveHolder(@NonNull View itemView) {
                super(itemView);
                tv_lali_name = itemView.findViewById(R.id.tv_lali_name);
                tv_lali_noofdays = itemView.findViewById(R.id.tv_lali_noofdays);
                tv_lali_fromdate = itemView.findViewById(R.id.tv_lali_fromdate);
                tv_lali_todate = itemView.findViewById(R.id.tv_lali_todate);
                tv_lali_leavereason = itemView.findViewById(R.id.tv_lali_leavereason);
                tv_lali_alternumber = itemView.findViewById(R.id.tv_lali_alternumber);

                btn_staff_approve = itemView.findViewById(R.id.btn_staff_approve);
                btn_staff_reject = itemView.findViewById(R.id.btn_staff_reject);
                btn_staff_details = itemView.findViewById(R.id.btn_staff_details);

                // Each row has its own remarks field. Its current text goes with that row's
                // approve or reject request.
                et_lali_remarks = itemView.findViewById(R.id.et_lali_remarks);
                btn_staff_approve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // use the leave of this row, not the last bound one
                        int pos = getAdapterPosition();
                        // NO_POSITION means the row is being removed or the layout has not been
                        // updated yet. The click is ignored so no leave id from the wrong row is
                        // sent.
                        if (pos != RecyclerView.NO_POSITION) {
                            leaveapprove(finalleaveapprove.get(pos).getEmpLeaveId());
                        }
                    }

                    // Posts the user id, the action "Approve", this row's remark and the leave id.
                    // A 200 status with a non-null message shows a toast and calls getLeaveapp,
                    // which replaces the adapter with the server's new list.
                    private void leaveapprove(String approve_id) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffLeaveApproveActivity.this);
                        customLoadingDialog.show();
                        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceLeaveapprove> responseCall = networkService.getLeaveapprove(prefManager.getString("userid", ""), "Approve", et_lali_remarks.getText().toString(), approve_id);
                        responseCall.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            customLoadingDialog.dismiss();
                                            Toast.makeText(StaffLeaveApproveActivity.this, "Leave Approve Successfully", Toast.LENGTH_LONG).show();
                                            getLeaveapp();

                                        } else {
                                            customLoadingDialog.dismiss();
                                            // In this branch getMessage was null, and that value
                                            // is what the snackbar is given as its text.
                                            Snackbar snackbar = Snackbar.make(et_lali_remarks, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        // Status other than 200: the server's message appears
                                        // anchored to this row's remarks field, and the list is
                                        // not reloaded.
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar.make(et_lali_remarks, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    // A null body means a non-2xx HTTP response. Fixed text is
                                    // shown and the list stays as it is.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_lali_remarks, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // Network or parsing failure: the dialog is dismissed and the list
                                // is left as it was.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_lali_remarks, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                snackbar.show();

                            }
                        });
                    }
                });
                btn_staff_reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // use the leave of this row, not the last bound one
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            leaverejec(finalleaveapprove.get(pos).getEmpLeaveId());
                        }
                    }

                    // Same request shape as approval, but through getLeavereject with the action
                    // "Reject". On success it starts a new instance of this activity, whose
                    // onCreate loads the list again, and this instance is not finished here.
                    private void leaverejec(String approve_id) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffLeaveApproveActivity.this);
                        customLoadingDialog.show();
                        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceLeaveapprove> responseCall = networkService.getLeavereject(prefManager.getString("userid", ""), "Reject", et_lali_remarks.getText().toString(), approve_id);
                        responseCall.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            customLoadingDialog.dismiss();
                                            Toast.makeText(StaffLeaveApproveActivity.this, "Leave Rejected", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(StaffLeaveApproveActivity.this, StaffLeaveApproveActivity.class);
                                            startActivity(intent);
                                        } else {
                                            customLoadingDialog.dismiss();
                                            Snackbar snackbar = Snackbar.make(et_lali_remarks, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        customLoadingDialog.dismiss();
                                        // Status other than 200: the server's message appears
                                        // under this row and no screen is started.
                                        Snackbar snackbar = Snackbar.make(et_lali_remarks, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    customLoadingDialog.dismiss();
                                    // Null body from a non-2xx response: fixed text, and no new
                                    // screen is started.
                                    Snackbar snackbar = Snackbar.make(et_lali_remarks, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                    TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // Network or parsing failure: the dialog is dismissed and the list
                                // is unchanged.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_lali_remarks, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));

                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_black_1000));

                                TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffLeaveApproveActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });
            }
        }

        @Override
        public Filter getFilter() {
            // Returns the single filter created with this adapter. A new adapter after a fetch
            // comes with its own filter.
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelLeaveApprovalList> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    // A null or empty query copies the whole list, which brings back every row
                    // when the search box is cleared.
                    filteredList.addAll(getleaveapprove);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelLeaveApprovalList item : getleaveapprove) {
                        // Case-insensitive substring match on the first name only. The other
                        // fields shown on the row are not searched.
                        if (item.getFirstName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. The shared displayed list is cleared and refilled in
                // place, not replaced, so the adapter and the button handlers go on reading the
                // same list object that getLeaveapp also refills.
                finalleaveapprove.clear();
                finalleaveapprove.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
