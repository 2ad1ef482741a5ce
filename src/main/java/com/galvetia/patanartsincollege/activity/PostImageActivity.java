package com.galvetia.patanartsincollege.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galvetia.patanartsincollege.R;

public class PostImageActivity extends AppCompatActivity {

    ImageView img_post_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        img_post_full = findViewById(R.id.img_post_full);
        Glide.with(this).load(getIntent().getStringExtra(urlExtra())).into(img_post_full);
    }

    // EventImageActivity and PhotosFullscreenActivity show their image here under their own extra
    protected String urlExtra() {
        return "doc_url";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
