/*
 * Shows the college photo gallery as a two-column staggered grid of albums loaded from a Retrofit
 * endpoint. It supports pull-to-refresh, live title search from the action bar, and a menu that
 * opens other screens or asks to log out. Each successful load fills two lists: getphotoslist
 * keeps the full server result, and finalphotoslisat holds what the adapter shows. The search
 * filter always reads the full list and replaces the shown one. A shimmer placeholder runs from
 * onResume until any response or failure hides it. Tapping an album writes its id to shared
 * preferences before PhotosList is started.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelPhotoGallery;
import com.galvetia.patanartsincollege.model.ModelResponcePhotogallery;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnQueryTextListener, but the menu's SearchView is given its own anonymous listener in
 * onCreateOptionsMenu, and that listener drives filtering.
 */
public class PhotosActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = PhotosActivity.class.getSimpleName();
    private SearchView searchView;
    /**
     * The list the adapter binds and counts. It is replaced by each load and by each filter
     * result.
     */
    private List<ModelPhotoGallery> finalphotoslisat;
    /**
     * The full, unfiltered result of the last successful load. The filter reads from it, so
     * clearing the search shows every album again.
     */
    private List<ModelPhotoGallery> getphotoslist;
    private ShimmerFrameLayout mShimmerViewContainer;
    PhotosAdapter photosAdapter;
    /**
     * Preferences file opened in onCreate. Item clicks use it to hand the selected gallery id to
     * the next screen.
     */
    SharedPreferences prefMMManager;
    RecyclerView rv_photogallery;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipe_rvPhotos;
    SharedPreferences.Editor editor;
    /**
     * Column count for the staggered grid. With 2, albums fill two vertical columns of varying
     * height.
     */
    private static final int NUM_COLUMNS = 2;

    /**
     * On API 23 and later, switches the status bar to dark icons on a white background. The
     * light-status-bar bit is ORed into the current flags, so other system UI flags on the view
     * are kept.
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
        setContentView(R.layout.activity_photos);
        // Opened before init() and before any load, so the click handlers can already write to it.
        prefMMManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
        // When offline, only a dialog is shown and no request is made. The shimmer started in
        // onResume then stays visible until a refresh succeeds.
        if (GeneralCode.isConnectingToInternet(PhotosActivity.this)) {
            getPhotosList();
        } else {
            GeneralCode.showDialog(PhotosActivity.this);
        }

    }

    /**
     * Binds views, sets up the grid and pull-to-refresh, and creates both empty lists. It must run
     * before getPhotosList, whose callbacks write into these lists and views.
     */
    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_photogallery = findViewById(R.id.rv_photogallery);
        swipe_rvPhotos = findViewById(R.id.swipe_rvPhotos);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(NUM_COLUMNS, StaggeredGridLayoutManager.VERTICAL);
        rv_photogallery.setLayoutManager(staggeredGridLayoutManager);
        // Tells RecyclerView that content changes do not resize the view itself, so it can skip
        // some layout passes.
        rv_photogallery.setHasFixedSize(true);
        getphotoslist = new ArrayList<>();
        finalphotoslisat = new ArrayList<>();
        swipe_rvPhotos.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(PhotosActivity.this)) {
                    getPhotosList();
                } else {
                    GeneralCode.showDialog(PhotosActivity.this);
                    swipe_rvPhotos.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Shows a loading dialog and fetches the gallery asynchronously. Every outcome dismisses the
     * dialog, stops the refresh spinner and hides the shimmer. These outcomes are data, empty
     * data, a non-200 status, a null body and a network failure. Only a 200 with a non-empty list
     * replaces the lists and the adapter.
     */
    private void getPhotosList() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(PhotosActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponcePhotogallery> responseCall = networkService.getPhotoGalleryList();
        responseCall.enqueue(new Callback<ModelResponcePhotogallery>() {
            @Override
            public void onResponse(Call<ModelResponcePhotogallery> call, Response<ModelResponcePhotogallery> response) {
                if (response.body() != null) {
                    // getStatusCode() is compared with equals against the boxed 200, so this is a
                    // value comparison and not a reference comparison.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before refilling, so a pull-to-refresh
                            // replaces the albums instead of appending duplicates.
                            getphotoslist.clear();
                            finalphotoslisat.clear();
                            getphotoslist.addAll(response.body().getData());
                            finalphotoslisat.addAll(getphotoslist);
                            // A new adapter is created on each successful load. The search
                            // listener reads the photosAdapter field on every keystroke, so it
                            // always filters the current adapter.
                            photosAdapter = new PhotosAdapter();
                            rv_photogallery.setAdapter(photosAdapter);
                            photosAdapter.notifyDataSetChanged();
                            swipe_rvPhotos.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvPhotos.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // A 200 response with an empty list shows the server's own message in
                            // a black snackbar with white text.
                            Snackbar snackbar = Snackbar.make(rv_photogallery, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvPhotos.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // A non-200 status also shows the message from the response body.
                        Snackbar snackbar = Snackbar.make(rv_photogallery, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    swipe_rvPhotos.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // With no parseable body, no server message is available, so fixed text is
                    // shown.
                    Snackbar snackbar = Snackbar.make(rv_photogallery, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponcePhotogallery> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvPhotos.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rv_photogallery, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(PhotosActivity.this, R.color.md_white_1000));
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
        // The shimmer animates while the screen is visible. Once hidden after a load, restarting
        // it here has no visible effect.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not keep running while the activity
        // is in the background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Inflates the shared main menu and wires its search action to the adapter's filter. Returning
     * true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action instead of Search.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit handling. Results are
                // already shown by onQueryTextChange.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the list has been loaded
                if (photosAdapter != null) {
                    // Filters on every change, so typing narrows the grid live and clearing the
                    // text restores it.
                    photosAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(PhotosActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(PhotosActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(PhotosActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(PhotosActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(PhotosActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(PhotosActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(PhotosActivity.this, MaterialActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet. Only the positive button does anything: it starts
     * logoutActivity and shows a toast. Cancel passes a null listener, so it just closes the
     * sheet.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android. R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PhotosActivity.this, logoutActivity.class));
                        Toast.makeText(PhotosActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Binds finalphotoslisat to grid cells and exposes a Filter that rebuilds that list from
     * getphotoslist. It is an inner class, so it reads and writes both activity lists directly.
     */
    private class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotosHolder> implements Filterable {
        @Override
        public PhotosHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.photos_list_item, parent, false);
            return new PhotosHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PhotosHolder holder, final int position) {
            // Title and timestamp go through Html.fromHtml, so any HTML markup or entities in the
            // server strings are rendered, not shown raw.
            holder.tv_photos_title.setText(Html.fromHtml(finalphotoslisat.get(position).getTitle()));
            holder.tv_photos_date.setText(Html.fromHtml(finalphotoslisat.get(position).getTimestamp()));
            // Glide first shows a 10 percent resolution version of the image, then the full image,
            // center-cropped into the circular thumbnail.
            Glide.with(holder.photos_thumbnail.getContext())
                    .load(finalphotoslisat.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.photos_thumbnail);
            // The main tile loads the small variant of the album URL.
            Glide.with(holder.img_photos.getContext())
                    .load(finalphotoslisat.get(position).getUrl().getSmall())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.img_photos);
            holder.img_photos.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.img_photos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PhotosActivity.this, PhotosList.class);
                    editor = prefMMManager.edit();
                    editor.putBoolean("isMembership", true);
                    editor.putString("id", finalphotoslisat.get(position).getId());
                    // apply() writes asynchronously but updates the in-memory preferences at once,
                    // so PhotosList can read the id immediately.
                    editor.apply();
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shown list, so the grid shrinks and grows with the filter.
            return finalphotoslisat.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * One Filter instance per adapter. The Android Filter class runs performFiltering on a
         * worker thread and publishResults on the UI thread.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelPhotoGallery> filteredList = new ArrayList<>();
                // A null or empty query copies the full list back, which undoes an earlier search.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getphotoslist);
                } else {
                    // The query is lowercased and trimmed and then matched as a substring of each
                    // lowercased title. For example, " Sports " becomes "sports" and matches
                    // "Annual Sports Day" but not "Sport Meet".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelPhotoGallery item : getphotoslist) {
                        if (item.getTitle().toLowerCase().contains(filterPattern)) {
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
                // The shown list is emptied and refilled in place, not replaced, so the adapter
                // keeps reading the same list object.
                finalphotoslisat.clear();
                finalphotoslisat.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Looks up the four row views once when a row is inflated, so binding does not repeat
         * findViewById.
         */
        public class PhotosHolder extends RecyclerView.ViewHolder {
            ImageView img_photos;
            TextView tv_photos_title, tv_photos_date;
            CircleImageView photos_thumbnail;

            public PhotosHolder(View itemView) {
                super(itemView);
                img_photos = itemView.findViewById(R.id.img_photos);
                photos_thumbnail = itemView.findViewById(R.id.photos_thumbnail);
                tv_photos_title = itemView.findViewById(R.id.tv_photos_title);
                tv_photos_date = itemView.findViewById(R.id.tv_photos_date);
            }
        }
    }

}
