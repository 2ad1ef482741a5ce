/*
 * Shows the signed-in staff member's assignments as a searchable, refreshable list fetched from
 * the server by the stored user id. getMyAssignment loads the data into two shared lists: the full
 * server copy and the displayed copy that the adapter binds from. The search filter rebuilds the
 * displayed copy from the full copy, and a row's delete button calls the server and then removes
 * that id from both lists. init must run before the first load, because the network callback
 * writes into the lists and views it creates. A shimmer placeholder plays until any load callback
 * hides it.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelMyAssignmentList;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponseMyAssignmentList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SearchView.OnQueryTextListener, but its own two callbacks at the end only return
 * true. The menu's search box gets a separate anonymous listener that drives the filter.
 */
public class StaffMyAssignmentActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffMyAssignmentActivity.class.getSimpleName();
    SwipeRefreshLayout swipe_rvMyAssignment;
    LinearLayoutManager linearLayoutManager;
    Animation scaleUp;
    RecyclerView rvMyAssignment;
    /**
     * Full list as last received from the server. It is the source for every filter pass and is
     * trimmed when a delete succeeds.
     */
    List<ModelMyAssignmentList> getmyassignmentlist;
    /**
     * Rows currently on screen. The adapter indexes into this list by position, publishResults
     * refills it in place, and deletes remove entries from it.
     */
    List<ModelMyAssignmentList> finalmyassignmentlist;
    /**
     * Private preferences file "cabme". Its "userid" value is sent with both the list request and
     * the delete request, as an empty string when the key is absent.
     */
    SharedPreferences prefManager;
    /**
     * Recreated on every successful non-empty load, so it stays null until then; the search
     * listener checks for that.
     */
    MyAssignmentAdapter myassignmentAdapter;
    private SearchView searchView;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Turns the status bar white with dark icons on API 23 and above. On older versions nothing
     * changes, since the light-status-bar flag first exists in API 23.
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
        setContentView(R.layout.activity_staff_my_assignment);

        // Must be assigned before getMyAssignment reads "userid" from it.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);


        // Runs before the first request so the views and both lists exist when the response
        // callback touches them.
        init();
        // When offline only a dialog is shown. No callback then runs, so the shimmer keeps
        // animating until a later refresh succeeds or fails.
        if (GeneralCode.isConnectingToInternet(StaffMyAssignmentActivity.this)) {
            getMyAssignment();
        } else {
            GeneralCode.showDialog(StaffMyAssignmentActivity.this);
        }
    }


    private void init() {

        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        // Relies on the activity theme supplying an action bar; a null return here would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMyAssignment = (RecyclerView) findViewById(R.id.rvMyAssignment);
        swipe_rvMyAssignment = (SwipeRefreshLayout) findViewById(R.id.swipe_rvMyAssignment);
        swipe_rvMyAssignment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same connectivity gate as onCreate. The offline branch clears the spinner
                // itself, because no network callback will run to do it.
                if (GeneralCode.isConnectingToInternet(StaffMyAssignmentActivity.this)) {
                    getMyAssignment();
                } else {
                    GeneralCode.showDialog(StaffMyAssignmentActivity.this);
                    swipe_rvMyAssignment.setRefreshing(false);
                }
            }
        });
        // Vertical and not reversed, so the first item in the list is drawn at the top.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMyAssignment.setLayoutManager(linearLayoutManager);
        // Both lists are created only once and afterwards only cleared and refilled. The adapter
        // and the filter therefore always work on these same list objects.
        getmyassignmentlist = new ArrayList<>();
        finalmyassignmentlist = new ArrayList<>();
    }

    /**
     * Fetches the assignment list asynchronously. Every branch of both callbacks dismisses the
     * loading dialog, stops the swipe spinner and hides the shimmer, so the screen leaves its
     * loading state whatever the outcome.
     */
    private void getMyAssignment() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMyAssignmentActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Sends the stored user id, or an empty string when none is saved.
        Call<ModelResponseMyAssignmentList> responseCall = networkService.getMyAssignmentlist(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponseMyAssignmentList>() {
            @Override
            public void onResponse(Call<ModelResponseMyAssignmentList> call, Response<ModelResponseMyAssignmentList> response) {


                // Retrofit leaves the body null for non-2xx replies or a body that could not be
                // converted; that case falls to the fixed-text snackbar below.
                if (response.body() != null) {
                    // The status code checked here is the one inside the JSON body, not the HTTP
                    // code. It is compared with equals, so it is a boxed value.
                    if (response.body().getStatusCode().equals(200)) {
                        // An empty data array shows the server's message instead of replacing
                        // anything. Rows from an earlier load stay on screen in that case.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            SQLiteHandler db = new SQLiteHandler(StaffMyAssignmentActivity.this.getApplicationContext());
                            SessionManager sessionManager = new SessionManager(StaffMyAssignmentActivity.this.getApplicationContext());
                            // Clearing before addAll makes a pull-to-refresh replace the rows
                            // rather than append duplicates.
                            getmyassignmentlist.clear();
                            finalmyassignmentlist.clear();
                            getmyassignmentlist.addAll(response.body().getData());
                            // Keep a separate copy so filtering does not alter the full list
                            finalmyassignmentlist.addAll(getmyassignmentlist);
                            // A fresh adapter is created each time, and search text entered
                            // earlier is not re-applied, so the full list shows after every
                            // reload.
                            myassignmentAdapter = new MyAssignmentAdapter();
                            rvMyAssignment.setAdapter(myassignmentAdapter);
                            myassignmentAdapter.notifyDataSetChanged();
                            swipe_rvMyAssignment.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvMyAssignment.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The snackbar is anchored to the RecyclerView and shows the message
                            // string sent back by the server.
                            Snackbar snackbar = Snackbar.make(rvMyAssignment, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvMyAssignment.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rvMyAssignment, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    swipe_rvMyAssignment.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // A missing body shows a fixed text, since there is no server message to
                    // display.
                    Snackbar snackbar = Snackbar.make(rvMyAssignment, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseMyAssignmentList> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvMyAssignment.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvMyAssignment, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Binds from the outer activity's lists directly instead of holding its own copy. Filterable
     * lets the menu's search box narrow those rows.
     */
    private class MyAssignmentAdapter extends RecyclerView.Adapter<MyAssignmentAdapter.MyAssignmentHolder> implements Filterable {
        String assignment_id;

        @Override
        public MyAssignmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_assignment_list_item, parent, false);
            return new MyAssignmentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyAssignmentHolder holder, final int position) {

            // Each field is read from the displayed list, so filtered-out items are never bound.
            holder.my_fromname.setText(finalmyassignmentlist.get(position).getFromuser());
            holder.my_name.setText(finalmyassignmentlist.get(position).getName());
            holder.my_timestamp.setText(finalmyassignmentlist.get(position).getTimestamp());
            assignment_id = finalmyassignmentlist.get(position).getId();
            // Glide first shows a copy at 10% size, then the full image, center-cropped into the
            // circular view.
            Glide.with(holder.my_thumbnail.getContext())
                    .load(finalmyassignmentlist.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.my_thumbnail);

            // The listener captures the position at bind time. Filtering and deleting both call
            // notifyDataSetChanged, which rebinds rows and refreshes these captured positions.
            holder.my_urlbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalmyassignmentlist.get(position).getDocUrl());
                }
            });


        }

        @Override
        public int getItemCount() {
            // The count comes from the displayed list, so a filter that matches 2 of 10 items
            // yields 2 rows.
            return finalmyassignmentlist.size();

        }


        /**
         * Views are looked up once per holder. The delete listener is also attached once per
         * holder, which is why it asks for the row's position at click time.
         */
        public class MyAssignmentHolder extends RecyclerView.ViewHolder {
            CircleImageView my_thumbnail;
            TextView my_fromname, my_timestamp, my_name;
            ImageView my_urlbtn;

            Button btn_delete_assignment;

            public MyAssignmentHolder(View view) {
                super(view);
                my_thumbnail = (CircleImageView) view.findViewById(R.id.my_thumbnail);
                my_urlbtn = (ImageView) view.findViewById(R.id.my_urlbtn);
                my_fromname = (TextView) view.findViewById(R.id.my_fromname);
                my_timestamp = (TextView) view.findViewById(R.id.my_timestamp);
                my_name = (TextView) view.findViewById(R.id.my_name);

                btn_delete_assignment = (Button) view.findViewById(R.id.btn_delete_assignment);
                btn_delete_assignment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Delete the assignment shown in this row, not the last one bound
                        int pos = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while a layout update is pending,
                        // for example just after notifyDataSetChanged. A click at that moment is
                        // ignored.
                        if (pos != RecyclerView.NO_POSITION) {
                            postdelete(finalmyassignmentlist.get(pos).getId());
                        }
                    }

                    // Asks the server to delete this id for the stored user. On success the
                    // matching entries are removed locally instead of reloading the whole list.
                    private void postdelete(String assignmentId) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMyAssignmentActivity.this);
                        customLoadingDialog.show();
                        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceLeaveapprove> responseCall = networkService.getdeletemyassign(prefManager.getString("userid", ""), assignmentId);
                        responseCall.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {

                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        // Success needs both status 200 and a non-null message. A
                                        // 200 reply with a null message takes the snackbar branch
                                        // instead.
                                        if (response.body().getMessage() != null) {
                                            customLoadingDialog.dismiss();
                                            // Walks backwards so that remove(i) shifts only
                                            // indices already visited. Deleting A from [A, B, A]:
                                            // i=2 removes → [A, B], i=1 keeps B, i=0 removes →
                                            // [B].
                                            for (int i = getmyassignmentlist.size() - 1; i >= 0; i--) {
                                                if (assignmentId.equals(getmyassignmentlist.get(i).getId())) {
                                                    getmyassignmentlist.remove(i);
                                                }
                                            }
                                            // The same removal runs on the displayed list, so the
                                            // row disappears even while a search is active.
                                            // Because the full list was trimmed too, the row stays
                                            // gone when the search is cleared.
                                            for (int i = finalmyassignmentlist.size() - 1; i >= 0; i--) {
                                                if (assignmentId.equals(finalmyassignmentlist.get(i).getId())) {
                                                    finalmyassignmentlist.remove(i);
                                                }
                                            }
                                            // A full rebind is used, since removals can shift the
                                            // positions of every later row.
                                            MyAssignmentAdapter.this.notifyDataSetChanged();

                                            Toast.makeText(StaffMyAssignmentActivity.this, "Assignment Delete", Toast.LENGTH_LONG).show();
                                        } else {
                                            customLoadingDialog.dismiss();
                                            // These snackbars are anchored to this row's own text
                                            // view rather than to the list.
                                            Snackbar snackbar = Snackbar.make(my_fromname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar.make(my_fromname, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(my_fromname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                    snackbar.show();


                                }


                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(my_fromname, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffMyAssignmentActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });

            }

        }

        @Override
        public Filter getFilter() {
            // Returns the same Filter instance every time, so the search box always reuses one
            // filter.
            return exampleFilter;
        }

        /**
         * Android's Filter calls performFiltering on a worker thread and publishResults on the UI
         * thread. Here the worker only reads the full list and builds a new one; only
         * publishResults touches the displayed list.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelMyAssignmentList> filteredList = new ArrayList<>();

                // A null or empty query restores every item from the full list.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmyassignmentlist);
                } else {
                    // Lowercased, then trimmed: a query " Ram " becomes "ram", which matches a
                    // sender "Ramesh" but not "Kiran".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelMyAssignmentList item : getmyassignmentlist) {
                        // Only the sender name is searched, as a case-insensitive substring; the
                        // assignment name and timestamp are ignored.
                        if (item.getFromuser().toLowerCase().contains(filterPattern)) {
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
                // The list is refilled in place, so the adapter keeps reading the same list
                // object.
                finalmyassignmentlist.clear();
                finalmyassignmentlist.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };


    }

    /**
     * Opens Document_view and passes the document URL in the "fileurl" extra.
     */
    public void startintent(final String materialurl) {
        Intent intent = new Intent(StaffMyAssignmentActivity.this, Document_view.class);
        intent.putExtra("fileurl", materialurl);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Restarts the shimmer whenever the screen returns to the foreground. The load callbacks are
     * what stop it and hide its container.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Stops the animation before the superclass pause, while the screen is leaving the foreground.
     */
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item's action view is the SearchView that the adapter's filter listens to.
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action rather than a search action; submitting does nothing
        // extra, because onQueryTextSubmit returns false.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Filter the list as the query text changes
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first successful load the adapter is null, so text typed then is
                // ignored and is not applied later.
                if (myassignmentAdapter != null) {
                    myassignmentAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but does not return. No other id below matches it, so the
        // call ends at the super call at the bottom.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each of these menu ids opens its own screen on top of this one and reports the item as
        // handled.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, MessageActivity.class));
            return true;
        }


        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffMyAssignmentActivity.this, MaterialActivity.class));
            return true;
        }


        // Logout asks for confirmation first instead of leaving directly.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet. OK starts logoutActivity and shows a toast; this activity is
     * not finished, so it remains on the back stack.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(StaffMyAssignmentActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(StaffMyAssignmentActivity.this, logoutActivity.class));

                        Toast.makeText(StaffMyAssignmentActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * These activity-level callbacks do no filtering and only report the event as handled.
     * Filtering comes from the anonymous listener set in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }


}
