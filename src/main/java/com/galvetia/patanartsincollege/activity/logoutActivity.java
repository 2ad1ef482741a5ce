/*
 * Has no layout; it does all its work in onCreate and then finishes.
 */
package com.galvetia.patanartsincollege.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;

// Ends the session and returns to the sign-in screen with the back stack cleared.
public class logoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManager(getApplicationContext()).setLogin(false);
        new SQLiteHandler(getApplicationContext()).deleteUsers();
        // Each named file is cleared with apply, which writes in the background. A preferences
        // file not in this list keeps its values.
        for (String name : new String[]{"cabme", "cabmeequiz", "cabmeexam", "cabmeexamweb", "cabmeexamstart",
                "cabmeeprofess", "cabmesyllabus", "cabmeebajaj"}) {
            getSharedPreferences(name, MODE_PRIVATE).edit().clear().apply();
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity below, so Back from the sign-in screen
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
