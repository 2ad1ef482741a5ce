/*
 * Shows a staff member's to-do entries fetched from the server in a searchable, pull-to-refresh
 * list. onCreate wires the views in init() and loads the list once if a connection is available;
 * later swipes repeat the same load. getToDoList copies each successful response into two lists:
 * gettodolist keeps the full data and finaltodolist holds what the adapter shows. Typing in the
 * toolbar search view runs the adapter's filter, which rebuilds finaltodolist from gettodolist.
 * The overflow menu opens other screens or asks to confirm logout.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelResponseStaffToDoList;
import com.galvetia.patanartsincollege.model.ModelStaffTodoListList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the search listener through its own two query callbacks, but the menu's SearchView gets
 * a separate anonymous listener, so filtering is driven from onCreateOptionsMenu.
 */
public class StaffToDoListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = StaffToDoListActivity.class.getSimpleName();
    RecyclerView rvTodoList;
    LinearLayoutManager linearLayoutManager;
    ToDoListAdapter toDoListAdapter;
    /**
     * Opened in onCreate under the "cabme" name; getToDoList reads the stored "userid" from it for
     * each request.
     */
    SharedPreferences prefManager;

    /**
     * Full, unfiltered result of the last successful load; it is the only source the filter reads
     * from.
     */
    List<ModelStaffTodoListList> gettodolist;
    /**
     * The list the adapter binds and counts; it is replaced wholesale on each load and on each
     * filter pass.
     */
    List<ModelStaffTodoListList> finaltodolist;

    SwipeRefreshLayout swipe_rvTodoList;

    private SessionManager session;
    private SQLiteHandler db;
    private SearchView searchView;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Switches the status bar to white with dark icons, only on API 23 and above where the
     * light-status-bar flag exists; it ORs the flag into the current visibility bits so other
     * flags survive.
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
        setContentView(R.layout.activity_staff_to_do_list);

        // Must run before any call to getToDoList, which reads the user id from this object.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);

        // init() creates both lists and the swipe layout before getToDoList can touch them in its
        // callbacks.
        init();

        // Without a connection no request is made and only the dialog appears; the shimmer keeps
        // running since nothing hides it.
        if (GeneralCode.isConnectingToInternet(StaffToDoListActivity.this)) {
            getToDoList();
        } else GeneralCode.showDialog(StaffToDoListActivity.this);
    }

    private void init() {

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Shows the up arrow; its press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvTodoList = findViewById(R.id.rvTodoList);
        FloatingActionButton button = findViewById(R.id.todofabbutton);
        linearLayoutManager = new LinearLayoutManager(StaffToDoListActivity.this, LinearLayoutManager.VERTICAL, false);
        rvTodoList.setLayoutManager(linearLayoutManager);

        // Both lists start empty so the adapter and filter never see null, even before the first
        // response.
        gettodolist = new ArrayList<>();
        finaltodolist = new ArrayList<>();

        // The create screen is started without waiting for a result; new entries appear only after
        // a later refresh.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StaffToDoListActivity.this, CreateToDoListActivity.class));
            }
        });

        swipe_rvTodoList = findViewById(R.id.swipe_rvTodoList);
        // A swipe reloads the whole list; the spinner is turned off by getToDoList's callbacks or,
        // when offline, right here.
        swipe_rvTodoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffToDoListActivity.this)) {

                    getToDoList();

                } else {
                    GeneralCode.showDialog(StaffToDoListActivity.this);
                    // The spinner must be stopped by hand offline, since no request callback will
                    // run to stop it.
                    swipe_rvTodoList.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Makes one asynchronous request for the stored user's entries; every path through the
     * callbacks dismisses the loading dialog, stops the refresh spinner and hides the shimmer,
     * then either fills the list or shows a styled snackbar.
     */
    private void getToDoList() {

        // A new dialog is made per call, and the callbacks capture this one, so each request
        // closes the dialog it opened.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffToDoListActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The id is the one saved under "userid" in the preferences opened in onCreate.
        Call<ModelResponseStaffToDoList> call = networkService.getToDoList(prefManager.getString("userid", ""));

        call.enqueue(new Callback<ModelResponseStaffToDoList>() {
            @Override
            public void onResponse(Call<ModelResponseStaffToDoList> call, Response<ModelResponseStaffToDoList> response) {
                // A null body covers non-2xx HTTP replies and bodies that could not be converted;
                // that case falls to the generic snackbar at the end.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 status with an empty data list is handled apart so the screen
                        // clears instead of keeping stale entries.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Clearing first keeps a refresh from appending to the previous
                            // result.
                            gettodolist.clear();
                            finaltodolist.clear();
                            gettodolist.addAll(response.body().getData());
                            // keep the displayed list separate so filtering can always restore the full list
                            finaltodolist.addAll(gettodolist);

                            // A fresh adapter per load also resets any filter state; the search
                            // text stays in the view but is not applied again until it changes.
                            toDoListAdapter = new ToDoListAdapter();
                            rvTodoList.setAdapter(toDoListAdapter);
                            toDoListAdapter.notifyDataSetChanged();

                            swipe_rvTodoList.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            // Clearing both lists and notifying the adapter empties the screen;
                            // the adapter is null if no load has yet returned data, hence the
                            // check.
                            customLoadingDialog.dismiss();
                            gettodolist.clear();
                            finaltodolist.clear();
                            if (toDoListAdapter != null) toDoListAdapter.notifyDataSetChanged();
                            swipe_rvTodoList.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The server's own message is shown, for example the reason no entries
                            // exist.
                            Snackbar snackbar = Snackbar.make(rvTodoList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_black_1000));
                            // The text view is found by the Material snackbar_text id so its
                            // colour can be set to white against the black background.
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status leaves the current lists and adapter as they were and
                        // only reports the server's message.
                        customLoadingDialog.dismiss();
                        swipe_rvTodoList.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rvTodoList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Null body: the lists stay unchanged and a fixed message is shown instead of
                    // a server one.
                    customLoadingDialog.dismiss();
                    swipe_rvTodoList.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rvTodoList, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffToDoList> call, Throwable t) {
                // Called for transport failures such as no network or a timeout, and for failures
                // while handling the reply; the list keeps its last contents.
                customLoadingDialog.dismiss();
                swipe_rvTodoList.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvTodoList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds finaltodolist rows and filters by content text; as an inner class it reads the
     * activity's lists directly rather than holding its own copy.
     */
    private class ToDoListAdapter extends RecyclerView.Adapter<ToDoListAdapter.ToDoListHolder> implements Filterable {

        @Override
        public ToDoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.todo_list_item, parent, false);
            return new ToDoListHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ToDoListHolder holder, int position) {
            // The position indexes finaltodolist, so rows always match the current filter result,
            // not the full list.
            holder.tv_todolist_content.setText(finaltodolist.get(position).getContent());
            holder.tv_todolist_date.setText(finaltodolist.get(position).getCreatedDate());
        }

        @Override
        public int getItemCount() {
            // Count follows the filtered list, so after a filter pass notifyDataSetChanged shows
            // exactly the matches.
            return finaltodolist.size();
        }

        public class ToDoListHolder extends RecyclerView.ViewHolder {

            public TextView tv_todolist_content, tv_todolist_date;

            public ToDoListHolder(View itemView) {
                super(itemView);
                tv_todolist_content = (TextView) itemView.findViewById(R.id.tv_todolist_content);
                tv_todolist_date = (TextView) itemView.findViewById(R.id.tv_todolist_date);
            }

        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the main
         * thread, so only the latter touches the shown list.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStaffTodoListList> filteredList = new ArrayList<>();
                // An empty or null query returns every loaded item, which is how clearing the
                // search box brings the full list back.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(gettodolist);
                } else {
                    // The query is lower-cased and trimmed and matched case-insensitively as a
                    // substring of each content; for example "Exam " becomes "exam", which matches
                    // "Final exam schedule". A query of only spaces trims to empty, and every
                    // content contains the empty string, so all items stay.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelStaffTodoListList item : gettodolist) {
                        if (item.getContent().toLowerCase().contains(filterPattern)) {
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
                // Replaces the shown list in place so the adapter, which reads finaltodolist by
                // reference, sees the new rows after the notify.
                finaltodolist.clear();
                finaltodolist.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts on every resume; getToDoList's callbacks stop and hide it once a
        // reply arrives.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super so the animation does not run while the screen is paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Inflates the shared menu and hooks the search action to the adapter's filter.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard's action key shows Done rather than a search key; submitting does not
        // filter, only text changes do.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first load that returns data the adapter is null, so typing then
                // changes nothing.
                if (toDoListAdapter != null) {
                    toDoListAdapter.getFilter().filter(newText);
                }

                // Returning false leaves the SearchView's default handling in place after
                // filtering.
                return false;
            }
        });

        // True makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finish() the checks continue; no other id matches android.R.id.home, so control
        // reaches the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffToDoListActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffToDoListActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffToDoListActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffToDoListActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffToDoListActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffToDoListActivity.this, AssignmentActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffToDoListActivity.this, MaterialActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {

            createAndShowDialog();
            return true;
        }
        // Ids not handled above are passed on to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation in a dialog sheet; cancel just closes it, and the logout screen opens
     * only on OK.
     */
    private void createAndShowDialog() {

        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the logout screen and shows a toast; this activity is not
                        // finished here.
                        startActivity(new Intent(StaffToDoListActivity.this, logoutActivity.class));
                        Toast.makeText(StaffToDoListActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * These two interface methods only return false, so the default handling applies; filtering is
     * done by the anonymous listener set in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
