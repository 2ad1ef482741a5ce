/*
 * Tests the signed-in screens: the first entry of the student and staff dashboards, logout, the
 * profile form's loading and saving, and the settings screen. setUp loads one student with every
 * profile field filled and signs that student in, so ProfileActivity has values to show and the
 * save has a stored row to compare against.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class HomeActivityTest extends BackendTest {

    @Before
    public void setUp() {
        start("{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"first_name\":\"Asha\",\"last_name\":\"Patel\",\"email\":\"asha@c.test\","
                + "\"password\":\"pw1\",\"type\":\"student\",\"birthdate\":\"2005-06-14\",\"phone\":\"98765\",\"mobile\":\"98765\"}]}", "7");
    }

    @Test
    public void dashboardEntriesOpenTheirScreens() {
        HomeActivity student = Robolectric.setupActivity(HomeActivity.class);
        ((ListView) student.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
        assertEquals(MessageActivity.class.getName(), shadowOf(student).getNextStartedActivity().getComponent().getClassName());
        StaffActivity staff = Robolectric.setupActivity(StaffActivity.class);
        ((ListView) staff.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
        assertEquals(StaffMessageActivity.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        // The session flag and a local user are set first, so logout has something to clear. The
        // checks cover all three stores: the session, the SQLite user and the userid in "cabme".
        new SessionManager(context()).setLogin(true);
        new SQLiteHandler(context()).addUser("7", "Asha", "student");
        logoutActivity activity = Robolectric.setupActivity(logoutActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task when the sign-in screen starts, so the
        // signed-in screens are not left behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new SessionManager(context()).isLoggedIn());
        assertTrue(new SQLiteHandler(context()).getUserDetails().isEmpty());
        assertEquals("", context().getSharedPreferences("cabme", Context.MODE_PRIVATE).getString("userid", ""));
    }

    private static String text(ProfileActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private ProfileActivity openProfile() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        // The fields are filled after loading, and a non-empty first name is taken as the sign
        // that loading has finished.
        await(() -> !text(activity, R.id.et_prof_first_name).isEmpty());
        return activity;
    }

    @Test
    public void profileOpensFilledAndASaveKeepsWhatWasNotChanged() {
        ProfileActivity activity = openProfile();
        assertEquals("Patel", text(activity, R.id.et_prof_last_name));
        assertEquals("asha@c.test", text(activity, R.id.et_prof_email));
        assertEquals("2005-06-14", text(activity, R.id.et_prof_birthdate));
        assertEquals("98765", text(activity, R.id.et_prof_phone));
        // The password field opens empty, yet the saved row still holds "pw1". So an empty
        // password leaves the stored one as it was.
        assertEquals("", text(activity, R.id.et_prof_password));
        ((EditText) activity.findViewById(R.id.et_prof_phone)).setText("99999");
        activity.findViewById(R.id.btn_prof_save).performClick();
        assertEquals("Updated successfully", awaitSnackbar(activity));
        Map<String, Object> user = rows("users").get(0);
        assertEquals("pw1", user.get("password"));
        assertEquals("Patel", user.get("last_name"));
        assertEquals("2005-06-14", user.get("birthdate"));
        // The stored name is the first and last names joined with one space.
        assertEquals("Asha Patel", user.get("name"));
        MyProfileActivity profile = Robolectric.setupActivity(MyProfileActivity.class);
        // Waiting for the new phone in MyProfileActivity's mobile field shows that the change
        // reached the backend and is read back from there.
        await(() -> ((TextView) profile.findViewById(R.id.tv_prof_mobile)).getText().toString().equals("99999"));
    }

    @Test
    public void profileWithoutFirstNameSendsNothing() {
        ProfileActivity activity = openProfile();
        ((EditText) activity.findViewById(R.id.et_prof_first_name)).setText("");
        ((EditText) activity.findViewById(R.id.et_prof_email)).setText("x@c.test");
        activity.findViewById(R.id.btn_prof_save).performClick();
        assertEquals("Please Enter First Name", awaitSnackbar(activity));
        // The email edited along with the cleared first name was not stored, so the first-name
        // check blocks the whole save.
        assertEquals("asha@c.test", rows("users").get(0).get("email"));
    }

    @Test
    public void settingsShowsTheVersion() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // contains lets the label carry text around the version number.
        assertTrue(((TextView) activity.findViewById(R.id.tv_settings_version)).getText().toString().contains("15.1.1"));
    }
}
