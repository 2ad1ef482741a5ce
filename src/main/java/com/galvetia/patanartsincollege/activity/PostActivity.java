/*
 * Shows a scrolling feed of posts loaded for the user id stored in shared preferences, and lets
 * the user filter the feed by author name and like posts. getPost calls the server asynchronously,
 * refills the two shared lists getpost and finalpost, and installs a fresh PostAdapter. The
 * adapter draws rows from finalpost, while its filter reads getpost and writes its matches back
 * into finalpost, so the full list is never narrowed. Likes are tracked in a set inside the
 * adapter so recycled rows show the right heart, and each like sends its own request. init must
 * run before getPost, because the callbacks touch the views and lists it sets up.
 */
package com.galvetia.patanartsincollege.activity;

import android.annotation.SuppressLint;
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
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelPostlist;
import com.galvetia.patanartsincollege.model.ModelResponceLikepost;
import com.galvetia.patanartsincollege.model.ModelResponsePostList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The search box built in onCreateOptionsMenu gets its own anonymous listener, so the two query
 * methods at the end of this class are not reached from that box.
 */
public class PostActivity extends AppCompatActivity implements SearchView.OnQueryTextListener  {

    private static final String TAG = PostActivity.class.getSimpleName();
    /**
     * Full post list from the last load that returned data; it is the source the filter searches
     * and is never bound to rows directly.
     */
    List<ModelPostlist> getpost ;
    /**
     * List the adapter displays; every bind, click and item count indexes into it, and
     * publishResults replaces its contents with the filter's matches.
     */
    List<ModelPostlist> finalpost ;

    RecyclerView recycler_view_post;
    LinearLayoutManager linearLayoutManager;
    PostAdapter postAdapter;
    Animation scaleUp;
    /**
     * Opened in onCreate on the "cabme" file; supplies the "userid" value for both the post-list
     * and like requests, falling back to an empty string when it is absent.
     */
    SharedPreferences prefManager;
    SwipeRefreshLayout swipe_rvPost ;
    /**
     * Placeholder animation shown until the first post-list response or failure arrives and hides
     * it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;


    /**
     * On API 23 and above, ORs the light-status-bar flag into the existing flags so the status bar
     * icons are drawn dark, then paints the bar white; on older versions nothing changes.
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
        setContentView(R.layout.activity_post);
        // Must be assigned before getPost runs, because the request reads the user id from it.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

        // Runs first because getPost's callbacks use the refresh layout, the shimmer and the two
        // lists created here.
        init();
        if (GeneralCode.isConnectingToInternet(this)) {

            getPost();

        } else {
            // Offline, no request is made, so nothing hides the shimmer; it keeps showing until a
            // pull-to-refresh succeeds.
            GeneralCode.showDialog(this);
        }

    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        // The up arrow reports android.R.id.home, which onOptionsItemSelected handles by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recycler_view_post = findViewById(R.id.recycler_view_post);

        swipe_rvPost = findViewById(R.id.swipe_rvPost);
        // Online, getPost's callbacks turn the spinner off; offline there is no callback, so the
        // spinner has to be cleared here or it would keep spinning.
        swipe_rvPost.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(PostActivity.this)) {
                    getPost();
                } else {
                    GeneralCode.showDialog(PostActivity.this);
                    swipe_rvPost.setRefreshing(false);
                }
            }
        });


        // Vertical and not reversed, so the first post sits at the top.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view_post.setLayoutManager(linearLayoutManager);

        // Both lists are created once and afterwards only cleared and refilled, so the adapter and
        // filter always see the same instances.
        getpost = new ArrayList<>();
        finalpost = new ArrayList<>();
    }




    /**
     * Shows a loading dialog and sends the stored user id to the post-list endpoint. Retrofit on
     * Android delivers these callbacks on the main thread, which is why they can update views
     * directly.
     */
    private void getPost() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(PostActivity.this);
        customLoadingDialog.show();

        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        final Call<ModelResponsePostList> responseCall = networkService.getpostList(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsePostList>() {
            @Override
            public void onResponse(Call<ModelResponsePostList> call, Response<ModelResponsePostList> response) {
                // Runs for every response, with or without a body, so the refresh spinner and
                // shimmer stop before any branch is taken.
                swipe_rvPost.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

                // Three outcomes other than success: a null body, a status other than 200, and an
                // empty data list. Each one dismisses the dialog and shows a black snackbar, and
                // none of them touches the lists, so posts from an earlier load stay on screen.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {

                            customLoadingDialog.dismiss();

                            // Both lists are cleared before refilling so that a refresh replaces
                            // the posts instead of appending duplicates.
                            getpost.clear();
                            finalpost.clear();

                            getpost.addAll(response.body().getData());
                            // keep the displayed list separate from the full list so filtering doesn't lose posts
                            finalpost.addAll(getpost);

                            // A new adapter per load starts with an empty liked set, and any text
                            // still in the search box is not reapplied, so the full list shows
                            // until the query changes again.
                            postAdapter = new PostAdapter();
                            recycler_view_post.setAdapter(postAdapter);
                            postAdapter.notifyDataSetChanged();

                            swipe_rvPost.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);

                        } else {
                            customLoadingDialog.dismiss();

                            // Snackbar text is the message the server returned with the empty data
                            // list.
                            Snackbar snackbar = Snackbar.make(recycler_view_post, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                            snackbar.show();

                        }

                    } else {
                        customLoadingDialog.dismiss();

                        // Same styling as above, showing the server's message for a status other
                        // than 200.
                        Snackbar snackbar = Snackbar.make(recycler_view_post, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }
                } else {
                    customLoadingDialog.dismiss();

                    // Retrofit leaves the body null when the HTTP status is not successful, so
                    // this branch has no server message to show and uses fixed text.
                    Snackbar snackbar = Snackbar.make(recycler_view_post, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                    snackbar.show();

                }
            }

            @Override
            public void onFailure(Call<ModelResponsePostList> call, Throwable t) {
                // Network or conversion errors land here; the dialog, spinner and shimmer are all
                // cleared, just as on a response.
                customLoadingDialog.dismiss();
                swipe_rvPost.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

                Snackbar snackbar = Snackbar.make(recycler_view_post, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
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
        // Started on every resume and stopped in onPause, so the placeholder animates only while
        // the activity is in the foreground.
        mShimmerViewContainer.startShimmerAnimation();

    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the search item plus the navigation and logout items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done key on the keyboard instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false lets the SearchView carry out its default handling of a submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // the adapter only exists once posts have been loaded
                if (postAdapter != null) {
                    // Runs on every keystroke; Filter does performFiltering on a worker thread and
                    // publishResults back on the UI thread.
                    postAdapter.getFilter().filter(s);
                }
                return false;
            }
        });

        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // There is no return here, so the checks below run, none of them match home, and the
            // call reaches super.
            finish();

        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(PostActivity.this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(PostActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(PostActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(PostActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            // Starts another PostActivity on top of this one, since no intent flags are set.
            startActivity(new Intent(PostActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(PostActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(PostActivity.this, MaterialActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            // Logout happens only after the user confirms in the dialog.
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The positive button opens logoutActivity and shows a toast without finishing this activity;
     * the negative button has a null listener and only closes the sheet.
     */
    private void createAndShowDialog() {
        final DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok,
                        new DialogSheet.OnPositiveClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(PostActivity.this, logoutActivity.class));
                                Toast.makeText(PostActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();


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
        * Inner class, so it reads the activity's lists and preferences directly; its rows always
        * come from finalpost.
        */
       private class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostHolder> implements Filterable {

        /**
         * Id of the row bound most recently, overwritten on every bind; liked uses it only when
         * the holder has no adapter position.
         */
        String posttttid;
        /**
         * Ids of posts liked during this adapter's lifetime. It is not persisted or loaded from
         * the server, so after each load every heart starts unliked.
         */
        private final Set<String> likedPostIds = new HashSet<>();

        @NonNull
        @Override
        public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_list_item, parent, false);
            return new PostHolder(view);
        }




        @SuppressLint("WrongConstant")
        @Override
        public void onBindViewHolder(final PostHolder holder, int position) {

            // Only the username goes through Html.fromHtml, so markup in it renders; the other
            // fields are set as plain text.
            holder.tv_post_username.setText(Html.fromHtml(finalpost.get(position).getFromuser()));
            holder.tv_post_timestamp.setText(finalpost.get(position).getTimestamp());
            holder.tv_post_tile.setText(finalpost.get(position).getTitle());
            holder.tv_post_decription.setText(finalpost.get(position).getContent());
            holder.tv_post_totalikes.setText(finalpost.get(position).getTotallikes());
            holder.tv_post_totalviews.setText(finalpost.get(position).getTotalviews());


            // The position captured here stays in step with finalpost, because every filter change
            // calls notifyDataSetChanged and rebinds the rows.
            holder.img_post_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the post's document URL to Document_view under the "fileurl" extra.
                    startintent(finalpost.get(position).getDocUrl());
                }
                private void startintent(String docUrl) {
                    Intent intent = new Intent(PostActivity.this, Document_view.class);
                    intent.putExtra("fileurl",docUrl);
                    startActivity(intent);
                }
            });


            posttttid = finalpost.get(position).getPostid();
            // Setting the heart from the set on every bind keeps a recycled row from showing the
            // liked state of the post it held before.
            holder.heart_button.setLiked(likedPostIds.contains(posttttid));

            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads; centerCrop fills the view.
            Glide.with(holder.img_post_userimage.getContext()).load(finalpost.get(position).getThumbnail()).centerCrop().thumbnail(0.1f).into(holder.img_post_userimage);
            // The main image is loaded from the same document URL that the PDF icon opens.
            Glide.with(holder.img_post_img.getContext()).load(finalpost.get(position).getDocUrl()).centerCrop().thumbnail(0.1f).into(holder.img_post_img);

            holder.img_post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(PostActivity.this, PostImageActivity.class);
                    // PostImageActivity receives the URL under the "doc_url" extra, a different
                    // key from the one Document_view gets.
                    intent.putExtra("doc_url",finalpost.get(position).getDocUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // The row count follows the filtered list, so a filter result of zero shows an empty
            // feed.
            return finalpost.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Matches by case-insensitive substring on the raw author string. For example, the query "
         * Ram " becomes "ram" and matches both "Ramesh" and "Vikram". A query of only spaces trims
         * to "", which every author contains, so all posts match.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<ModelPostlist> filteredList = new ArrayList<>();

                if (charSequence == null || charSequence.length() == 0) {
                    // Results always come from getpost, never from finalpost, so an earlier filter
                    // cannot narrow the next one.
                    filteredList.addAll(getpost);
                }else{
                    String filterPattern = charSequence.toString().toLowerCase().trim();

                    for (ModelPostlist item : getpost) {
                        // The comparison uses the raw getFromuser string, not the HTML-rendered
                        // text shown in the row.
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
                // The list is cleared and refilled in place, so the adapter keeps its reference to
                // the same list.
                finalpost.clear();
                finalpost.addAll((List) filterResults.values);
                notifyDataSetChanged();
            }
        };


        /**
         * Looks up each view once per inflated row; the like listener attached here outlives
         * rebinds of the row.
         */
        public class PostHolder extends RecyclerView.ViewHolder {

            public TextView tv_post_username, tv_post_timestamp, tv_post_decription,tv_post_tile,tv_post_likes,tv_post_totalikes,tv_post_totalviews;
            ImageView img_post_img,img_post_pdf;

            CircleImageView img_post_userimage;

            LikeButton heart_button;


            public PostHolder(View itemView) {
                super(itemView);

                tv_post_username = itemView.findViewById(R.id.tv_post_username);
                tv_post_timestamp = itemView.findViewById(R.id.tv_post_timestamp);
                tv_post_decription = itemView.findViewById(R.id.tv_post_decription);
                img_post_img = itemView.findViewById(R.id.img_post_img);
                img_post_userimage = itemView.findViewById(R.id.img_post_userimage);
                tv_post_tile = itemView.findViewById(R.id.tv_post_tile);
                tv_post_totalikes = itemView.findViewById(R.id.tv_post_totalikes);
                tv_post_totalviews = itemView.findViewById(R.id.tv_post_totalviews);
                img_post_pdf = itemView.findViewById(R.id.img_post_pdf);



                heart_button = itemView.findViewById(R.id.heart_button);
                // Because the listener is set once per holder and not on each bind, it has to work
                // out which post the row shows at the moment it fires.
                heart_button.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        // like the post shown in this row, not the last one bound
                        int adapterPosition = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while the row is detached or its
                        // layout is pending; in that case the id falls back to posttttid.
                        String likedId = adapterPosition != RecyclerView.NO_POSITION ? finalpost.get(adapterPosition).getPostid() : posttttid;
                        // The id is recorded before the request completes, so the heart stays on
                        // when the row is rebound even if the request fails.
                        likedPostIds.add(likedId);
                        postlike(likedId);
                    }

                    // Shows a loading dialog and sends the stored user id together with the post
                    // id to the like endpoint. On a 200 status with a message, it sets the heart's
                    // drawables and shows a toast.
                    private void postlike(String posttttid) {

                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(PostActivity.this);
                        customLoadingDialog.show();

                        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                        final Call<ModelResponceLikepost> responseCall = networkService.getpostlikes(prefManager.getString("userid", ""),posttttid);
                        responseCall.enqueue(new Callback<ModelResponceLikepost>() {
                            @Override
                            public void onResponse(Call<ModelResponceLikepost> call, Response<ModelResponceLikepost> response) {

                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {

                                            customLoadingDialog.dismiss();
                                            // Both drawables are set on this row's heart, which
                                            // the callback captures from the holder.
                                            heart_button.setUnlikeDrawableRes(R.drawable.heart_off);
                                            heart_button.setLikeDrawableRes(R.drawable.heart_on);
                                            Toast.makeText(PostActivity.this, "Liked!", Toast.LENGTH_LONG).show();

                                        } else {
                                            customLoadingDialog.dismiss();

                                            Snackbar snackbar = Snackbar.make(heart_button, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                            snackbar.show();  }

                                    } else {
                                        customLoadingDialog.dismiss();

                                        // For a status other than 200, the server's message is
                                        // shown, anchored to the heart.
                                        Snackbar snackbar = Snackbar.make(heart_button, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                        snackbar.show();


                                    }
                                } else {
                                    customLoadingDialog.dismiss();

                                    // A null body yields fixed text, since there is no server
                                    // message.
                                    Snackbar snackbar = Snackbar.make(heart_button, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                    snackbar.show();

                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLikepost> call, Throwable t) {
                                // On network failure the dialog closes, but the heart stays liked
                                // and the id stays in likedPostIds.
                                customLoadingDialog.dismiss();

                                Snackbar snackbar = Snackbar.make(heart_button, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                snackbar.show();

                            }
                        });



                    }


                    @Override
                    public void unLiked(LikeButton likeButton) {


                    }
                });





            }
        }
    }


}
