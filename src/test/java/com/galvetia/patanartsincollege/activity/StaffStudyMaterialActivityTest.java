/*
 * Checks that StaffStudyMaterialActivity saves uploaded material with its class, subject and file,
 * and that MaterialActivity then lists it for a student. It also checks that a missing title is
 * rejected, and that StaffMyStudyMaterialActivity lists only the signed-in user's material, opens
 * files and deletes rows. Uploads go through the shared upload helper of
 * StaffAssignmentActivityTest. STAFF and content also come from that class, and row and text come
 * from StaffLeaveActivityTest.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffAssignmentActivityTest.STAFF;
import static com.galvetia.patanartsincollege.activity.StaffAssignmentActivityTest.content;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.row;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

// StaffStudyMaterialActivity (upload) → MaterialActivity (students); StaffMyStudyMaterialActivity
public class StaffStudyMaterialActivityTest extends BackendTest {

    /**
     * Ids 1 and 2 belong to user 8 and id 3 to user 9, so the user's own list has 2 rows and the
     * full table has 3.
     */
    static final String DATA = "{" + STAFF + ",\"study_materials\":["
            + "{\"id\":\"1\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"name\":\"Trade notes\",\"timestamp\":\"2024-03-04 10:00:00\",\"material_url\":\"{files}trade.pdf\"},"
            + "{\"id\":\"2\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"name\":\"Map atlas\",\"timestamp\":\"2024-03-05 10:00:00\",\"material_url\":\"{files}atlas.pdf\"},"
            + "{\"id\":\"3\",\"userid\":\"9\",\"fromuser\":\"Meena\",\"name\":\"Poems\",\"timestamp\":\"2024-03-05 11:00:00\",\"material_url\":\"{files}poems.pdf\"}]}";

    private StaffStudyMaterialActivity upload(String title) {
        // Passes the shared helper this screen's class, its class and subject spinner ids, the
        // file, title and upload button ids, the title to type and a final true.
        return StaffAssignmentActivityTest.upload(StaffStudyMaterialActivity.class, R.id.spn_assign_class, R.id.spn_assign_subject,
                R.id.btn_assign_choose_file, R.id.et_assign_title, R.id.btn_assign_upload, title, true);
    }

    @Test
    public void uploadedMaterialIsStoredWithItsFileAndListedForStudents() throws IOException {
        start(DATA, "8");
        StaffStudyMaterialActivity activity = upload("Unit 1 notes");
        // The screen finishes after a successful upload, so waiting for isFinishing waits for the
        // save.
        await(activity::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // The three fixture rows come first, so the new row is at index 3.
        Map<String, Object> saved = rows("study_materials").get(3);
        assertEquals("Unit 1 notes", saved.get("name"));
        assertEquals("12", saved.get("classid"));
        assertEquals("21", saved.get("subject"));
        // content reads the stored file behind material_url, which must hold the uploaded text.
        assertEquals("chapter one", content((String) saved.get("material_url")));

        // Writes userid 7 into the "cabme" preferences before MaterialActivity opens.
        context().getSharedPreferences("cabme", Context.MODE_PRIVATE).edit().putString("userid", "7").commit();
        RecyclerView rv = Robolectric.buildActivity(MaterialActivity.class).setup().get().findViewById(R.id.rv_material);
        // Row 3 of the student list must be the new upload, after the three fixture rows.
        View row = row(rv, 3);
        assertEquals("Unit 1 notes", text(row, R.id.name));
        assertEquals("Ramesh", text(row, R.id.fromname));
        row.findViewById(R.id.urlbbtn).performClick();
        // Tapping the row's button must pass the same stored material_url as the fileurl extra.
        assertEquals(saved.get("material_url"), shadowOf((Activity) rv.getContext()).getNextStartedActivity().getStringExtra("fileurl"));
    }

    @Test
    public void uploadWithNoTitleShowsItsMessageAndSendsNothing() {
        start(DATA, "8");
        // An empty title must show its message, and the table must keep its three rows.
        assertEquals("Please enter title", awaitSnackbar(upload("")));
        assertEquals(3, rows("study_materials").size());
    }

    private RecyclerView mine() {
        // Each call builds a new activity, so the list is fetched again from the backend.
        return Robolectric.buildActivity(StaffMyStudyMaterialActivity.class).setup().get().findViewById(R.id.rvMystudymatee);
    }

    @Test
    public void listsOwnMaterialAndOpensTheFile() {
        start(DATA, "8");
        RecyclerView rv = mine();
        // Row 1 is id 2, the second of user 8's rows.
        View row = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Map atlas", text(row, R.id.name));
        assertEquals("Ramesh", text(row, R.id.fromname));
        row.findViewById(R.id.urlbbtn).performClick();
        Intent next = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), next.getComponent().getClassName());
        assertEquals(rows("study_materials").get(1).get("material_url"), next.getStringExtra("fileurl"));
    }

    @Test
    public void deletedMaterialIsGoneFromTheStandInsList() {
        start(DATA, "8");
        // Row 0 is id 1; deleting it must leave ids 2 and 3, with 2 first.
        row(mine(), 0).findViewById(R.id.btn_delete_material).performClick();
        await(() -> rows("study_materials").size() == 2);
        assertEquals("2", rows("study_materials").get(0).get("id"));
        await(() -> "Study-Material Delete".equals(ShadowToast.getTextOfLatestToast()));
        // A reopened list must hold only id 2.
        RecyclerView rv = mine();
        assertEquals("Map atlas", text(row(rv, 0), R.id.name));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void deletedMaterialLeavesTheOpenList() {
        start(DATA, "8");
        RecyclerView rv = mine();
        row(rv, 0).findViewById(R.id.btn_delete_material).performClick();
        // On the list already on screen, the count must fall to 1, and the remaining row must be
        // id 2.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Map atlas", text(row(rv, 0), R.id.name));
    }
}
