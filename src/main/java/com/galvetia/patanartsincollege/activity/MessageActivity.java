/*
 * Shows the signed-in user's message list, fetched over the network with the user id kept in
 * shared preferences, in a RecyclerView with a shimmer placeholder, pull-to-refresh and a search
 * box that filters by sender. onCreate reads preferences and builds the views in init before any
 * load, because the load callbacks use the recycler, the swipe layout and the shimmer. Two lists
 * are shared across the code: getmessage holds the full result of the last successful load, and
 * finalmessage holds what the adapter shows. The filter reads only the first and rewrites only the
 * second. The options menu opens other screens and a logout confirmation.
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
import android.view.animation.Animation;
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
import com.galvetia.patanartsincollege.model.ModelMessagelist;
import com.galvetia.patanartsincollege.model.ModelResponseMessageList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = MessageActivity.class.getSimpleName();
    /**
     * Full result of the last successful, non-empty load. It is the only source each filter pass
     * reads, and filtering never changes it.
     */
    List<ModelMessagelist> getmessage;
    /**
     * The list the adapter binds from, so its size is the item count. It is refilled on each
     * successful load and on each published filter result.
     */
    List<ModelMessagelist> finalmessage;
    LinearLayoutManager linearLayoutManager;
    Animation scaleUp;
    private RecyclerView rvMessage;
    MessageAdapter messageAdapter;
    SwipeRefreshLayout swipe_rvMessage;
    /**
     * Gives getMessage the "userid" value sent with the message-list request.
     */
    SharedPreferences prefManager;
    /**
     * Placeholder shown while loading. onResume starts it, and any callback outcome stops it and
     * hides it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;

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
        setContentView(R.layout.activity_message);
        // Must be assigned before getMessage runs, because the request reads "userid" from it.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // Must run before getMessage, since every callback branch touches rvMessage,
        // swipe_rvMessage and the shimmer that init looks up.
        init();
        if (GeneralCode.isConnectingToInternet(this)) {
            getMessage();
        } else {
            // No request is sent when offline, so nothing stops the shimmer until the user pulls
            // to refresh while online or the activity pauses.
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        // The up arrow is handled in onOptionsItemSelected, which finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMessage = (RecyclerView) findViewById(R.id.rvMessage);
        swipe_rvMessage = (SwipeRefreshLayout) findViewById(R.id.swipe_rvMessage);
        // Pull-to-refresh reruns the same load. The callbacks clear the refreshing indicator, so
        // the offline branch has to clear it itself because no callback will come.
        swipe_rvMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(MessageActivity.this)) {
                    getMessage();
                } else {
                    GeneralCode.showDialog(MessageActivity.this);
                    swipe_rvMessage.setRefreshing(false);
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(linearLayoutManager);
        // Both lists are created once here. Loads and filters later clear and refill them in place
        // rather than replacing them.
        getmessage = new ArrayList<>();
        finalmessage = new ArrayList<>();

    }

    private void getMessage() {
        // A new dialog is made on each call, and every callback branch, including onFailure,
        // dismisses it.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseMessageList> responseCall = networkService.getMessageList(prefManager.getString("userid", ""));
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can update views directly.
        responseCall.enqueue(new Callback<ModelResponseMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseMessageList> call, Response<ModelResponseMessageList> response) {

                // There are four outcomes: no body, a status other than 200, status 200 with no
                // items, and status 200 with items. Only the last one touches the lists and the
                // adapter. The others keep whatever is already on screen and show a snackbar. For
                // example, a refresh that returns 200 with 0 items leaves the earlier messages
                // visible.
                if (response.body() != null) {

                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData().size() != 0) {

                            customLoadingDialog.dismiss();

                            // Both lists are cleared before refilling, so a second refresh does
                            // not append duplicates.
                            getmessage.clear();
                            finalmessage.clear();

                            getmessage.addAll(response.body().getData());
                            // Separate copy so filtering never shrinks the full list
                            finalmessage.addAll(getmessage);

                            // A fresh adapter with its own filter is made on every successful
                            // load. Text still in the search box is not reapplied, so all loaded
                            // items show until the query changes again.
                            messageAdapter = new MessageAdapter();
                            rvMessage.setAdapter(messageAdapter);
                            messageAdapter.notifyDataSetChanged();

                            swipe_rvMessage.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {

                            customLoadingDialog.dismiss();
                            swipe_rvMessage.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The text comes from the server's message field, so what the user
                            // reads depends on the response.
                            Snackbar snackbar = Snackbar.make(rvMessage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                            // snackbar_text is the Material library's id for the snackbar's
                            // message view. Recoloring it gives white text on the black
                            // background.
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        customLoadingDialog.dismiss();
                        swipe_rvMessage.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        // A status other than 200 still carries a body, so its server message is
                        // shown with the same styling.
                        Snackbar snackbar = Snackbar.make(rvMessage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }

                } else {
                    customLoadingDialog.dismiss();
                    swipe_rvMessage.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // Retrofit leaves body() null for a response with an unsuccessful HTTP code,
                    // and a fixed text is shown in that case.
                    Snackbar snackbar = Snackbar.make(rvMessage, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponseMessageList> call, Throwable t) {
                // Runs on network or conversion errors. It repeats the same teardown as the other
                // error branches so the dialog, refresh spinner and shimmer never stay up.
                customLoadingDialog.dismiss();
                swipe_rvMessage.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rvMessage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });

    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> implements Filterable {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.message_list_item, parent, false);
            return new MessageHolder(itemView);

        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, final int position) {
            // position indexes finalmessage, the filtered list, so rows always match the current
            // search result.
            holder.fromname.setText(finalmessage.get(position).getFromuser());
            holder.name.setText(finalmessage.get(position).getName());
            holder.timestamp.setText(finalmessage.get(position).getTimestamp());
            // Glide first shows a preview at one tenth of the size, then the full image
            // center-cropped into the circular view.
            Glide.with(holder.thumbnail.getContext())
                    .load(finalmessage.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.thumbnail);

        }

        @Override
        public int getItemCount() {
            return finalmessage.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * android.widget.Filter runs performFiltering on a worker thread and publishResults on the
         * UI thread. For that reason only publishResults writes finalmessage, the list the adapter
         * is reading.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelMessagelist> filteredList = new ArrayList<>();
                // A null or empty query restores every loaded item.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmessage);
                } else {
                    // The match is a case-insensitive substring test on the sender only, after
                    // trimming. For example, typing "  OFF " becomes "off" and keeps a sender
                    // named "Admin Office".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelMessagelist item : getmessage) {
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
                // The list is refilled in place so the adapter, which reads finalmessage on every
                // bind, sees the new rows after notifyDataSetChanged.
                finalmessage.clear();
                finalmessage.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        public class MessageHolder extends RecyclerView.ViewHolder {
            TextView fromname, name, timestamp, material_url;
            CircleImageView thumbnail;

            public MessageHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                fromname = itemView.findViewById(R.id.fromname);
                name = itemView.findViewById(R.id.name);
                timestamp = itemView.findViewById(R.id.timestamp);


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
        // This runs on every resume. Once a load has hidden the container, the restarted animation
        // plays on a view that stays GONE.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action. Filtering does not wait for submit, because it runs on
        // every text change.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the first successful load
                if (messageAdapter != null) {
                    messageAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return here, so after finish the remaining checks fail and control reaches
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            // Starts another instance of this same activity on top of the current one.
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
        // Asks for confirmation first. OK opens logoutActivity and shows a toast, and Cancel is
        // given no listener.
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MessageActivity.this, logoutActivity.class));
                        Toast.makeText(MessageActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null)

                .show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }


}
