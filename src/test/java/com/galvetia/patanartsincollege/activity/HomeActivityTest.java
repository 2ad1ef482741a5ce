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
        start("{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"first_name\":\"Asha\",\"email\":\"asha@c.test\",\"password\":\"pw1\",\"type\":\"student\"}]}", "7");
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
        new SessionManager(context()).setLogin(true);
        new SQLiteHandler(context()).addUser("7", "Asha", "student");
        logoutActivity activity = Robolectric.setupActivity(logoutActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new SessionManager(context()).isLoggedIn());
        assertTrue(new SQLiteHandler(context()).getUserDetails().isEmpty());
        assertEquals("", context().getSharedPreferences("cabme", Context.MODE_PRIVATE).getString("userid", ""));
    }

    @Test
    public void savedProfileChangesTheUser() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        ((EditText) activity.findViewById(R.id.et_prof_first_name)).setText("Asha Ben");
        ((EditText) activity.findViewById(R.id.et_prof_email)).setText("ashaben@c.test");
        ((EditText) activity.findViewById(R.id.et_prof_phone)).setText("99999");
        activity.findViewById(R.id.btn_prof_save).performClick();
        awaitSnackbar(activity);
        Map<String, Object> user = rows("users").get(0);
        assertEquals("Asha Ben", user.get("first_name"));
        assertEquals("ashaben@c.test", user.get("email"));
        assertEquals("99999", user.get("phone"));
    }

    @Test
    public void profileWithoutFirstNameSendsNothing() {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        ((EditText) activity.findViewById(R.id.et_prof_email)).setText("x@c.test");
        activity.findViewById(R.id.btn_prof_save).performClick();
        assertEquals("Please Enter First Name", awaitSnackbar(activity));
        assertEquals("asha@c.test", rows("users").get(0).get("email"));
    }

    @Test
    public void settingsShowsTheVersion() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertTrue(((TextView) activity.findViewById(R.id.tv_settings_version)).getText().toString().contains("15.1.1"));
    }
}
