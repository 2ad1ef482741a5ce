package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.column;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.next;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.open;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.search;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

// StaffToDoListActivity and CreateToDoListActivity.
public class StaffToDoListActivityTest extends BackendTest {

    /**
     * There are three to-dos: user 8 owns ids 1 and 3 and user 9 owns id 2. A list that filtered
     * on nothing would show three rows instead of two.
     */
    static final String TODOS = "{" + StaffMessageActivityTest.USERS + ",\"todos\":["
            + "{\"id\":\"1\",\"userid\":\"8\",\"content\":\"Check journals\",\"created_date\":\"2024-04-01\"},"
            + "{\"id\":\"2\",\"userid\":\"9\",\"content\":\"Not mine\",\"created_date\":\"2024-04-02\"},"
            + "{\"id\":\"3\",\"userid\":\"8\",\"content\":\"Set exam paper\",\"created_date\":\"2024-04-03\"}]}";

    @Test
    public void listShowsOwnItemsAndSearchesContent() {
        start(TODOS, "8");
        StaffToDoListActivity activity = open(StaffToDoListActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvTodoList);
        // column(rv, 2, id) yields the texts of that view in the first two rows, so "Not mine",
        // owned by user 9, must be absent.
        assertEquals(Arrays.asList("Check journals", "Set exam paper"), Arrays.asList(column(rv, 2, R.id.tv_todolist_content)));
        assertEquals("2024-04-03", column(rv, 2, R.id.tv_todolist_date)[1]);

        // Only "Set exam paper" contains "exam", so one row is read after filtering.
        search(activity, "exam");
        assertEquals("Set exam paper", column(rv, 1, R.id.tv_todolist_content)[0]);
    }

    @Test
    public void addedItemIsSavedAndListed() {
        start(TODOS, "8");
        StaffToDoListActivity list = open(StaffToDoListActivity.class);
        list.findViewById(R.id.todofabbutton).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateToDoListActivity.class.getName(), intent.getComponent().getClassName());

        CreateToDoListActivity activity = open(CreateToDoListActivity.class, intent);
        type(activity, R.id.et_staff_todo_date, "2024-04-05");
        type(activity, R.id.et_staff_todo_content, "Return lab books");
        activity.findViewById(R.id.img_staff_todo_submit).performClick();
        // Waiting until the form finishes puts the toast and next-screen checks after the save has
        // answered.
        await(activity::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(StaffActivity.class.getName(), next(activity));

        // A fresh list loads again from the backend. The new row was appended after the three
        // seeded ones, so user 8 now sees it third, at index 2.
        RecyclerView rv = open(StaffToDoListActivity.class).findViewById(R.id.rvTodoList);
        assertEquals("Return lab books", column(rv, 3, R.id.tv_todolist_content)[2]);
        assertEquals("2024-04-05", column(rv, 3, R.id.tv_todolist_date)[2]);
    }

    @Test
    public void emptyDateOrContentIsCheckedBeforeSending() {
        start(TODOS, "8");
        CreateToDoListActivity noDate = open(CreateToDoListActivity.class);
        type(noDate, R.id.et_staff_todo_content, "Return lab books");
        noDate.findViewById(R.id.img_staff_todo_submit).performClick();
        assertEquals("Please Enter Date", awaitSnackbar(noDate));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes

        CreateToDoListActivity noContent = open(CreateToDoListActivity.class);
        type(noContent, R.id.et_staff_todo_date, "2024-04-05");
        noContent.findViewById(R.id.img_staff_todo_submit).performClick();
        assertEquals("Please Enter Post Content", awaitSnackbar(noContent));

        assertNull(next(noDate));
        assertNull(next(noContent));
        // The three seeded rows are all that remain, so neither blank form reached the backend.
        assertEquals(3, rows("todos").size());
    }
}
