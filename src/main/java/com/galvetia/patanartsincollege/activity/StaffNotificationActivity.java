/*
 * Shows a staff member's notifications, fetched from the server, in a searchable pull-to-refresh
 * list, and offers menu shortcuts to other screens plus a logout prompt. onCreate reads the saved
 * preferences, builds the views in init, then calls getNotification if the device is online; the
 * swipe listener repeats that call. The Retrofit callback in getNotification fills two shared
 * lists: getnotification keeps every fetched item and finalnotification holds what the
 * RecyclerView shows. The inner adapter draws rows from finalnotification, and its Filter, driven
 * by the action bar search box, rebuilds finalnotification from getnotification. Every response
 * path ends by dismissing the loading dialog, stopping the refresh spinner and hiding the shimmer
 * placeholder.
 */
package com.galvetia.patanartsincollege.activity;

import android.annotation.TargetApi;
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
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelNotificationList;
import com.galvetia.patanartsincollege.model.ModelResponseNotificationList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffNotificationActivity extends AppCompatActivity implements SearchView.OnQueryTextListener
{

    private static final String TAG = NotificationActivity.class.getSimpleName();

    SwipeRefreshLayout swipe_rvNotification;

    /**
     * getnotification is the full list from the last non-empty response; finalnotification is the
     * filtered copy shown on screen. Both are created in init and afterwards only cleared and
     * refilled, never replaced, so the adapter and its filter always work on the same list
     * objects.
     */
    List<ModelNotificationList>  getnotification, finalnotification;
    LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first non-empty response arrives, which is why the search listener
     * checks it before filtering.
     */
    NotificationAdapter notificationAdapter;

    // Session Manager Class
    private SessionManager session;
    // SQLite database handler
    private SQLiteHandler db;
    //setup searchView
    private SearchView searchView;

    private RecyclerView rvNotification;
    //add shimmer ffect to set ui look
    private ShimmerFrameLayout mShimmerViewContainer;
    //shearde preferance
    SharedPreferences prefManager;

    /**
     * Gives a white status bar with dark icons; OR-ing the light-status-bar flag into the current
     * flags keeps any other system UI flags already set. The runtime check skips these calls below
     * Android 6.0, where the light status bar flag does not exist.
     */
    @TargetApi(Build.VERSION_CODES.M)
    //set up status bar
    private void whiteNotificationBar(View view)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    //start on create method it call when activity is fist time creade
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_notification);
        // The "cabme" preferences file supplies the user id sent with each request, so it must be
        // opened before getNotification runs.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);

        // init must run before the first request because it creates the lists and finds the views
        // that the network callback writes to.
        init();

        // When offline no request is made, so the shimmer placeholder keeps running; only the
        // request callback stops it.
        if (GeneralCode.isConnectingToInternet(this))
        {
            getNotification();

        }
        else {
            GeneralCode.showDialog(this);
        }

    }

    private void init()
    {
        mShimmerViewContainer =(ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // show the back arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // find reference of recyclerview
        rvNotification = findViewById(R.id.rvNotification);
        // use a linear layout manager
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNotification.setLayoutManager(linearLayoutManager);
        // Empty lists are created up front so the adapter and filter can read them without null
        // checks.
        getnotification = new ArrayList<>();
        finalnotification = new ArrayList<>();

        // find the reference of swipe_refresh_layout
        swipe_rvNotification = findViewById(R.id.swipe_rvNotification);
        //swipe_refresh_layout means to add refresh
        swipe_rvNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // When online, the request callback turns the spinner off; offline nothing else
                // would, so it is cleared here right after the dialog.
                if (GeneralCode.isConnectingToInternet(StaffNotificationActivity.this))
                {
                    getNotification();
                }
                else {
                    GeneralCode.showDialog(StaffNotificationActivity.this);
                    swipe_rvNotification.setRefreshing(false);
                }
            }
        });
    }


    // this function is used to get data from the server
    private void getNotification()
    {
        //custom dialog means to add custom progress bar
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffNotificationActivity.this);
        // A new loading dialog is shown on every call, including pull-to-refresh, and each
        // callback path dismisses it.
        customLoadingDialog.show();

        //create restApi
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // If no user id was ever saved, an empty string is sent as the id.
        Call<ModelResponseNotificationList> responseCall = networkService.getStaffNotificationlist(prefManager.getString("userid", ""));
        // run the request asynchronously
        responseCall.enqueue(new Callback<ModelResponseNotificationList>() {
            @Override
            public void onResponse(Call<ModelResponseNotificationList> call, Response<ModelResponseNotificationList> response) {
                // Four outcomes are handled: status 200 with items, status 200 with no items, any
                // other status code, and a null body, which Retrofit gives for non-2xx HTTP
                // responses. Network errors go to onFailure instead.
                if (response.body() != null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Clearing both lists before adding replaces old results instead of
                            // appending to them; finalnotification starts as a full copy, so any
                            // earlier search text no longer filters the rows.
                            getnotification.clear();
                            finalnotification.clear();
                            getnotification.addAll(response.body().getData());
                            finalnotification.addAll(getnotification); //add data to list
                            // A fresh adapter is attached on every successful load; it reads the
                            // activity's lists directly, so it needs no arguments.
                            notificationAdapter = new NotificationAdapter();
                            rvNotification.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                            swipe_rvNotification.setRefreshing(false);
                            //stop the ffect
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        }
                        else
                            {
                            // With status 200 but an empty list, the lists are left untouched, so
                            // rows from a previous load stay on screen while the server message is
                            // shown.
                            customLoadingDialog.dismiss();
                            swipe_rvNotification.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            //add snackbar to ui
                            Snackbar snackbar = Snackbar.make(rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(com.galvetia.patanartsincollege.R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else {
                        // Any status other than 200 shows the message text sent by the server.
                        customLoadingDialog.dismiss();
                        swipe_rvNotification.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(com.galvetia.patanartsincollege.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else {
                    customLoadingDialog.dismiss();
                    swipe_rvNotification.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // A null body has no server message, so a fixed text is shown.
                    Snackbar snackbar = Snackbar.make(rvNotification, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(com.galvetia.patanartsincollege.R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseNotificationList> call, Throwable t) {
                // Runs for network failures or when the response cannot be converted; the same
                // cleanup is repeated so the dialog, spinner and shimmer never stay up.
                customLoadingDialog.dismiss();
                swipe_rvNotification.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvNotification, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(com.galvetia.patanartsincollege.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, com.galvetia.patanartsincollege.R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    //this is use to start effect
    @Override
    public void onResume()
    {
        super.onResume();
        // The shimmer runs from resume until a response arrives; once it is hidden with GONE,
        // restarting it on later resumes has no visible effect.
        mShimmerViewContainer.startShimmerAnimation();
    }

    //this function is use to stop effect
    @Override
    public void onPause()
    {
        // The animation is stopped before super.onPause so it does not keep running while the
        // activity is in the background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The action view is used only through this local variable.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // IME_ACTION_DONE makes the keyboard's action key close input rather than show a search
        // action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query)
                    {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText)
                    {
                        // Filtering runs on every keystroke; before the first load there is no
                        // adapter, so text typed then is ignored and is not applied later.
                        if (notificationAdapter != null) {
                            notificationAdapter.getFilter().filter(newText);
                        }
                        // Returning false in both callbacks leaves the SearchView's default
                        // handling in place.
                        return false;
                    }
                });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The Up arrow finishes the activity but does not return, so the id is still compared with
        // the remaining ids and finally passed to super.
        if (item.getItemId()== android.R.id.home)
        {
            finish();
        }

        // Each matched menu id opens its screen on top of this one and returns true to mark the
        // event handled; unmatched ids fall through to super.
        if (item.getItemId() == R.id.action_profile)
        {
            Intent profile = new Intent(StaffNotificationActivity.this, ProfileActivity.class);
            startActivity(profile);
            return true;
        }

        if (item.getItemId() == R.id.action_message)
        {
            Intent message = new Intent(StaffNotificationActivity.this, MessageActivity.class);
            startActivity(message);
            return true;
        }

        if (item.getItemId() == R.id.action_event)
        {
            Intent event = new Intent(StaffNotificationActivity.this, EventActivity.class);
            startActivity(event);
            return true;
        }

        if (item.getItemId() == R.id.action_settings)
        {
            Intent setting = new Intent(StaffNotificationActivity.this, SettingsActivity.class);
            startActivity(setting);
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            Intent post = new Intent(StaffNotificationActivity.this, PostActivity.class);
            startActivity(post);
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            Intent postt = new Intent(StaffNotificationActivity.this, AssignmentActivity.class);
            startActivity(postt);
            return true;
        }


        if (item.getItemId() == R.id.action_material) {
            Intent materials = new Intent(StaffNotificationActivity.this, MaterialActivity.class);
            startActivity(materials);
            return true;
        }

        // Logout is not started directly; it first asks for confirmation.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog()
    {
        // Only the OK button has a listener; cancel is given null, so nothing of ours runs for it.
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast is shown right after starting logoutActivity; this activity
                        // itself is not finished here.
                        Intent intent = new Intent(StaffNotificationActivity.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(StaffNotificationActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * These activity-level listener methods do nothing; the menu's search box gets its own
     * anonymous listener in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String query)
    {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        return
                false;

    }

    /**
     * Holds no list of its own: rows come from finalnotification, and filtering rewrites that list
     * in place and then notifies.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> implements Filterable {

        /**
         * One Filter instance is kept and returned by every getFilter call.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelNotificationList> filteredList = new ArrayList<>();

                // Matches are case-insensitive substrings of the creator name only; title and
                // content are not searched. For example, "  OFF " becomes "off" and keeps an item
                // created by "Admin Office". A null or empty query keeps every item, and a query
                // of only spaces trims to "", which every name contains.
                if (constraint != null && constraint.length() != 0) {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    // On Android, performFiltering runs on a worker thread, so it only reads
                    // getnotification and builds a new list.
                    for (ModelNotificationList item : getnotification) {
                        if (item.getCreatedBy().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                } else {
                    filteredList.addAll(getnotification);
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so the shown list is changed here and then
                // redrawn as a whole.
                finalnotification.clear();
                finalnotification.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };


        /**
         * Looks up each row's views once, so binding does not repeat findViewById.
         */
        public class NotificationHolder extends RecyclerView.ViewHolder {

            public TextView staff_notification_tv_username, staff_notification_tv_timestamp, staff_notification_tv_title, staff_notification_tv_description;
            CircleImageView staff_img_notification;

            public NotificationHolder(View view) {
                super(view);
                staff_img_notification = (CircleImageView) view.findViewById(R.id.staff_img_notification);
                staff_notification_tv_username = (TextView) view.findViewById(R.id.staff_notification_tv_username);
                staff_notification_tv_timestamp = (TextView) view.findViewById(R.id.staff_notification_tv_timestamp);
                staff_notification_tv_title = (TextView) view.findViewById(R.id.staff_notification_tv_title);
                staff_notification_tv_description = (TextView) view.findViewById(R.id.staff_notification_tv_description);



            }
        }

        @NonNull
        @Override
        public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // inflate the notification row layout
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_notification_list_item, parent, false);
            // The row is inflated with the parent for layout params but not attached, as
            // RecyclerView attaches it itself.
            return new NotificationHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NotificationHolder holder, final int position)
        {
            // Every field comes from finalnotification, so the position always refers to the
            // filtered list, not the full one.
            holder.staff_notification_tv_username.setText(finalnotification.get(position).getCreatedBy());

            // The timestamp is shown exactly as the server sent it, with no parsing or formatting.
            String timestamp = finalnotification.get(position).getTimestamp();

            holder.staff_notification_tv_timestamp.setText(timestamp);

            holder.staff_notification_tv_title.setText(finalnotification.get(position).getTitle());

            holder.staff_notification_tv_description.setText(finalnotification.get(position).getContent());

            // Glide loads the thumbnail center-cropped, first showing a version at 10% of full
            // size while the full image loads, and ties the request to the view's context.
            Glide.with(holder.staff_img_notification.getContext()).load(finalnotification.get(position).getThumbnail()).centerCrop().thumbnail(0.1f).into(holder.staff_img_notification);
        }

        @Override
        public int getItemCount()
        {
            // Counts the filtered list, matching the list that onBindViewHolder indexes.
            return finalnotification.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }
    }
}
