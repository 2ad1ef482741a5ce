/*
 * Shows a web-based exam inside a WebView. On creation it reads a user id, an exam id and a web id
 * from three separate preference stores and, if a connection is available, asks the server for the
 * exam's page through an asynchronous Retrofit call. The callback dismisses the loading dialog on
 * every outcome. On a 200 status with a non-empty data list it configures the WebView and loads
 * the first entry's URL; every other outcome shows a black snackbar with white text. init() must
 * run before getExam(), because the callbacks use WebView_exam both to load the page and as the
 * snackbar's anchor.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.custem.CustomLoadingDialog;
import com.galvetia.patanartsincollege.custem.GeneralCode;
import com.galvetia.patanartsincollege.model.ModelResponseExamSubjectList;
import com.galvetia.patanartsincollege.retrofit.NetworkClient;
import com.galvetia.patanartsincollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamWebActivity extends AppCompatActivity {

    /**
     * Bound in init(); the exam page renders here, and every snackbar in getExam() is anchored to
     * this view.
     */
    WebView WebView_exam;
    /**
     * Each of these three preference stores supplies one request key for getExam(): "userid", "id"
     * and "web_id" respectively.
     */
    SharedPreferences prefManager;
    SharedPreferences prefManagerexam;
    SharedPreferences prefManagerexamweb;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_web);
        // A missing key is read as an empty string in getExam(), so the request is still sent,
        // with that value blank.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        prefManagerexam = getSharedPreferences("cabmeexam", MODE_PRIVATE);
        prefManagerexamweb = getSharedPreferences("cabmeexamweb", MODE_PRIVATE);
        init();

        // When there is no connection, no request is made and the WebView stays empty.
        if (GeneralCode.isConnectingToInternet(ExamWebActivity.this)) {

            getExam();
        } else {
            GeneralCode.showDialog(ExamWebActivity.this);
        }
    }

    /**
     * Keeps navigation inside the WebView: each URL the page navigates to is loaded into the same
     * view, and returning true stops the system from handing it to another app. onPageStarted only
     * delegates to the base class.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void getExam()
    {
        // Shown before the call is queued; each branch of both callbacks dismisses it, so it never
        // outlives the request.
        CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(ExamWebActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Arguments are passed in the order user id, exam id, web id.
        final Call<ModelResponseExamSubjectList> call1 = service.getsubjectexamweb(prefManager.getString("userid", ""), prefManagerexam.getString("id", ""), prefManagerexamweb.getString("web_id", ""));
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // directly.
        call1.enqueue(new Callback<ModelResponseExamSubjectList>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseExamSubjectList> call, @NonNull Response<ModelResponseExamSubjectList> response) {
                if (response.body() != null)
                {
                    if (response.body().getStatusCode().equals(200))
                    {
                        // A null list and an empty list both fall through to the snackbar that
                        // shows the server's message.
                        if (response.body().getData() != null && !response.body().getData().isEmpty())
                        {
                            customLoadingDialog.dismiss();
                            // Cached pages and back history from an earlier load are cleared
                            // before the new exam page is shown.
                            WebView_exam.clearCache(true);
                            WebView_exam.clearHistory();
                            WebSettings webSettings = WebView_exam.getSettings();
                            // All settings are applied before loadUrl below, so the first page
                            // load already uses them.
                            WebView_exam.getSettings().setJavaScriptEnabled(true);
                            WebView_exam.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            WebView_exam.getSettings().setLoadWithOverviewMode(true);
                            WebView_exam.getSettings().setUseWideViewPort(true);
                            WebView_exam.getSettings().setAllowFileAccess(true);
                            WebView_exam.getSettings().setAllowFileAccessFromFileURLs(true);
                            WebView_exam.getSettings().setBuiltInZoomControls(true);
                            WebView_exam.getSettings().setPluginState(WebSettings.PluginState.ON);
                            // The client is set before loading so that links followed from the
                            // first page also stay in this view.
                            WebView_exam.setWebViewClient(new myWebClient());
                            // Only the first data entry is used; with three entries returned, only
                            // get(0)'s web URL is loaded.
                            WebView_exam.loadUrl(response.body().getData().get(0).getWebUrl());
                            // The toast appears as soon as loading begins, not when the page
                            // finishes.
                            Toast.makeText(ExamWebActivity.this, "Exam Start", Toast.LENGTH_LONG).show();

                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            // With status 200 but no data, the server's own message is shown.
                            final Snackbar snackbar = Snackbar.make(WebView_exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                            final View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_black_1000));
                            // snackbar_text is the Material Snackbar's message view; its text is
                            // made white to stand out on the black background.
                            final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }

                    }
                    else
                    {
                        // A non-200 status in the body also shows the server's message.
                        customLoadingDialog.dismiss();
                        final Snackbar snackbar = Snackbar.make(WebView_exam, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                        final View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_black_1000));
                        final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }
                else
                {
                    // Retrofit returns a null body for non-2xx HTTP responses, so this case can
                    // only show a generic message.
                    customLoadingDialog.dismiss();
                    final Snackbar snackbar = Snackbar.make(WebView_exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                    final View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_black_1000));
                    final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }
            @Override
            public void onFailure(@NonNull Call<ModelResponseExamSubjectList> call, @NonNull Throwable t) {
                // Reached on network errors or when the response cannot be converted; the same
                // generic message is shown.
                customLoadingDialog.dismiss();
                final Snackbar snackbar = Snackbar.make(WebView_exam, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                final View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_black_1000));
                final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(ExamWebActivity.this, R.color.md_white_1000));
                snackbar.show();
            }
        });
    }

    private void init() {
        // Must run before getExam() so the callbacks find a bound view.
        WebView_exam = findViewById(R.id.WebView_exam);
    }
}
