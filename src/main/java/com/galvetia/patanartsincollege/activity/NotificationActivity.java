/*
 * Shows the signed-in user's notifications, fetched from the server, in a list that supports
 * pull-to-refresh, a shimmer placeholder and search by sender name. onCreate calls init to wire
 * the views, then calls getNotification when a connection is present; swipe-refresh repeats that
 * request. getNotification sends the "userid" stored in the "cabme" preferences through Retrofit.
 * Each callback branch dismisses the loading dialog, stops the refresh spinner and shimmer, and
 * either fills the list or shows a styled snackbar. getnotification holds the full server list and
 * finalnotification holds what the adapter shows, which the search filter rebuilds from
 * getnotification. Menu items open other screens, and logout first asks for confirmation in a
 * dialog sheet.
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
import android.view.MenuInflater;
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

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelMessagelist;
import com.galvetia.patanartsincollege.model.ModelNotificatiolist;
import com.galvetia.patanartsincollege.model.ModelResponceNotificationlist;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = NotificationActivity.class.getSimpleName();
    /**
     * Rows the adapter shows. It starts as a copy of getnotification and is refilled in place by
     * the search filter, so it may be a subset.
     */
    List<ModelNotificatiolist> finalnotification;
    /**
     * Unfiltered items from the last non-empty server response. The search filter always reads
     * from this list so that clearing the query can restore every item.
     */
    List<ModelNotificatiolist> getnotification;
    private RecyclerView rvNotification;
    /**
     * Stays null until the first non-empty response arrives, which is why the search listener
     * checks it before filtering.
     */
    NotificationAdapter notificationAdapter;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipe_rv_Notifi;
    /**
     * Opened in onCreate before any request, because getNotification reads the "userid" key from
     * it and falls back to an empty string when the key is missing.
     */
    SharedPreferences prefManager;
    /**
     * Placeholder animation that stays visible until a response or failure callback stops it and
     * sets it to GONE.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    // SQLite database handler
    private SQLiteHandler db;
    private SessionManager session;

    /**
     * On API 23 and above, sets a white status bar and asks for dark status-bar icons so they stay
     * readable. Older versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR-ing the flag onto the current value keeps any system UI flags that were already
            // set.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_notification );
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
        // When offline at startup, only a dialog is shown and no request is made. The shimmer then
        // keeps running, because only the response callbacks hide it.
        if(GeneralCode.isConnectingToInternet(this)) {
            getNotification();
        }else{
            GeneralCode.showDialog(this);
        }




    }

    /**
     * Must run before getNotification, because the callbacks use rvNotification, swipe_rv_Notifi
     * and both lists set up here.
     */
    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvNotification = (RecyclerView) findViewById(R.id.rvNotification);
        swipe_rv_Notifi = (SwipeRefreshLayout) findViewById(R.id.swipe_rv_Notifi);
        linearLayoutManager = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false );
        rvNotification.setLayoutManager( linearLayoutManager );
        // Both lists are created only here and are afterwards only cleared and refilled. The
        // adapter and filter reach them through these fields, so they see every change.
        getnotification =new ArrayList<>();
        finalnotification=new ArrayList<>();


        swipe_rv_Notifi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(NotificationActivity.this)) {
                    // A refresh reuses the same request. Its callbacks end the spinner.
                    getNotification();
                } else {
                    GeneralCode.showDialog(NotificationActivity.this);
                    // No request is sent when offline, so no callback will stop the spinner; it
                    // has to be stopped here.
                    swipe_rv_Notifi.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds the service from NetworkClient and queues an asynchronous request for this user's
     * notifications. Retrofit on Android delivers the callback on the main thread, which is why
     * the views are updated directly inside it.
     */
    private void getNotification() {
        db = new SQLiteHandler(getApplicationContext());

        // session manager
        session = new SessionManager(getApplicationContext());

        HashMap<String, String> user = db.getUserDetails();
        String uid = user.get("uid");


        // A new dialog is created on each call. Every branch below dismisses it, so a refresh
        // never leaves a dialog behind.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(NotificationActivity.this);
        customLoadingDialog.show();
        NetworkService networkService= NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceNotificationlist>  responseCall = networkService.getNotificationlist(prefManager.getString("userid",""));
        responseCall.enqueue(new Callback<ModelResponceNotificationlist>() {
            @Override
            public void onResponse(Call<ModelResponceNotificationlist> call, Response<ModelResponceNotificationlist> response) {
                // Body is null when Retrofit could not produce one, for example on a non-2xx HTTP
                // reply. That case gets a fixed message.
                if (response.body()!=null) {
                    // The status code inside the body decides the outcome. A body carrying 200
                    // continues, while any other code, such as 404, shows the server's message.
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 status with an empty data list is treated as "nothing to show".
                        // The message comes from the server, and rows already on screen stay as
                        // they were.
                        if (response.body().getData().size() !=0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before adding, so a refresh replaces the old
                            // items instead of appending to them. finalnotification gets its own
                            // copy so that filtering never shrinks getnotification.
                            getnotification.clear();
                            finalnotification.clear();
                            getnotification.addAll(response.body().getData());
                            finalnotification.addAll(getnotification);
                            // A fresh adapter is attached on each successful load. Any search text
                            // already typed is not reapplied, so the full list shows until the
                            // query changes again.
                            NotificationActivity.this.notificationAdapter = new NotificationAdapter();
                            rvNotification.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                            swipe_rv_Notifi.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rv_Notifi.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // Snackbar is styled with a black background and white text. The same
                            // styling is repeated in every failure branch below.
                            Snackbar snackbar = Snackbar.make( rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG );
                            snackbar.setActionTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_black_1000 ) );
                            TextView textView = (TextView) sbView.findViewById( R.id.snackbar_text );
                            textView.setTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rv_Notifi.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make( rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG );
                        snackbar.setActionTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_black_1000 ) );
                        TextView textView = (TextView) sbView.findViewById( R.id.snackbar_text );
                        textView.setTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    swipe_rv_Notifi.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make( rvNotification, "no found notification...!!", Snackbar.LENGTH_LONG );
                    snackbar.setActionTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_black_1000 ) );
                    TextView textView = (TextView) sbView.findViewById( R.id.snackbar_text );
                    textView.setTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                    snackbar.show();
                }
            }
            // Called for transport errors, such as no connection, a timeout or a response that
            // could not be parsed. It resets the UI the same way as the other failure branches.
            @Override
            public void onFailure(Call<ModelResponceNotificationlist> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rv_Notifi.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make( rvNotification, "Something went wrong...!!", Snackbar.LENGTH_LONG );
                snackbar.setActionTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                View sbView = snackbar.getView();
                sbView.setBackgroundColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_black_1000 ) );
                TextView textView = (TextView) sbView.findViewById( R.id.snackbar_text );
                textView.setTextColor( ContextCompat.getColor( NotificationActivity.this, R.color.md_white_1000 ) );
                snackbar.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Restarts the placeholder animation each time the screen comes back to the foreground. After
     * a load it is already GONE, so nothing visible changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not keep running while the screen is
        // in the background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    /**
     * Holds no data of its own. It reads the outer finalnotification directly, so callers must
     * notify it after changing that list.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> implements Filterable {
        //this method is returning the view for each item in the list
        @Override
        public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
            return new NotificationHolder(view);
        }

        //this method is binding the data on the list
        @Override
        public void onBindViewHolder(NotificationHolder holder, int position) {
            // position always indexes finalnotification, which is valid because getItemCount
            // returns that list's size.
            holder.notification_tv_username.setText(finalnotification.get(position).getCreatedBy());
            holder.notification_tv_timestamp.setText(finalnotification.get(position).getTimestamp());
            holder.notification_tv_title.setText(finalnotification.get(position).getTitle());
            holder.notification_tv_description.setText(finalnotification.get(position).getContent());

            // Glide loads the thumbnail URL into the round image, center-cropped. thumbnail(0.1f)
            // first shows a 10%-size version while the full image loads.
            Glide.with(holder.img_notification.getContext())
                    .load(finalnotification.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.img_notification);
        }
        @Override
        public int getItemCount() {
            return finalnotification.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * performFiltering runs on a background thread and only builds a new list. publishResults
         * runs on the UI thread and swaps it into finalnotification. Matching is a
         * case-insensitive substring test on the creator name, after trimming the query. For
         * example, " ADMIN" becomes "admin", which matches "College Admin".
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                List<ModelNotificatiolist> filteredList = new ArrayList<>();
                // An empty or null query returns every item, which restores the list after a
                // search is cleared.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getnotification);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelNotificatiolist item : getnotification) {
                        if (item.getCreatedBy().toLowerCase().contains(filterPattern)) {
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
                // Refilled in place rather than reassigned, because the adapter reads this same
                // list object for binding and counting.
                finalnotification.clear();
                finalnotification.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        //class for view holder binding the items with the view
        public class NotificationHolder extends RecyclerView.ViewHolder {
            public TextView notification_tv_username,notification_tv_description,
                    notification_tv_timestamp, notification_tv_title;
            CircleImageView img_notification;
            public NotificationHolder(View itemView) {
                super( itemView );
                img_notification = itemView.findViewById(R.id.img_notification);
                notification_tv_username = itemView.findViewById(R.id.notification_tv_username);
                notification_tv_description = itemView.findViewById(R.id.notification_tv_description);
                notification_tv_timestamp = itemView.findViewById(R.id.notification_tv_timestamp);
                notification_tv_title = itemView.findViewById(R.id.notification_tv_title);
            }
        }
    }
    /**
     * Inflates the shared main menu and connects its SearchView to the adapter's filter. Returning
     * true keeps the menu on screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action. Filtering already happens on each text change, so
        // there is nothing to submit.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once notifications have been loaded
                if (notificationAdapter != null) {
                    // Each keystroke starts a new filter pass. Filter handles the queued requests,
                    // and the latest query decides what is shown.
                    notificationAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }
    /**
     * Each check is independent. The home case calls finish but does not return, so it falls
     * through to the super call at the end. The other matched items start their screen and return
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent( this, ProfileActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent( this, MessageActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent( this, EventActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent( this, SettingsActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent( this, PostActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent( this, AssignmentActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent( this, MaterialActivity.class ));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            // Logout is not done directly. The user first confirms in the dialog.
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private SearchView searchView;

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    public void onmessageselected(ModelMessagelist contact) {
    }

    /**
     * On OK, starts logoutActivity and shows a toast. This activity is not finished here. Cancel
     * has no listener attached.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage( "Are You Sure You want to log out from the application...!!!" )
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(NotificationActivity.this, logoutActivity.class));
                        Toast.makeText(NotificationActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

}
