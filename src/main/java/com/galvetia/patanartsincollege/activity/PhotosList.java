/*
 * Shows a two-column grid of photo thumbnails fetched from a remote gallery endpoint, with
 * pull-to-refresh and a shimmer placeholder. onCreate loads the layout, opens the "cabme"
 * preferences, and calls init to wire the views and the refresh listener; then, if a connection
 * exists, getMultiplePhotosList sends the request. Its Retrofit callback fills the shared lists,
 * attaches a new PhotosMultipleAdapter that reads finalmultiplephotoslisat, and hides the shimmer.
 * Tapping a thumbnail opens the fullscreen screen with that photo's "small" URL. The options menu
 * routes to other screens, and logout goes through a confirmation sheet.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelMultiplePhotogallery;
import com.galvetia.patanartsincollege.model.ModelResponceMultiplePhotogallery;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotosList extends AppCompatActivity {

    private static final String TAG = PhotosList.class.getSimpleName();
    /**
     * Declared as LinearLayoutManager but assigned a GridLayoutManager, which is a subclass of it,
     * in init.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Preferences file "cabme"; its "id" string is sent as the request parameter for the gallery
     * list.
     */
    SharedPreferences prefMMManager;
    RecyclerView rv_multiplephotogallery;
    SwipeRefreshLayout swipe_rvmultiplePhotos;
    /**
     * Replaced with a new instance on every successful load.
     */
    PhotosMultipleAdapter photosmultipleAdapter;
    private SearchView searchView;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Multiple Photos
     */
    private List<ModelMultiplePhotogallery> getmultiplephotoslist;
    /**
     * Holds the list the adapter shows and that the click handler indexes into; getItemCount and
     * onBindViewHolder read it.
     */
    private List<ModelMultiplePhotogallery> finalmultiplephotoslisat;

    /**
     * On API 23 and above, keeps the view's current system UI flags and adds the light-status-bar
     * flag so the status bar icons draw dark, then paints the status bar white; on older versions
     * it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR-ing keeps whatever flags were already set instead of replacing them.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_list);
        // Mode 0 is Context.MODE_PRIVATE.
        prefMMManager = getSharedPreferences("cabme", 0);
        // Has to run before the fetch, because the callback uses the lists, RecyclerView, refresh
        // layout and shimmer that init assigns.
        init();
        if (GeneralCode.isConnectingToInternet(this)) {
            getMultiplePhotosList();

        } else {
            // No request is sent here, so the shimmer started in onResume stays up until a
            // pull-to-refresh gets a response.
            GeneralCode.showDialog(this);
        }

    }

    private void init() {

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Shows the up arrow; its tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_multiplephotogallery = findViewById(R.id.rv_multiplephotogallery);
        swipe_rvmultiplePhotos = findViewById(R.id.swipe_rvmultiplePhotos);
        // Span count 2 gives two thumbnails per row.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rv_multiplephotogallery.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that changes to its items don't change its own size, so it can
        // skip re-measuring itself.
        rv_multiplephotogallery.setHasFixedSize(true);

        // Both lists start empty rather than null, because the success callback calls clear() on
        // them before adding data.
        getmultiplephotoslist = new ArrayList<>();
        finalmultiplephotoslisat = new ArrayList<>();
        // When connected, the refresh is ended by whichever callback branch runs. When offline no
        // request is made, so the spinner has to be stopped here.
        swipe_rvmultiplePhotos.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                if (GeneralCode.isConnectingToInternet(PhotosList.this)) {
                    getMultiplePhotosList();
                } else {
                    GeneralCode.showDialog(PhotosList.this);
                    swipe_rvmultiplePhotos.setRefreshing(false);
                }

            }
        });

    }

    /**
     * Shows a modal loading dialog and enqueues an asynchronous request with the stored "id", or
     * "" if none is stored. Retrofit on Android delivers the callbacks on the main thread, so they
     * can touch views directly. Every branch of both callbacks dismisses the dialog, stops the
     * refresh spinner and hides the shimmer; they differ only in what they show.
     */
    private void getMultiplePhotosList() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService apiService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceMultiplePhotogallery> responseCall = apiService.getMultiplePhotoGalleryList(prefMMManager.getString("id", ""));
        responseCall.enqueue(new Callback<ModelResponceMultiplePhotogallery>() {
            @Override
            public void onResponse(Call<ModelResponceMultiplePhotogallery> call, Response<ModelResponceMultiplePhotogallery> response) {
                // Retrofit leaves body() null when the HTTP status is not successful, which leads
                // to the generic message branch.
                if (response.body() != null) {
                    // The status code is read from inside the body and checked separately from the
                    // HTTP status. A non-200 value shows the server's message.
                    if (response.body().getStatusCode().equals(200)) {

                        // An empty data list is treated as "nothing to show": it goes to the
                        // snackbar with the server's message rather than building an empty grid.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Clearing before adding makes a refresh replace the previous photos
                            // instead of appending to them.
                            getmultiplephotoslist.clear();
                            finalmultiplephotoslisat.clear();
                            // response.message() is the HTTP reason phrase of the response, for
                            // example "OK".
                            Toast.makeText(PhotosList.this, response.message(), Toast.LENGTH_LONG).show();
                            getmultiplephotoslist.addAll(response.body().getData());
                            // From here on the adapter reads the same list object that was just
                            // filled.
                            finalmultiplephotoslisat = getmultiplephotoslist;
                            photosmultipleAdapter = new PhotosMultipleAdapter();
                            rv_multiplephotogallery.setAdapter(photosmultipleAdapter);
                            photosmultipleAdapter.notifyDataSetChanged();
                            swipe_rvmultiplePhotos.setRefreshing(false);
                            // Stopping and hiding the shimmer reveals the populated grid
                            // underneath.
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvmultiplePhotos.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The server's own message is shown, with the snackbar restyled to
                            // white text on a black background.
                            Snackbar snackbar = Snackbar.make(rv_multiplephotogallery, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(PhotosList.this, R.color.md_black_1000));
                            // snackbar_text is the Material library's id for the snackbar's
                            // message view.
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Branch for a body whose status code is not 200; same cleanup and styling
                        // as the empty-data case.
                        customLoadingDialog.dismiss();
                        swipe_rvmultiplePhotos.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rv_multiplephotogallery, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(PhotosList.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    // Branch for a missing body, showing a fixed text because there is no server
                    // message to read.
                    customLoadingDialog.dismiss();
                    swipe_rvmultiplePhotos.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rv_multiplephotogallery, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(PhotosList.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                    snackbar.show();

                }

            }

            @Override
            public void onFailure(Call<ModelResponceMultiplePhotogallery> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvmultiplePhotos.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rv_multiplephotogallery, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(PhotosList.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(PhotosList.this, R.color.md_white_1000));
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
        // Starting here and stopping in onPause ties the shimmer animation to the time the screen
        // is in the foreground.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation ends while the view is still active.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater();
        // Returning true lets the options menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(this, PostActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }
        // Logout does not act right away; it first asks for confirmation.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog sheet titled with the app name. OK starts logoutActivity and shows a toast.
     * Cancel is given no listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this).setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View button) {
                        // This activity is not finished here; the logout screen is started on top
                        // of it.
                        Intent intent = new Intent(PhotosList.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(PhotosList.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * An inner, non-static class, so it reads the activity's list fields directly and starts
     * activities through PhotosList.this.
     */
    private class PhotosMultipleAdapter extends RecyclerView.Adapter<PhotosMultipleAdapter.PhotosListHolder> implements Filterable {

        /**
         * Android runs performFiltering on a worker thread and publishResults on the UI thread. A
         * null or empty constraint yields a fresh copy of the full fetched list.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelMultiplePhotogallery> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    // Copying into a new list keeps the result a separate object from the source
                    // list.
                    filteredList.addAll(getmultiplephotoslist);
                } else {
                    // The search text is lowercased and trimmed before matching.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelMultiplePhotogallery item : getmultiplephotoslist) {

                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces the displayed list's contents in place, then rebinds every row.
                finalmultiplephotoslisat.clear();
                finalmultiplephotoslisat.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        @NonNull
        @Override
        public PhotosListHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            View itemView;
            // attachToRoot is false because the RecyclerView adds the item view itself.
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.photos_list_multipleitem, parent, false);

            return new PhotosListHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotosListHolder holder, final int position) {

            // Glide loads the "small" URL with centerCrop, which fills the cell and crops any
            // overflow. thumbnail(0.1f) first shows a copy at 10% of the size while the full image
            // loads.
            Glide.with(holder.multipleimageview.getContext())
                    .load(finalmultiplephotoslisat.get(position).getSmall())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.multipleimageview);

            // The listener captures the position at bind time and uses it to look up the photo
            // when tapped.
            holder.multipleimageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PhotosList.this, PhotosFullscreenActivity.class);
                    // The fullscreen screen receives the same URL under the extra key "small".
                    intent.putExtra("small", finalmultiplephotoslisat.get(position).getSmall());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the displayed list, so it changes whenever the filter
            // republishes.
            return finalmultiplephotoslisat.size();
        }

        @Override
        public Filter getFilter() {
            // Returns the same Filter instance on every call.
            return exampleFilter;
        }

        /**
         * Caches the image view lookup, so findViewById runs once per created view rather than on
         * every bind.
         */
        public class PhotosListHolder extends RecyclerView.ViewHolder {

            ImageView multipleimageview;

            public PhotosListHolder(@NonNull View itemView) {
                super(itemView);

                multipleimageview = itemView.findViewById(R.id.multipleimageview);
            }
        }

    }
}
