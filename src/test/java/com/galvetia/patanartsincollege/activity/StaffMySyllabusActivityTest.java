/*
 * Checks the screen listing the signed-in staff member's own syllabus files against three rows,
 * two of them by user 8. Tapping a row's button must open Document_view with the stored document
 * as the fileurl extra. A delete must reach the backend, a newly opened list and the list already
 * on screen.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.row;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StaffMySyllabusActivityTest extends BackendTest {

    /**
     * Ids 1 and 2 belong to user 8 and id 3 to user 9, so user 8's list has 2 rows.
     */
    static final String DATA = "{\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"}],\"syllabus\":["
            + "{\"id\":\"1\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"name\":\"FY BA History\",\"timestamp\":\"2024-03-04 10:00:00\",\"document\":\"{files}fy.pdf\"},"
            + "{\"id\":\"2\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"name\":\"SY BA Economics\",\"timestamp\":\"2024-03-05 10:00:00\",\"document\":\"{files}sy.pdf\"},"
            + "{\"id\":\"3\",\"userid\":\"9\",\"fromuser\":\"Meena\",\"name\":\"TY BA Hindi\",\"timestamp\":\"2024-03-05 11:00:00\",\"document\":\"{files}ty.pdf\"}]}";

    /**
     * Each call builds a new activity, so the list is fetched again from the backend.
     */
    private RecyclerView mine() {
        return Robolectric.buildActivity(StaffMySyllabusActivity.class).setup().get().findViewById(R.id.rv_mysyllabus);
    }

    @Test
    public void listsOwnSyllabusFilesAndOpensOne() {
        start(DATA, "8");
        RecyclerView rv = mine();
        View row = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("SY BA Economics", text(row, R.id.syllabus_name));
        assertEquals("Ramesh", text(row, R.id.syllabus_fromname));
        row.findViewById(R.id.syllabus_urlbtn).performClick();
        // The row's button starts the screen from the RecyclerView's context, which is the
        // activity, so the intent is read from that activity.
        Intent next = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), next.getComponent().getClassName());
        assertEquals(rows("syllabus").get(1).get("document"), next.getStringExtra("fileurl"));
    }

    @Test
    public void deletedSyllabusIsGoneFromTheStandInsList() {
        start(DATA, "8");
        // Row 1 is id 2; deleting it must leave ids 1 and 3 in that order.
        row(mine(), 1).findViewById(R.id.btn_delete_syllabus).performClick();
        await(() -> rows("syllabus").size() == 2);
        assertEquals("1", rows("syllabus").get(0).get("id"));
        assertEquals("3", rows("syllabus").get(1).get("id"));
        await(() -> "Syllabus Delete".equals(ShadowToast.getTextOfLatestToast()));
        // A reopened list must hold only id 1, the one row of user 8 that is left.
        RecyclerView rv = mine();
        row(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void deletedSyllabusLeavesTheOpenList() {
        start(DATA, "8");
        RecyclerView rv = mine();
        row(rv, 1).findViewById(R.id.btn_delete_syllabus).performClick();
        // On the list already on screen, the count must fall from 2 to 1.
        await(() -> rv.getAdapter().getItemCount() == 1);
    }
}
