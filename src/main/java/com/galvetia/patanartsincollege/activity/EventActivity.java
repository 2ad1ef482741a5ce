/*
 * Shows the signed-in user's events in a scrolling list that can be pulled to reload and narrowed
 * with a search box. On create, and on each swipe refresh, the screen checks connectivity and
 * fetches events with Retrofit, sending the user id stored in shared preferences. A loading dialog
 * and a shimmer placeholder cover the wait. A successful, non-empty reply fills two lists:
 * geteventlist keeps every event, and finaleventlist holds what the inner adapter shows. Typing in
 * the toolbar search view runs the adapter's filter, which rebuilds finaleventlist from
 * geteventlist by matching the sender name, while the options menu opens other screens or a logout
 * confirmation sheet.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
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
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.galvetia.patanartsincollege.model.ModelEventlist;
import com.galvetia.patanartsincollege.model.ModelResponceEventlist;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = EventActivity.class.getSimpleName();
    /**
     * Opened in onCreate and read by getEventList for the "userid" string sent with each event
     * request.
     */
    SharedPreferences prefManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * Full result of the last successful load; only getEventList writes it, and the filter reads
     * it as its source.
     */
    private List<ModelEventlist> geteventlist;
    /**
     * Rows the adapter binds and counts; each successful load and each published filter result
     * replaces its contents, so it holds geteventlist or a subset of it in the same order.
     */
    private List<ModelEventlist> finaleventlist;
    RecyclerView rv_event;
    /**
     * The pull-to-refresh spinner is not stopped automatically, which is why every branch of the
     * request callback and the offline refresh path call setRefreshing(false).
     */
    SwipeRefreshLayout swipe_rvEvent;
    private SearchView searchView;
    EventAdapter eventAdapter;
    /**
     * Placeholder animation shown until a reply arrives; each response and failure path stops it
     * and sets it GONE, and nothing shown here makes it visible again.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * On API 23 and above, adds the light-status-bar flag to the view's existing flags so status
     * icons are drawn dark, and paints the bar white; on older versions it does nothing.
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
        setContentView(R.layout.activity_event);
        // Must be read before any request, because getEventList pulls the user id from it.
        prefManager = this.getSharedPreferences(
                "cabme", Context.MODE_PRIVATE);

        // init must run first: it finds the views and creates both lists, which the request
        // callback uses, so a request started before it would reach null fields.
        init();
        // Without a connection no request is made and the general dialog is shown instead; the
        // shimmer is left running in that case.
        if (GeneralCode.isConnectingToInternet(EventActivity.this)) {
            getEventList();
        } else {
            GeneralCode.showDialog(EventActivity.this);
        }

    }

    private void init() {

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_event = findViewById(R.id.rv_event);
        swipe_rvEvent = findViewById(R.id.swipe_rvEvent);
        // Vertical and not reversed, so events appear top to bottom in the order the server
        // returns them.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_event.setLayoutManager(linearLayoutManager);
        // Both lists are created once here and later only cleared and refilled, so the adapter and
        // the filter always refer to the same two objects.
        geteventlist = new ArrayList<>();
        finaleventlist = new ArrayList<>();

        // A refresh repeats the startup connectivity check; when offline, the spinner is stopped
        // right away because no callback will arrive to stop it.
        swipe_rvEvent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(EventActivity.this)) {
                    getEventList();
                } else {
                    GeneralCode.showDialog(EventActivity.this);
                    swipe_rvEvent.setRefreshing(false);
                }
            }
        });

    }

    // Function to get Event lists.
    private void getEventList() {
        // A new dialog is made for each request; the callback closes over this instance and
        // dismisses it on every path.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(EventActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Sends the stored user id, or an empty string when none is stored; enqueue runs the call
        // in the background and Retrofit delivers the callbacks on the main thread.
        Call<ModelResponceEventlist> responseCall = service.getEventList(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponceEventlist>() {
            @Override
            public void onResponse(Call<ModelResponceEventlist> call, Response<ModelResponceEventlist> response) {
                // Retrofit leaves the body null for a non-2xx HTTP reply, which falls to the
                // generic message below.
                if (response.body() != null) {
                    // The server's own status field must equal the boxed Integer 200; any other
                    // value shows the server's message instead.
                    if (response.body().getStatusCode().equals(200)) {
                        // An empty data list is treated like an error: the lists are not touched,
                        // so rows from a previous load stay on screen and only the message is
                        // shown.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Clearing before adding keeps a refresh from duplicating rows, e.g.
                            // two pulls that each return 5 events leave 5 rows, not 10.
                            geteventlist.clear();
                            finaleventlist.clear();
                            geteventlist.addAll(response.body().getData());
                            // Keep a separate copy so filtering never alters the full list.
                            finaleventlist.addAll(geteventlist);
                            // A fresh adapter per load starts from the full list, so a filter
                            // applied before the refresh is not reapplied until the query text
                            // changes again.
                            eventAdapter = new EventAdapter();
                            rv_event.setAdapter(eventAdapter);
                            eventAdapter.notifyDataSetChanged();
                            swipe_rvEvent.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvEvent.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The text comes from the server body; the snackbar is styled as white
                            // text on black, and the same styling block repeats in the other error
                            // paths.
                            Snackbar innerSnakbar = Snackbar.make(rv_event, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            innerSnakbar.setActionTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                            View snackbarView = innerSnakbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(EventActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                            innerSnakbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvEvent.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar innerSnakbar = Snackbar.make(rv_event, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        innerSnakbar.setActionTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                        View snackbarView = innerSnakbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(EventActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                        innerSnakbar.show();
                    }
                } else {
                    // Reached when the body is null; a fixed text is shown because there is no
                    // server message to read.
                    customLoadingDialog.dismiss();
                    swipe_rvEvent.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar innerSnakbar = Snackbar.make(rv_event, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    innerSnakbar.setActionTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                    View snackbarView = innerSnakbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(EventActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                    innerSnakbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponceEventlist> call, Throwable t) {
                // Network errors and replies the converter cannot parse land here; the UI is reset
                // the same way as in onResponse so no spinner or dialog is left running.
                customLoadingDialog.dismiss();
                swipe_rvEvent.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar innerSnakbar = Snackbar.make(rv_event, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                innerSnakbar.setActionTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                View snackbarView = innerSnakbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(EventActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(EventActivity.this, R.color.md_white_1000));
                innerSnakbar.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation whenever the screen returns; onPause stops it so it
        // does not run while the screen is hidden.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done action on the keyboard; submitting adds nothing, since filtering already
        // happens on every text change.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Here u can get the value "query" which is entered in the search box.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the event list has loaded.
                if (eventAdapter != null) {
                    // Filtering runs on each change, including clearing the box, which restores
                    // the full list.
                    eventAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; with no return here, control passes the remaining
        // checks and ends at the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(EventActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(EventActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(EventActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(EventActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(EventActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(EventActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(EventActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout does not navigate directly; it first asks for confirmation in a dialog sheet.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this).setTitle(R.string.app_name).setMessage("Are You Sure You want to log out from the application...!!!").setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
            @Override
            public void onClick(View v) {
                // Only the OK button leads to the logout screen, and the toast is shown as that
                // screen starts.
                startActivity(new Intent(EventActivity.this, logoutActivity.class));
                Toast.makeText(EventActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
            }
        }).setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();

    }

    // Event list recycler view adapter.
    public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> implements Filterable {


        /**
         * Inflates one event row without attaching it to the parent, since RecyclerView attaches
         * the view itself.
         */
        @NonNull
        @Override
        public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.event_list_item, parent, false);
            return new EventHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EventHolder holder, final int position) {
            // Every text field passes through Html.fromHtml, so markup in the server strings is
            // rendered as styled text rather than shown as tags.
            holder.tv_eventname.setText(Html.fromHtml(finaleventlist.get(position).getTitle()));
            holder.tv_username.setText(Html.fromHtml(finaleventlist.get(position).getFromuser()));
            holder.tv_timestamp.setText(Html.fromHtml(finaleventlist.get(position).getTimestamp()));
            holder.tv_description.setText(Html.fromHtml(finaleventlist.get(position).getContent()));
            holder.tv_eventstart.setText(Html.fromHtml(finaleventlist.get(position).getEventStart()));
            holder.tv_eventend.setText(Html.fromHtml(finaleventlist.get(position).getEventEnd()));
            // The round avatar loads the thumbnail URL and the large image loads the document URL;
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads.
            Glide.with(holder.img_event.getContext()).load(finaleventlist.get(position).getThumbnail()).centerCrop().thumbnail(0.1f).into(holder.img_event);
            Glide.with(holder.img_event_img.getContext()).load(finaleventlist.get(position).getDocument()).centerCrop().thumbnail(0.1f).into(holder.img_event_img);
            // A new listener replaces the one from the row's previous use on each bind; when
            // tapped it reads finaleventlist at the captured position and passes that document URL
            // to the image screen.
            holder.img_event_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EventActivity.this, EventImageActivity.class);
                    intent.putExtra("document", finaleventlist.get(position).getDocument());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });


        }


        @Override
        public int getItemCount() {
            // Counts the filtered list, so the row count shrinks and grows with the search.
            return finaleventlist.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Android runs performFiltering on a worker thread and publishResults on the main thread,
         * so only publishResults changes finaleventlist and notifies the adapter.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelEventlist> filteredList = new ArrayList<>();
                // A null or empty query copies all of geteventlist, which is how clearing the
                // search brings back every event.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(geteventlist);
                } else {
                    // Lower-cases and trims the query, e.g. "  Ram " becomes "ram", which then
                    // matches a sender named "Ramesh" because "ramesh" contains it.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelEventlist item : geteventlist) {
                        // Only the sender name is matched; title and description play no part in
                        // the search.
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
                // Clears and refills in place because getItemCount and onBindViewHolder read this
                // field directly; the results list was built separately above, so clearing here
                // does not empty it.
                finaleventlist.clear();
                finaleventlist.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };


        /**
         * Holds one row's views, looked up once when the row is inflated so that binding does not
         * repeat findViewById.
         */
        public class EventHolder extends RecyclerView.ViewHolder {

            CircleImageView img_event;
            TextView tv_eventname, tv_username, tv_timestamp, tv_description, tv_eventstart, tv_eventend;
            ImageView img_event_img;

            public EventHolder(View itemView) {
                super(itemView);

                img_event = itemView.findViewById(R.id.img_event);
                tv_eventname = itemView.findViewById(R.id.tv_eventname);
                tv_username = itemView.findViewById(R.id.tv_username);
                tv_timestamp = itemView.findViewById(R.id.tv_timestamp);
                tv_description = itemView.findViewById(R.id.tv_description);
                img_event_img = itemView.findViewById(R.id.img_event_img);
                tv_eventstart = itemView.findViewById(R.id.tv_eventstart);
                tv_eventend = itemView.findViewById(R.id.tv_eventend);
            }
        }
    }
}
