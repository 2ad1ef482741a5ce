/*
 * Fetches the signed-in staff member's study materials from the server, lists them with a search
 * by sender, and lets each row be opened or deleted. onCreate builds the views in init and, when
 * online, calls getMyStudyMaterial, whose Retrofit callback fills two shared lists:
 * getmymateriallist holds everything the server returned and finalmymateriallist holds what the
 * adapter actually draws. The search box feeds the adapter's filter, which reads the first list
 * and rewrites the second, while a confirmed delete removes the id from both. A shimmer
 * placeholder runs from onResume until the first load callback hides it, and every network path
 * dismisses its own loading dialog.
 */
package com.galvetia.patanartsincollege.activity;

import android.annotation.SuppressLint;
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
import android.widget.Button;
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

/**
 * Shares its list fields, preferences and startintent with the inner adapter and holder, which
 * reach them directly rather than through parameters.
 */
public class StaffMyStudyMaterialActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = StaffMyStudyMaterialActivity.class.getSimpleName();
    RecyclerView rvMystudymatee;
    LinearLayoutManager linearLayoutManager;
    MyMaterialAdapter mymaterialAdapter;
    SwipeRefreshLayout swipe_rvMystudymater;
    SharedPreferences prefManager;
    /**
     * Full result of the last successful load; the filter always searches this list, so a search
     * never trims it, and only a confirmed delete does.
     */
    private List<ModelMaterialList> getmymateriallist;
    /**
     * Rows the adapter draws, either a copy or a filtered subset of getmymateriallist;
     * getItemCount and onBindViewHolder index into this list, so each change to it is followed by
     * a notifyDataSetChanged call.
     */
    private List<ModelMaterialList> finalmymateriallist;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;

    /**
     * On Android 6.0 and later ORs the light-status-bar flag into the view's current flags,
     * keeping any already set, so status bar icons turn dark against the white bar painted next;
     * older versions leave the bar unchanged.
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
        setContentView(R.layout.activity_staff_my_study_material);
        // The userid entry read from this file identifies the staff member in both the list and
        // delete requests; an absent entry is sent as an empty string.
        prefManager = getSharedPreferences("cabme", 0);

        // init has to run before the first request because the callback writes to the lists,
        // recycler view and shimmer that init creates or looks up.
        init();

        if (GeneralCode.isConnectingToInternet(this)) {
            getMyStudyMaterial();
        } else {
            // Offline start makes no request, so the shimmer started in onResume keeps running and
            // the list stays empty until a pull-to-refresh succeeds.
            GeneralCode.showDialog(this);

        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Shows the up arrow; its tap arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMystudymatee = findViewById(R.id.rvMystudymatee);
        swipe_rvMystudymater = findViewById(R.id.swipe_rvMystudymater);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMystudymatee.setLayoutManager(linearLayoutManager);
        getmymateriallist = new ArrayList<>();
        finalmymateriallist = new ArrayList<>();
        // Pull-to-refresh repeats the same online check and load as onCreate.
        swipe_rvMystudymater.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffMyStudyMaterialActivity.this)) {
                    getMyStudyMaterial();
                } else {
                    GeneralCode.showDialog(StaffMyStudyMaterialActivity.this);
                    // On the online path the spinner is turned off inside the request callbacks;
                    // offline nothing else would stop it, so it is stopped here.
                    swipe_rvMystudymater.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each call shows a fresh loading dialog and enqueues one asynchronous request; Retrofit
     * delivers callbacks on the main thread on Android, which is why they touch views directly.
     * Every branch of both callbacks dismisses the dialog, stops the refresh spinner and hides the
     * shimmer.
     */
    private void getMyStudyMaterial() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMyStudyMaterialActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceMaterialList> responseCall = service.getmyStudyMaterial(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponceMaterialList>() {
            @Override
            public void onResponse(Call<ModelResponceMaterialList> call, Response<ModelResponceMaterialList> response) {
                if (response.body() != null) {
                    // Success is decided by the status code inside the response body, not by the
                    // HTTP status alone.
                    if (response.body().getStatusCode().equals(200)) {
                        // A non-empty list replaces both lists; an empty one leaves them and any
                        // current adapter untouched, so rows from an earlier load stay on screen
                        // while the server message is shown.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            getmymateriallist.clear();
                            finalmymateriallist.clear();
                            getmymateriallist.addAll(response.body().getData());
                            // keep the displayed list separate so filtering never shrinks the source list
                            finalmymateriallist.addAll(getmymateriallist);
                            // A new adapter is attached on every successful load, so a reload
                            // shows the full list again even if the search box still holds text,
                            // until that text next changes.
                            mymaterialAdapter = new MyMaterialAdapter();
                            rvMystudymatee.setAdapter(mymaterialAdapter);
                            mymaterialAdapter.notifyDataSetChanged();
                            swipe_rvMystudymater.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvMystudymater.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // Black snackbar with white text; the message view is found through
                            // the Material library's snackbar_text id.
                            Snackbar snackbar = Snackbar
                                    .make(rvMystudymatee, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 body status shows the server's message and keeps whatever list
                        // is already displayed.
                        customLoadingDialog.dismiss();
                        swipe_rvMystudymater.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar
                                .make(rvMystudymatee, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {

                    // No parsed body, as with an HTTP error status, gets a fixed message instead
                    // of a server one.
                    customLoadingDialog.dismiss();
                    swipe_rvMystudymater.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar
                            .make(rvMystudymatee, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                    snackbar.show();

                }
            }

            @Override
            public void onFailure(Call<ModelResponceMaterialList> call, Throwable t) {
                // Network or conversion failure gets the same cleanup as a bad response, leaving
                // the current list as it was.
                customLoadingDialog.dismiss();
                swipe_rvMystudymater.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar
                        .make(rvMystudymatee, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                snackbar.show();

            }
        });
    }

    /**
     * Opens the document viewer, passing the material's address under the extra key fileurl, which
     * the receiving screen has to read with that same key.
     */
    public void startintent(String fileurl) {
        Intent i = new Intent(this, Document_view.class);
        i.putExtra("fileurl", fileurl);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on each return to the screen, but after a load the shimmer stays hidden
        // because nothing sets it visible again.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    /**
     * Inflates the menu and wires its search action: each keystroke filters the current adapter by
     * sender, and typing before the first load has created an adapter does nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done key on the soft keyboard; submitting needs no extra work because filtering
        // already follows every change.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mymaterialAdapter != null) {
                    mymaterialAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling of the change in place.
                return false;
            }
        });
        return true;
    }

    /**
     * Each listed entry opens its screen and returns true; home finishes the activity but does not
     * return, so the remaining checks run and the superclass result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, ProfileActivity.class);
            startActivity(myIntent);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, MessageActivity.class);
            startActivity(myIntent);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, EventActivity.class);
            startActivity(myIntent);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, SettingsActivity.class);
            startActivity(myIntent);
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, PostActivity.class);
            startActivity(myIntent);
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, AssignmentActivity.class);
            startActivity(myIntent);
            return true;
        }

        if (item.getItemId() == R.id.action_material) {
            Intent myIntent = new Intent(StaffMyStudyMaterialActivity.this, MaterialActivity.class);
            startActivity(myIntent);
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before logging out; OK opens the logout screen and shows a toast,
     * while cancel has no listener attached.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(StaffMyStudyMaterialActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        //=================session out===================
                        Intent i = new Intent(StaffMyStudyMaterialActivity.this, logoutActivity.class);
                        startActivity(i);
                        Toast.makeText(StaffMyStudyMaterialActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null);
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
     * Draws finalmymateriallist and filters it by sender; it reads and writes the activity's lists
     * directly, so it works only as an inner class of this activity.
     */
    public class MyMaterialAdapter extends RecyclerView.Adapter<MyMaterialAdapter.MyMaterialHolder> implements Filterable {

        /**
         * Overwritten on every bind, so it holds the id of whichever row was bound last, not the
         * row a user taps.
         */
        String material_id;
        /**
         * performFiltering runs on a worker thread and only builds a new list; publishResults runs
         * on the main thread, where the displayed list is replaced and the adapter notified.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelMaterialList> filteredList = new ArrayList<>();
                // A null or empty query restores every loaded item.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmymateriallist);
                } else {
                    // Case-insensitive substring match on the sender: the query " ad " becomes
                    // "ad" and keeps senders "Admin Office" and "Head Clerk"; a query of only
                    // spaces trims to an empty pattern, which every sender contains, so all items
                    // are kept.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelMaterialList item : getmymateriallist) {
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
                finalmymateriallist.clear();
                // The unchecked cast holds because performFiltering always stores an ArrayList of
                // ModelMaterialList in results.values.
                finalmymateriallist.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        @Override
        public MyMaterialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_material_list_item, parent, false);


            return new MyMaterialHolder(itemView);
        }

        /**
         * Fills one row; the name is parsed as HTML, then web addresses and phone numbers in it
         * are made tappable.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(final MyMaterialHolder holder, final int position) {

            holder.name.setText(Html.fromHtml(finalmymateriallist.get(position).getName()));
            holder.name.setLinksClickable(true);
            holder.name.setAutoLinkMask(Linkify.ALL);
            Linkify.addLinks(holder.name, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);

            // Prefixing an empty string turns a null sender into the text "null" rather than an
            // empty label.
            holder.chef.setText("" + finalmymateriallist.get(position).getFromuser());
            holder.timestamp.setText(finalmymateriallist.get(position).getTimestamp());
            material_id = finalmymateriallist.get(position).getId();

            // loading thumbnail using Glide library
            Glide.with(holder.thumbnail.getContext())
                    .load(finalmymateriallist.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.thumbnail);

            // Uses the position captured at bind time; every list change in this screen goes
            // through notifyDataSetChanged, which rebinds the visible rows and so refreshes that
            // captured index.
            holder.urlbbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalmymateriallist.get(position).getMaterialUrl());

                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the displayed list, so a filtered view reports only the matching rows.
            return finalmymateriallist.size();
        }

        @Override
        public Filter getFilter() {
            // Returns one shared Filter instance, so starting a new query cancels any earlier one
            // that has not yet run.
            return exampleFilter;
        }


        /**
         * Holds one row's views and owns that row's delete request, reporting results with
         * snackbars anchored on its name view.
         */
        public class MyMaterialHolder extends RecyclerView.ViewHolder {
            public TextView name, chef;
            public TextView price;
            public TextView description;
            public TextView timestamp, material_url;
            CircleImageView thumbnail;
            ImageView urlbbtn;
            Button btn_delete_material;

            public MyMaterialHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                chef = view.findViewById(R.id.fromname);
                thumbnail = view.findViewById(R.id.thumbnail);
                timestamp = view.findViewById(R.id.timestamp);
                urlbbtn = view.findViewById(R.id.urlbbtn);
                btn_delete_material = view.findViewById(R.id.btn_delete_material);
                // The listener is set once per holder rather than per bind, which is why the row
                // position is looked up at click time.
                btn_delete_material.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // delete the material of the row that was clicked, not the last bound one
                        int adapterPosition = getAdapterPosition();
                        // NO_POSITION comes back when the row has been removed or the data changed
                        // and has not yet been laid out; the click is ignored then.
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            materialdelete(finalmymateriallist.get(adapterPosition).getId());
                        }
                    }

                    // Sends the delete with the stored userid and the material id; the row
                    // disappears only after the body reports status 200, and every branch
                    // dismisses the dialog.
                    private void materialdelete(final String materialId) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMyStudyMaterialActivity.this);
                        customLoadingDialog.show();
                        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceMaterialList> responseCall = service.getdeletemymaterial(prefManager.getString("userid", ""), materialId);
                        responseCall.enqueue(new Callback<ModelResponceMaterialList>() {
                            @Override
                            public void onResponse(Call<ModelResponceMaterialList> call, Response<ModelResponceMaterialList> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        // Walking backwards means a removal shifts only indices
                                        // already checked; every entry with the id is dropped, so
                                        // ids [a, b, a] with a deleted become [b].
                                        for (int i = getmymateriallist.size() - 1; i >= 0; i--) {
                                            if (materialId.equals(getmymateriallist.get(i).getId())) {
                                                getmymateriallist.remove(i);
                                            }
                                        }
                                        // The displayed list is purged the same way, so a filtered
                                        // view loses the row too without rerunning the filter.
                                        for (int i = finalmymateriallist.size() - 1; i >= 0; i--) {
                                            if (materialId.equals(finalmymateriallist.get(i).getId())) {
                                                finalmymateriallist.remove(i);
                                            }
                                        }
                                        MyMaterialAdapter.this.notifyDataSetChanged();
                                        // A non-null server message shows a fixed confirmation
                                        // toast; otherwise the snackbar branch runs, with both
                                        // lists already updated.
                                        if (response.body().getMessage() != null) {
                                            customLoadingDialog.dismiss();
                                            Toast.makeText(StaffMyStudyMaterialActivity.this, "Study-Material Delete", Toast.LENGTH_LONG).show();
                                        } else {
                                            customLoadingDialog.dismiss();
                                            Snackbar snackbar = Snackbar
                                                    .make(name, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                            snackbar.show();

                                        }
                                    } else {
                                        // A non-200 status shows the server message and leaves
                                        // both lists untouched.
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar
                                                .make(name, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    // No parsed body, as with an HTTP error status, gets a fixed
                                    // message and removes nothing.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(name, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceMaterialList> call, Throwable t) {
                                // On a transport or parsing failure the dialog is dismissed and a
                                // fixed message shown; no row is removed.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(name, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffMyStudyMaterialActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });
            }
        }
    }
}
