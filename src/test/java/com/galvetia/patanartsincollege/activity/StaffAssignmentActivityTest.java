/*
 * Drives the staff assignment screens against a seeded backend. One test uploads through the form,
 * then rewrites the stored user id to a student and finds the new row in the student list. Another
 * checks the empty-title message. The rest list, open and delete the staff member's own uploads.
 * The upload helper takes view ids and a screen class, so its pick-class, pick-subject, pick-file,
 * type-title and press-upload steps work for any screen whose views match, and it returns right
 * after the click without waiting for the request.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.row;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// StaffAssignmentActivity (upload) → AssignmentActivity (students); StaffMyAssignmentActivity
public class StaffAssignmentActivityTest extends BackendTest {

    /**
     * Shared seed fragment: one staff user and one student, two classes, and one subject per
     * class. Picking the second class must therefore narrow the subject list to that class's
     * single subject.
     */
    static final String STAFF = "\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\",\"user_image\":\"\"},"
            + "{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}],"
            + "\"classes\":[{\"classid\":\"11\",\"classname\":\"FY BA\"},{\"classid\":\"12\",\"classname\":\"SY BA\"}],"
            + "\"class_subjects\":[{\"classid\":\"11\",\"subjectid\":\"20\",\"subjectname\":\"History\"},"
            + "{\"classid\":\"12\",\"subjectid\":\"21\",\"subjectname\":\"Economics\"}]";
    /**
     * Two of the three assignments belong to user 8, so that user's own list holds two rows, and
     * an upload lands at index 3 of the table.
     */
    static final String DATA = "{" + STAFF + ",\"assignments\":["
            + "{\"id\":\"1\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"name\":\"Essay on trade\",\"timestamp\":\"2024-03-04 10:00:00\",\"doc_url\":\"{files}essay.pdf\"},"
            + "{\"id\":\"2\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"name\":\"Map work\",\"timestamp\":\"2024-03-05 10:00:00\",\"doc_url\":\"{files}map.pdf\"},"
            + "{\"id\":\"3\",\"userid\":\"9\",\"fromuser\":\"Meena\",\"name\":\"Poem\",\"timestamp\":\"2024-03-05 11:00:00\",\"doc_url\":\"{files}poem.pdf\"}]}";

    /** Picks the second class and its subject, a file from the device and the title, then presses the upload button. */
    static <T extends Activity> T upload(Class<T> screen, int classSpinner, int subjectSpinner, int chooseButton,
                                         int titleField, int uploadButton, String title, boolean withFile) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Spinner classes = activity.findViewById(classSpinner);
        Spinner subjects = activity.findViewById(subjectSpinner);
        // Class names load asynchronously, so the spinner has no adapter until the load completes;
        // index 1 is the second seeded class, id 12.
        await(() -> classes.getAdapter() != null);
        assertEquals("SY BA", classes.getAdapter().getItem(1));
        classes.setSelection(1);
        // The wait is for the selected class's subject, not just a non-null adapter, so that a
        // subject list left from the default class selection cannot satisfy it.
        await(() -> subjects.getAdapter() != null && "Economics".equals(subjects.getAdapter().getItem(0)));
        if (withFile) {
            activity.findViewById(chooseButton).performClick();
            // The chooser must be a GET_CONTENT intent started for a result. The test registers a
            // fixed body for a content URI and delivers that URI as the result, so the upload
            // reads those bytes.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/notes.pdf");
            shadowOf(activity.getContentResolver()).registerInputStream(uri,
                    new ByteArrayInputStream("chapter one".getBytes(StandardCharsets.UTF_8)));
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        }
        ((EditText) activity.findViewById(titleField)).setText(title);
        // The click only starts the upload; each caller waits for its own outcome, such as
        // finishing, a snackbar or a table size.
        activity.findViewById(uploadButton).performClick();
        return activity;
    }

    /**
     * Opens the stored document URL and decodes the whole body as UTF-8, so a test can compare it
     * with the bytes registered in upload.
     */
    static String content(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void uploadedAssignmentIsStoredWithItsFileAndListedForStudents() throws IOException {
        start(DATA, "8");
        StaffAssignmentActivity activity = upload(StaffAssignmentActivity.class, R.id.spn_assign_class, R.id.spn_assign_subject,
                R.id.btn_assign_choose_file, R.id.et_assign_title, R.id.btn_assign_upload, "Unit 1 questions", true);
        // The activity finishing marks a completed save; the toast and the new row are checked
        // only after that.
        await(activity::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // Index 3 is the row appended after the three seeded assignments; its classid and subject
        // carry the ids of the second class and its subject.
        Map<String, Object> saved = rows("assignments").get(3);
        assertEquals("Unit 1 questions", saved.get("name"));
        assertEquals("12", saved.get("classid"));
        assertEquals("21", saved.get("subject"));
        assertEquals("Ramesh", saved.get("fromuser"));
        assertEquals("chapter one", content((String) saved.get("doc_url")));

        // a student signs in and finds it in the assignments list
        context().getSharedPreferences("cabme", Context.MODE_PRIVATE).edit().putString("userid", "7").commit();
        RecyclerView rv = Robolectric.buildActivity(AssignmentActivity.class).setup().get().findViewById(R.id.rvAssignment);
        // Row 3 is the new upload, so the student list is expected to show all four assignments,
        // not only one staff member's.
        View row = row(rv, 3);
        assertEquals("Unit 1 questions", text(row, R.id.name));
        assertEquals("Ramesh", text(row, R.id.fromname));
        row.findViewById(R.id.urlbtn).performClick();
        // The file button must pass the stored doc_url unchanged through the fileurl extra.
        assertEquals(saved.get("doc_url"), shadowOf((Activity) rv.getContext()).getNextStartedActivity().getStringExtra("fileurl"));
    }

    @Test
    public void uploadWithNoTitleShowsItsMessageAndSendsNothing() {
        start(DATA, "8");
        StaffAssignmentActivity activity = upload(StaffAssignmentActivity.class, R.id.spn_assign_class, R.id.spn_assign_subject,
                R.id.btn_assign_choose_file, R.id.et_assign_title, R.id.btn_assign_upload, "", true);
        // With an empty title the message appears and the table still holds only its three seeded
        // rows.
        assertEquals("Please enter title", awaitSnackbar(activity));
        assertEquals(3, rows("assignments").size());
    }

    /**
     * Builds a new activity on each call, so each call loads the list from the backend again.
     */
    private RecyclerView mine() {
        return Robolectric.buildActivity(StaffMyAssignmentActivity.class).setup().get().findViewById(R.id.rvMyAssignment);
    }

    @Test
    public void listsOwnAssignmentsAndOpensTheFile() {
        start(DATA, "8");
        RecyclerView rv = mine();
        View row = row(rv, 1);
        // Only user 8's two assignments are listed; row 1 is the second of them in seed order.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Map work", text(row, R.id.my_name));
        assertEquals("Ramesh", text(row, R.id.my_fromname));
        row.findViewById(R.id.my_urlbtn).performClick();
        Intent next = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), next.getComponent().getClassName());
        // The opened URL must equal the doc_url stored for the same row, index 1.
        assertEquals(rows("assignments").get(1).get("doc_url"), next.getStringExtra("fileurl"));
    }

    @Test
    public void deletedAssignmentIsGoneFromTheStandInsList() {
        start(DATA, "8");
        // Deleting row 0 removes id 1, which leaves id 2 at the head of the table.
        row(mine(), 0).findViewById(R.id.btn_delete_assignment).performClick();
        await(() -> rows("assignments").size() == 2);
        assertEquals("2", rows("assignments").get(0).get("id"));
        // Waiting for the delete toast makes the rebuilt list load after the delete response has
        // arrived.
        await(() -> "Assignment Delete".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView rv = mine();
        assertEquals("Map work", text(row(rv, 0), R.id.my_name));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void deletedAssignmentLeavesTheOpenList() {
        start(DATA, "8");
        RecyclerView rv = mine();
        row(rv, 0).findViewById(R.id.btn_delete_assignment).performClick();
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Map work", text(row(rv, 0), R.id.my_name));
    }
}
