/*
 * Fetches the question papers for the user id stored in shared preferences, shows them in a list
 * that the toolbar search filters by sender name, and opens a tapped paper's document on another
 * screen. The list loads in onCreate and again on pull-to-refresh, but only when the connection
 * check passes. The Retrofit callback refills two lists: getquestionpaper keeps the last full
 * server result, and finalquestionpaper is the subset the adapter shows. The filter always
 * rebuilds the shown list from the full one. Each callback branch also dismisses the loading
 * dialog, stops the refresh spinner and hides the shimmer placeholder.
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
import com.galvetia.patanartsincollege.model.ModelQuestionPaper;
import com.galvetia.patanartsincollege.model.ModelResponceQuestionPaper;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the screen's controller, and its inner adapter reads the two lists held here directly
 * instead of keeping its own copy.
 */
public class QuestionPaperActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = QuestionPaperActivity.class.getSimpleName();
    /**
     * Opened in onCreate on the private "cabme" preferences file and read only for the "userid"
     * value sent with the list request.
     */
    SharedPreferences prefManager;
    RecyclerView rv_questionpaper;
    private ShimmerFrameLayout mShimmerViewContainer;
    LinearLayoutManager linearLayoutManager;
    QuestionPaperAdapter questionPaperAdapter;
    /**
     * Both lists are created once in init and afterwards only cleared and refilled, never
     * replaced, so the adapter's reads of finalquestionpaper always see the current contents.
     */
    private List<ModelQuestionPaper> getquestionpaper, finalquestionpaper;
    SwipeRefreshLayout swipe_rvQuestion;

    // Light status bar icons on a white status bar
    private void whiteNotificationBar(View view) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR-ing keeps whatever system UI flags the view already had and adds only the light
            // status bar flag.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_paper);
        // Preferences must be open before getQuestionPaper runs, because the request reads
        // "userid" from them.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init has to run before the first fetch, since the callback writes to the lists and views
        // it sets up.
        init();

        // When offline no request is made, so nothing hides the shimmer placeholder started in
        // onResume until a later successful refresh.
        if (GeneralCode.isConnectingToInternet(this)) {
            getQuestionPaper();
        } else {
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_questionpaper = findViewById(R.id.rv_questionpaper);
        swipe_rvQuestion = findViewById(R.id.swipe_rvQuestion);
        // Vertical and not reversed, so the first item from the server appears at the top.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_questionpaper.setLayoutManager(linearLayoutManager);
        getquestionpaper = new ArrayList<>();
        finalquestionpaper = new ArrayList<>();
        // On refresh the spinner is normally cleared by the network callback; in the offline
        // branch no callback will run, so it must be cleared by hand.
        swipe_rvQuestion.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(QuestionPaperActivity.this)) {
                    getQuestionPaper();
                } else {
                    GeneralCode.showDialog(QuestionPaperActivity.this);
                    swipe_rvQuestion.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each call shows a new loading dialog and enqueues an asynchronous request; Retrofit on
     * Android runs the callback on the main thread, so the views can be touched there directly.
     */
    private void getQuestionPaper() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // If no user id has been saved, an empty string is sent instead.
        Call<ModelResponceQuestionPaper> call = service.getQuestionPaperList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponceQuestionPaper>() {
            @Override
            public void onResponse(Call<ModelResponceQuestionPaper> call, Response<ModelResponceQuestionPaper> response) {
                // Retrofit gives a null body for non-2xx HTTP responses or an empty body, and that
                // case falls through to the generic message below.
                if (response.body() != null) {
                    // This is the status field inside the response body, checked separately from
                    // the HTTP status.
                    if (response.body().getStatusCode().equals(200)) {
                        // An empty data list leaves both lists untouched, so after a refresh that
                        // returns nothing the earlier items stay on screen and only the server
                        // message is shown.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Clearing before adding makes repeated refreshes replace the lists
                            // rather than append duplicates.
                            getquestionpaper.clear();
                            finalquestionpaper.clear();
                            getquestionpaper.addAll(response.body().getData());
                            // Keep the displayed list separate from the full list so filtering does not shrink it
                            finalquestionpaper.addAll(getquestionpaper);
                            // A fresh adapter is attached after each successful load, and it shows
                            // the full list even if search text is still entered, until that text
                            // changes again.
                            questionPaperAdapter = new QuestionPaperAdapter();
                            rv_questionpaper.setAdapter(questionPaperAdapter);
                            questionPaperAdapter.notifyDataSetChanged();
                            swipe_rvQuestion.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            swipe_rvQuestion.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // Shows the server's own message, styled white on black like the other
                            // error messages.
                            Snackbar snackbar = Snackbar.make(rv_questionpaper, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status field keeps the lists as they were and shows the
                        // server's message.
                        customLoadingDialog.dismiss();
                        swipe_rvQuestion.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rv_questionpaper, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Missing body: there is no server message to show, so a fixed text is used.
                    customLoadingDialog.dismiss();
                    swipe_rvQuestion.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rv_questionpaper, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponceQuestionPaper> call, Throwable t) {
                // Called when the request fails to send or the response cannot be converted; the
                // lists keep their previous contents.
                customLoadingDialog.dismiss();
                swipe_rvQuestion.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rv_questionpaper, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(QuestionPaperActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Called from a row's button click; the document address goes to Document_view under the
     * "fileurl" extra.
     */
    public void startintent(String materialurl) {
        Intent i = new Intent(this, Document_view.class);
        i.putExtra("fileurl", materialurl);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts on each resume, and only the network callback hides it.
        mShimmerViewContainer.startShimmerAnimation();
    }
    @Override
    public void onPause() {
        // Stopped before the superclass call so the animation does not keep running while the
        // screen is paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // This local SearchView is separate from the searchView field, and only this one gets the
        // listener below.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard shows a Done action instead of Search, since filtering already happens as
        // the user types.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter only exists once the list has been loaded
                if (questionPaperAdapter != null) {
                    // Filter runs performFiltering off the main thread and publishResults back on
                    // it, so fast typing may leave requests still pending.
                    questionPaperAdapter.getFilter().filter(s);
                }
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This branch does not return, so control passes through the other checks, none of which
        // match, and reaches the superclass call.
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
        if (item.getItemId() == R.id.action_logout) {
            // Logging out waits for confirmation in the dialog instead of starting at once.
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // Only the positive button has a listener: it opens logoutActivity and shows a toast; the
        // cancel button has none attached.
        final DialogSheet dialogSheet = new DialogSheet(this).setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(QuestionPaperActivity.this, logoutActivity.class);
                        startActivity(intent);
                        Toast.makeText(QuestionPaperActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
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
     * Rows come from finalquestionpaper, and the filter rebuilds that list from getquestionpaper,
     * so clearing the search brings back every item.
     */
    public class QuestionPaperAdapter extends RecyclerView.Adapter<QuestionPaperAdapter.QuestionPaperHolder> implements Filterable {

        @NonNull
        @Override
        public QuestionPaperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionpaper_list_item, parent, false);
            return new QuestionPaperHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull QuestionPaperHolder holder, final int position) {
            // Html.fromHtml renders any markup in the server strings instead of showing the tags
            // as text.
            holder.Que_fromname.setText(Html.fromHtml(finalquestionpaper.get(position).getFromuser()));
            holder.Que_name.setText(Html.fromHtml(finalquestionpaper.get(position).getName()));
            holder.Que_timestamp.setText(Html.fromHtml(finalquestionpaper.get(position).getTimestamp()));
            // thumbnail(0.1f) first shows a copy at a tenth of the size, then the full image,
            // cropped to fill the view.
            Glide.with(holder.Que_thumbnail.getContext())
                    .load(finalquestionpaper.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.Que_thumbnail);
            // The click opens the document of the item at the position this row was bound to.
            holder.Que_urlbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalquestionpaper.get(position).getDocUrl());
                }
            });


        }

        @Override
        public int getItemCount() {
            // The row count follows the filtered list, so a search that matches nothing leaves the
            // list empty.
            return finalquestionpaper.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        // Filters the full list by sender name
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A new list is built on each run; an empty or null query copies the whole full
                // list, which undoes any earlier filter.
                List<ModelQuestionPaper> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getquestionpaper);
                } else {
                    // The query is lowercased and trimmed, so " OFF" becomes "off" and matches a
                    // sender "Admin Office" as "admin office" contains it.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelQuestionPaper item : getquestionpaper) {
                        // Matches a substring anywhere in the sender name; the paper name and
                        // timestamp are not searched.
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
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The same list object is emptied and refilled instead of being replaced, because
                // onBindViewHolder and getItemCount read this field directly.
                finalquestionpaper.clear();
                finalquestionpaper.addAll((List) results.values);
                // Redraws every row, since the filtered list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };

        /**
         * Caches the row's views once per holder so that binding does not have to look them up
         * again.
         */
        public class QuestionPaperHolder extends RecyclerView.ViewHolder {
            TextView  Que_material_url, Que_fromname, Que_name, Que_timestamp;
            ImageView  Que_thumbnail, Que_urlbtn;

            public QuestionPaperHolder(@NonNull View itemView) {
                super(itemView);
                // These ids must exist in questionpaper_list_item, or binding fails when it sets
                // text on a view that was not found.
                Que_fromname = itemView.findViewById(R.id.Que_fromname);
                Que_name = itemView.findViewById(R.id.Que_name);
                Que_timestamp = itemView.findViewById(R.id.Que_timestamp);
                Que_thumbnail = itemView.findViewById(R.id.Que_thumbnail);
                Que_urlbtn = itemView.findViewById(R.id.Que_urlbtn);


            }
        }
    }

}
