/*
 * Checks that the staff notification list shows each notification's title, content, author and
 * timestamp in fixture order, and narrows by author when searched. It also checks that an empty
 * result shows the server's message. Screen opening, column reading and searching reuse the
 * helpers from StaffMessageActivityTest.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.column;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.open;
import static com.galvetia.patanartsincollege.activity.StaffMessageActivityTest.search;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;

import java.util.Arrays;

public class StaffNotificationActivityTest extends BackendTest {

    /**
     * The same single staff user as the message tests, so id 8 exists in the backend.
     */
    static final String USERS = StaffMessageActivityTest.USERS;

    @Test
    public void notificationsListAndSearchByAuthor() {
        // Two notifications whose created_by values differ, so one search term can match exactly
        // one of them.
        start("{" + USERS + ",\"notifications\":["
                + "{\"id\":\"1\",\"title\":\"Fees\",\"content\":\"Last date 10th\",\"created_by\":\"Office\",\"timestamp\":\"2024-03-01\"},"
                + "{\"id\":\"2\",\"title\":\"Sports day\",\"content\":\"On Friday\",\"created_by\":\"Principal\",\"timestamp\":\"2024-03-02\"}]}", "8");
        StaffNotificationActivity activity = open(StaffNotificationActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvNotification);
        assertEquals(Arrays.asList("Fees", "Sports day"), Arrays.asList(column(rv, 2, R.id.staff_notification_tv_title)));
        assertEquals("On Friday", column(rv, 2, R.id.staff_notification_tv_description)[1]);
        assertEquals("Office", column(rv, 2, R.id.staff_notification_tv_username)[0]);
        assertEquals("2024-03-02", column(rv, 2, R.id.staff_notification_tv_timestamp)[1]);

        // The lower-case prefix "princ" matches only the second created_by value, so the search
        // here covers the author field and ignores case.
        search(activity, "princ");
        assertEquals("Sports day", column(rv, 1, R.id.staff_notification_tv_title)[0]);
    }

    @Test
    public void emptyListShowsTheServerMessage() {
        // The fixture has no notifications array, so the list request returns no rows.
        start("{" + USERS + "}", "8");
        assertEquals("No record found", awaitSnackbar(open(StaffNotificationActivity.class)));
    }
}
