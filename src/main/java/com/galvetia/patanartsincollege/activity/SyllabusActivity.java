/*
 * Shows a searchable list of syllabus entries fetched from the server for the user id kept in
 * shared preferences. onCreate builds the views through init and, when a connection is found,
 * calls getSyllabus, which sends an asynchronous Retrofit request. The callback fills the full
 * list getsyllabus and the displayed list finalsyllabus, then attaches a new SyllabusAdapter. The
 * options-menu search box drives the adapter's Filter, which copies matching entries from
 * getsyllabus into finalsyllabus. Each row's button opens Document_view with that entry's document
 * URL, and other menu items open other screens or a logout confirmation.
 */
package com.galvetia.patanartsincollege.activity;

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
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelResponceSyllabusList;
import com.galvetia.patanartsincollege.model.ModelSyllabus;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView rv_syllabus;
    LinearLayoutManager linearLayoutManager;
    SyllabusAdapter syllabusAdapter;
    private SearchView searchView;
    /**
     * Full list from the last successful non-empty response; the filter only reads it, so clearing
     * the search brings every entry back.
     */
    private List<ModelSyllabus> getsyllabus;
    SharedPreferences prefManager;
    SwipeRefreshLayout swipe_rvSyllabus;
    private SQLiteHandler db;
    private SessionManager session;
    /**
     * The list the adapter binds and counts. Responses and filter passes clear and refill this
     * same object rather than replacing it, because the adapter reads the field directly.
     */
    private List<ModelSyllabus> finalsyllabus;
    /**
     * Placeholder animation that is started in onResume and then stopped and hidden as soon as any
     * response or failure arrives.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Works only from API 23 (M) upward: it ORs the light-status-bar flag into the existing flags,
     * so other system UI flags stay set, and paints the status bar white. On older versions it
     * does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    private static final String TAG = SyllabusActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        // Private preferences file from which getSyllabus reads the "userid" value that is sent
        // with the request.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init must run before getSyllabus, because the response callback uses the refresh layout,
        // the shimmer view and both lists that init creates.
        init();
        boolean isConnected = GeneralCode.isConnectingToInternet(this);
        if (isConnected) {
            getSyllabus();
        } else {
            // Offline, no request is made, so the lists stay empty and syllabusAdapter stays null;
            // the search handler checks for that null.
            GeneralCode.showDialog(SyllabusActivity.this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Shows the Up arrow; its tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_syllabus = findViewById(R.id.rv_syllabus);
        swipe_rvSyllabus = findViewById(R.id.swipe_rvSyllabus);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_syllabus.setLayoutManager(linearLayoutManager);
        getsyllabus = new ArrayList<>();
        finalsyllabus = new ArrayList<>();

        // Pull-to-refresh repeats the connection check. When offline, the spinner is stopped here
        // because no network callback will run to stop it.
        swipe_rvSyllabus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean isConnected = GeneralCode.isConnectingToInternet(SyllabusActivity.this);
                if (isConnected) {
                    getSyllabus();
                } else {
                    swipe_rvSyllabus.setRefreshing(false);
                    GeneralCode.showDialog(SyllabusActivity.this);
                }
            }
        });
    }

    private void getSyllabus() {
        db = new SQLiteHandler(getApplicationContext());

        session = new SessionManager(getApplicationContext());
        // A new dialog is shown for each request, and every branch of both callbacks dismisses it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(SyllabusActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceSyllabusList> responseCall = networkService.getSyllabusList(
                prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponceSyllabusList>() {
            @Override
            public void onResponse(Call<ModelResponceSyllabusList> call,
                                   Response<ModelResponceSyllabusList> response) {
                swipe_rvSyllabus.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // Retrofit leaves the body null when the HTTP response is not successful or has no
                // content, so that case falls to the generic message.
                if (response.body() != null) {
                    // This status code comes from the JSON body, not the HTTP status line, and is
                    // compared as a boxed Integer through equals.
                    if (response.body().getStatusCode().equals(200)) {
                        // With an empty data list the two lists are left unchanged, so any entries
                        // from an earlier load stay on screen under the server's message.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            getsyllabus.clear();
                            finalsyllabus.clear();
                            getsyllabus.addAll(response.body().getData());
                            // keep a separate copy so filtering never empties the source list
                            finalsyllabus.addAll(getsyllabus);
                            // A fresh adapter is made on every load. Search text typed before a
                            // refresh is not applied again, so all entries show until the query
                            // changes.
                            syllabusAdapter = new SyllabusAdapter();
                            rv_syllabus.setAdapter(syllabusAdapter);
                            syllabusAdapter.notifyDataSetChanged();
                            swipe_rvSyllabus.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            // White text on a black background; the same styling is repeated in
                            // each error branch below.
                            Snackbar snackbar = Snackbar
                                    .make(rv_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_black_1000));
                            // snackbar_text is the Material library's message view inside the
                            // snackbar, found here so its color can be set.
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(rv_syllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(rv_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponceSyllabusList> call, Throwable t) {
                // Runs on network or conversion errors. It resets the spinner and shimmer like
                // onResponse does and shows the generic message.
                customLoadingDialog.dismiss();
                swipe_rvSyllabus.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar
                        .make(rv_syllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(SyllabusActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Inner class with no data of its own: it binds and counts the activity's finalsyllabus and
     * filters from getsyllabus.
     */
    public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.SyllabusHolder> implements Filterable {

        @NonNull
        @Override
        public SyllabusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.syllabus_list_item, parent, false);
            return new SyllabusHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final SyllabusHolder holder, final int position) {
            // Glide first shows a copy at one tenth of full size, then the full image,
            // center-cropped into the round view.
            Glide.with(holder.syllabus_thumbnail.getContext())
                    .load(finalsyllabus.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.syllabus_thumbnail);

            // Html.fromHtml turns any markup in the server strings into styled text instead of
            // showing the raw tags.
            holder.syllabus_fromname.setText(Html.fromHtml(finalsyllabus.get(position).getFromuser()));
            holder.syllabus_name.setText(Html.fromHtml(finalsyllabus.get(position).getName()));
            holder.syllabus_timestamp.setText(Html.fromHtml(finalsyllabus.get(position).getTimestamp()));
            // The entry is looked up when the button is tapped, using the position this row was
            // bound to, and its document URL goes to startintent.
            holder.syllabus_urlbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalsyllabus.get(position).getDocument());
                }
            });
        }

        @Override
        public int getItemCount() {
            return finalsyllabus.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Android runs performFiltering on a worker thread and publishResults on the main thread,
         * so only publishResults touches finalsyllabus and the adapter.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelSyllabus> filteredList = new ArrayList<>();
                // A null or empty query copies the whole source list, which restores the
                // unfiltered view.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getsyllabus);
                } else {
                    // The match is a case-insensitive substring test on the sender name. For
                    // example, the query " Prof " becomes "prof" and matches a sender "Dr. PROF
                    // Rao". A query of only spaces trims to an empty pattern, which every name
                    // contains, so all entries pass.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelSyllabus item : getsyllabus) {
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
                // Clear and addAll keep the same list object that getItemCount and
                // onBindViewHolder read. The full redraw follows because item positions can all
                // shift.
                finalsyllabus.clear();
                finalsyllabus.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        public class SyllabusHolder extends RecyclerView.ViewHolder {
            CircleImageView syllabus_thumbnail;
            ImageView syllabus_urlbtn;
            TextView syllabus_name, syllabus_fromname, syllabus_material_url, syllabus_timestamp;

            public SyllabusHolder(@NonNull View itemView) {
                super(itemView);
                syllabus_thumbnail = itemView.findViewById(R.id.syllabus_thumbnail);
                syllabus_urlbtn = itemView.findViewById(R.id.syllabus_urlbtn);
                syllabus_fromname = itemView.findViewById(R.id.syllabus_fromname);
                syllabus_name = itemView.findViewById(R.id.syllabus_name);
                syllabus_timestamp = itemView.findViewById(R.id.syllabus_timestamp);
            }
        }
    }

    /**
     * Passes the document URL to Document_view under the "fileurl" extra.
     */
    public void startintent(String materialurl) {
        Intent i = new Intent(this, Document_view.class);
        i.putExtra("fileurl", materialurl);
        this.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the shimmer animates while the first request
        // is pending. Its visibility is not changed here, so once a response has hidden it, it
        // stays hidden.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // This local SearchView shadows the field of the same name. The listener set on it, not
        // the activity's own query methods, drives the filtering.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done key on the keyboard. Filtering already runs on each keystroke, so submit
        // returns false and adds nothing.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter stays null until the first successful non-empty load, so typing
                // before then filters nothing.
                if (syllabusAdapter != null) {
                    syllabusAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() is not followed by a return. The remaining id checks then fail and the call
        // ends in the superclass handler.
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

        // Asks before logging out. OK opens logoutActivity and shows a toast without finishing
        // this activity; Cancel has no listener attached.
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SyllabusActivity.this, logoutActivity.class));
                        Toast.makeText(SyllabusActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
