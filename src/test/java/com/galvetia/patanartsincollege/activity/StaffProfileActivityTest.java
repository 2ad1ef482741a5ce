/*
 * Checks that StaffProfileActivity fills its fields from the user row and writes the user's id,
 * first name and image URL into the "cabme" preferences. It also checks the path from the
 * profile's floating button to StaffProfileViewActivity, whose image pick must upload the picked
 * bytes. The upload is confirmed by fetching the stored image URL and comparing its bytes.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

// StaffProfileActivity and the photo upload of StaffProfileViewActivity.
public class StaffProfileActivityTest extends BackendTest {

    /**
     * user_image begins with {files}. The first test shows this must end up as the backend's files
     * address in the saved preferences.
     */
    static final String STAFF = "{\"users\":[{\"id\":\"8\",\"first_name\":\"Ramesh\",\"name\":\"Ramesh Patel\","
            + "\"email\":\"ramesh@c.test\",\"birthdate\":\"1980-05-06\",\"phone\":\"9800000000\",\"type\":\"staff\","
            + "\"user_image\":\"{files}old.png\"}]}";

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileIsShownAndKept() {
        start(STAFF, "8");
        StaffProfileActivity activity = open(StaffProfileActivity.class);
        // Waits until the username view has text, taken as the sign that the profile load has
        // finished.
        await(() -> text(activity, R.id.username).length() > 0);
        // personname must show the first_name field, not the full name field.
        assertEquals("Ramesh", text(activity, R.id.personname));
        assertEquals("ramesh@c.test", text(activity, R.id.email_address));
        assertEquals("1980-05-06", text(activity, R.id.dob));
        assertEquals("9800000000", text(activity, R.id.phone_no));
        SharedPreferences prefs = context().getSharedPreferences("cabme", Context.MODE_PRIVATE);
        assertEquals("8", prefs.getString("id", ""));
        assertEquals("Ramesh", prefs.getString("firstName", ""));
        // The expected URL is the backend base URL with "/api/" replaced by "/files/old.png", so
        // "{files}old.png" must resolve to the backend's files path.
        assertEquals(backend.baseUrl().replace("/api/", "/files/old.png"), prefs.getString("userImage", ""));
    }

    @Test
    public void pickedPhotoIsUploaded() throws Exception {
        start(STAFF, "8");
        StaffProfileActivity profile = open(StaffProfileActivity.class);
        profile.findViewById(R.id.fabbutton).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(StaffProfileViewActivity.class.getName(), intent.getComponent().getClassName());

        StaffProfileViewActivity activity = open(StaffProfileViewActivity.class, intent);
        activity.findViewById(R.id.btn_profile_choose_image).performClick();
        // The choose-image button must start an activity for result with a GET_CONTENT intent
        // limited to images.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri uri = Uri.parse("content://com.example.photos/images/face.png");
        // Registers the byte array with the shadow content resolver, so reading the picked URI
        // returns exactly those bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        // Delivers the pick result to the activity, which handles it as the chosen image.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("Updated successfully", awaitSnackbar(activity));

        String url = (String) rows("users").get(0).get("user_image");
        // The stored URL must keep the picked file's name at its end.
        assertTrue(url, url.endsWith("face.png"));
        try (InputStream in = new URL(url).openStream()) {
            // Downloading the stored URL must return the same bytes that were picked, so the
            // upload is byte-for-byte.
            assertArrayEquals(photo, in.readAllBytes());
        }
    }
}
