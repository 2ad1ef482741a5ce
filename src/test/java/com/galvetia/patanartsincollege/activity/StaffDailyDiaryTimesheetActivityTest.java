/*
 * Checks the staff daily-diary list for a signed-in staff user. The list must show only that
 * user's entries with title, description, date and both times. Its delete button must remove the
 * entry from the backend table, from a newly built list and from the list already open.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.row;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StaffDailyDiaryTimesheetActivityTest extends BackendTest {

    /**
     * Entries are keyed by emp_timesheet_id; two belong to user 8 and one to user 9, so user 8's
     * list holds two rows.
     */
    static final String DATA = "{\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"}],\"diary\":["
            + "{\"emp_timesheet_id\":\"5\",\"userid\":\"8\",\"work_title\":\"Lecture\",\"description\":\"FY BA history\","
            + "\"date\":\"2024-03-04\",\"from_time\":\"10:00\",\"to_time\":\"11:00\"},"
            + "{\"emp_timesheet_id\":\"6\",\"userid\":\"8\",\"work_title\":\"Exam duty\",\"description\":\"Hall 2\","
            + "\"date\":\"2024-03-05\",\"from_time\":\"12:00\",\"to_time\":\"15:00\"},"
            + "{\"emp_timesheet_id\":\"7\",\"userid\":\"9\",\"work_title\":\"Library\",\"description\":\"\","
            + "\"date\":\"2024-03-05\",\"from_time\":\"9:00\",\"to_time\":\"10:00\"}]}";

    /**
     * Builds a new activity on each call, so each call reloads the entries.
     */
    private RecyclerView diary() {
        return Robolectric.buildActivity(StaffDailyDiaryTimesheetActivity.class).setup().get().findViewById(R.id.rv_staff_DailyDiarylist);
    }

    @Test
    public void listsTheStaffMembersEntries() {
        start(DATA, "8");
        RecyclerView rv = diary();
        View row = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Exam duty", text(row, R.id.tv_Diary_worktitle));
        assertEquals("Hall 2", text(row, R.id.tv_Diary_description));
        assertEquals("2024-03-05", text(row, R.id.tv_Diary_date));
        assertEquals("12:00", text(row, R.id.tv_Diary_from_time));
        assertEquals("15:00", text(row, R.id.tv_Diary_to_time));
    }

    @Test
    public void deletedEntryIsGoneFromTheStandInsList() {
        start(DATA, "8");
        // Deleting row 1 removes id 6, leaving id 5 as the only row of user 8.
        row(diary(), 1).findViewById(R.id.btn_delete_diary).performClick();
        await(() -> rows("diary").size() == 2);
        assertEquals("5", rows("diary").get(0).get("emp_timesheet_id"));
        // Waiting for the toast makes the rebuilt list load after the delete response.
        await(() -> "Daily-Diary Delete".equals(ShadowToast.getTextOfLatestToast()));
        // a fresh list no longer holds it
        RecyclerView rv = diary();
        // Called only for its wait and layout, so that the item count below is read after the
        // rebuilt list has loaded.
        row(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void deletedEntryLeavesTheOpenList() {
        start(DATA, "8");
        RecyclerView rv = diary();
        row(rv, 1).findViewById(R.id.btn_delete_diary).performClick();
        // Here the already open list must drop the row in place.
        await(() -> rv.getAdapter().getItemCount() == 1);
    }
}
