/*
 * Shows the signed-in user's study materials from a web service in a searchable, pull-to-refresh
 * list and opens a chosen item's file in a document viewer. onCreate wires the views through init
 * and then calls getStudyMaterial, but only when connected; otherwise it shows a dialog. The
 * request sends the user id from shared preferences, and a successful, non-empty reply fills two
 * lists: getmateriallist keeps every item and finalmateriallist holds what the inner adapter
 * displays. Typing in the action-bar search view runs the adapter's filter, which rebuilds
 * finalmateriallist from getmateriallist by a case-insensitive match on getFromuser. Every outcome
 * of the request dismisses the loading dialog, ends the refresh spinner and hides the shimmer
 * placeholder.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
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
import com.galvetia.patanartsincollege.model.ModelMaterialList;
import com.galvetia.patanartsincollege.model.ModelResponceMaterialList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = MaterialActivity.class.getSimpleName();
    /**
     * getmateriallist holds the full result of the last successful load, and finalmateriallist
     * holds the subset on screen. Both are created once in init and then refilled in place, so the
     * adapter and the filter always work on the same two instances.
     */
    private List<ModelMaterialList> getmateriallist, finalmateriallist;
    private SearchView searchView;
    private RecyclerView rv_material;
    /**
     * Stays null until the first successful, non-empty load, which is why the search listener
     * checks it before filtering.
     */
    MaterialAdapter materialAdapter;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipe_rvMaterials;
    /**
     * Opened in onCreate and read only for the "userid" key when building the request.
     */
    SharedPreferences prefManager;
    /**
     * Placeholder shown while loading: animated in onResume, stopped in onPause, and set to GONE
     * once a request finishes.
     */
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * On API 23 and above the light-status-bar flag is OR-ed into the view's current visibility
     * flags, so flags already set are kept. Older versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // dark status bar icons on a white status bar
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        // Must be assigned before getStudyMaterial runs, because the request reads the user id
        // from it.
        prefManager = getSharedPreferences("cabme",
                Context.MODE_PRIVATE);
        // Runs before the first fetch because the callbacks touch the lists, the shimmer view and
        // the refresh layout, which init sets up.
        init();

        // When offline no request is made, so the shimmer keeps running and the list stays empty
        // until a refresh succeeds.
        if (GeneralCode.isConnectingToInternet(this)) {
            getStudyMaterial();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_material = (RecyclerView) findViewById(R.id.rv_material);
        swipe_rvMaterials = (SwipeRefreshLayout) findViewById(R.id.swipe_rvMaterials);
        // A vertical, non-reversed layout, so items appear top to bottom in the order the server
        // returns them.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_material.setLayoutManager(linearLayoutManager);
        getmateriallist = new ArrayList<>();
        finalmateriallist = new ArrayList<>();
        // A pull-to-refresh reruns the same fetch. In the offline branch the spinner is stopped
        // here, because no callback will run to stop it.
        swipe_rvMaterials.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(MaterialActivity.this)) {
                    getStudyMaterial();
                } else {
                    GeneralCode.showDialog(MaterialActivity.this);
                    swipe_rvMaterials.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each call creates its own loading dialog and Retrofit call. enqueue returns at once, and the
     * outcome arrives in onResponse or onFailure on the main thread, where every branch dismisses
     * that dialog.
     */
    private void getStudyMaterial() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // If no user id is stored, the empty string is sent instead.
        Call<ModelResponceMaterialList> responseCall = networkService.getStudyMaterial(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponceMaterialList>() {
            @Override
            public void onResponse(Call<ModelResponceMaterialList> call, Response<ModelResponceMaterialList> response) {
                // Retrofit gives a null body for non-success HTTP codes or an empty reply. That
                // case falls to the generic message below.
                if (response.body() != null) {
                    // The status code here is a field of the reply body, not the HTTP code. equals
                    // compares it as an Integer value against 200.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared first so a refresh replaces items rather than
                            // appending: a reload of 5 items leaves 5, not 10.
                            getmateriallist.clear();
                            finalmateriallist.clear();
                            getmateriallist.addAll(response.body().getData());
                            // keep the displayed list separate from the full list so filtering can be undone
                            finalmateriallist.addAll(getmateriallist);
                            // A new adapter is attached on every successful load. Because
                            // finalmateriallist was just copied from the full list, the list shows
                            // every item even if search text remains in the search view.
                            materialAdapter = new MaterialAdapter();
                            rv_material.setAdapter(materialAdapter);
                            materialAdapter.notifyDataSetChanged();
                            swipe_rvMaterials.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvMaterials.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The snackbar is given a black background and white text by finding
                            // the Material library's snackbar_text view inside it. The same
                            // styling repeats in each error branch.
                            Snackbar snackbar = Snackbar.make(rv_material, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvMaterials.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rv_material, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();
                    swipe_rvMaterials.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rv_material, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponceMaterialList> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvMaterials.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rv_material, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(MaterialActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Called from each row's button. It passes the material's URL to Document_view under the
     * "fileurl" extra.
     */
    public void startintent(String materialurl) {
        Intent pdfIntent = new Intent(this, Document_view.class);
        pdfIntent.putExtra("fileurl", materialurl);
        startActivity(pdfIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation each time the activity comes forward. The view stays
        // GONE once a request has finished.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not run while the activity is not in
        // front.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done action on the keyboard instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing before the first successful load is ignored, since there is no adapter to
                // filter yet. Each keystroke re-filters the full list.
                if (materialAdapter != null) {
                    materialAdapter.getFilter().filter(newText);
                }
                // Returning false lets the SearchView carry out its default handling as well.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen. Without a return here, the checks below run, match
        // nothing and reach super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each menu item starts its screen on top of this one. action_material starts another
        // instance of this same activity.
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(this, PostActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(this, MaterialActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming starts logoutActivity and shows a toast. The cancel button has no listener
     * attached.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MaterialActivity.this, logoutActivity.class));
                        Toast.makeText(MaterialActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }


    /**
     * Returns true, reporting the submit as handled without doing anything.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * The adapter holds no data of its own. It reads the activity's finalmateriallist for binding
     * and counting, and its filter rewrites that list.
     */
    public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialHolder> implements Filterable {

        @NonNull
        @Override
        public MaterialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_list_item, parent, false);
            return new MaterialHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MaterialHolder holder, final int position) {
            // The name is parsed as HTML, and then web URLs and phone numbers in the resulting
            // text are made clickable.
            holder.name.setText(Html.fromHtml(finalmateriallist.get(position).getName()));
            holder.name.setLinksClickable(true);
            holder.name.setAutoLinkMask(Linkify.ALL);
            Linkify.addLinks(holder.name, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            // Concatenating with an empty string turns the value into text, so a null sender shows
            // as the word null.
            holder.chef.setText("" + finalmateriallist.get(position).getFromuser());
            holder.timestamp.setText(finalmateriallist.get(position).getTimestamp());

            // Glide first shows a copy at 10% of full size, then the center-cropped full image, in
            // the circular view.
            Glide.with(holder.thumbnail.getContext()).load(finalmateriallist.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.thumbnail);

            // The listener captures the position given at bind time and opens that item's material
            // URL.
            holder.urlbbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalmateriallist.get(position).getMaterialUrl());
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts only the displayed list, so the row count shrinks and grows with the filter.
            return finalmateriallist.size();
        }

        public class MaterialHolder extends RecyclerView.ViewHolder {
            public TextView name, price, description, chef, timestamp, material_url;
            CircleImageView thumbnail;
            ImageView urlbbtn;

            public MaterialHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                chef = (TextView) itemView.findViewById(R.id.fromname);
                thumbnail = (CircleImageView) itemView.findViewById(R.id.thumbnail);
                timestamp = (TextView) itemView.findViewById(R.id.timestamp);
                urlbbtn = (ImageView) itemView.findViewById(R.id.urlbbtn);

            }
        }

        @Override
        public Filter getFilter() {
            // Returns the same Filter instance on every call.
            return exampleFilter;
        }

        // filters the full list by sender name into the displayed list
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this method on a background thread and always builds a fresh list
                // from the full getmateriallist, so each query starts from every item and not from
                // the previous result.
                List<ModelMaterialList> filteredList = new ArrayList<>();
                // A null or empty query restores every item, which undoes a search.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmateriallist);
                } else {
                    // The query is lower-cased and trimmed, and then matched as a substring of the
                    // lower-cased sender. For example, " adm" becomes "adm" and matches "Admin
                    // Office".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelMaterialList item : getmateriallist) {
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
                // Runs on the main thread. The displayed list is refilled in place instead of
                // replaced, so the adapter keeps reading the same list object.
                finalmateriallist.clear();
                finalmateriallist.addAll((List) results.values);
                notifyDataSetChanged();

            }
        };
    }

}
