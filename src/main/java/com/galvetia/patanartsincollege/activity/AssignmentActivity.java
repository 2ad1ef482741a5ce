/*
 * Shows the signed-in user's assignment list from a remote service and lets the user search it by
 * sender, open an item's document or start a reply. onCreate runs init to set up the views and
 * both lists, then calls getAssignment if a connection exists; pull-to-refresh calls getAssignment
 * again. getAssignment makes an asynchronous Retrofit call keyed by the saved user id. On success
 * it fills getassignmentlist with the full result and finalassignmentlist with the displayed copy,
 * then installs a new adapter. Text typed in the menu's search view goes to the adapter's filter,
 * which rebuilds finalassignmentlist from getassignmentlist; other menu items open other screens
 * or ask to confirm logout.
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
import com.galvetia.patanartsincollege.model.ModelAssignmentList;
import com.galvetia.patanartsincollege.model.ModelResponseAssignmentList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The menu's search view registers its own anonymous listener in onCreateOptionsMenu, so filtering
 * runs through that listener and not through the two interface methods at the bottom of this
 * class.
 */
public class AssignmentActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = AssignmentActivity.class.getSimpleName();
    SwipeRefreshLayout swipe_rvAssignment;
    LinearLayoutManager linearLayoutManager;
    private RecyclerView rvAssignment;
    AssignmentAdapter assignmentAdapter;
    private ShimmerFrameLayout mShimmerViewContainer;
    Animation scaleUp;
    SharedPreferences prefManager;
    /**
     * getassignmentlist keeps the last full server result, and finalassignmentlist is what the
     * adapter displays and the filter rewrites. Both are created once in init and later cleared
     * and refilled, never replaced.
     */
    List<ModelAssignmentList> getassignmentlist, finalassignmentlist;

    /**
     * On API 23 and above it ORs the light-status-bar flag into the existing flags, so flags
     * already set are kept, and paints the status bar white. The light flag makes the status icons
     * dark so they stay visible on white. Below API 23 nothing changes.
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
        setContentView(R.layout.activity_assignment);
        // The user id sent with the assignment request is read from this preference file, so it
        // has to be opened before getAssignment can run.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        // init must come before getAssignment, because the request callback writes into the lists,
        // RecyclerView and shimmer view that init sets up.
        init();
        if (GeneralCode.isConnectingToInternet(AssignmentActivity.this)) {
            getAssignment();
        } else {
            // When offline, no request is made, the list stays empty and only the dialog appears.
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvAssignment = findViewById(R.id.rvAssignment);
        swipe_rvAssignment = findViewById(R.id.swipe_rvAssignment);
        // On the offline path no network callback will run, so this branch has to stop the refresh
        // spinner itself; otherwise it would keep spinning.
        swipe_rvAssignment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(AssignmentActivity.this)) {
                    getAssignment();
                } else {
                    GeneralCode.showDialog(AssignmentActivity.this);
                    swipe_rvAssignment.setRefreshing(false);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAssignment.setLayoutManager(linearLayoutManager);
        getassignmentlist = new ArrayList<>();
        finalassignmentlist = new ArrayList<>();

    }

    /**
     * Shows a loading dialog, then enqueues the call so it runs off the main thread; Retrofit on
     * Android delivers the callback on the main thread, which lets it touch views directly. Every
     * branch of the callback dismisses the dialog and stops the refresh spinner.
     */
    private void getAssignment() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService serviceNotification = NetworkClient.getClient().create(NetworkService.class);
        // If no user id has been saved, an empty string is sent.
        Call<ModelResponseAssignmentList> modelResponseAssignmentListCall = serviceNotification.getAssignmentlist(prefManager.getString("userid", ""));
        modelResponseAssignmentListCall.enqueue(new Callback<ModelResponseAssignmentList>() {
            @Override
            public void onResponse(Call<ModelResponseAssignmentList> call, Response<ModelResponseAssignmentList> response) {
                // Retrofit leaves the body null when the HTTP response is not successful or has no
                // content; that case falls to the generic message at the bottom.
                if (response.body() != null) {
                    // This is a status code inside the response payload, separate from the HTTP
                    // status, compared by value with equals.
                    if (response.body().getStatusCode().equals(200)) {
                        // Only a non-empty result replaces the list. An empty one leaves any
                        // earlier items on screen and shows the server's message instead.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            new SQLiteHandler(AssignmentActivity.this.getApplicationContext());
                            new SessionManager(AssignmentActivity.this.getApplicationContext());
                            // Clearing first keeps a refresh from duplicating entries: five items
                            // refreshed stay five, not ten.
                            getassignmentlist.clear();
                            finalassignmentlist.clear();
                            getassignmentlist.addAll(response.body().getData());
                            // keep a separate list for display so filtering does not destroy the full data
                            finalassignmentlist.addAll(getassignmentlist);
                            // A new adapter is made on each successful load, so search text
                            // already typed is not reapplied and the full list shows until the
                            // query changes.
                            assignmentAdapter = new AssignmentActivity.AssignmentAdapter();
                            rvAssignment.setAdapter(assignmentAdapter);
                            assignmentAdapter.notifyDataSetChanged();
                            swipe_rvAssignment.setRefreshing(false);
                            // The shimmer placeholder is hidden only here, once data has arrived;
                            // the error branches just stop its animation.
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvAssignment.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            // The snackbar uses the server's message and is restyled to white text
                            // on black; snackbar_text is the id of the message view inside the
                            // Material snackbar layout.
                            Snackbar snackbar = Snackbar.make(rvAssignment, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvAssignment.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        Snackbar snackbar = Snackbar.make(rvAssignment, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    swipe_rvAssignment.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    Snackbar snackbar = Snackbar.make(rvAssignment, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAssignmentList> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvAssignment.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                Snackbar snackbar = Snackbar.make(rvAssignment, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(AssignmentActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    /**
     * Opens Document_view with the document address under the "fileurl" extra; the adapter's
     * attachment icon calls this.
     */
    public void startintent(String materialurl) {
        Intent intent = new Intent(this, Document_view.class);
        intent.putExtra("fileurl", materialurl);
        startActivity(intent);
    }

    /**
     * The adapter keeps no list of its own. It reads the activity's finalassignmentlist, so
     * content changes by refilling that list and calling notifyDataSetChanged.
     */
    private class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.AssignmentHolder> implements Filterable {

        @NonNull
        @Override
        public AssignmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_list_item, parent, false);
            return new AssignmentHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AssignmentHolder holder, int position) {
            holder.fromname.setText(finalassignmentlist.get(position).getFromuser());
            holder.name.setText(finalassignmentlist.get(position).getName());
            holder.timestamp.setText(finalassignmentlist.get(position).getTimestamp());
            // thumbnail(0.1f) has Glide show a copy at a tenth of the resolution while the full
            // image loads, center-cropped into the round view.
            Glide.with(holder.thumbnail.getContext())
                    .load(finalassignmentlist.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.thumbnail);

            // Uses the position passed to this bind to pick the document address from the
            // displayed list.
            holder.urlbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalassignmentlist.get(position).getDocUrl());
                }
            });

            // Opens a chooser for an ACTION_SEND intent with a fixed recipient, subject and body;
            // the chooser title is empty.
            holder.btn_view_replay_assignment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Email = new Intent(Intent.ACTION_SEND);
                    Email.setType("plain/text");
                    Email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"test@email.address"});
                    Email.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                    Email.putExtra(android.content.Intent.EXTRA_TEXT, "Description");
                    startActivity(Intent.createChooser(Email, ""));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the filtered list, so it is zero when the query matches nothing.
            return finalassignmentlist.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the main
         * thread. The worker step only reads the full list and builds a new one, so the displayed
         * list is changed only on the main thread.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<ModelAssignmentList> filteredList = new ArrayList<>();
                // A null or empty query restores every loaded item.
                if (charSequence == null || charSequence.length() == 0) {
                    filteredList.addAll(getassignmentlist);
                } else {
                    // Matching is a case-insensitive substring test on the sender field only. For
                    // example, the query " MATH " becomes "math" and matches a sender "Maths Dept"
                    // but not one named "Physics".
                    String filterPattern = charSequence.toString().toLowerCase().trim();

                    for (ModelAssignmentList item : getassignmentlist) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                finalassignmentlist.clear();
                // The values are always the ArrayList built in performFiltering, so the raw List
                // cast holds.
                finalassignmentlist.addAll((List) filterResults.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Caches each row's view lookups once so binding does not repeat findViewById.
         */
        public class AssignmentHolder extends RecyclerView.ViewHolder {
            CircleImageView thumbnail;
            ImageView urlbtn;
            TextView material_url;
            TextView fromname;
            TextView name;
            TextView timestamp;
            Button btn_view_replay_assignment;
            public AssignmentHolder(View view) {
                super(view);
                thumbnail = (CircleImageView) view.findViewById(R.id.thumbnail);
                urlbtn = (ImageView) view.findViewById(R.id.urlbtn);
                fromname = (TextView) view.findViewById(R.id.fromname);
                name = (TextView) view.findViewById(R.id.name);
                timestamp = (TextView) view.findViewById(R.id.timestamp);
                btn_view_replay_assignment = (Button) view.findViewById(R.id.btn_view_replay_assignment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts on every resume and stops in onPause, so its animation runs only
        // while the screen is visible.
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
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Makes the keyboard show a Done action for the search field.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering already happens while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once the list has been loaded
                if (assignmentAdapter != null) {
                    // Every keystroke filters again from the full list, so deleting characters
                    // widens the results.
                    assignmentAdapter.getFilter().filter(newText);
                }
                return false;
            }

        });
        // Returning true makes the inflated menu visible.
        return true;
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
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finish(), control continues into the checks below; none match the home id, so it
        // ends at super.onOptionsItemSelected.
        switch (item.getItemId()) {
            case android.R.id.home:
                AssignmentActivity.this.finish();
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
            // Starts a new instance of this same screen on top of the current one, which loads the
            // list again.
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {
            // Logout waits for confirmation in the dialog built below.
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The OK button opens logoutActivity and shows a toast; Cancel is given no listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        AssignmentActivity.this.startActivity(new Intent(AssignmentActivity.this, logoutActivity.class));
                        Toast.makeText(AssignmentActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel,null);

        dialogSheet.show();
    }
}
