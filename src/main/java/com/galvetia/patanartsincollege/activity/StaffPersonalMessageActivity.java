/*
 * Loads the signed-in staff user's personal messages from a Retrofit endpoint and shows them in a
 * vertical RecyclerView, with a shimmer placeholder, a loading dialog and pull-to-refresh.
 * Start-up runs onCreate, then init, then a connectivity check before the first request; the swipe
 * gesture repeats that check and request. A successful response fills two lists: a master copy and
 * the list the adapter actually draws. The search box drives the adapter's Filter, which rebuilds
 * the drawn list from the master copy by sender name. The options menu opens other screens, or
 * asks for confirmation before logging out.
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
import android.view.animation.Animation;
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
import com.galvetia.patanartsincollege.model.ModelResponseStaffPersonalMessageList;
import com.galvetia.patanartsincollege.model.ModelStaffPersonalMessageList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffPersonalMessageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffPersonalMessageActivity.class.getSimpleName();
    SwipeRefreshLayout swipe_rv_staff_personalmessage;
    RecyclerView rv_staff_personalmessage;
    StaffPersonalMessageAdapter staffpersonalMessageAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Full result of the last non-empty load. The filter only reads it, so clearing the search
     * always restores every message.
     */
    List<ModelStaffPersonalMessageList> getstaffpersonalmessage;
    /**
     * List the adapter draws and counts. It is refilled on each successful load and on every
     * filter result, so it can be a subset of the master list.
     */
    List<ModelStaffPersonalMessageList> finalstaffpersonalmessage;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;
    SharedPreferences prefManager;
    Animation scaleUp;

    /**
     * On API 23 and above, adds the light-status-bar flag so status icons draw dark, then paints
     * the status bar white. Older versions are left unchanged.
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
        setContentView(R.layout.activity_staff_personal_message);
        // The user id sent with each request is read from this private preferences file. If the
        // key is absent, the empty default is sent.
        prefManager = getSharedPreferences("cabme",MODE_PRIVATE);
        init();
        // If this check fails, no request is made. The list stays empty and the shimmer stays
        // visible until a later refresh gets a response.
        if(GeneralCode.isConnectingToInternet(this))
        {
            getStaffPersonalMessage();
        }
        else
        {
            GeneralCode.showDialog(this);
        }
    }

    private void init()
    {
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_personalmessage = (RecyclerView)findViewById(R.id.rv_staff_personalmessage);
        // Vertical and not reversed, so the first message from the server is drawn at the top.
        linearLayoutManager = new LinearLayoutManager(StaffPersonalMessageActivity.this,RecyclerView.VERTICAL,false);
        rv_staff_personalmessage.setLayoutManager(linearLayoutManager);
        getstaffpersonalmessage = new ArrayList<>();
        finalstaffpersonalmessage = new ArrayList<>();
        swipe_rv_staff_personalmessage = (SwipeRefreshLayout)findViewById(R.id.swipe_rv_staff_personalmessage);
        // The swipe spinner is stopped by each response and failure branch of the request, so the
        // online path here needs no extra handling.
        swipe_rv_staff_personalmessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffPersonalMessageActivity.this))
                {
                    getStaffPersonalMessage();
                }
                else
                {
                    GeneralCode.showDialog(StaffPersonalMessageActivity.this);
                    // No request is made when offline, so no callback would clear the spinner; it
                    // has to be stopped here.
                    swipe_rv_staff_personalmessage.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Each call shows a new loading dialog and enqueues an asynchronous request. Every callback
     * branch dismisses that dialog, stops the swipe spinner and hides the shimmer, and all
     * branches except the non-empty success show a black snackbar with white text.
     */
    private void getStaffPersonalMessage()
    {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffPersonalMessageActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // The call carries only the stored user id. Retrofit's enqueue delivers onResponse or
        // onFailure on Android's main thread, which is why the callbacks can touch views directly.
        Call<ModelResponseStaffPersonalMessageList> responseCall = networkService.getStaffPersonalMessageList(prefManager.getString("userid",""));
        responseCall.enqueue(new Callback<ModelResponseStaffPersonalMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseStaffPersonalMessageList> call, Response<ModelResponseStaffPersonalMessageList> response) {
                // Retrofit leaves body null for responses outside the 2xx range and for empty
                // bodies, so those cases take the fixed "no found" message further down.
                if (response.body()!=null)
                {
                    // A 2xx response can still carry a failing status code in its payload. In that
                    // case the server's own message is shown and the current list is left as it
                    // was.
                    if (response.body().getStatusCode().equals(200))
                    {
                        // An empty data list is treated like a failure: the server's message is
                        // shown and any previously loaded messages stay on screen.
                        if (response.body().getData().size()!=0)
                        {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before refilling, so repeated refreshes
                            // replace the contents instead of appending to them.
                            getstaffpersonalmessage.clear();
                            finalstaffpersonalmessage.clear();
                            getstaffpersonalmessage.addAll(response.body().getData());
                            finalstaffpersonalmessage.addAll(getstaffpersonalmessage);
                            // A fresh adapter, with its own filter, is attached on every
                            // successful load. The list then shows every message even if the
                            // search box still holds text, until that text changes again.
                            staffpersonalMessageAdapter = new StaffPersonalMessageAdapter();
                            rv_staff_personalmessage.setAdapter(staffpersonalMessageAdapter);
                            staffpersonalMessageAdapter.notifyDataSetChanged();
                            swipe_rv_staff_personalmessage.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);


                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            swipe_rv_staff_personalmessage.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The snackbar is anchored to the RecyclerView, and its text comes
                            // from the payload. Its text view is looked up by the library's
                            // snackbar_text id so its colour can be changed.
                            Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else
                    {
                        customLoadingDialog.dismiss();
                        swipe_rv_staff_personalmessage.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else
                {
                    customLoadingDialog.dismiss();
                    swipe_rv_staff_personalmessage.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // A fixed message is used here because there is no payload to read a message
                    // from.
                    Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffPersonalMessageList> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted. The list
                // keeps whatever it showed before.
                customLoadingDialog.dismiss();
                swipe_rv_staff_personalmessage.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this,R.color.md_white_1000));
                snackbar.show();
            }
        });
    }



    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer runs only while the activity is in the foreground. It is stopped here on
        // pause, before the superclass call.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    //   searchview create menu bar

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //inflate menu
        getMenuInflater().inflate(R.menu.menu_main, menu);

        //searchview
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView)item.getActionView();
        // Makes the keyboard's action key a "done" key for the search field.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // An anonymous listener handles search text. The activity's own OnQueryTextListener
        // methods below are not the ones attached to this SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter exists only after the first successful load
                if (staffpersonalMessageAdapter != null) {
                    staffpersonalMessageAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling in place after
                // filtering starts.
                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up button finishes the activity but does not return. Control falls through the
        // remaining id checks, none of which match, and ends at the superclass call.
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

        // Logout does not happen right away; it only opens a confirmation dialog.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a two-button sheet titled with the app name. Only OK acts; Cancel has no listener and
     * just closes the sheet.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Starts the logout screen and shows a toast. This activity is not
                        // finished here, so it stays on the back stack.
                        Intent intent = new Intent(StaffPersonalMessageActivity.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(StaffPersonalMessageActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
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

    //    adapter class
    private class StaffPersonalMessageAdapter extends RecyclerView.Adapter<StaffPersonalMessageAdapter.StaffPersonalMessageHolder> implements Filterable {

        @Override
        public StaffPersonalMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_personalmessage_list_item,parent,false);
            return new StaffPersonalMessageHolder(v);
        }

        @Override
        public void onBindViewHolder(final StaffPersonalMessageHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The title is parsed as HTML, so markup in a message is rendered as styled text
            // rather than shown as tags.
            holder.personal_name.setText(Html.fromHtml(finalstaffpersonalmessage.get(position).getTitle()));
            holder.perosnal_timestamp.setText(finalstaffpersonalmessage.get(position).getTimestamp());
            holder.personal_fromusername.setText(finalstaffpersonalmessage.get(position).getFromuser());

            // The auto-link mask is set to all kinds, then addLinks is applied with only web URLs
            // and phone numbers to the text already set. Links in the message body become
            // tappable.
            holder.personal_name.setLinksClickable(true);
            holder.personal_name.setAutoLinkMask(Linkify.ALL);
            Linkify.addLinks(holder.personal_name,Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);

            // Loads the sender thumbnail into a circular view. A version at a tenth of full size
            // is shown first, and centerCrop fills the circle without distortion.
            Glide.with(holder.personal_thumbnail.getContext())
                    .load(finalstaffpersonalmessage.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.personal_thumbnail);

        }

        @Override
        public int getItemCount() {
            // The count comes from the filtered list, so it shrinks while a search is active.
            return finalstaffpersonalmessage.size();
        }

        public class StaffPersonalMessageHolder extends RecyclerView.ViewHolder
        {
            public TextView description;
            public TextView price;

            public ImageView personal_sharebtn;
            public ImageView perosnal_urlbtn;


            CircleImageView personal_thumbnail;
            public TextView personal_name,personal_fromusername, perosnal_timestamp;

            /**
             * Only the name, sender, timestamp and thumbnail views are bound here; the other
             * public fields are never looked up.
             */
            public StaffPersonalMessageHolder(@NonNull View itemView) {
                super(itemView);

                personal_name = (TextView)itemView.findViewById(R.id.personal_name);
                personal_fromusername = (TextView)itemView.findViewById(R.id.personal_fromusername);
                personal_thumbnail = (CircleImageView)itemView.findViewById(R.id.personal_thumbnail);
                perosnal_timestamp = (TextView)itemView.findViewById(R.id.perosnal_timestamp);


            }
        }
        /**
         * A single filter instance is created per adapter. Android runs performFiltering on a
         * worker thread and publishResults on the main thread.
         */
        private Filter exampleFilter = new Filter()
        {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStaffPersonalMessageList> filteredList = new ArrayList<>();

                // A null or empty query copies the whole master list, so clearing the search shows
                // every message again.
                if (constraint == null || constraint.length()==0)
                {
                    filteredList.addAll(getstaffpersonalmessage);
                }
                else
                {
                    // Matching is a case-insensitive substring test on the sender name only. For
                    // example, the query " Ravi " becomes "ravi" and matches a sender "Ravi Shah".
                    // A query of two spaces passes the length check above, trims to an empty
                    // pattern, and every item then matches.
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelStaffPersonalMessageList item:getstaffpersonalmessage)
                    {
                        if (item.getFromuser().toLowerCase().contains(filterPattern))
                        {
                            filteredList.add(item);
                        }
                    }
                }
                // The new list goes back through FilterResults. The shared lists are not touched
                // on the worker thread.
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The drawn list is replaced in place rather than reassigned, because the adapter
                // reads this same field. notifyDataSetChanged then redraws every row.
                finalstaffpersonalmessage.clear();
                finalstaffpersonalmessage.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
        @Override
        public Filter getFilter() {

            // Returns the same filter on every call, so filtering work runs through one Filter
            // object per adapter.
            return exampleFilter;
        }
    }
}
