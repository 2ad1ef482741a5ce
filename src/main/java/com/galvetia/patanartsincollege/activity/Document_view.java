package com.galvetia.patanartsincollege.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.R;

public class Document_view extends AppCompatActivity {

    WebView webview_document;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webview_document = findViewById(R.id.webview_document);
        webview_document.getSettings().setJavaScriptEnabled(true);
        webview_document.setWebViewClient(new WebViewClient());
        webview_document.loadUrl(getIntent().getStringExtra("fileurl"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
