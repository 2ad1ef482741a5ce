/*
 * Robolectric tests for the notification list. After start seeds the fixture, the list helper
 * waits for the adapter to reach the expected count and returns the laid-out RecyclerView. The
 * text helper then reads fields from a given row. The search test builds the options menu by hand
 * and types into its SearchView to filter the list by author.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationActivityTest extends BackendTest {

    /**
     * Two notifications by different authors. The second author is the only one the search query
     * matches.
     */
    static final String DATA = "{\"notifications\":["
            + "{\"id\":\"1\",\"title\":\"Fees\",\"content\":\"Pay by Friday\",\"created_by\":\"Meena Desai\",\"thumbnail\":\"\",\"timestamp\":\"2024-11-01 08:00:00\"},"
            + "{\"id\":\"2\",\"title\":\"Holiday\",\"content\":\"Closed on Monday\",\"created_by\":\"Ramesh Shah\",\"thumbnail\":\"\",\"timestamp\":\"2024-11-10 08:00:00\"}]}";

    /**
     * Waits until the adapter exists and holds exactly n items, then idles the main looper so the
     * RecyclerView lays out its view holders. Without that idle step,
     * findViewHolderForAdapterPosition can return null.
     */
    private static RecyclerView list(NotificationActivity activity, int n) {
        RecyclerView rv = activity.findViewById(R.id.rvNotification);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /**
     * Reads a field of the row shown at this adapter position. The row must already be laid out,
     * or the lookup of itemView fails with a null pointer.
     */
    private static String text(RecyclerView rv, int position, int id) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheNotifications() {
        start(DATA, "7");
        RecyclerView rv = list(Robolectric.buildActivity(NotificationActivity.class).setup().get(), 2);
        assertEquals("Meena Desai", text(rv, 0, R.id.notification_tv_username));
        assertEquals("Fees", text(rv, 0, R.id.notification_tv_title));
        assertEquals("Pay by Friday", text(rv, 0, R.id.notification_tv_description));
        assertEquals("2024-11-01 08:00:00", text(rv, 0, R.id.notification_tv_timestamp));
        assertEquals("Holiday", text(rv, 1, R.id.notification_tv_title));
    }

    @Test
    public void searchKeepsTheAuthorsNotifications() {
        start(DATA, "7");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        list(activity, 2);
        // onCreateOptionsMenu is called on a plain MenuBuilder so that the search item's
        // SearchView can be reached from the test.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("ramesh", false);
        // The query matches only the second notification's author, so the list drops to one row,
        // and that row's title is Holiday.
        RecyclerView rv = list(activity, 1);
        assertEquals("Holiday", text(rv, 0, R.id.notification_tv_title));
    }
}
