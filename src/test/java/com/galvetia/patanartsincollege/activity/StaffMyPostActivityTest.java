/*
 * Checks the screen that lists the signed-in staff member's own posts, against a fixture of three
 * posts of which two belong to user 8. The list must hold only those two, in stored order. Tapping
 * a post's image must open PostImageActivity with its doc_url. A delete must reach the backend,
 * any newly opened list and the list already on screen. Options-menu items must start screens in a
 * fixed pairing. Row lookup and text reading reuse helpers from StaffLeaveActivityTest.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.row;
import static com.galvetia.patanartsincollege.activity.StaffLeaveActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StaffMyPostActivityTest extends BackendTest {

    /**
     * Posts 4 and 5 belong to user 8 and post 6 to user 9, so user 8's list has 2 rows. Only the
     * first two posts have a doc_url.
     */
    static final String DATA = "{\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"}],\"posts\":["
            + "{\"postid\":\"4\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"title\":\"Holiday\",\"content\":\"College closed on Monday\","
            + "\"timestamp\":\"2024-03-04 10:00:00\",\"thumbnail\":\"\",\"doc_url\":\"{files}holiday.jpg\",\"totallikes\":\"0\",\"totalviews\":\"0\"},"
            + "{\"postid\":\"5\",\"userid\":\"8\",\"fromuser\":\"Ramesh\",\"title\":\"Seminar\",\"content\":\"Hall 2 at noon\","
            + "\"timestamp\":\"2024-03-05 10:00:00\",\"thumbnail\":\"\",\"doc_url\":\"{files}seminar.jpg\",\"totallikes\":\"0\",\"totalviews\":\"0\"},"
            + "{\"postid\":\"6\",\"userid\":\"9\",\"fromuser\":\"Meena\",\"title\":\"Poetry\",\"content\":\"Reading\","
            + "\"timestamp\":\"2024-03-05 11:00:00\",\"thumbnail\":\"\",\"doc_url\":\"\",\"totallikes\":\"0\",\"totalviews\":\"0\"}]}";

    /**
     * Each call builds a new activity, so a second call fetches the list from the backend again.
     */
    private StaffMyPostActivity screen() {
        return Robolectric.buildActivity(StaffMyPostActivity.class).setup().get();
    }

    @Test
    public void listsOwnPostsAndOpensTheImage() {
        start(DATA, "8");
        StaffMyPostActivity activity = screen();
        RecyclerView rv = activity.findViewById(R.id.rv_staff_mypost);
        // Row 1 is post 5, the second of the user's own posts.
        View row = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Seminar", text(row, R.id.tv_mypost_tile));
        // tv_staffpost_tile shows the post content, while tv_mypost_tile shows its title.
        assertEquals("Hall 2 at noon", text(row, R.id.tv_staffpost_tile));
        assertEquals("Ramesh", text(row, R.id.tv_staffpost_username));
        row.findViewById(R.id.img_staffpost_img).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostImageActivity.class.getName(), next.getComponent().getClassName());
        // The expected value is read from the stored row rather than the fixture literal, so the
        // check holds whatever form the stored doc_url takes.
        assertEquals(rows("posts").get(1).get("doc_url"), next.getStringExtra("doc_url"));
    }

    @Test
    public void deletedPostIsGoneFromTheStandInsList() {
        start(DATA, "8");
        row(screen().findViewById(R.id.rv_staff_mypost), 0).findViewById(R.id.btn_delete_post).performClick();
        // Deleting row 0 removes post 4, leaving posts 5 and 6 with post 5 first.
        await(() -> rows("posts").size() == 2);
        assertEquals("5", rows("posts").get(0).get("postid"));
        await(() -> "Post Delete".equals(ShadowToast.getTextOfLatestToast()));
        // A new screen must fetch the shortened list, in which only post 5 is the user's.
        RecyclerView rv = screen().findViewById(R.id.rv_staff_mypost);
        assertEquals("Seminar", text(row(rv, 0), R.id.tv_mypost_tile));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void optionsMenuOpensTheStaffScreensAsWritten() {
        start(DATA, "8");
        StaffMyPostActivity activity = screen();
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // items and opens are paired by index. Selecting items[i] must start opens[i].
        int[] items = {R.id.action_message, R.id.action_event, R.id.action_posts, R.id.action_assignment,
                R.id.action_material, R.id.action_profile};
        Class<?>[] opens = {StaffMessageActivity.class, StaffAttendanceActivity.class, StaffStudentMessageActivity.class,
                StaffAssignmentActivity.class, StaffStudyMaterialActivity.class, ProfileActivity.class};
        for (int i = 0; i < items.length; i++) {
            activity.onOptionsItemSelected(menu.findItem(items[i]));
            // Each getNextStartedActivity call removes the intent it returns, so each pass sees
            // only the start caused by its own item.
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deletedPostLeavesTheOpenList() {
        start(DATA, "8");
        RecyclerView rv = screen().findViewById(R.id.rv_staff_mypost);
        row(rv, 0).findViewById(R.id.btn_delete_post).performClick();
        // The list already on screen must drop the row without the screen being reopened.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Seminar", text(row(rv, 0), R.id.tv_mypost_tile));
    }
}
