/*
 * Covers the assignment list screen against the test backend. It checks the rows for two
 * assignments, the file button handing its URL on to Document_view, the reply button, the
 * empty-list message, search, and pull-to-refresh. The helpers row, text, search and file and the
 * USERS fragment come from ListScreenTest.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class AssignmentActivityTest extends ListScreenTest {

    /**
     * Two assignments from different senders; only the first has a file, whose content is in the
     * files table.
     */
    static final String DATA = "{" + USERS + ",\"files\":[{\"name\":\"essay.txt\",\"content\":\"Write 500 words\"}],\"assignments\":["
            + "{\"id\":\"1\",\"name\":\"Essay on the Saraswati\",\"fromuser\":\"Ramesh Shah\",\"thumbnail\":\"\","
            + "\"timestamp\":\"2024-11-03 11:00:00\",\"doc_url\":\"{files}essay.txt\"},"
            + "{\"id\":\"2\",\"name\":\"Algebra problems\",\"fromuser\":\"Meena Desai\",\"thumbnail\":\"\","
            + "\"timestamp\":\"2024-11-04 11:00:00\",\"doc_url\":\"\"}]}";

    /**
     * Each test passes its own data, so signing in as user 7 happens here for every test.
     */
    private AssignmentActivity open(String json) {
        start(json, "7");
        return Robolectric.setupActivity(AssignmentActivity.class);
    }

    @Test
    public void showsTheAssignments() {
        View row = row(open(DATA), R.id.rvAssignment, 2, 0);
        assertEquals("Ramesh Shah", text(row, R.id.fromname));
        assertEquals("Essay on the Saraswati", text(row, R.id.name));
        assertEquals("2024-11-03 11:00:00", text(row, R.id.timestamp));
    }

    @Test
    public void theFileOpensInTheDocumentView() {
        AssignmentActivity activity = open(DATA);
        // The file button is looked up inside the first row, so the click belongs to that
        // assignment.
        row(activity, R.id.rvAssignment, 2, 0).findViewById(R.id.urlbtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = file("essay.txt");
        assertEquals(url, intent.getStringExtra("fileurl"));
        // Document_view is built from the very intent the list started, linking the two screens:
        // the URL handed over must be the one the WebView loads.
        WebView web = Robolectric.buildActivity(Document_view.class, intent).setup().get().findViewById(R.id.webview_document);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void replyOpensAnEmailChooser() {
        AssignmentActivity activity = open(DATA);
        row(activity, R.id.rvAssignment, 2, 0).findViewById(R.id.btn_view_replay_assignment).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT, and the address list
        // is read from there.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"test@email.address"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void noAssignmentsShowsTheServersMessage() {
        // Without an assignments table the screen shows "No record found" in a Snackbar.
        assertEquals("No record found", awaitSnackbar(open("{" + USERS + "}")));
    }

    @Test
    public void searchBySenderNarrowsTheListAndAnEmptyQueryRestoresIt() {
        AssignmentActivity activity = open(DATA);
        // Waits for both rows first, so the search filters a list that has already loaded.
        row(activity, R.id.rvAssignment, 2, 0);
        // Lower-case "meena" matches the sender Meena Desai, so the match ignores case.
        search(activity, "meena");
        assertEquals("Algebra problems", text(row(activity, R.id.rvAssignment, 1, 0), R.id.name));
        search(activity, "");
        assertEquals("Essay on the Saraswati", text(row(activity, R.id.rvAssignment, 2, 0), R.id.name));
    }

    @Test
    public void pullToRefreshOfAnEmptyListStopsSpinning() throws ReflectiveOperationException {
        AssignmentActivity activity = open("{" + USERS + "}");
        // The empty answer must have arrived before the refresh; otherwise the first load's answer
        // could be what stops the spinner.
        assertEquals("No record found", awaitSnackbar(activity));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_rvAssignment);
        swipe.setRefreshing(true); // as a pull does, before it calls the listener
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // fetches it and calls onRefresh directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // await fails after 10 seconds if the spinner stays on.
        await(() -> !swipe.isRefreshing());
    }
}
