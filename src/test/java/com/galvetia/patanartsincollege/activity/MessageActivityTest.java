/*
 * Robolectric tests for the student message list and its options menu. Each test gives a fixture
 * to start and launches MessageActivity. They check row contents, the empty-list snackbar, sender
 * search, every menu item's target screen, and the logout flow. The logout flow runs through a
 * confirmation dialog, then logoutActivity, and ends at LoginActivity with the stored session
 * wiped.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvetia.patanartsincollege.R;
import com.galvetia.patanartsincollege.helper.SQLiteHandler;
import com.galvetia.patanartsincollege.helper.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessageActivityTest extends ListScreenTest {

    /**
     * Two messages from different senders. Row positions follow fixture order, so position 1 is
     * the second message.
     */
    static final String DATA = "{" + USERS + ",\"student_messages\":["
            + "{\"id\":\"1\",\"fromuser\":\"Ramesh Shah\",\"name\":\"Bring your notebooks\",\"timestamp\":\"2024-11-06 09:00:00\",\"thumbnail\":\"\"},"
            + "{\"id\":\"2\",\"fromuser\":\"Meena Desai\",\"name\":\"Library closed\",\"timestamp\":\"2024-11-07 10:00:00\",\"thumbnail\":\"\"}]}";

    private MessageActivity open(String json) {
        start(json, "7");
        return Robolectric.setupActivity(MessageActivity.class);
    }

    @Test
    public void showsTheMessages() {
        MessageActivity activity = open(DATA);
        // Position 1 is read, so this checks the second message and not only the first row.
        View row = row(activity, R.id.rvMessage, 2, 1);
        assertEquals("Meena Desai", text(row, R.id.fromname));
        assertEquals("Library closed", text(row, R.id.name));
        assertEquals("2024-11-07 10:00:00", text(row, R.id.timestamp));
    }

    @Test
    public void noMessagesShowsTheServersMessage() {
        MessageActivity activity = open("{" + USERS + "}");
        assertEquals("No record found", awaitSnackbar(activity));
    }

    @Test
    public void searchBySenderNarrowsTheListAndAnEmptyQueryRestoresIt() {
        MessageActivity activity = open(DATA);
        row(activity, R.id.rvMessage, 2, 0);
        search(activity, "meena");
        assertEquals("Library closed", text(row(activity, R.id.rvMessage, 1, 0), R.id.name));
        search(activity, "");
        assertEquals("Bring your notebooks", text(row(activity, R.id.rvMessage, 2, 0), R.id.name));
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MessageActivity activity = open(DATA);
        // items and screens are parallel arrays. The item at index i must open the class at index
        // i, so a new menu entry needs a matching class at the same index in both arrays.
        int[] items = {R.id.action_profile, R.id.action_message, R.id.action_event, R.id.action_settings,
                R.id.action_posts, R.id.action_assignment, R.id.action_material};
        Class<?>[] screens = {ProfileActivity.class, MessageActivity.class, EventActivity.class, SettingsActivity.class,
                PostActivity.class, AssignmentActivity.class, MaterialActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Every selection starts an activity. Checking inside the loop ties each expected
            // class name to the item that should have produced it.
            activity.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertEquals(screens[i].getName(), started(activity));
        }
    }

    @Test
    public void logoutAsksFirstThenSignsOut() {
        // Stores a logged-in session and a user row first, so the test can see logout clear both
        // of them.
        new SessionManager(context()).setLogin(true);
        new SQLiteHandler(context()).addUser("7", "Asha", "student");
        MessageActivity activity = open(DATA);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You want to log out from the application...!!!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Showing the dialog alone must not start any screen. Signing out happens only after the
        // positive button is pressed.
        assertNull(started(activity));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the positive-button handler has run before
        // the toast and the started intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You Session are logged out ..!!", ShadowToast.getTextOfLatestToast());
        // The intent started by the message screen is run as logoutActivity, which must then start
        // LoginActivity itself.
        logoutActivity logout = Robolectric.buildActivity(logoutActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(LoginActivity.class.getName(), started(logout));
        // After logout, userid in the cabme preferences reads as empty or absent, the session
        // reports logged out, and the user table returns no details.
        assertEquals("", context().getSharedPreferences("cabme", Context.MODE_PRIVATE).getString("userid", ""));
        assertFalse(new SessionManager(context()).isLoggedIn());
        assertTrue(new SQLiteHandler(context()).getUserDetails().isEmpty());
    }
}
