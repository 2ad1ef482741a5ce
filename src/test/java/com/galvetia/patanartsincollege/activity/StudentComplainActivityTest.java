/*
 * Exercises the student complaint form and its reply list against two seeded complaints, one by
 * student 7 and one by user 9. submit fills in the title and description on a fresh screen and
 * presses submit. A full form must add a third row owned by 7 and open HomeActivity, while a blank
 * title or description must stop with a Snackbar. The reply button must open ViewComplainActivity
 * listing only the student's own complaint, with the college's reply.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class StudentComplainActivityTest extends BackendTest {

    /**
     * The second complaint belongs to user 9 and has an empty reply, so it must not reach student
     * 7's reply list.
     */
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}],"
            + "\"complaints\":["
            + "{\"id\":\"1\",\"userid\":\"7\",\"title\":\"Fan broken\",\"descr\":\"Room 4\",\"reply\":\"Fixed on Monday\"},"
            + "{\"id\":\"2\",\"userid\":\"9\",\"title\":\"Library hours\",\"descr\":\"Too short\",\"reply\":\"\"}]}";

    private StudentComplainActivity submit(String title, String description) {
        // setupActivity takes the screen through create, start and resume, so its fields exist
        // before they are filled.
        StudentComplainActivity activity = Robolectric.setupActivity(StudentComplainActivity.class);
        ((EditText) activity.findViewById(R.id.et_complain_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_complain_description)).setText(description);
        activity.findViewById(R.id.btn_complain_submit).performClick();
        return activity;
    }

    @Test
    public void complaintIsSavedAndHomeOpens() {
        start(DATA, "7");
        StudentComplainActivity activity = submit("Water cooler", "Not working on floor 2");
        // The save is asynchronous. Waiting for three rows means the new one is in place at index
        // 2, after the two seeded rows.
        await(() -> rows("complaints").size() == 3);
        Map<String, Object> saved = rows("complaints").get(2);
        assertEquals("7", saved.get("userid"));
        assertEquals("Water cooler", saved.get("title"));
        assertEquals("Not working on floor 2", saved.get("descr"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTitleThenEmptyDescriptionAreCheckedAndNothingIsSent() {
        start(DATA, "7");
        StudentComplainActivity activity = submit("", "Not working");
        assertEquals("Please Enter Complain Title", awaitSnackbar(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
        // A single space must still be rejected as no description.
        activity = submit("Water cooler", " ");
        assertEquals("Please Enter Complain Description...!!", awaitSnackbar(activity));
        // Only the two seeded rows remain, so neither rejected attempt reached the backend.
        assertEquals(2, rows("complaints").size());
    }

    @Test
    public void viewReplyListsOwnComplaintsWithTheCollegesReply() {
        start(DATA, "7");
        StudentComplainActivity form = Robolectric.setupActivity(StudentComplainActivity.class);
        form.findViewById(R.id.btn_view_replay).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(ViewComplainActivity.class.getName(), intent.getComponent().getClassName());

        ViewComplainActivity activity = Robolectric.buildActivity(ViewComplainActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvViewComplain);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Only complaint 1 belongs to user 7, so the list has one row.
        assertEquals(1, rv.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out the list by hand with fixed bounds, so its first row is bound and
        // can be read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fan broken", ((TextView) row.findViewById(R.id.complain_title)).getText().toString());
        assertEquals("Room 4", ((TextView) row.findViewById(R.id.complain_description)).getText().toString());
        assertEquals("Fixed on Monday", ((TextView) row.findViewById(R.id.complain_replay)).getText().toString());
    }
}
