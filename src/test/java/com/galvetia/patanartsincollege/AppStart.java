/*
 * Runs as a JUnit test but works as a launcher for the app. It loads the backend with the
 * repository's data file, opens the launcher activity and dumps its visible texts. It then signs
 * in and dumps the screen that sign-in starts. Each screen is built from an intent the app itself
 * produced, so the run follows the app's own navigation.
 */
package com.galvetia.patanartsincollege;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;

// README's start command: the backend stand-in with stubs/backend/data.json, then the app from its launcher under
// Robolectric; prints the sign-in screen and, after signing in with the data file's student, the dashboard.
public class AppStart extends BackendTest {

    @Test
    public void run() throws Exception {
        // An empty userid is stored here; the sign-in below is what supplies the real user.
        start(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), "UTF-8"), "");
        // Written before the launcher is built, since setup() runs its lifecycle immediately.
        context().getSharedPreferences("cabmeintro", 0).edit().putBoolean("shown", true).commit();
        Activity login = open(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
        print(login);
        ((EditText) login.findViewById(R.id.et_login_email)).setText("student@college.test");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("student123");
        System.out.println("signing in as student@college.test ...");
        login.findViewById(R.id.btn_login).performClick();
        // The sign-in answer comes back on an OkHttp thread, so await keeps the main looper
        // running until the login screen finishes itself.
        await(login::isFinishing);
        // The shadow recorded the intent the login screen started; that intent is built into a
        // real activity and printed.
        print(open(shadowOf(login).getNextStartedActivity()));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // setup() runs create, start and resume; asSubclass fails with ClassCastException if the
        // component is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        // android.R.id.content is the root of the activity's own layout, so window decor is left
        // out of the dump.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * ListView is tested before ViewGroup because it is one: its rows are printed from the
     * adapter's items via toString, so rows never laid out still appear. An empty TextView or
     * EditText prints its hint, and views of any other kind print nothing.
     */
    private static void print(View view) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println("  - " + list.getAdapter().getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + (text.length() > 0 ? text.getText() : text.getHint()));
        }
    }
}
