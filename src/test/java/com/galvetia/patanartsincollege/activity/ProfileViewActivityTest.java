/*
 * Robolectric tests for the staff profile view. When the user is found, the screen shows the
 * profile, saves id, firstName and a resolved userImage URL in the cabme preferences, and its
 * floating button opens ProfileActivity for editing. When the user is unknown, it shows the
 * server's message and saves nothing.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileViewActivityTest extends BackendTest {

    /**
     * user_image uses the {files} prefix, so the saved userImage must be the backend's files URL
     * plus ramesh.png.
     */
    static final String DATA = "{\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"first_name\":\"Ramesh\",\"type\":\"staff\","
            + "\"email\":\"ramesh@c.test\",\"birthdate\":\"1980-02-14\",\"phone\":\"9000000001\","
            + "\"user_image\":\"{files}ramesh.png\"}]}";

    private static String text(ProfileViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileKeepsItInPrefsAndEditOpensProfile() {
        start(DATA, "8");
        ProfileViewActivity activity = Robolectric.setupActivity(ProfileViewActivity.class);
        // The fields fill in after launch, so the test waits for the username view before checking
        // the others.
        await(() -> text(activity, R.id.username).length() > 0);
        assertEquals("Ramesh", text(activity, R.id.personname));
        assertEquals("ramesh@c.test", text(activity, R.id.email_address));
        assertEquals("1980-02-14", text(activity, R.id.dob));
        assertEquals("9000000001", text(activity, R.id.phone_no));
        // The preferences must hold the shown profile, with {files} expanded by swapping /api/ for
        // /files/ in the backend base URL.
        SharedPreferences prefs = context().getSharedPreferences("cabme", Context.MODE_PRIVATE);
        assertEquals("8", prefs.getString("id", ""));
        assertEquals("Ramesh", prefs.getString("firstName", ""));
        assertEquals(backend.baseUrl().replace("/api/", "/files/") + "ramesh.png", prefs.getString("userImage", ""));

        // The floating button must start ProfileActivity.
        activity.findViewById(R.id.fabbutton).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownProfileShowsTheServersMessage() {
        // Id "99" is not in the fixture. No firstName is saved, so the preferences are only
        // written when a profile comes back.
        start(DATA, "99");
        ProfileViewActivity activity = Robolectric.setupActivity(ProfileViewActivity.class);
        assertEquals("No record found", awaitSnackbar(activity));
        assertFalse(context().getSharedPreferences("cabme", Context.MODE_PRIVATE).contains("firstName"));
    }
}
