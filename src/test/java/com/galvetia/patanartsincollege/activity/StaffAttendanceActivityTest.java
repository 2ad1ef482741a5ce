/*
 * Covers recording a class's attendance, then viewing, editing and deleting the staff member's own
 * records. The form helper picks the second class, types the subject and present count, and
 * presses submit. The view helper presses the view button and builds the list screen from the
 * exact intent that was started, so any extras it carries reach that screen.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.row;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

// StaffAttendanceActivity → StaffViewAttendanceActivity
public class StaffAttendanceActivityTest extends BackendTest {

    /**
     * Two of the three records belong to user 8, so that user's view list holds two rows, and a
     * new record lands at index 3.
     */
    static final String DATA = "{\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"}],"
            + "\"classes\":[{\"classid\":\"11\",\"classname\":\"FY BA\"},{\"classid\":\"12\",\"classname\":\"SY BA\"}],"
            + "\"attendance\":[{\"id\":\"1\",\"userid\":\"8\",\"subject\":\"History\",\"classid\":\"11\",\"present_stud\":\"40\",\"date\":\"2024-03-04\"},"
            + "{\"id\":\"2\",\"userid\":\"8\",\"subject\":\"Economics\",\"classid\":\"12\",\"present_stud\":\"35\",\"date\":\"2024-03-05\"},"
            + "{\"id\":\"3\",\"userid\":\"9\",\"subject\":\"Hindi\",\"classid\":\"11\",\"present_stud\":\"20\",\"date\":\"2024-03-05\"}]}";

    private StaffAttendanceActivity form(String subject, String present) {
        StaffAttendanceActivity activity = Robolectric.buildActivity(StaffAttendanceActivity.class).setup().get();
        Spinner classes = activity.findViewById(R.id.et_atten_class);
        // Classes load asynchronously; index 1 selects class id 12, which the saved row must
        // carry.
        await(() -> classes.getAdapter() != null);
        assertEquals("SY BA", classes.getAdapter().getItem(1));
        classes.setSelection(1);
        await(() -> true);
        ((EditText) activity.findViewById(R.id.et_atten_subject)).setText(subject);
        ((EditText) activity.findViewById(R.id.et_atten_totalpresent)).setText(present);
        activity.findViewById(R.id.btn_atten_submit).performClick();
        return activity;
    }

    @Test
    public void recordsTheSubjectsAttendanceForThePickedClass() {
        start(DATA, "8");
        StaffAttendanceActivity activity = form("Sanskrit", "42");
        // Submission is asynchronous, so the row count is polled before the appended row at index
        // 3 is read.
        await(() -> rows("attendance").size() == 4);
        Map<String, Object> saved = rows("attendance").get(3);
        assertEquals("8", saved.get("userid"));
        assertEquals("Sanskrit", saved.get("subject"));
        assertEquals("12", saved.get("classid"));
        assertEquals("42", saved.get("present_stud"));
        // Peeking waits for the next screen without consuming the intent, which the following line
        // then reads and expects to be StaffActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StaffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySubjectOrNumberPresentShowsItsMessageAndSendsNothing() {
        start(DATA, "8");
        // Each form call builds a fresh activity, so the second case carries no input over from
        // the first.
        assertEquals("Please Enter Subject", awaitSnackbar(form("", "42")));
        // Letting five seconds of looper time pass lets the first message time out, so the next
        // awaitSnackbar cannot return the old text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
        assertEquals("Please Enter Total Present Student...!!", awaitSnackbar(form("Sanskrit", "")));
        // Neither invalid submit added a row.
        assertEquals(3, rows("attendance").size());
    }

    private RecyclerView viewAttendance() {
        StaffAttendanceActivity activity = Robolectric.buildActivity(StaffAttendanceActivity.class).setup().get();
        activity.findViewById(R.id.btn_view_attendance).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaffViewAttendanceActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent keeps whatever extras the view button put on it.
        return Robolectric.buildActivity(StaffViewAttendanceActivity.class, next).setup().get().findViewById(R.id.rv_view_attendance);
    }

    @Test
    public void viewButtonListsTheStaffMembersRecordedAttendance() {
        start(DATA, "8");
        RecyclerView rv = viewAttendance();
        View row = row(rv, 1);
        // Only user 8's two records are shown; row 1 is the second in seed order.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Economics", text(row, R.id.tv_atten_view_subject));
        assertEquals("2024-03-05", text(row, R.id.tv_atten_view_date));
        assertEquals("35", text(row, R.id.et_atten_view_present));
    }

    @Test
    public void changedNumberPresentIsStored() {
        start(DATA, "8");
        View row = row(viewAttendance(), 0);
        ((EditText) row.findViewById(R.id.et_atten_view_present)).setText("38");
        row.findViewById(R.id.btn_atten_view_save).performClick();
        // The edited first record must change while the second keeps 35, showing that the save
        // touches only its own row.
        await(() -> "38".equals(rows("attendance").get(0).get("present_stud")));
        assertEquals("35", rows("attendance").get(1).get("present_stud"));
    }

    @Test
    public void deletedEntryIsGoneFromTheStandInAndTheList() {
        start(DATA, "8");
        RecyclerView rv = viewAttendance();
        // Deleting row 0 removes id 1 and leaves id 2 first; the open list must then also shrink
        // without being rebuilt.
        row(rv, 0).findViewById(R.id.btn_atten_view_delete).performClick();
        await(() -> rows("attendance").size() == 2);
        assertEquals("2", rows("attendance").get(0).get("id"));
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Economics", text(row(rv, 0), R.id.tv_atten_view_subject));
    }
}
