/*
 * Shows the signed-in staff user's own posts, fetched from the server, in a pull-to-refresh list,
 * and lets the user filter them by author, open a post's image, delete a post and move to other
 * staff screens from the menu. The user id comes from the "cabme" shared preferences, and
 * getStaffMyyPost is the single loader: it runs at start, on a swipe and after every successful
 * delete. The loader fills two shared lists, getstaffmypost as the full result and
 * finalstaffmypost as the rows on screen. The adapter's filter reads the first and rewrites the
 * second, and the adapter only ever reads the second. A shimmer placeholder and a loading dialog
 * cover each request, and every response or failure branch hides them again.
 */
package com.galvetia.patanartsincollege.activity;

import android.annotation.TargetApi;
import android.app.Activity;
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
import com.galvetia.patanartsincollege.model.ModelPostlist;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponsePostList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity declares itself a query listener, but the search box in the menu is given its own
 * anonymous listener.
 */
public class StaffMyPostActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffMyPostActivity.class.getSimpleName();
    private RecyclerView rv_staff_mypost;
    StaffMyPostAdapter staffMypostAdapter;
    /**
     * The full, unfiltered result of the last fetch that returned posts; the filter always
     * searches this list.
     */
    List<ModelPostlist> getstaffmypost;
    /**
     * The rows the adapter shows; it holds either a copy of getstaffmypost or a filtered subset of
     * it, and is refilled in place so the adapter keeps the same list object.
     */
    List<ModelPostlist> finalstaffmypost;
    private SearchView searchView;
    SharedPreferences prefManager;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipe_rv_staff_mypost;
    private ShimmerFrameLayout mShimmerViewContainer;
    Animation scaleUp;

    @TargetApi(Build.VERSION_CODES.M)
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
        setContentView(R.layout.activity_staff_my_post);
        // Preferences are read in private mode; the "userid" stored here is the key that every
        // server call in this screen sends.
        prefManager = getSharedPreferences("cabme", Activity.MODE_PRIVATE);
        initt();
        // With no connection no request is made, so the shimmer keeps running until the user
        // refreshes while online.
        if (GeneralCode.isConnectingToInternet(StaffMyPostActivity.this)) {
            getStaffMyyPost();
        } else {
            GeneralCode.showDialog(StaffMyPostActivity.this);
        }
    }

    /**
     * Wires the views, a vertical list layout and the pull-to-refresh handler, and creates both
     * lists empty so getItemCount and the filter never see null.
     */
    private void initt() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_mypost = findViewById(R.id.rv_staff_mypost);
        // A vertical, non-reversed layout, so rows appear top to bottom in the order the server
        // returns them.
        linearLayoutManager = new LinearLayoutManager(StaffMyPostActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_staff_mypost.setLayoutManager(linearLayoutManager);
        getstaffmypost = new ArrayList<>();
        finalstaffmypost = new ArrayList<>();
        swipe_rv_staff_mypost = findViewById(R.id.swipe_rv_staff_mypost);
        swipe_rv_staff_mypost.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffMyPostActivity.this)) {
                    getStaffMyyPost();
                } else {
                    GeneralCode.showDialog(StaffMyPostActivity.this);
                    // No request runs in this branch, so the refresh spinner is stopped here;
                    // otherwise only a server callback would stop it.
                    swipe_rv_staff_mypost.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Asks the server for the posts of the stored user id, which is "" if none is saved, and
     * handles each outcome on the main thread. A 200 with posts replaces both lists. A 200 with no
     * posts empties them. A non-200 status keeps the old rows. A null body or a network failure
     * also keeps the old rows and shows a fixed text. Every branch dismisses the dialog, stops the
     * spinner and hides the shimmer.
     */
    private void getStaffMyyPost() {
        // A new loading dialog is created for each call and captured by the callback, so
        // overlapping calls each dismiss their own dialog.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMyPostActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsePostList> responseCall = networkService.getmypost(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponsePostList>() {
            @Override
            public void onResponse(Call<ModelResponsePostList> call, Response<ModelResponsePostList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before they are filled, so a refresh replaces
                            // the posts instead of appending to them.
                            getstaffmypost.clear();
                            finalstaffmypost.clear();
                            getstaffmypost.addAll(response.body().getData());
                            finalstaffmypost.addAll(getstaffmypost);
                            // A new adapter is attached on each successful load, which drops any
                            // filter that was active, so the full list is shown again until the
                            // user types.
                            staffMypostAdapter = new StaffMyPostAdapter();
                            rv_staff_mypost.setAdapter(staffMypostAdapter);
                            swipe_rv_staff_mypost.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The new adapter already reads finalstaffmypost when attached, so
                            // this notify only refreshes what is already bound.
                            staffMypostAdapter.notifyDataSetChanged();

                        } else {
                            customLoadingDialog.dismiss();
                            getstaffmypost.clear();
                            finalstaffmypost.clear();
                            // The adapter exists only after a load has returned posts, so on the
                            // first empty load there is nothing to notify.
                            if (staffMypostAdapter != null) {
                                staffMypostAdapter.notifyDataSetChanged();
                            }
                            swipe_rv_staff_mypost.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                            // The server message for the empty case is shown in a long snackbar
                            // anchored to the list, with a black background and white text; the
                            // other branches build the same style.
                            Snackbar snackbar = Snackbar.make(rv_staff_mypost, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status leaves both lists as they were, so the last loaded
                        // posts stay on screen beside the server message.
                        customLoadingDialog.dismiss();
                        swipe_rv_staff_mypost.setRefreshing(false);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(rv_staff_mypost, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // A response with no body is treated as "no data" and shows fixed text; the
                    // current rows are kept.
                    customLoadingDialog.dismiss();
                    swipe_rv_staff_mypost.setRefreshing(false);
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(rv_staff_mypost, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePostList> call, Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rv_staff_mypost.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(rv_staff_mypost, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    /**
     * Opens the document viewer screen, passing the given address under the "fileurl" extra.
     */
    public void startintent(String materialurl) {
        Intent intent = new Intent(StaffMyPostActivity.this, Document_view.class);
        intent.putExtra("fileurl", materialurl);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer is restarted on every resume, even after a load has already hidden its
        // container.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation is stopped before the activity pauses, so it does not keep running while
        // the screen is hidden.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search widget is the action view of the menu_main search item; the activity-level
        // searchView field is not assigned here.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The keyboard action is set to Done, and submitting does nothing, because filtering
        // already happens on each keystroke.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing before any posts have loaded does nothing, because the adapter and its
                // filter do not exist yet.
                if (staffMypostAdapter != null) {
                    staffMypostAdapter.getFilter().filter(newText);
                }
                // Returning false lets the SearchView also apply its own default handling of the
                // change.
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

        int id = item.getItemId();
        // Each menu id below opens one staff screen and returns true to consume the click; ids
        // that match none go to the superclass.
        if (id == R.id.action_message) {
            startActivity(new Intent(StaffMyPostActivity.this, StaffMessageActivity.class));
            return true;
        }
        int id1 = item.getItemId();
        if (id1 == R.id.action_event) {
            startActivity(new Intent(StaffMyPostActivity.this, StaffAttendanceActivity.class));
            return true;
        }
        int id2 = item.getItemId();
        if (id2 == R.id.action_posts) {
            startActivity(new Intent(StaffMyPostActivity.this, StaffStudentMessageActivity.class));
            return true;
        }
        int id3 = item.getItemId();
        if (id3 == R.id.action_assignment) {
            startActivity(new Intent(StaffMyPostActivity.this, StaffAssignmentActivity.class));
            return true;
        }
        int id4 = item.getItemId();
        if (id4 == R.id.action_material) {
            startActivity(new Intent(StaffMyPostActivity.this, StaffStudyMaterialActivity.class));
            return true;
        }
        int id5 = item.getItemId();
        if (id5 == R.id.action_profile) {
            startActivity(new Intent(StaffMyPostActivity.this, ProfileActivity.class));
            return true;
        }
        int id6 = item.getItemId();
        // Logout does not act at once but first asks for confirmation.
        if (id6 == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a DialogSheet titled with the app name. OK starts the logout screen and shows a
     * toast, while cancel passes a null listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(StaffMyPostActivity.this, logoutActivity.class));
                        Toast.makeText(StaffMyPostActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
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
     * Binds finalstaffmypost to post rows and provides the author filter; it reads the activity's
     * lists directly instead of keeping its own copy.
     */
    private class StaffMyPostAdapter extends RecyclerView.Adapter<StaffMyPostAdapter.StaffMyPostHolder> implements Filterable {
        String post_id;

        @Override
        public StaffMyPostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_message_mypost_item, parent, false);
            return new StaffMyPostHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final StaffMyPostHolder holder, final int position) {
            holder.tv_staffpost_username.setText((Html.fromHtml(finalstaffmypost.get(position).getFromuser())));
            holder.tv_staffpost_timestamp.setText(finalstaffmypost.get(position).getTimestamp());
            holder.tv_staffpost_tile.setText((finalstaffmypost.get(position).getContent()));
            holder.tv_mypost_tile.setText(finalstaffmypost.get(position).getTitle());
            post_id = finalstaffmypost.get(position).getPostid();
            Glide.with(holder.img_staffpost_userimage.getContext())
                    .load(finalstaffmypost.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.img_staffpost_userimage);
            Glide.with(holder.img_staffpost_img.getContext())
                    .load(finalstaffmypost.get(position).getDocUrl())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.img_staffpost_img);
            // The click handler captures the position from bind time and sends that row's document
            // address to the image screen under "doc_url".
            holder.img_staffpost_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StaffMyPostActivity.this, PostImageActivity.class);
                    intent.putExtra("doc_url", finalstaffmypost.get(position).getDocUrl());
                    // The flag starts the image screen in a new task, as that flag does for any
                    // activity it launches.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the displayed list, so it shrinks and grows with the filter.
            return finalstaffmypost.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelPostlist> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getstaffmypost);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelPostlist item : getstaffmypost) {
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
                finalstaffmypost.clear();
                finalstaffmypost.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Holds one row's views and wires its delete button once when the holder is created, not
         * on each bind.
         */
        public class StaffMyPostHolder extends RecyclerView.ViewHolder {
            CircleImageView img_staffpost_userimage;
            public TextView tv_staffpost_username;
            public TextView tv_staffpost_timestamp;
            public TextView tv_staffpost_tile;
            public TextView tv_staffpost_views;
            public TextView tv_mypost_tile;
            public ImageView img_staffpost_img;
            Button btn_delete_post;

            public StaffMyPostHolder(View view) {
                super(view);
                img_staffpost_userimage = view.findViewById(R.id.img_staffpost_userimage);
                tv_staffpost_username = view.findViewById(R.id.tv_staffpost_username);
                tv_staffpost_tile = view.findViewById(R.id.tv_staffpost_tile);
                img_staffpost_img = view.findViewById(R.id.img_staffpost_img);
                tv_staffpost_timestamp = view.findViewById(R.id.tv_staffpost_timestamp);
                tv_mypost_tile = view.findViewById(R.id.tv_mypost_tile);
                btn_delete_post = view.findViewById(R.id.btn_delete_post);
                btn_delete_post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // delete the post shown in this row
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            postdelete(finalstaffmypost.get(position).getPostid());
                        }
                    }

                    // Sends the stored user id and the post id to the delete endpoint. On a 200
                    // with a non-null message it shows a toast and reloads the whole list, which
                    // also resets any filter. Other outcomes show a snackbar on this row's author
                    // view and leave the list unchanged.
                    private void postdelete(String post_id) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMyPostActivity.this);
                        customLoadingDialog.show();
                        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                        // The reply is parsed with the leave-approval response model, and only its
                        // status code and message are read.
                        Call<ModelResponceLeaveapprove> responseCall = networkService.getdeletemypost(prefManager.getString("userid", ""), post_id);
                        responseCall.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            customLoadingDialog.dismiss();
                                            Toast.makeText(StaffMyPostActivity.this, "Post Delete", Toast.LENGTH_LONG).show();
                                            // After a delete the list is fetched again from the
                                            // server rather than the row being removed locally, so
                                            // the rows match the server.
                                            getStaffMyyPost();
                                        } else {
                                            customLoadingDialog.dismiss();
                                            Snackbar snackbar = Snackbar.make(tv_staffpost_username, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        // A non-200 status shows the server's message and leaves
                                        // the post in the list.
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar.make(tv_staffpost_username, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    // A null body is reported with the same generic text as a
                                    // network failure.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(tv_staffpost_username, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // On a failure only the dialog is closed and the snackbar shown;
                                // the rows stay as they were.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(tv_staffpost_username, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffMyPostActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });
            }
        }
    }
}
