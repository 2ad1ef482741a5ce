/*
 * Shows the last admission-form step, whose Submit button opens HomeActivity without sending any
 * data or closing this screen, and whose toolbar offers the same profile, message, event and
 * logout shortcuts as the previous step.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.R;

public class AdmissionFormOthersDetailsActivity extends AppCompatActivity {
    private static final String TAG = AdmissionFormOthersDetailsActivity.class.getSimpleName();

    /**
     * Bound in init; its click handler is the only behaviour specific to this screen.
     */
    Button btn_admission_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_form_others_details);
        init();
    }

    private void init() {
        // Needs an action bar from the theme; the up arrow arrives as android.R.id.home and closes
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_admission_submit = (Button) findViewById(R.id.btn_admission_submit);

        btn_admission_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts HomeActivity on top of the existing stack; no form values are collected
                // or submitted here.
                Intent intent = new Intent(AdmissionFormOthersDetailsActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() is followed by no return, so control continues through the id checks to the
        // super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each matching item opens its activity and returns true so the event is not passed on.
        if (item.getItemId() == R.id.action_profile) {
            Intent i = new Intent(AdmissionFormOthersDetailsActivity.this, ProfileActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent i = new Intent(AdmissionFormOthersDetailsActivity.this, MessageActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent i = new Intent(AdmissionFormOthersDetailsActivity.this, EventActivity.class);
            startActivity(i);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            Intent i = new Intent(AdmissionFormOthersDetailsActivity.this, logoutActivity.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirmation sheet whose OK button opens logoutActivity and shows a toast, while Cancel
     * passes a null listener and only dismisses.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(AdmissionFormOthersDetailsActivity.this, logoutActivity.class));
                        Toast.makeText(AdmissionFormOthersDetailsActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
}
