/*
 * Tests the sign-in screen against two users, a student and a staff member. A correct sign-in
 * stores the user id, the session flag and a local user, then opens the dashboard for that account
 * type. A wrong password or an empty email opens nothing. An open session skips the form entirely.
 * The intro pages appear only on the first start. setUp signs nobody in and marks the intros as
 * seen, so most tests reach the form directly.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends BackendTest {

    static final String DATA = "{\"users\":["
            + "{\"id\":\"7\",\"name\":\"Asha\",\"email\":\"asha@c.test\",\"password\":\"pw1\",\"type\":\"student\"},"
            + "{\"id\":\"8\",\"name\":\"Ramesh\",\"email\":\"ramesh@c.test\",\"password\":\"pw2\",\"type\":\"staff\"}]}";

    @Before
    public void setUp() {
        // An empty user id means no one is signed in before the test.
        start(DATA, "");
        // the intro pages have been seen
        context().getSharedPreferences("cabmeintro", Context.MODE_PRIVATE).edit().putBoolean("shown", true).commit();
    }

    /**
     * Fills both fields, checks the student or staff radio button and clicks sign-in, then returns
     * at once. Callers wait for whatever outcome they expect.
     */
    private LoginActivity signIn(String email, String password, boolean staff) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_login_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        ((RadioButton) activity.findViewById(staff ? R.id.rb_login_staff : R.id.rb_login_student)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void studentSignsInAndReachesHome() {
        LoginActivity activity = signIn("asha@c.test", "pw1", false);
        // Success is only known once the screen finishes, so the stored values are read after
        // that.
        await(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7", context().getSharedPreferences("cabme", Context.MODE_PRIVATE).getString("userid", ""));
        assertTrue(new SessionManager(context()).isLoggedIn());
        assertEquals("7", new SQLiteHandler(context()).getUserDetails().get("uid"));
    }

    @Test
    public void staffSignsInAndReachesStaffDashboard() {
        LoginActivity activity = signIn("ramesh@c.test", "pw2", true);
        await(activity::isFinishing);
        assertEquals(StaffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndOpensNothing() {
        LoginActivity activity = signIn("asha@c.test", "nope", false);
        String message = awaitSnackbar(activity);
        // The message is matched case-insensitively on "invalid", so the backend's exact wording
        // is not pinned.
        assertTrue(message, message.toLowerCase().contains("invalid"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new SessionManager(context()).isLoggedIn());
    }

    @Test
    public void emptyEmailIsCheckedBeforeSending() {
        LoginActivity activity = signIn("", "pw1", false);
        // The empty-email message appears and no screen opens.
        assertEquals("Please Enter Email", awaitSnackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openSessionGoesStraightToDashboard() {
        // An open session with a stored staff user makes the screen finish during setup and open
        // StaffActivity, so the dashboard follows the stored type.
        new SessionManager(context()).setLogin(true);
        new SQLiteHandler(context()).addUser("8", "Ramesh", "staff");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(StaffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartShowsTheIntroPagesInOrder() {
        context().getSharedPreferences("cabmeintro", Context.MODE_PRIVATE).edit().clear().commit();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // Each getNextStartedActivity call takes one recorded start, so two calls see both intro
        // screens.
        Intent top = shadowOf(activity).getNextStartedActivity();
        assertEquals(Appintro2Activity.class.getName(), top.getComponent().getClassName());
        assertEquals(Appintro3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // only the first time
        assertNull(shadowOf(Robolectric.setupActivity(LoginActivity.class)).getNextStartedActivity());
    }
}
