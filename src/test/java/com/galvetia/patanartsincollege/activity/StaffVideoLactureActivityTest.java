/*
 * Checks the staff video-lecture form, with storage permissions granted and departments Arts (3)
 * and Commerce (4) served. A title and link posted for the picked department must be stored with
 * that department's id and the sender's name, and StaffActivity must open. A blank title or a
 * blank link must show its Snackbar and store nothing. openWithDepartments waits for the
 * department spinner to fill before a test touches it.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.next;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.open;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.Spinner;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class StaffVideoLactureActivityTest extends BackendTest {

    /**
     * DATA holds no video_lectures table, so rows("video_lectures") is empty until a save adds to
     * it.
     */
    static final String DATA = "{" + StaffMessageActivityTest.USERS + ",\"departments\":["
            + "{\"id\":\"3\",\"name\":\"Arts\"},{\"id\":\"4\",\"name\":\"Commerce\"}]}";

    @Before
    public void setUp() {
        // the storage permissions that the screen asks for through Dexter have been granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        start(DATA, "8");
    }

    private StaffVideoLactureActivity openWithDepartments() {
        StaffVideoLactureActivity activity = open(StaffVideoLactureActivity.class);
        Spinner departments = activity.findViewById(R.id.spn_staffvideo_department);
        // The departments arrive after a backend answer. Waiting for a count of 2, as in DATA,
        // ends only once both are in the adapter.
        await(() -> departments.getAdapter() != null && departments.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void lecturePostedForPickedDepartment() {
        StaffVideoLactureActivity activity = openWithDepartments();
        Spinner departments = activity.findViewById(R.id.spn_staffvideo_department);
        assertEquals("Arts", departments.getAdapter().getItem(0));
        assertEquals("Record found", ShadowToast.getTextOfLatestToast());
        // Position 1 is Commerce, so the saved department must be its id "4", not the position or
        // the name.
        departments.setSelection(1);
        // Lets posted main-thread work, such as the spinner's selection callback, run before the
        // fields are typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.et_video_title, "Double entry book-keeping");
        type(activity, R.id.embedcodetitle, "https://youtu.be/abc123");
        activity.findViewById(R.id.btn_video_uploadButton).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StaffActivity.class.getName(), next(activity));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = rows("video_lectures").get(0);
        assertEquals("Double entry book-keeping", saved.get("title"));
        assertEquals("https://youtu.be/abc123", saved.get("video_link"));
        assertEquals("4", saved.get("department"));
        // The form never types a sender, so fromuser must come from the record of user 8 that the
        // test runs as.
        assertEquals("Ramesh", saved.get("fromuser"));
    }

    @Test
    public void emptyTitleOrLinkIsCheckedBeforeSending() {
        StaffVideoLactureActivity noTitle = openWithDepartments();
        type(noTitle, R.id.embedcodetitle, "https://youtu.be/abc123");
        noTitle.findViewById(R.id.btn_video_uploadButton).performClick();
        assertEquals("Please Enter Video Title", awaitSnackbar(noTitle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes

        StaffVideoLactureActivity noLink = openWithDepartments();
        type(noLink, R.id.et_video_title, "Double entry book-keeping");
        noLink.findViewById(R.id.btn_video_uploadButton).performClick();
        assertEquals("Please Enter Youtube Video Link...", awaitSnackbar(noLink));

        assertNull(next(noTitle));
        assertNull(next(noLink));
        // Empty because DATA had no lectures, so either blank form would have shown here had it
        // been sent.
        assertTrue(rows("video_lectures").isEmpty());
    }
}
