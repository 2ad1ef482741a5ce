/*
 * Displays the activity_appintro2 layout and does nothing more; any behaviour comes from the
 * layout itself.
 */
package com.galvetia.patanartsincollege.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.R;

public class Appintro2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appintro2);
    }
}
