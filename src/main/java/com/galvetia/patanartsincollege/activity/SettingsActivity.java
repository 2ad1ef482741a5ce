package com.galvetia.patanartsincollege.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.BuildConfig;
import com.galvetia.patanartsincollege.R;

public class SettingsActivity extends AppCompatActivity {

    TextView tv_settings_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_settings_version = (TextView) findViewById(R.id.tv_settings_version);
        tv_settings_version.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
