/*
 * Shows a list of exam subjects fetched from the server for the stored user and exam id, and lets
 * the user search it, open an exam's web view, or start an exam. getExam loads the list into
 * getexam, the full copy, and finalexam, the displayed copy. The adapter binds rows from
 * finalexam, and its filter rebuilds finalexam from getexam by subject text. The start button
 * sends a second request and, depending on the returned status of the tapped subject, opens the
 * questions screen or the quiz-over screen. Handoff to the next screen goes through
 * SharedPreferences entries written just before the new activity starts.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelExamSubjectList;
import com.galvetia.patanartsincollege.model.ModelResponseExamSubjectList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamstatusActivity extends AppCompatActivity {
    private static final String TAG = ExamstatusActivity.class.getSimpleName();

    private  ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;

    RecyclerView rvExam;
    SwipeRefreshLayout swipe_rvExam;
    ExamAdapter examAdapter;
    /**
     * Full, unfiltered exam list from the last successful load; the filter always searches this
     * list, never finalexam.
     */
    List<ModelExamSubjectList> getexam;
    /**
     * Rows currently shown; the adapter's getItemCount and onBindViewHolder both read this field,
     * so it must stay a subset of getexam after filtering.
     */
    List<ModelExamSubjectList> finalexam;
    Button btn_exam_refresh;
    Animation scaleUp;
    SharedPreferences prefManager;
    SharedPreferences prefManagerexam;
    SharedPreferences prefManagerexamstart;
    SharedPreferences prefManagerexamweb;
    /**
     * One editor field shared by both click paths; each path reassigns it from its own preferences
     * file before writing.
     */
    SharedPreferences.Editor editor;

    LinearLayoutManager linearLayoutManager;

    /**
     * On API 23 and above, adds the light-status-bar flag to the view's existing flags so status
     * icons draw dark, then paints the status bar white; on older versions nothing changes.
     */
    private void whiteNotificationBar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examstatus);
        // The preference files are opened before init and getExam because the request reads
        // "userid" from the first and "id" from the second; a missing key is sent as an empty
        // string.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        prefManagerexam = getSharedPreferences("cabmeexam", Context.MODE_PRIVATE);
        prefManagerexamweb = getSharedPreferences("cabmeexamweb", Context.MODE_PRIVATE);
        prefManagerexamstart = getSharedPreferences("cabmeexamstart", Context.MODE_PRIVATE);
        init();
        // Without a connection no request is made and the list stays empty until a refresh
        // succeeds.
        if (GeneralCode.isConnectingToInternet(ExamstatusActivity.this)) {
            getExam();
        } else {
            GeneralCode.showDialog(ExamstatusActivity.this);
        }


    }

    /**
     * Binds the views, wires the pull-to-refresh and refresh-button handlers, and creates both
     * lists empty so the adapter and filter never see null.
     */
    private void init() {

        rvExam = findViewById(R.id.rvExam);
        swipe_rvExam = findViewById(R.id.swipe_rvExam);
        btn_exam_refresh = findViewById(R.id.btn_exam_refresh);

        swipe_rvExam.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When online, getExam's callbacks stop the spinner; only the offline branch has
                // to stop it here, or it would keep spinning.
                if (GeneralCode.isConnectingToInternet(ExamstatusActivity.this)) {
                    getExam();
                } else {
                    GeneralCode.showDialog(ExamstatusActivity.this);
                    swipe_rvExam.setRefreshing(false);
                }
            }
        });

        // reopens this screen to reload the exam list
        btn_exam_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finish call follows, so the current instance stays on the back stack beneath
                // the new one.
                Intent intent = new Intent(ExamstatusActivity.this,ExamstatusActivity.class);
                startActivity(intent);
            }
        });

        // Vertical, not reversed, so rows appear top to bottom in server order.
        linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvExam.setLayoutManager(linearLayoutManager);
        getexam = new ArrayList<>();
        finalexam = new ArrayList<>();
    }

    /**
     * Shows a loading dialog, sends the subject-list request asynchronously, and on the main
     * thread either replaces both lists and attaches a new adapter or shows a snackbar. Every
     * branch of both callbacks dismisses the dialog and stops the refresh spinner.
     */
    private void getExam() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ExamstatusActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // Arguments come from two different preference files, so both must be opened in onCreate
        // before this runs.
        Call<ModelResponseExamSubjectList> responseCall = networkService.getsubjectexam(prefManager.getString("userid",""),prefManagerexam.getString("id",""));
        responseCall.enqueue(new Callback<ModelResponseExamSubjectList>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseExamSubjectList> call, @NonNull Response<ModelResponseExamSubjectList> response) {
                swipe_rvExam.setRefreshing(false);
                if (response.body() != null) {
                    // Only a status code of 200 counts as success; any other code shows the
                    // server's message and leaves the current list untouched.
                    if (response.body().getStatusCode().equals(200)) {
                        // An empty data list is treated like a failure: the message is shown and
                        // the previously loaded rows stay on screen.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            getexam.clear();
                            finalexam.clear();
                            getexam.addAll(response.body().getData());
                            // finalexam becomes a new list copied from getexam, so later filtering
                            // that clears finalexam cannot empty getexam.
                            finalexam = new ArrayList<>(getexam);
                            // A fresh adapter is attached on every successful load, which also
                            // discards any filter result from the previous adapter.
                            examAdapter = new ExamAdapter();
                            rvExam.setAdapter(examAdapter);
                            examAdapter.notifyDataSetChanged();
                            swipe_rvExam.setRefreshing(false);
                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(rvExam, response.body().getMessage(), BaseTransientBottomBar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                            snackbar.show();
                        }

                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(rvExam, response.body().getMessage(), BaseTransientBottomBar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                        snackbar.show();

                    }

                } else {

                    customLoadingDialog.dismiss();
                    // A null body, for example from an unsuccessful HTTP response that Retrofit
                    // leaves without a parsed body, ends here with a fixed text.
                    Snackbar snackbar = Snackbar.make(rvExam, "no found notification...!!", BaseTransientBottomBar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                    snackbar.show();

                }



            }

            @Override
            public void onFailure(@NonNull Call<ModelResponseExamSubjectList> call, @NonNull Throwable t) {
                customLoadingDialog.dismiss();
                swipe_rvExam.setRefreshing(false);
                Snackbar snackbar = Snackbar.make(rvExam, "Something went wrong...!!", BaseTransientBottomBar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                snackbar.show();

            }
        });
    }

    /**
     * Only delegates to the default behaviour, which closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only delegates; no list reload happens on resume, so data changes elsewhere appear only
     * after refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only delegates to the framework.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /* Menu with Search Bar */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu and hooks its search action to the adapter's filter;
        // returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // This local SearchView is the one attached to the menu item; the listener below is set on
        // it.
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Done replaces the keyboard's default action, and since submit returns false the
        // keyboard's default handling still runs.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after a successful load, so typing before that does
                // nothing instead of throwing.
                if (examAdapter != null) {
                    // Each keystroke re-filters from the full list, so deleting characters widens
                    // the result again; an empty query restores all rows.
                    examAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the screen but has no return, so it falls through the remaining checks and
        // ends at super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each menu item opens its screen on top of this one without finishing it, and returns
        // true to mark the event handled.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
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

    /**
     * Builds a confirmation sheet titled with the app name; only the positive button starts the
     * logout screen and shows a toast, while cancel passes no listener.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ExamstatusActivity.this, logoutActivity.class));
                        Toast.makeText(ExamstatusActivity.this,"You Session are logged out ..!!",Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }

    /**
     * Adapter over finalexam that also supplies the search filter; it is created only in getExam's
     * success path.
     */
    private class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamHolder>implements Filterable {

        @NonNull
        @Override
        public ExamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_subject_list_item, parent, false);
            return new ExamHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ExamHolder holder, final int position) {
            holder.Exam_subject.setText(finalexam.get(position).getSubject());
            holder.Exam_startdate.setText(finalexam.get(position).getStartDate());
            // Saved so getcollgexam can match this row in the second response by id instead of
            // relying on position alone.
            holder.duringsubject_id_exam = finalexam.get(position).getId();
            holder.btn_exam_web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the row's web id and a true flag in the web preference file, then
                    // opens the web screen and closes this one so back does not return here.
                    editor = prefManagerexamweb.edit();
                    editor.putBoolean("isMembership", true);
                    editor.putString("web_id",finalexam.get(position).getWebId());
                    editor.apply();
                    Intent intent = new Intent(ExamstatusActivity.this,ExamWebActivity.class);
                    startActivity(intent);
                    ExamstatusActivity.this.finish();
                }
            });
            // Hidden first on every bind because holders are reused; only status 2 turns it back
            // on below.
            holder.btn_exam_web.setVisibility(View.GONE);
            // Status 1 shows the start button, 0 hides it, and 2 shows the web button while hiding
            // start; e.g. a row with status 2 ends with web visible and start gone.
            if (finalexam.get(position).getStatus() == 1)  {
                holder.btn_exam_start.findViewById(R.id.btn_exam_start).setVisibility(View.VISIBLE);
            }
            else if(finalexam.get(position).getStatus() == 0) {
                holder.btn_exam_start.findViewById(R.id.btn_exam_start).setVisibility(View.GONE);
            }
            else
            if(finalexam.get(position).getStatus() == 2)
            {
                holder.btn_exam_web.findViewById(R.id.btn_exam_web).setVisibility(View.VISIBLE);
                holder.btn_exam_start.setVisibility(View.GONE);

            }

        }

        @Override
        public int getItemCount() {
            // Counts the displayed, possibly filtered rows, not the full list.
            return finalexam.size();
        }

        public class ExamHolder extends RecyclerView.ViewHolder {
            TextView Exam_subject, Exam_startdate;
            Button btn_exam_start,btn_exam_web;
            /**
             * Row id copied in onBindViewHolder; read by the start-button request when its
             * response arrives.
             */
            String duringsubject_id_exam;
            public ExamHolder(@NonNull View itemView) {
                super(itemView);
                Exam_subject = itemView.findViewById(R.id.Exam_subject);
                Exam_startdate = itemView.findViewById(R.id.Exam_startdate);
                btn_exam_start = itemView.findViewById(R.id.btn_exam_start);
                btn_exam_web = itemView.findViewById(R.id.btn_exam_web);
                // The listener is attached once per holder, so it reads the holder's current id
                // and adapter position at click time rather than values from creation.
                btn_exam_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getcollgexam();
                    }
                    // Sends the follow-up request with the same user and exam ids as the list
                    // request, then acts on the status of the matching subject in the fresh data.
                    private void getcollgexam() {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ExamstatusActivity.this);
                        customLoadingDialog.show();
                        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponseExamSubjectList> responseCall = networkService.getcollgexamfeedback(prefManager.getString("userid", ""),prefManagerexam.getString("id",""));
                        responseCall.enqueue(new Callback<ModelResponseExamSubjectList>() {
                            @Override
                            public void onResponse(@NonNull Call<ModelResponseExamSubjectList> call, @NonNull Response<ModelResponseExamSubjectList> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {

                                        // Both null and empty data fall to the snackbar branch,
                                        // which shows the server's message.
                                        if (response.body().getData() != null && !response.body().getData().isEmpty())  {

                                            customLoadingDialog.dismiss();
                                            // Starts from the row at the holder's current
                                            // position, then overrides it with any returned row
                                            // whose id equals the stored row id; with several
                                            // matches the last wins. Example: stored id "7" and a
                                            // returned row "7" with status 0 sends the user to the
                                            // quiz-over screen.
                                            ModelExamSubjectList exam = finalexam.get(getAdapterPosition());
                                            for (ModelExamSubjectList row : response.body().getData()) {
                                                if (row.getId().equals(duringsubject_id_exam)) exam = row;
                                            }
                                            // Status 1 saves the subject id with a true flag to
                                            // the start preference file before launching
                                            // questions, so that screen can read them; this screen
                                            // then finishes.
                                            if(exam.getStatus()== 1)
                                            {

                                                editor = prefManagerexamstart.edit();
                                                editor.putBoolean("isMembership", true);
                                                editor.putString("id",exam.getId());
                                                editor.apply();

                                                Toast.makeText(ExamstatusActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                Intent intent = new Intent(ExamstatusActivity.this,ExamquestionsActivity.class);
                                                startActivity(intent);
                                                ExamstatusActivity.this.finish();

                                            }
                                            else
                                            if(exam.getStatus()== 0)
                                            {
                                                Intent intent = new Intent(ExamstatusActivity.this,QuizOverActivity.class);
                                                startActivity(intent);
                                                ExamstatusActivity.this.finish();
                                            }
                                        }
                                        else
                                        {
                                            customLoadingDialog.dismiss();
                                            // The snackbar is anchored to the row's date view, so
                                            // it attaches to whatever layout holds that row.
                                            Snackbar snackbar = Snackbar.make(Exam_startdate, response.body().getMessage(), BaseTransientBottomBar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                            snackbar.show();
                                        }

                                    } else {
                                        customLoadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar.make(Exam_startdate, response.body().getMessage(), BaseTransientBottomBar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                        snackbar.show();

                                    }

                                } else {

                                    customLoadingDialog.dismiss();

                                    Snackbar snackbar = Snackbar.make(Exam_startdate, "Something went wrong...!!", BaseTransientBottomBar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                    snackbar.show();

                                }



                            }

                            @Override
                            public void onFailure(@NonNull Call<ModelResponseExamSubjectList> call, @NonNull Throwable t) {
                                customLoadingDialog.dismiss();

                                Snackbar snackbar = Snackbar.make(Exam_startdate, "Something went wrong...!!", BaseTransientBottomBar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(ExamstatusActivity.this,R.color.md_white_1000));
                                snackbar.show();

                            }
                        });
                    }

                });

            }
        }

        @Override
        public Filter getFilter() {
            // Returns the same Filter instance each time, so successive filter calls share it.
            return exampleFilter;
        }

        /**
         * performFiltering runs off the main thread and only reads getexam; publishResults runs on
         * the main thread and is the only place finalexam is rewritten by search.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<ModelExamSubjectList> filteredList = new ArrayList<>();
                if (charSequence == null || charSequence.length() == 0) {
                    filteredList.addAll(getexam);
                } else {
                    // Lowercased and trimmed once, then matched as a substring of each lowercased
                    // subject; e.g. "  Chem" becomes "chem" and matches "Organic Chemistry".
                    String filterPattern = charSequence.toString().toLowerCase().trim();
                    for (ModelExamSubjectList item : getexam) {
                        if (item.getSubject().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Cleared and refilled in place rather than replaced, since the adapter reads
                // finalexam directly.
                finalexam.clear();
                finalexam.addAll((List) filterResults.values);
                // A full refresh is used because the filtered rows can differ in any position from
                // the previous ones.
                notifyDataSetChanged();
            }
        };
    }
}
