/*
 * Shows the signed-in staff member's daily diary entries in a searchable list, fetched from the
 * backend with the user id kept in shared preferences. onCreate and the swipe-to-refresh gesture,
 * each after an internet check, call getStaffDailyDiaryList, which enqueues a Retrofit call and on
 * success refills two lists. getstaffDailyDiary holds every entry from the server and
 * finalstaffDailyDiary holds the ones currently displayed. The inner adapter binds rows from
 * finalstaffDailyDiary, and its filter rebuilds that list from getstaffDailyDiary as the search
 * text changes. Each row's delete button sends a delete request for that entry and, on success,
 * reloads the whole list, while the options menu opens other screens or a logout confirmation.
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
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponseStaffDailyDiaryList;
import com.galvetia.patanartsincollege.model.ModelStaffDailyDiaryList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffDailyDiaryTimesheetActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private final static String TAG = StaffDailyDiaryTimesheetActivity.class.getSimpleName();
    /**
     * Placeholder animation shown while the first load runs; it is stopped and hidden as soon as
     * any response or failure arrives.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Opened in onCreate from the "cabme" private preferences file and read for the "userid"
     * string, which defaults to an empty string when absent.
     */
    SharedPreferences prefManager;
    RecyclerView rv_staff_DailyDiarylist;
    StaffDailyDiaryAdapter staffDailyDiaryAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Complete result of the last successful load; the search filter always starts from this list.
     */
    List<ModelStaffDailyDiaryList> getstaffDailyDiary;
    /**
     * Entries currently displayed; the adapter reads its rows and item count from here, so every
     * change to it must be followed by a notifyDataSetChanged call.
     */
    List<ModelStaffDailyDiaryList> finalstaffDailyDiary;
    SwipeRefreshLayout swipe_rv_staff_DailyDiarylist;
    private SearchView searchView;
    Animation scaleUp;

    /**
     * On API 23 and later, adds the light-status-bar flag to the view's existing system UI flags,
     * which switches status bar icons to dark, and paints the status bar white so they stay
     * readable; on older versions it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
    /**
     * init must run before the first load, because the load callbacks touch the RecyclerView,
     * refresh layout and shimmer that init looks up. With no connection nothing is fetched and the
     * shimmer keeps running until the user refreshes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_daily_diary_timesheet);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
        if (GeneralCode.isConnectingToInternet(this)) {
            getStaffDailyDiaryList();
        } else {
            GeneralCode.showDialog(this);
        }

    }
    private void init() {
        mShimmerViewContainer =  findViewById(R.id.shimmer_view_container);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which closes this
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_DailyDiarylist = findViewById(R.id.rv_staff_DailyDiarylist);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_staff_DailyDiarylist.setLayoutManager(linearLayoutManager);
        // Both lists are created once here and afterwards only cleared and refilled, so the
        // adapter, filter and delete button, which read these fields, always see the same list
        // objects.
        getstaffDailyDiary = new ArrayList<ModelStaffDailyDiaryList>();
        finalstaffDailyDiary = new ArrayList<ModelStaffDailyDiaryList>();
        swipe_rv_staff_DailyDiarylist = findViewById(R.id.swipe_rv_staff_DailyDiarylist);
        // An offline refresh must turn the spinner off by hand, because no network callback will
        // run to do it.
        swipe_rv_staff_DailyDiarylist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffDailyDiaryTimesheetActivity.this)) {
                    getStaffDailyDiaryList();
                } else {
                    GeneralCode.showDialog(StaffDailyDiaryTimesheetActivity.this);
                    swipe_rv_staff_DailyDiarylist.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Called from onCreate, from swipe refresh and after a successful delete. Every callback
     * branch dismisses the loading dialog and stops the refresh spinner and shimmer, so none of
     * them stays on screen whatever the outcome.
     */
    private void getStaffDailyDiaryList() {
        // A new dialog per call; the callbacks capture this instance so they can dismiss it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The request is keyed by the stored user id.
        Call<ModelResponseStaffDailyDiaryList> responseCall = service.getStaffDailyDiaryList(prefManager.getString("userid",""));
        responseCall.enqueue(new Callback<ModelResponseStaffDailyDiaryList>() {
            @Override
            public void onResponse(Call<ModelResponseStaffDailyDiaryList> call, Response<ModelResponseStaffDailyDiaryList> response) {
                if (response.body() != null) {
                    // Only status code 200 counts as success; any other code shows the server's
                    // message instead.
                    if (response.body().getStatusCode().equals(200)) {
                        // A non-empty result replaces both lists, the full list first and then a
                        // copy into the displayed list, so any earlier search filter is dropped. A
                        // new adapter is attached each time, which also gives the search box a new
                        // filter.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            getstaffDailyDiary.clear();
                            finalstaffDailyDiary.clear();
                            getstaffDailyDiary.addAll(response.body().getData());
                            finalstaffDailyDiary.addAll(getstaffDailyDiary);
                            staffDailyDiaryAdapter = new StaffDailyDiaryAdapter();
                            rv_staff_DailyDiarylist.setAdapter(staffDailyDiaryAdapter);
                            staffDailyDiaryAdapter.notifyDataSetChanged();
                            swipe_rv_staff_DailyDiarylist.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            getstaffDailyDiary.clear();
                            finalstaffDailyDiary.clear();
                            if (staffDailyDiaryAdapter != null) {
                                staffDailyDiaryAdapter.notifyDataSetChanged();
                            }
                            stopRefreshIndicators();
                            // Snackbars get a black background and white text by looking up the
                            // library's snackbar_text view inside the snackbar layout.
                            Snackbar snackbar = Snackbar
                                    .make(rv_staff_DailyDiarylist, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status leaves both lists as they were.
                        customLoadingDialog.dismiss();
                        stopRefreshIndicators();
                        Snackbar snackbar = Snackbar
                                .make(rv_staff_DailyDiarylist, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));

                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A null body, which Retrofit gives for a non-2xx HTTP response, shows a fixed
                    // message because there is no server message to read.
                    customLoadingDialog.dismiss();
                    stopRefreshIndicators();
                    Snackbar snackbar = Snackbar
                            .make(rv_staff_DailyDiarylist, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));

                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffDailyDiaryList> call, Throwable t) {
                // Network or conversion failure; the lists stay unchanged.
                customLoadingDialog.dismiss();
                stopRefreshIndicators();
                Snackbar snackbar = Snackbar
                        .make(rv_staff_DailyDiarylist, "Something went wrong" + "...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));

                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }


    /**
     * Shared by the non-success branches; the success branch performs the same three steps inline.
     */
    private void stopRefreshIndicators() {
        swipe_rv_staff_DailyDiarylist.setRefreshing(false);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onResume() {
        // The shimmer runs whenever the screen is in front; onPause stops it so it does not
        // animate while hidden.
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu and wires the search box, taken from the action_search
        // item's action view, to the adapter's filter; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Makes the keyboard show a Done action instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once a non-empty list has been loaded
                if (staffDailyDiaryAdapter != null) {
                    // Filtering runs asynchronously, and results reach the list through
                    // publishResults.
                    staffDailyDiaryAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id starts its own screen on top of this one and reports the event handled;
        // logout asks for confirmation first. The home branch finishes the activity and then
        // continues through the later checks to the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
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
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // Builds a confirmation sheet where only the OK button has a listener, which opens
        // logoutActivity and shows a toast; this activity itself is not finished here.
        DialogSheet dialogSheet = new DialogSheet(StaffDailyDiaryTimesheetActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(StaffDailyDiaryTimesheetActivity.this, logoutActivity.class));
                        Toast.makeText(StaffDailyDiaryTimesheetActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Adapter over finalstaffDailyDiary that also supplies the search filter; a fresh instance is
     * created on each non-empty load.
     */
    private class StaffDailyDiaryAdapter extends RecyclerView.Adapter<StaffDailyDiaryAdapter.StaffDailyDiaryHolder> implements Filterable {
        String dairy_id;

        @Override
        public StaffDailyDiaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_dailydiary_list_item, parent, false);

            return new StaffDailyDiaryHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StaffDailyDiaryHolder holder, int position) {
            holder.tv_Diary_worktitle.setText(finalstaffDailyDiary.get(position).getWorkTitle());
            holder.tv_Diary_description.setText(finalstaffDailyDiary.get(position).getDescription());
            holder.tv_Diary_date.setText(finalstaffDailyDiary.get(position).getDate());
            holder.tv_Diary_from_time.setText(finalstaffDailyDiary.get(position).getFromTime());
            holder.tv_Diary_to_time.setText(finalstaffDailyDiary.get(position).getToTime());
            dairy_id = finalstaffDailyDiary.get(position).getEmpTimesheetId();
        }

        @Override
        public int getItemCount() {
            return finalstaffDailyDiary.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * One filter per adapter instance, created together with the adapter.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStaffDailyDiaryList> filteredList = new ArrayList<>();
                // A null or empty query restores every entry.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getstaffDailyDiary);
                } else {
                    // Matching is a case-insensitive substring test on the work title only. The
                    // length check comes before trimming, so a query of only spaces becomes the
                    // empty pattern and keeps all entries, since every string contains the empty
                    // string. Example: " Lab " becomes "lab" and matches a title "Chemistry LAB
                    // Prep", but not an entry whose word appears only in its description.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelStaffDailyDiaryList item : getstaffDailyDiary) {
                        if (item.getWorkTitle().toLowerCase().contains(filterPattern)) {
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
                // Clears and refills the same list object instead of assigning a new one, because
                // the adapter and delete button read the finalstaffDailyDiary field.
                finalstaffDailyDiary.clear();
                finalstaffDailyDiary.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Holds the row views and attaches the delete listener once per holder rather than on
         * every bind.
         */
        public class StaffDailyDiaryHolder extends RecyclerView.ViewHolder {
            TextView tv_Diary_worktitle;
            TextView tv_Diary_description;
            TextView tv_Diary_date;
            TextView tv_Diary_from_time;
            TextView tv_Diary_to_time;
            Button btn_delete_diary;

            public StaffDailyDiaryHolder(View itemView) {
                super(itemView);
                tv_Diary_worktitle = (TextView) itemView.findViewById(R.id.tv_Diary_worktitle);
                tv_Diary_description = (TextView) itemView.findViewById(R.id.tv_Diary_description);
                tv_Diary_date = (TextView) itemView.findViewById(R.id.tv_Diary_date);
                tv_Diary_from_time = (TextView) itemView.findViewById(R.id.tv_Diary_from_time);
                tv_Diary_to_time = (TextView) itemView.findViewById(R.id.tv_Diary_to_time);
                btn_delete_diary = (Button) itemView.findViewById(R.id.btn_delete_diary);
                btn_delete_diary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete the entry shown in this row, not the last one bound
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            diarydelete(finalstaffDailyDiary.get(position).getEmpTimesheetId());
                        }
                    }

                    // Sends the delete request for the given timesheet id together with the stored
                    // user id. On status 200 with a non-null message it shows a toast and reloads
                    // from the server, which also drops any search filter. Other outcomes show a
                    // snackbar anchored to this row's title view and leave the list as it is.
                    private void diarydelete(final String dairy_id) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffDailyDiaryTimesheetActivity.this);
                        customLoadingDialog.show();
                        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceLeaveapprove> responseCall = service.getdeletemydairy(prefManager.getString("userid", ""), dairy_id);
                        responseCall.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            customLoadingDialog.dismiss();
                                            Toast.makeText(StaffDailyDiaryTimesheetActivity.this, "Daily-Diary Delete", Toast.LENGTH_LONG).show();
                                            // The reload creates a new adapter, so this holder and
                                            // its adapter are replaced once the fresh list
                                            // arrives.
                                            getStaffDailyDiaryList();


                                        } else {
                                            customLoadingDialog.dismiss();
                                            Snackbar snackbar = Snackbar
                                                    .make(tv_Diary_worktitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));

                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar
                                                .make(tv_Diary_worktitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));

                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    // A null body, which Retrofit gives for a non-2xx HTTP
                                    // response, shows a fixed message.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(tv_Diary_worktitle, "Something went wrong" + "...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // On network failure nothing was deleted locally, so only the
                                // message is shown.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(tv_Diary_worktitle, "Something went wrong" + "...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }

                });
            }

        }
    }
}
