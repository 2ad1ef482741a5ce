/*
 * Checks that the staff timetable screen lists only the signed-in user's timetables and shows each
 * row's course, class and date range. Tapping a row's button must open Document_view with that
 * row's doc_url as the fileurl extra.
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

public class StaffMyTimeTableActivityTest extends BackendTest {

    /**
     * One timetable belongs to user 8 and one to user 9, so user 8 should see exactly one row.
     */
    static final String DATA = "{\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"}],\"timetables\":["
            + "{\"id\":\"1\",\"userid\":\"8\",\"name\":\"BA History\",\"class\":\"FY BA\",\"timetable_start\":\"2024-06-01\","
            + "\"timetable_end\":\"2024-10-31\",\"doc_url\":\"{files}fy.pdf\"},"
            + "{\"id\":\"2\",\"userid\":\"9\",\"name\":\"BA Hindi\",\"class\":\"TY BA\",\"timetable_start\":\"2024-06-01\","
            + "\"timetable_end\":\"2024-10-31\",\"doc_url\":\"{files}ty.pdf\"}]}";

    @Test
    public void listsOwnTimetablesAndOpensTheFile() {
        start(DATA, "8");
        RecyclerView rv = Robolectric.buildActivity(StaffMyTimeTableActivity.class).setup().get().findViewById(R.id.rvmyTimeTable);
        View row = row(rv, 0);
        // Only the user-8 row appears; the user-9 row is left out.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("BA History", text(row, R.id.tv_ttCourse));
        assertEquals("FY BA", text(row, R.id.tv_class));
        assertEquals("2024-06-01", text(row, R.id.tv_startdate));
        assertEquals("2024-10-31", text(row, R.id.tv_enddate));
        row.findViewById(R.id.urlbtn).performClick();
        // The intent is read from the activity behind the RecyclerView's context, which started
        // Document_view.
        Intent next = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), next.getComponent().getClassName());
        // The expected value is read from the stored row, so the check holds whatever form the
        // stored doc_url takes.
        assertEquals(rows("timetables").get(0).get("doc_url"), next.getStringExtra("fileurl"));
    }
}
