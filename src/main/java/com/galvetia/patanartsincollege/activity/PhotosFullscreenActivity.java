package com.galvetia.patanartsincollege.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galvetia.patanartsincollege.R;

public class PhotosFullscreenActivity extends AppCompatActivity {

    ImageView img_photo_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_fullscreen);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        img_photo_full = findViewById(R.id.img_photo_full);
        Glide.with(this).load(getIntent().getStringExtra("small")).into(img_photo_full);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
