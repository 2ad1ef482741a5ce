/*
 * Shows the signed-in staff member's syllabus entries in a searchable list, and lets them open or
 * delete each entry. onCreate builds the views, then calls getmySyllabus, which runs again on
 * pull-to-refresh. getmySyllabus fills two shared lists: getmysyllabus holds the full server
 * result and finalmysyllabus holds the rows on screen. The nested adapter binds rows from
 * finalmysyllabus, and its filter rebuilds finalmysyllabus from getmysyllabus on each search
 * keystroke. Deleting a row calls the server and, if it returns 200, removes that item from both
 * lists.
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
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;
import com.galvetia.patanartsincollege.model.ModelResponceLeaveapprove;
import com.galvetia.patanartsincollege.model.ModelResponceSyllabusList;
import com.galvetia.patanartsincollege.model.ModelSyllabus;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffMySyllabusActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Tag string for this class; nothing in the code shown here logs with it.
     */
    private static final String TAG = StaffMySyllabusActivity.class.getSimpleName();
    SharedPreferences prefManager;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv_mysyllabus;
    SwipeRefreshLayout swipe_rvmySyllabus;
    MySyllabusAdapter mysyllabusAdapter;
    private ShimmerFrameLayout mShimmerViewContainer;
    private SessionManager session;
    private SQLiteHandler db;
    /**
     * Full, unfiltered list from the last successful fetch; the search filter reads only from this
     * list.
     */
    private List<ModelSyllabus> getmysyllabus;
    /**
     * List the adapter displays: a copy of getmysyllabus after a fetch, then the filtered subset
     * after each search.
     */
    private List<ModelSyllabus> finalmysyllabus;
    private SearchView searchView;
    /**
     * On API 23 and up, adds the light-status-bar flag so the status bar icons draw dark, then
     * paints the status bar white. Older versions are left unchanged because the flag and the
     * colour call need API 23.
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
        setContentView(R.layout.activity_staff_my_syllabus);
        // The "userid" value in this preferences file identifies the staff member to both the list
        // request and the delete request.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
        // The fetch starts only when a connection is present; otherwise a dialog is shown and the
        // shimmer placeholder stays up until a refresh succeeds.
        if (GeneralCode.isConnectingToInternet(this)) {
            getmySyllabus();
        } else {
            GeneralCode.showDialog(this);
        }
    }


    private void init() {
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_mysyllabus = (RecyclerView) findViewById(R.id.rv_mysyllabus);
        swipe_rvmySyllabus = (SwipeRefreshLayout) findViewById(R.id.swipe_rvmySyllabus);
        // Vertical list with reverse layout off, so the first item from the server appears at the
        // top.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_mysyllabus.setLayoutManager(linearLayoutManager);
        getmysyllabus  = new ArrayList<>();
        finalmysyllabus = new ArrayList<>();
        // Pull-to-refresh refetches the whole list. When offline it must clear the spinner itself,
        // because no network callback will run to call stopRefreshView.
        swipe_rvmySyllabus.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffMySyllabusActivity.this)) {
                    getmySyllabus();
                } else {
                    GeneralCode.showDialog(StaffMySyllabusActivity.this);
                    swipe_rvmySyllabus.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Sends the list request for the stored user id and updates the UI in the Retrofit callback.
     * Every branch dismisses the loading dialog and stops the refresh spinner and shimmer. Only a
     * 200 status with a non-empty data list replaces the lists and attaches a new adapter.
     */
    private void getmySyllabus() {
        // A new loading dialog is created for each call and captured by the callback, so each
        // request dismisses only its own dialog.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // If no "userid" is stored, the request goes out with an empty string instead of failing
        // locally.
        Call<ModelResponceSyllabusList> responseCall = service.getmySyllabusList(prefManager.getString("userid", ""));
        responseCall.enqueue(new Callback<ModelResponceSyllabusList>() {
            @Override
            public void onResponse(Call<ModelResponceSyllabusList> call, Response<ModelResponceSyllabusList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        // A 200 response with zero items counts as "nothing to show", not as an
                        // error; it is handled in the else branch below.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // Both lists are cleared before refilling, so a refresh replaces the
                            // old rows instead of adding to them. The displayed list starts as a
                            // full copy, meaning any earlier search text no longer applies.
                            getmysyllabus.clear();
                            finalmysyllabus.clear();
                            getmysyllabus.addAll(response.body().getData());
                            finalmysyllabus.addAll(getmysyllabus);
                            // A new adapter is attached on each successful load. The search
                            // listener always reads the current mysyllabusAdapter field, so it
                            // filters the new one.
                            mysyllabusAdapter = new MySyllabusAdapter();
                            rv_mysyllabus.setAdapter(mysyllabusAdapter);
                            mysyllabusAdapter.notifyDataSetChanged();
                            swipe_rvmySyllabus.setRefreshing(false);
                            mShimmerViewContainer.stopShimmerAnimation();
                            mShimmerViewContainer.setVisibility(View.GONE);
                        } else {
                            customLoadingDialog.dismiss();
                            getmysyllabus.clear();
                            finalmysyllabus.clear();
                            // The adapter is null if no earlier load succeeded; when it exists, it
                            // is told to redraw the now-empty list.
                            if (mysyllabusAdapter != null) {
                                mysyllabusAdapter.notifyDataSetChanged();
                            }
                            stopRefreshView();
                            // Shows the server's message, shaded black with white text. Its
                            // snackbar_text view is looked up by id so its colour can be set.
                            Snackbar snackbar = Snackbar
                                    .make(rv_mysyllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_black_1000));
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // Non-200 status: the current lists and adapter are left as they were, and
                        // only the server's message is shown.
                        customLoadingDialog.dismiss();
                        stopRefreshView();
                        Snackbar snackbar = Snackbar
                                .make(rv_mysyllabus, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_black_1000));
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    // Retrofit gives a null body for non-2xx HTTP codes or an empty payload, so a
                    // generic message is shown instead of a server message.
                    customLoadingDialog.dismiss();
                    stopRefreshView();
                    Snackbar snackbar = Snackbar
                            .make(rv_mysyllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_black_1000));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponceSyllabusList> call, Throwable t) {
                // Reached on network errors or when the response cannot be converted to the model;
                // the lists keep their previous contents.
                customLoadingDialog.dismiss();
                stopRefreshView();
                Snackbar snackbar = Snackbar
                        .make(rv_mysyllabus, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_black_1000));
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffMySyllabusActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }




    /**
     * Shared by the error and empty paths. It hides the shimmer placeholder once any answer or
     * failure arrives, so the user is not left on a loading skeleton.
     */
    private void stopRefreshView() {
        swipe_rvmySyllabus.setRefreshing(false);
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    /**
     * Opens the document viewer with the row's document value passed under the "fileurl" extra.
     */
    public void startintent(String materialurl) {
        Intent i = new Intent(StaffMySyllabusActivity.this, Document_view.class);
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
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    /**
     * Inflates the shared main menu and wires its search field to the adapter filter. The
     * SearchView here is a local variable, separate from the searchView field.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Gives the keyboard a Done action instead of the default search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mysyllabusAdapter != null) {
                    mysyllabusAdapter.getFilter().filter(newText);
                }

                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow finishes the activity. The checks below still run, and because none match
        // the home id, the method returns through super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        // Each remaining menu id opens its screen and returns true to mark the event handled.
        // Logout asks for confirmation first.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        } else if (item.getItemId() == (R.id.action_logout)) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet. Only the OK button starts the logout screen and shows a toast;
     * the cancel button has no listener attached.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(StaffMySyllabusActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(StaffMySyllabusActivity.this, logoutActivity.class));
                        Toast.makeText(StaffMySyllabusActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, null);

        dialogSheet.show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return  true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        return  true;

    }

    /**
     * Adapter over the activity's finalmysyllabus list. Each row shows a thumbnail, sender, name
     * and time stamp, plus a button to open the document and a button to delete it. The adapter
     * implements Filterable so search can narrow the rows by sender.
     */
    public class MySyllabusAdapter extends RecyclerView.Adapter<MySyllabusAdapter.MySyllabusHolder> implements Filterable {
        /**
         * Set on every bind to the id of the row just bound, so it holds the id of the last bound
         * row, not of any clicked row.
         */
        String syllabus_id;

        public class MySyllabusHolder extends RecyclerView.ViewHolder {
            CircleImageView syllabus_thumbnail;
            ImageView syllabus_urlbtn;
            TextView syllabus_fromname, syllabus_material_url, syllabus_timestamp,syllabus_name;
            Button btn_delete_syllabus;

            public MySyllabusHolder(View view) {
                super(view);
                syllabus_thumbnail = (CircleImageView) view.findViewById(R.id.syllabus_thumbnail);
                syllabus_urlbtn = (ImageView) view.findViewById(R.id.syllabus_urlbtn);
                syllabus_fromname = (TextView) view.findViewById(R.id.syllabus_fromname);
                syllabus_name= (TextView) view.findViewById(R.id.syllabus_name);
                syllabus_timestamp = (TextView) view.findViewById(R.id.syllabus_timestamp);
                btn_delete_syllabus = (Button) view.findViewById(R.id.btn_delete_syllabus);
                // The delete listener is attached once per holder. It reads the holder's position
                // when the button is clicked, not when the row was bound.
                btn_delete_syllabus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffMySyllabusActivity.this);
                        customLoadingDialog.show();
                        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        // The item is captured before the request goes out. Removal then uses this
                        // object, not a position, so it still targets the right entry if the list
                        // is refiltered or refreshed while the request is pending.
                        final ModelSyllabus deletedItem = finalmysyllabus.get(getAdapterPosition());
                        // Sends the stored user id and the row's item id. The response is read
                        // with the leave-approve model, which supplies the status code checked
                        // below.
                        Call<ModelResponceLeaveapprove> responseCall = service.getdeletemysyllabus(prefManager.getString("userid", ""), finalmysyllabus.get(getAdapterPosition()).getId());
                        responseCall.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                customLoadingDialog.dismiss();
                                // A null body or non-200 status is shown as a generic error, and
                                // the list is left as it was.
                                Toast.makeText(StaffMySyllabusActivity.this, response.body() != null && response.body().getStatusCode().equals(200) ? "Syllabus Delete" : "Something went wrong...!!", Toast.LENGTH_LONG).show();
                                if (response.body() != null && response.body().getStatusCode().equals(200)) {
                                    // The item is removed from both lists so it does not come back
                                    // when the search text changes. Removal uses the item's
                                    // equality, so with duplicate entries only the first match in
                                    // each list is removed.
                                    getmysyllabus.remove(deletedItem);
                                    finalmysyllabus.remove(deletedItem);
                                    MySyllabusAdapter.this.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // On network failure the row stays, so the user can try deleting
                                // again.
                                customLoadingDialog.dismiss();
                                Toast.makeText(StaffMySyllabusActivity.this, "Something went wrong...!!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        }

        @Override
        public MySyllabusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.syllabus_list_item, parent, false);

            return new MySyllabusHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MySyllabusHolder holder, final int position) {
            // Loads the thumbnail with Glide, center-cropped to the circular view. It first shows
            // a preview at 10% of full size, then the full image.
            Glide.with(holder.syllabus_thumbnail.getContext())
                    .load(finalmysyllabus.get(position).getThumbnail())
                    .centerCrop()

                    .thumbnail(0.1f)
                    .into(holder.syllabus_thumbnail);
            // The sender, name and time stamp are rendered as HTML, so markup in these server
            // fields shows as formatting rather than raw tags.
            holder.syllabus_fromname.setText(Html.fromHtml(finalmysyllabus.get(position).getFromuser()));
            holder.syllabus_name.setText(Html.fromHtml(finalmysyllabus.get(position).getName()));
            holder.syllabus_timestamp.setText(Html.fromHtml(finalmysyllabus.get(position).getTimestamp()));
            syllabus_id=finalmysyllabus.get(position).getId();
            // The click handler captures the bind-time position and reads finalmysyllabus at click
            // time. A filter or delete triggers notifyDataSetChanged, which rebinds the rows so
            // this position is refreshed.
            holder.syllabus_urlbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startintent(finalmysyllabus.get(position).getDocument());
                }
            });
        }
        @Override
        public int getItemCount() {
            // The count follows the displayed list, so after filtering only matching rows are laid
            // out.
            return finalmysyllabus.size();
        }
        @Override
        public Filter getFilter() {
            return exampleFilter;
        }
        // Filters the full list by sender name into the displayed list
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelSyllabus> filteredList = new ArrayList<>();

                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmysyllabus);
                } else {
                    // The query is lowercased and trimmed, then matched as a substring of the
                    // lowercased sender name. For example, "  Ram " becomes "ram" and matches a
                    // sender "Ramesh" but not "Sita".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelSyllabus item : getmysyllabus) {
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
                finalmysyllabus.clear();
                finalmysyllabus.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
