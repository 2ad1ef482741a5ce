/*
 * Shows the signed-in staff member's personal messages in a scrolling list, with a shimmer
 * placeholder while loading, pull-to-refresh, and a search box that filters by sender name.
 * onCreate reads the stored user id, runs initt to wire the views and create both lists, then
 * calls getStaffMMessage if a connection is available. The Retrofit callback fills the lists and
 * attaches a new adapter, or reports the problem in a snackbar. getstaffmessagelist holds the full
 * server result and finalstaffmessagelist holds the rows on screen; the adapter's filter reads the
 * first and rewrites the second. The options menu opens other screens or asks for confirmation
 * before logging out.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseStaffPersonalMessageList;
import com.galvetia.patanartsincollege.model.ModelStaffPersonalMessageList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffMessageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffMessageActivity.class.getSimpleName();
    private RecyclerView rv_staff_message;
    LinearLayoutManager linearLayoutManager;
    /**
     * getstaffmessagelist is the unfiltered copy of the last successful load;
     * finalstaffmessagelist is what the adapter displays and is the only list the filter
     * overwrites.
     */
    List<ModelStaffPersonalMessageList> getstaffmessagelist, finalstaffmessagelist;
    Animation scaleUp;
    StaffMessageAdapter staffMessageAdapter;
    SwipeRefreshLayout swipe_rv_staff_message;
    SharedPreferences prefManager;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * On API 23 and above, makes the status bar white and asks for dark status bar icons so they
     * stay visible on it; older versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // ORing the flag keeps any system UI flags already set on the view instead of
            // replacing them.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_message);
        // These preferences supply the "userid" that getStaffMMessage sends with its request.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // initt must run before the first fetch, because the request callback writes into the
        // lists and views it creates.
        initt();
        if (GeneralCode.isConnectingToInternet(StaffMessageActivity.this)) {
            getStaffMMessage();
        } else {
            GeneralCode.showDialog(StaffMessageActivity.this);
        }

    }

    private void initt() {

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_message = findViewById(R.id.rv_staff_message);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.Staff_fabbutton);
        linearLayoutManager = new LinearLayoutManager(StaffMessageActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_staff_message.setLayoutManager(linearLayoutManager);
        // Both lists are created once here and afterwards only cleared and refilled, so the
        // adapter and filter always work on these same list objects.
        getstaffmessagelist = new ArrayList<>();
        finalstaffmessagelist = new ArrayList<>();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StaffMessageActivity.this, CreateProfessorMessage.class));
            }
        });

        swipe_rv_staff_message = findViewById(R.id.swipe_rv_staff_message);
        swipe_rv_staff_message.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffMessageActivity.this)) {
                    getStaffMMessage();
                } else {
                    GeneralCode.showDialog(StaffMessageActivity.this);
                    // When offline no request is made and no callback will stop the spinner, so
                    // this branch stops it itself.
                    swipe_rv_staff_message.setRefreshing(false);
                }
            }
        });
    }

    private void getStaffMMessage() {
        // Each fetch creates its own loading dialog, and every branch of both callbacks dismisses
        // it.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMessageActivity.this);
        customLoadingDialog.show();
        NetworkService apiService = NetworkClient.getClient().create(NetworkService.class);
        // The stored user id selects whose messages the server returns; it defaults to an empty
        // string if none is stored.
        Call<ModelResponseStaffPersonalMessageList> call = apiService.getStaffMessageListitem(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseStaffPersonalMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseStaffPersonalMessageList> call, Response<ModelResponseStaffPersonalMessageList> response) {
                if (response.body() != null) {
                    // The status code checked here comes from the response body, not the HTTP
                    // status; only 200 together with non-empty data fills the list.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();

                            // Both lists are cleared before refilling, so a refresh replaces the
                            // rows instead of appending duplicates.
                            getstaffmessagelist.clear();
                            finalstaffmessagelist.clear();

                            getstaffmessagelist.addAll(response.body().getData());
                            // finalstaffmessagelist gets the same elements in a separate list, so
                            // later filtering can remove rows from it without losing them from the
                            // full list.
                            finalstaffmessagelist.addAll(getstaffmessagelist);
                            // A new adapter is attached on every successful load, so after a
                            // refresh the full list is shown even if search text is still typed.
                            staffMessageAdapter = new StaffMessageAdapter();
                            rv_staff_message.setAdapter(staffMessageAdapter);
                            swipe_rv_staff_message.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            staffMessageAdapter.notifyDataSetChanged();
                        } else {
                            customLoadingDialog.dismiss();
                            stopRefreshIndicators();

                            // The snackbar text is the message field from the response body.
                            Snackbar snackbar = Snackbar
                                    .make(rv_staff_message, response.body().getMessage(), Snackbar.LENGTH_LONG);

                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        stopRefreshIndicators();

                        Snackbar snackbar = Snackbar
                                .make(rv_staff_message, response.body().getMessage(), Snackbar.LENGTH_LONG);

                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    stopRefreshIndicators();

                    Snackbar snackbar = Snackbar
                            .make(rv_staff_message, "no found notification...!!", Snackbar.LENGTH_LONG);

                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffPersonalMessageList> call, Throwable t) {
                customLoadingDialog.dismiss();
                stopRefreshIndicators();

                Snackbar snackbar = Snackbar
                        .make(rv_staff_message, "Something went wrong...!!", Snackbar.LENGTH_LONG);

                snackbar.setActionTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffMessageActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Ends the pull-to-refresh spinner and hides the shimmer placeholder; the success branch
     * performs the same three steps inline.
     */
    private void stopRefreshIndicators() {
        swipe_rv_staff_message.setRefreshing(false);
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
        // The shimmer starts on every resume and stops in onPause, so it only animates while the
        // activity is in the foreground.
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
        // The keyboard shows a Done action; since onQueryTextSubmit returns false, the
        // SearchView's default submit handling still runs.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter only exists once messages have been loaded
                if (staffMessageAdapter != null) {
                    // Filtering runs on the Filter's worker thread and the result is published
                    // back on the UI thread, so fast typing may queue several filter passes.
                    staffMessageAdapter.getFilter().filter(s);
                }
                return false;
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but does not return, so the checks below run, none match, and
        // the superclass result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffMessageActivity.this, ProfileActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffMessageActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffMessageActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffMessageActivity.this, SettingsActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffMessageActivity.this, PostActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffMessageActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffMessageActivity.this, MaterialActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // A confirmation sheet for logging out; the positive button opens logoutActivity and shows
        // a toast, and the negative button has no listener.
        DialogSheet createAndShowDialog = new DialogSheet(StaffMessageActivity.this).setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This activity is not finished here; only logoutActivity is started.
                        startActivity(new Intent(StaffMessageActivity.this, logoutActivity.class));
                        Toast.makeText(StaffMessageActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        createAndShowDialog.show();

    }

    /**
     * The menu's SearchView is given its own anonymous listener in onCreateOptionsMenu, and that
     * listener is the one that filters the list.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return true;
    }

    /**
     * As an inner class, the adapter reads the activity's lists directly and holds no rows of its
     * own.
     */
    private class StaffMessageAdapter extends RecyclerView.Adapter<StaffMessageAdapter.StaffMessageHolder> implements Filterable {

        @Override
        public StaffMessageAdapter.StaffMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_message_list_item, parent, false);
            return new StaffMessageAdapter.StaffMessageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StaffMessageAdapter.StaffMessageHolder holder, int position) {
            // The title is parsed as HTML, so markup from the server is rendered rather than shown
            // as raw tags.
            holder.message_name.setText(Html.fromHtml(finalstaffmessagelist.get(position).getTitle()));
            holder.message_timestamp.setText(finalstaffmessagelist.get(position).getTimestamp());
            holder.message_fromusername.setText(finalstaffmessagelist.get(position).getFromuser());

            holder.message_name.setLinksClickable(true);
            holder.message_name.setAutoLinkMask(Linkify.ALL);
            // Turns phone numbers and web addresses in the rendered title into tappable links on
            // every bind.
            Linkify.addLinks(holder.message_name, Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);

            // thumbnail(0.1f) first shows a copy at one tenth of the image size while the full
            // image loads; centerCrop fills the round view.
            Glide.with(holder.message_thumbnail.getContext())
                    .load(finalstaffmessagelist.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.message_thumbnail);

        }

        @Override
        public int getItemCount() {
            // The count follows the displayed list, so it shrinks and grows as the filter changes.
            return finalstaffmessagelist.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStaffPersonalMessageList> filteredList = new ArrayList<>();
                // A null or empty query restores every message from the full list.
                if (constraint == null || constraint.length() == 0) {

                    filteredList.addAll(getstaffmessagelist);
                } else {
                    // Matching is a case-insensitive substring test on the sender name only; for
                    // example " Ra " becomes "ra", which matches both "Rahul" and "Kiran", while
                    // titles are not searched.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelStaffPersonalMessageList item : getstaffmessagelist) {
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
                // The displayed list is refilled in place rather than replaced, so the adapter
                // keeps reading the same list object.
                finalstaffmessagelist.clear();
                finalstaffmessagelist.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Caches the title, sender, timestamp and thumbnail views looked up in
         * staff_message_list_item so binding does not search the layout again.
         */
        public class StaffMessageHolder extends RecyclerView.ViewHolder {
            public TextView price;
            public TextView description;
            public ImageView message_sharebtn;
            public TextView message_name;
            CircleImageView message_thumbnail;
            public TextView message_timestamp, message_fromusername;

            public StaffMessageHolder(View view) {
                super(view);
                message_name = view.findViewById(R.id.message_name);
                message_fromusername = view.findViewById(R.id.message_fromusername);
                message_thumbnail = view.findViewById(R.id.message_thumbnail);
                message_timestamp = view.findViewById(R.id.message_timestamp);
            }
        }
    }
}
