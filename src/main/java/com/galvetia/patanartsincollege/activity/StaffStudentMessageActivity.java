/*
 * Shows a staff member the student messages fetched for the user id stored in shared preferences.
 * The screen offers pull-to-refresh, a search box that filters by sender, and an action-bar menu
 * that opens other screens or a logout confirmation. onCreate builds the views in init, then calls
 * getStudentMessage if a connection is present; the Retrofit callback fills two lists and installs
 * a fresh inner adapter. The adapter binds rows from finalstudentmessage, while its filter reads
 * getstudentmessage as the unfiltered source, so both lists must be filled together. The shimmer
 * placeholder runs from onResume until the first reply or failure hides it.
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
import com.galvetia.patanartsincollege.model.ModelResponseStudentMessageList;
import com.galvetia.patanartsincollege.model.ModelStudentMessageList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffStudentMessageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = StaffStudentMessageActivity.class.getSimpleName();
    /**
     * Placeholder animation shown while loading; hidden by stopLoadingViews or by the success
     * branch of the fetch.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    LinearLayoutManager linearLayoutManager;
    Animation scaleUp;
    RecyclerView rv_student_message;
    FloatingActionButton floatingActionstudentButton;
    SwipeRefreshLayout swipe_rv_student_message;
    /**
     * Stays null until the first successful load with a non-empty list, which is why the search
     * listener checks it before filtering.
     */
    StudentMessageAdapter studentMessageAdapter;
    SharedPreferences prefManager;


    /**
     * Full list as last received from the server; the filter always searches this list, never the
     * displayed one.
     */
    List<ModelStudentMessageList> getstudentmessage;
    /**
     * List the adapter actually displays; it is a copy of the full list after a load and is
     * overwritten by each filter result.
     */
    List<ModelStudentMessageList> finalstudentmessage;

    private SearchView searchView;

    /**
     * On API 23 (M) and later, ORs the light-status-bar flag into the view's existing system UI
     * flags so the other flags are kept, giving dark icons on a white status bar; below 23 it
     * changes nothing.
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
        setContentView(R.layout.activity_staff_student_message);

        // Preferences file from which getStudentMessage reads the "userid" value.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);

        // Must run before the fetch, because the callback writes into the lists and views that
        // init creates.
        init();

        // Without a connection, only a dialog is shown and no request is made, so the shimmer
        // keeps running and the list stays empty.
        if(GeneralCode.isConnectingToInternet(this))
        {
            getStudentMessage();
        }
        else
        {
            GeneralCode.showDialog(this);
        }
    }

    /**
     * Shows a loading dialog, then requests the message list asynchronously for the stored user
     * id, or an empty string if none is saved. Every branch of both callbacks dismisses the dialog
     * and stops the refresh spinner and shimmer, so the screen does not stay in a loading state.
     */
    private void getStudentMessage(){
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffStudentMessageActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStudentMessageList> responseCall = networkService.getStudentMessageList(prefManager.getString("userid",""));
        responseCall.enqueue(new Callback<ModelResponseStudentMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseStudentMessageList> call, Response<ModelResponseStudentMessageList> response) {
                // Retrofit gives a null body for non-2xx HTTP replies, which falls through to the
                // last branch with a fixed message.
                if(response.body() != null)
                {
                    // equals compares the boxed Integer by value; == would be unreliable here
                    // because 200 lies outside the default Integer cache range of -128 to 127.
                    if(response.body().getStatusCode().equals(200)){
                        // An empty data list is treated like an error: the server's message is
                        // shown and the current list is left untouched.
                        if(response.body().getData().size() != 0){
                            customLoadingDialog.dismiss();
                            // Both lists are cleared and then refilled in this order, so the
                            // displayed list starts as an exact, unfiltered copy of the full list.
                            getstudentmessage.clear();
                            finalstudentmessage.clear();
                            getstudentmessage.addAll(response.body().getData());
                            finalstudentmessage.addAll(getstudentmessage);
                            // A new adapter is created on every load, so after a refresh all items
                            // are shown even if the search box still holds text, until the query
                            // changes.
                            studentMessageAdapter = new StudentMessageAdapter();
                            rv_student_message.setAdapter(studentMessageAdapter);
                            studentMessageAdapter.notifyDataSetChanged();
                            swipe_rv_student_message.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            stopLoadingViews();
                            // Snackbar is styled with a black background and white text; the same
                            // styling is repeated in each error branch below.
                            Snackbar snackbar = Snackbar.make(rv_student_message, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else
                    {
                        customLoadingDialog.dismiss();
                        stopLoadingViews();
                        Snackbar snackbar = Snackbar.make(rv_student_message, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else
                {
                    customLoadingDialog.dismiss();
                    stopLoadingViews();
                    Snackbar snackbar = Snackbar.make(rv_student_message, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudentMessageList> call, Throwable t) {
                customLoadingDialog.dismiss();
                stopLoadingViews();
                Snackbar snackbar = Snackbar.make(rv_student_message, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Shared cleanup for every branch that does not install a new adapter.
     */
    private void stopLoadingViews() {
        swipe_rv_student_message.setRefreshing(false);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    private void init() {

        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        // The up arrow this enables is handled in onOptionsItemSelected through android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_student_message = (RecyclerView) findViewById(R.id.rv_student_message);
        floatingActionstudentButton = (FloatingActionButton) findViewById(R.id.floatingActionstudentButton);
        // Vertical, not reversed, so the first item from the server appears at the top.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_student_message.setLayoutManager(linearLayoutManager);
        getstudentmessage = new ArrayList<>();
        finalstudentmessage = new ArrayList<>();

        // Opens the compose screen; nothing reloads on return, because onResume only restarts the
        // shimmer, so a pull-to-refresh is needed to see new messages.
        floatingActionstudentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StaffStudentMessageActivity.this,CreateStudentMessage.class));
            }
        });

        swipe_rv_student_message = (SwipeRefreshLayout) findViewById(R.id.swipe_rv_student_message);
        // Pull-to-refresh repeats the full fetch, which clears and refills both lists.
        swipe_rv_student_message.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(GeneralCode.isConnectingToInternet(StaffStudentMessageActivity.this))
                {
                    getStudentMessage();
                }
                else
                {
                    // The spinner is stopped here because no request is made that would stop it
                    // later.
                    GeneralCode.showDialog(StaffStudentMessageActivity.this);
                    swipe_rv_student_message.setRefreshing(false);
                }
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
        // Restarted on every resume, including after a load has already set the view to GONE.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not run while the screen is in the
        // background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    /**
     * Inner class so it can read the activity's two lists directly: it binds rows from
     * finalstudentmessage and filters over getstudentmessage.
     */
    private class StudentMessageAdapter extends RecyclerView.Adapter<StudentMessageAdapter.StudentMessageHolder> implements Filterable {

        public class StudentMessageHolder extends RecyclerView.ViewHolder {
            public TextView student_name, price, description, student_timestamp,student_fromusername;
            public ImageView student_sharebtn;
            CircleImageView student_thumbnail;

            public StudentMessageHolder(View view) {
                super(view);
                student_name = (TextView) view.findViewById(R.id.student_name);
                student_fromusername = (TextView) view.findViewById(R.id.student_fromusername);
                student_thumbnail = (CircleImageView) view.findViewById(R.id.student_thumbnail);
                student_timestamp = (TextView) view.findViewById(R.id.student_timestamp);
            }
        }

        @Override
        public StudentMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_student_message_list_item, parent, false);

            return new StudentMessageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StudentMessageHolder holder, int position) {
            // Each row shows the title, timestamp and sender. The thumbnail is loaded by Glide,
            // center-cropped, with a preview at 0.1 of the full size shown first.
            holder.student_name.setText(finalstudentmessage.get(position).getTitle());
            holder.student_timestamp.setText(finalstudentmessage.get(position).getTimestamp());
            holder.student_fromusername.setText(finalstudentmessage.get(position).getFromuser());
            Glide.with(holder.student_thumbnail.getContext())
                    .load(finalstudentmessage.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.student_thumbnail);
        }

        @Override
        public int getItemCount() {
            // Counts the displayed list, so the row count shrinks and grows with the filter.
            return finalstudentmessage.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Case-insensitive substring match on the sender name. For example, the query " Ram " is
         * trimmed and lowered to "ram", which keeps an item from "Ramesh". A null or empty query
         * returns every item.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStudentMessageList> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getstudentmessage);
                } else {
                    // The query is lowercased before trimming, and the sender name is lowercased
                    // too, so letter case never affects a match.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelStudentMessageList item : getstudentmessage) {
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
                // Runs on the main thread. It replaces the contents of the displayed list rather
                // than the reference, so the adapter keeps reading the same list object.
                finalstudentmessage.clear();
                finalstudentmessage.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search field lives in the menu's action_search item, so filtering works only once
        // the menu has been created.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing before the first successful load does nothing, since no adapter exists
                // yet.
                if (studentMessageAdapter != null) {
                    studentMessageAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        return true;
    }

    /**
     * Activity-level listener methods required by the interface; the search box uses the anonymous
     * listener set in onCreateOptionsMenu instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No return follows finish, so control falls through the remaining id checks and finally
        // reaches super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffStudentMessageActivity.this, ProfileActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffStudentMessageActivity.this, MessageActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffStudentMessageActivity.this, EventActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffStudentMessageActivity.this, SettingsActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffStudentMessageActivity.this, PostActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffStudentMessageActivity.this, AssignmentActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffStudentMessageActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout is not immediate; it first asks for confirmation.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet titled with the app name. OK starts logoutActivity and shows a
     * short toast without finishing this activity; cancel passes a null listener, so it does
     * nothing beyond the sheet's own handling.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View button) {
                        startActivity(new Intent(StaffStudentMessageActivity.this, logoutActivity.class));
                        Toast.makeText(StaffStudentMessageActivity.this,"You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
