/*
 * Shows the leave applications returned by a remote service for the user id stored in preferences,
 * as a searchable, pull-to-refresh list. onCreate sets up the views in init and then starts the
 * fetch in getMyleavelist if the device is online. The Retrofit callback fills two lists:
 * getmyleavelist holds the full server result, and finalmyleavelist holds what the adapter
 * actually shows. Text typed in the options-menu search box runs the adapter's filter, which
 * rebuilds finalmyleavelist from getmyleavelist by matching the number-of-days text. Every outcome
 * of the request dismisses the loading dialog, stops the refresh spinner and hides the shimmer
 * placeholder.
 */
package com.galvetia.patanartsincollege.activity;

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
import android.view.inputmethod.EditorInfo;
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
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelMyLeaveList;
import com.galvetia.patanartsincollege.model.ModelResponseMyLeavelist;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLeaveListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = MyLeaveListActivity.class.getSimpleName();
    RecyclerView rvmyLeavelist;
    SharedPreferences prefManager;
    SwipeRefreshLayout swipe_rvmyLeavelist;
    /**
     * Full list as last received from the server; the filter only reads it, so it can restore all
     * rows after a search.
     */
    List<ModelMyLeaveList> getmyleavelist;
    /**
     * The list the adapter binds and counts; both the loader and publishResults clear and refill
     * it in place.
     */
    List<ModelMyLeaveList> finalmyleavelist;
    /**
     * Null until the first successful, non-empty response, which is why the search listener checks
     * it before filtering.
     */
    MyLeaveListAdapter myleavelistadapter;
    LinearLayoutManager linearLayoutManager;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SQLiteHandler db;
    private SessionManager session;
    private SearchView searchView;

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
        setContentView(R.layout.activity_my_leave_list);
        // Opened before init and the fetch because getMyleavelist reads the stored "userid" from
        // these preferences.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // Must run before getMyleavelist, since the response callback uses the RecyclerView, the
        // swipe layout, the shimmer view and both lists created here.
        init();
        if (GeneralCode.isConnectingToInternet(this)) {
            getMyleavelist();
        } else {
            // When offline no request starts, so the list stays empty until a pull-to-refresh
            // succeeds.
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // Shows the up arrow; onOptionsItemSelected finishes the activity when android.R.id.home
        // is tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvmyLeavelist = (RecyclerView) findViewById(R.id.rvmyLeavelist);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvmyLeavelist.setLayoutManager(linearLayoutManager);

        // Both lists are created once here and then reused; later loads clear and refill them, so
        // the adapter keeps reading the same list objects.
        getmyleavelist = new ArrayList<>();
        finalmyleavelist = new ArrayList<>();
        swipe_rvmyLeavelist = (SwipeRefreshLayout) findViewById(R.id.swipe_rvmyLeavelist);
        swipe_rvmyLeavelist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(MyLeaveListActivity.this)) {
                    getMyleavelist();
                } else {
                    GeneralCode.showDialog(MyLeaveListActivity.this);
                    // The spinner has to be stopped here because no request is sent, so no
                    // callback will clear it.
                    swipe_rvmyLeavelist.setRefreshing(false);
                }
            }
        });
    }

    private void getMyleavelist() {
        // Each request gets its own loading dialog; every branch of onResponse and onFailure
        // dismisses this instance.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService apiService = NetworkClient.getClient().create(NetworkService.class);
        // If no user id was ever stored, an empty string is sent as the id.
        Call<ModelResponseMyLeavelist> call = apiService.getMyLeavelist(prefManager.getString("userid", ""));

        call.enqueue(new Callback<ModelResponseMyLeavelist>() {

            @Override
            public void onResponse(Call<ModelResponseMyLeavelist> call, Response<ModelResponseMyLeavelist> response) {
                // Three nested checks decide the outcome: a null body, a status code other than
                // 200, or an empty data list. Each of these shows a snackbar instead of replacing
                // the list.
                if (response.body() != null) {
                    // getStatusCode is called with equals, so it returns a boxed object and not a
                    // primitive int.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before the refill, so a refresh replaces the
                            // rows instead of appending duplicates.
                            getmyleavelist.clear();
                            finalmyleavelist.clear();
                            getmyleavelist.addAll(response.body().getData());

                            // keep the displayed list separate from the full list so filtering can restore it
                            finalmyleavelist.addAll(getmyleavelist);
                            // A fresh adapter is made on each successful load, which also drops
                            // any earlier filtered view and shows every row again.
                            myleavelistadapter = new MyLeaveListAdapter();
                            rvmyLeavelist.setAdapter(myleavelistadapter);
                            myleavelistadapter.notifyDataSetChanged();
                            swipe_rvmyLeavelist.setRefreshing(false);
                            /* Stop the ShimmerEffectView when data loaded*/
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvmyLeavelist.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // Snackbar styling repeated in each error branch: a black background,
                            // with white text set through Material's snackbar_text view.
                            Snackbar snackbar = Snackbar.make(rvmyLeavelist, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvmyLeavelist.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rvmyLeavelist, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Retrofit gives a null body for non-2xx HTTP responses, so this branch covers
                    // those with a fixed message.
                    customLoadingDialog.dismiss();
                    swipe_rvmyLeavelist.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rvmyLeavelist, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseMyLeavelist> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvmyLeavelist.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvmyLeavelist, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(MyLeaveListActivity.this, R.color.md_white_1000));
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
        // Shimmer is restarted on every resume; after a load the container is GONE, so the
        // animation isn't visible.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation doesn't keep running while the activity is
        // in the background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView search = (SearchView) menuItem.getActionView();
        // The keyboard's action key shows Done instead of a search action.
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once the list has been loaded
                if (myleavelistadapter != null) {
                    myleavelistadapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without returning, so the remaining checks still run and the call falls
        // through to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        }
        // Logout isn't done straight away; a confirmation sheet decides it.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the logout confirmation. Only the OK button acts: it starts logoutActivity and shows
     * a toast, and this activity itself isn't finished here.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyLeaveListActivity.this, logoutActivity.class));
                        Toast.makeText(MyLeaveListActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Holds no data of its own; it binds and counts the outer activity's finalmyleavelist and
     * filters from getmyleavelist.
     */
    private class MyLeaveListAdapter extends RecyclerView.Adapter<MyLeaveListAdapter.MyLeaveListHolder> implements Filterable {

        @NonNull
        @Override
        public MyLeaveListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myleavelistitem, parent, false);
            return new MyLeaveListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyLeaveListHolder holder, final int position) {

            // Rows are read by position from finalmyleavelist, so after filtering, position 0 is
            // the first matching leave and not the first one from the server.
            holder.tv_mll_nodays.setText(finalmyleavelist.get(position).getNoOfDays());
            holder.tv_mll_fromdate.setText(finalmyleavelist.get(position).getFromDate());
            holder.tv_mll_todate.setText(finalmyleavelist.get(position).getToDate());
            holder.tv_mll_leavereason.setText(finalmyleavelist.get(position).getLeaveReason());
            holder.tv_mll_alternumber.setText(finalmyleavelist.get(position).getAlterContact());
            holder.tv_mll_tcemployee.setText(finalmyleavelist.get(position).getTakeCareEmployee());
            holder.tv_mll_headid.setText(finalmyleavelist.get(position).getHeadId());
            holder.tv_mll_headstatus.setText(finalmyleavelist.get(position).getHeadStatus());
        }

        @Override
        public int getItemCount() {
            // The row count follows finalmyleavelist, so it shrinks to the number of matches while
            // a search is active.
            return finalmyleavelist.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
         * the matches go into a new list here. Only publishResults changes the list the adapter
         * reads.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelMyLeaveList> filteredList = new ArrayList<>();

                // A null or empty query copies every loaded leave, undoing any earlier search.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmyleavelist);
                } else {
                    // The query is trimmed and lowercased; for example " 3 " becomes "3", which
                    // matches a number-of-days value of "3" or "13" but not "2".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelMyLeaveList item : getmyleavelist) {
                        // Only the number-of-days text is searched; dates, reason and status are
                        // not matched.
                        if (item.getNoOfDays().toLowerCase().contains(filterPattern)) {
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
                finalmyleavelist.clear();
                // The cast matches performFiltering, which always stores a List<ModelMyLeaveList>
                // in results.values.
                finalmyleavelist.addAll((List<ModelMyLeaveList>) results.values);
                // A full refresh is used because the filtered list can differ from the old one in
                // any position.
                notifyDataSetChanged();
            }
        };

        /**
         * Looks up the eight text views once per inflated row, so binding only sets their text.
         */
        public class MyLeaveListHolder extends RecyclerView.ViewHolder {

            public TextView tv_mll_nodays, tv_mll_fromdate, tv_mll_todate, tv_mll_leavereason,
                    tv_mll_alternumber, tv_mll_tcemployee, tv_mll_headid, tv_mll_headstatus;

            /**
             * The view IDs must exist in the myleavelistitem layout that onCreateViewHolder
             * inflates.
             */
            public MyLeaveListHolder(@NonNull View itemView) {
                super(itemView);

                tv_mll_nodays = (TextView) itemView.findViewById(R.id.tv_mll_nodays);
                tv_mll_fromdate = (TextView) itemView.findViewById(R.id.tv_mll_fromdate);
                tv_mll_todate = (TextView) itemView.findViewById(R.id.tv_mll_todate);
                tv_mll_leavereason = (TextView) itemView.findViewById(R.id.tv_mll_leavereason);
                tv_mll_alternumber = (TextView) itemView.findViewById(R.id.tv_mll_alternumber);
                tv_mll_tcemployee = (TextView) itemView.findViewById(R.id.tv_mll_tcemployee);
                tv_mll_headid = (TextView) itemView.findViewById(R.id.tv_mll_headid);
                tv_mll_headstatus = (TextView) itemView.findViewById(R.id.tv_mll_headstatus);
            }
        }
    }
}
