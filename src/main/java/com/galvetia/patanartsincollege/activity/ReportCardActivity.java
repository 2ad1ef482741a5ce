/*
 * Fetches the report card list for the user id saved in preferences, shows it in a list, filters
 * it by test name from the action-bar search box, and opens a document viewer for the url of a
 * chosen entry. onCreate calls init, which finds the views and sets up pull-to-refresh, and then
 * getReportcard, which sends an asynchronous request. A successful non-empty reply fills
 * getreportcard with the full list and finalreportcard with the shown list, and builds the
 * adapter. The filter reads the full list and rewrites the shown one. Each way a request can end,
 * including failure, dismisses the loading dialog, stops the refresh spinner and hides the
 * shimmer.
 */
package com.galvetia.patanartsincollege.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.galvetia.patanartsincollege.model.ModelReportcardlist;
import com.galvetia.patanartsincollege.model.ModelResponseReportCardList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = ReportCardActivity.class.getSimpleName();

    /**
     * Placeholder animation shown while data loads. onResume starts it, onPause stops it, and
     * every request outcome stops it and sets it to GONE.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    RecyclerView rvReportcard;
    SwipeRefreshLayout swipe_rvReportcard;

    /**
     * Preferences file "cabme" is opened in onCreate. Its "userid" entry is sent with each
     * request, or an empty string when no value is stored.
     */
    SharedPreferences prefManager;
    Animation scaleUp;
    LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first successful load with data, which is why the search listener
     * checks it before filtering.
     */
    ReportcardAdapter reportcardAdapter;

    /**
     * getreportcard holds the full list from the latest reply. finalreportcard is the list the
     * adapter binds and counts, and the filter shrinks or restores it. Both are refilled on each
     * successful load.
     */
    List<ModelReportcardlist> getreportcard, finalreportcard;
    private SearchView searchView;

    /**
     * On API 23 and above this ORs the light-status-bar flag into the existing flags, so the other
     * flags are kept and the icons draw dark, then paints the status bar white. On older versions
     * it does nothing.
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
        setContentView(R.layout.activity_report_card);
        // Mode 0 is MODE_PRIVATE.
        prefManager = getSharedPreferences("cabme", 0);

        // init has to run first because the request callback uses the views and lists it creates.
        init();
        // With no connection, no request is sent and the list stays empty until a later refresh
        // succeeds.
        if (GeneralCode.isConnectingToInternet(this)) {
            getReportcard();
        } else {
            GeneralCode.showDialog(ReportCardActivity.this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvReportcard = findViewById(R.id.rvReportcard);
        swipe_rvReportcard = findViewById(R.id.swipe_rvReportcard);
        // Vertical and not reversed, so entries appear top to bottom in reply order.
        linearLayoutManager = new LinearLayoutManager(ReportCardActivity.this, LinearLayoutManager.VERTICAL, false);
        rvReportcard.setLayoutManager(linearLayoutManager);
        getreportcard = new ArrayList<>();
        finalreportcard = new ArrayList<>();

        // When online, the request callback stops the spinner. When offline, no callback will
        // come, so the spinner is stopped here.
        swipe_rvReportcard.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(ReportCardActivity.this)) {
                    getReportcard();
                } else {
                    GeneralCode.showDialog(ReportCardActivity.this);
                    swipe_rvReportcard.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Each call creates and shows its own loading dialog, then enqueues the request. Retrofit on
     * Android runs the callback on the main thread, so the views can be touched directly inside
     * it.
     */
    private void getReportcard() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ReportCardActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseReportCardList> getReportcardCall = networkService.getreportcardList(prefManager.getString("userid", ""));
        getReportcardCall.enqueue(new Callback<ModelResponseReportCardList>() {
            @Override
            public void onResponse(Call<ModelResponseReportCardList> call, Response<ModelResponseReportCardList> response) {
                // Retrofit gives a null body for non-2xx HTTP replies, so those replies take the
                // fixed-message branch below.
                if (response.body() != null) {
                    // Checks a status code carried inside the reply body, not the HTTP status.
                    // equals(200) compares against a boxed Integer.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before refilling so that repeated refreshes
                            // don't add duplicate entries.
                            getreportcard.clear();
                            finalreportcard.clear();
                            getreportcard.addAll(response.body().getData());
                            // Copies the elements into a separate list, so filtering can remove
                            // entries from the shown list while the full list stays whole.
                            finalreportcard.addAll(getreportcard);
                            // A new adapter replaces any earlier one on every load, so text
                            // already typed in the search box is not applied again to the new
                            // data.
                            reportcardAdapter = new ReportcardAdapter();
                            rvReportcard.setAdapter(reportcardAdapter);
                            reportcardAdapter.notifyDataSetChanged();
                            swipe_rvReportcard.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvReportcard.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // Snackbar with white text on a black background, styled the same way
                            // in every branch below.
                            Snackbar snackbar = Snackbar.make(rvReportcard, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvReportcard.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rvReportcard, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    swipe_rvReportcard.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rvReportcard, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponseReportCardList> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvReportcard.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvReportcard, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ReportCardActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Binds finalreportcard, so the rows always match the current filter result.
     */
    private class ReportcardAdapter extends RecyclerView.Adapter<ReportcardAdapter.ReportcardHolder> implements Filterable {
        @NonNull
        @Override
        public ReportcardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reportcard_list_item, viewGroup, false);
            return new ReportcardHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ReportcardHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The test text is parsed as HTML, so any markup in it is rendered rather than shown
            // as literal tags.
            holder.tv_report_test.setText(Html.fromHtml(finalreportcard.get(position).getTest()));
            // A tap sends that row's url to startintent, which opens the document viewer.
            holder.btn_report_deownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalreportcard.get(position).getUrl());
                }
            });

        }

        @Override
        public int getItemCount() {
            return finalreportcard.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        // Filters the full list by test name into the displayed list
        private Filter exampleFilter = new Filter() {
            // Android runs this on a worker thread, and it only reads the full list. A null or
            // empty query gives back every entry. Otherwise the match is a case-insensitive
            // substring test on the trimmed query: " Unit " becomes "unit" and matches "Unit Test
            // 2" and "Midterm unit".
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelReportcardlist> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getreportcard);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelReportcardlist item : getreportcard) {
                        if (item.getTest().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;

                return results;
            }

            // Runs on the main thread. It swaps the contents of the shown list in place, keeping
            // the same list object the adapter reads, then redraws all rows.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                finalreportcard.clear();
                finalreportcard.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Caches the row's text and button so each bind doesn't look them up again.
         */
        public class ReportcardHolder extends RecyclerView.ViewHolder {
            TextView tv_report_test;
            Button btn_report_deownload;

            public ReportcardHolder(@NonNull View itemView) {
                super(itemView);
                tv_report_test = itemView.findViewById(R.id.tv_report_test);
                btn_report_deownload = itemView.findViewById(R.id.btn_report_deownload);
            }
        }
    }

    /**
     * Sends the url to Document_view in the extra "fileurl".
     */
    public void startintent(String url) {
        Intent intent = new Intent(ReportCardActivity.this, Document_view.class);
        intent.putExtra("fileurl",url);
        startActivity(intent);
    }


    /**
     * Only defers to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Paired with onPause, so the shimmer animates only while the activity is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Sets up the menu's search view: the keyboard shows a Done action, and each change to the
     * text re-runs the adapter filter. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView carry out its default submit action. The
                // list has already been filtered while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first successful load there is no adapter, so typing has no effect.
                if (reportcardAdapter != null) {
                    reportcardAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });


        return true;
    }

    /**
     * Home finishes the activity but does not return, so the call falls through the checks below
     * to super. Every other handled id opens its screen or the logout prompt and returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(ReportCardActivity.this, ProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(ReportCardActivity.this, MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(ReportCardActivity.this, EventActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(ReportCardActivity.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(ReportCardActivity.this, PostActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(ReportCardActivity.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(ReportCardActivity.this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * OK opens logoutActivity and shows a short toast. Cancel has no listener attached.
     */
    private void createAndShowDialog() {
        final DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(ReportCardActivity.this, logoutActivity.class));
                        Toast.makeText(ReportCardActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * The menu's search view uses its own anonymous listener, so filtering happens there, not in
     * these two methods. Returning true reports the event as handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Reports every text change as handled without doing anything; filtering is done in the menu's
     * listener.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
