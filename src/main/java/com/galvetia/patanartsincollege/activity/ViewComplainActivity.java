/*
 * Shows the signed-in user's complaints in a pull-to-refresh list, each with its title,
 * description and reply. onCreate calls init to wire the views and create both lists. When the
 * device is online, getcomplain then asks the server for complaints keyed by the user id stored in
 * shared preferences. The asynchronous callback fills the source list, points the displayed list
 * at it, attaches a fresh adapter and hides the loading dialog, refresh spinner and shimmer
 * placeholder, while errors and empty results appear in a styled Snackbar. The inner adapter reads
 * the displayed list, and its filter rebuilds that list from the source list by title match.
 */
package com.galvetia.patanartsincollege.activity;

import android.app.SearchManager;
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
import android.view.animation.Animation;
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
import com.galvetia.patanartsincollege.model.ModelResponseViewComplain;
import com.galvetia.patanartsincollege.model.ModelViewComplain;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewComplainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = ViewComplainActivity.class.getSimpleName();
    /**
     * Opened in onCreate on a private preferences file; getcomplain reads the "userid" key from it
     * and falls back to an empty string when that key is unset.
     */
    SharedPreferences prefManager;

    SwipeRefreshLayout swipe_rvViewComplain;
    ViewComplainAdapter viewComplainAdapter;
    private RecyclerView rvViewComplain;

    LinearLayoutManager linearLayoutManager;

    /**
     * Source list holding the complaints from the last non-empty response; performFiltering reads
     * only this list in both of its branches.
     */
    List<ModelViewComplain> getviewcomplain;
    /**
     * List the adapter actually shows: getItemCount and onBindViewHolder read it, and
     * publishResults refills it with the filter's matches.
     */
    List<ModelViewComplain> finalviewcomplain;

    /**
     * Placeholder animation for loading; it is started in onResume and is stopped and hidden once
     * a request finishes, whether it succeeds or fails.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    Animation scaleUp;

    private SearchView searchView;

    /**
     * On API 23 and later, ORs the light-status-bar flag into the view's existing flags so the
     * other flags stay set, then paints the status bar white; older versions are left untouched.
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
        setContentView(R.layout.activity_viewcomplain);

        this.prefManager = this.getSharedPreferences("cabme", Context.MODE_PRIVATE);
        // init must run before getcomplain, because the callback uses the RecyclerView, refresh
        // layout, shimmer and lists that init sets up.
        init();
        if (GeneralCode.isConnectingToInternet(this)) {
            getcomplain();
        } else {
            // When offline at launch, no request is made and the list stays empty; a later pull to
            // refresh can retry.
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The up arrow sends android.R.id.home, which onOptionsItemSelected handles by finishing
        // the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvViewComplain = findViewById(R.id.rvViewComplain);
        swipe_rvViewComplain = findViewById(R.id.swipe_rvViewComplain);
        swipe_rvViewComplain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(ViewComplainActivity.this)) {
                    getcomplain();
                } else {
                    GeneralCode.showDialog(ViewComplainActivity.this);
                    // The spinner is stopped here because no request runs, so no callback will
                    // stop it.
                    swipe_rvViewComplain.setRefreshing(false);
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvViewComplain.setLayoutManager(linearLayoutManager);

        // Both lists start empty so the adapter and filter have lists to read before the first
        // response arrives.
        getviewcomplain = new ArrayList<>();
        finalviewcomplain = new ArrayList<>();

    }

    private void getcomplain() {
        // A new dialog is made for each call and captured by the callback, so each request
        // dismisses only its own dialog.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The request is keyed by the stored user id; when none is stored, an empty string is
        // sent.
        Call<ModelResponseViewComplain> complainCall = service.getViewcomplain(prefManager.getString("userid", ""));
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so they can touch views directly.
        complainCall.enqueue(new Callback<ModelResponseViewComplain>() {
            @Override
            public void onResponse(Call<ModelResponseViewComplain> call, Response<ModelResponseViewComplain> response) {
                // Three outcomes are checked in order: no body, a status code other than 200, and
                // a 200 with an empty data list; only a 200 with at least one item changes the
                // list.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Clearing before addAll makes a refresh replace the old items instead
                            // of appending to them.
                            getviewcomplain.clear();
                            finalviewcomplain.clear();
                            getviewcomplain.addAll(response.body().getData());
                            // From here both fields name the same list object, so the adapter
                            // shows the full source list and a later clear of either field empties
                            // both.
                            finalviewcomplain = getviewcomplain;
                            // A fresh adapter is attached on each successful load; when binding it
                            // reads the field finalviewcomplain rather than a copy.
                            viewComplainAdapter = new ViewComplainAdapter();
                            rvViewComplain.setAdapter(viewComplainAdapter);
                            viewComplainAdapter.notifyDataSetChanged();
                            swipe_rvViewComplain.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            // An empty data list leaves the earlier items on screen and shows the
                            // server's message instead.
                            Snackbar snackbar = Snackbar.make(rvViewComplain, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Any status other than 200 shows the server's message and leaves the list
                        // as it was.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(rvViewComplain, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // With no body, as Retrofit returns for an HTTP error status, there is no
                    // server message to read, so a fixed text is shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(rvViewComplain, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
                // Runs after every branch, so the spinner and shimmer stop whether or not items
                // were loaded.
                swipe_rvViewComplain.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

            }

            // Called on network errors or when the response cannot be converted; no items change,
            // and the same cleanup as onResponse runs before a generic message is shown.
            @Override
            public void onFailure(Call<ModelResponseViewComplain> call, Throwable t) {

                customLoadingDialog.dismiss();
                swipe_rvViewComplain.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvViewComplain, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ViewComplainActivity.this, R.color.md_white_1000));
                snackbar.show();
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
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopping the animation before super.onPause halts it while the screen is not in front.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There is no return after finish, so the remaining id checks still run and the call ends
        // in super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Each navigation id opens its screen and returns true to mark the item handled; this
        // screen stays on the back stack.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(ViewComplainActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(ViewComplainActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(ViewComplainActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(ViewComplainActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(ViewComplainActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(ViewComplainActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(ViewComplainActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout asks for confirmation first; the actual logout is left to the activity that the
        // dialog's OK button opens.
        if (item.getItemId() == R.id.action_logout) {

            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog titled with the app name: OK starts the logout screen and shows a toast,
     * while cancel has no listener attached.
     */
    private void createAndShowDialog() {

        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ViewComplainActivity.this, logoutActivity.class));
                        Toast.makeText(ViewComplainActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Binds finalviewcomplain to rows, reading the outer field on every call so it reflects
     * whatever list that field names at the time.
     */
    private class ViewComplainAdapter extends RecyclerView.Adapter<ViewComplainAdapter.ViewComplainHolder> implements Filterable {


        @NonNull
        @Override
        public ViewComplainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewGroupInt) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while RecyclerView does the attaching.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_complain_list_item, viewGroup, false);
            return new ViewComplainHolder(view);
        }


        /**
         * Caches the three text views of one row so that binding does not search the view tree
         * again.
         */
        public class ViewComplainHolder extends RecyclerView.ViewHolder {

            TextView complain_title, complain_description, complain_replay;


            public ViewComplainHolder(View itemView) {
                super(itemView);

                complain_title = itemView.findViewById(R.id.complain_title);
                complain_description = itemView.findViewById(R.id.complain_description);
                complain_replay = itemView.findViewById(R.id.complain_replay);

            }

        }


        @Override
        public void onBindViewHolder(@NonNull final ViewComplainHolder viewComplainHolder,final int i) {


            // Position i indexes finalviewcomplain, which must hold at least i+1 items;
            // getItemCount returns that list's size so positions stay in range.
            viewComplainHolder.complain_title.setText(finalviewcomplain.get(i).getTitle());
            viewComplainHolder.complain_description.setText(finalviewcomplain.get(i).getDescr());
            viewComplainHolder.complain_replay.setText(finalviewcomplain.get(i).getReply());

        }


        @Override
        public int getItemCount() {
            return finalviewcomplain.size();
        }

        @Override
        public Filter getFilter() {

            return exampleFilter;
        }
        /**
         * Filter runs performFiltering on a worker thread and publishResults on the main thread,
         * so only publishResults touches the shown list and the adapter.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<ModelViewComplain> filteredList = new ArrayList<>();

                // A null or empty query keeps every item from the source list.
                if (charSequence == null || charSequence.length() == 0) {
                    filteredList.addAll(getviewcomplain);
                } else {
                    // Matching is a case-insensitive substring test on the title only, with the
                    // query trimmed; for example the query " Fee" becomes "fee" and matches the
                    // title "Late Fee Refund".
                    String filterPatternResult = charSequence.toString().toLowerCase().trim();


                    for (ModelViewComplain item : getviewcomplain) {
                        if (item.getTitle().toLowerCase().contains(filterPatternResult)) {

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
                // The shown list is cleared before refilling; results.values is a separate list
                // built in performFiltering, so clearing does not empty the matches being added.
                finalviewcomplain.clear();
                finalviewcomplain.addAll((List) filterResults.values);
                // A full refresh is signalled because the list contents may change at any
                // position.
                notifyDataSetChanged();
            }
        };


    }
}
