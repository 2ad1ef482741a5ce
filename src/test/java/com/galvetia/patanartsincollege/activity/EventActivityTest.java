/*
 * Checks the event list screen: its rows come from the events table, a tapped image opens
 * EventImageActivity with the document's address, an empty list shows the backend's message, and
 * search narrows the list by sender. The test uses ListScreenTest's row, text, search and file
 * helpers. row waits for an exact row count before returning a laid-out row, so every lookup here
 * names how many rows the list should hold.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EventActivityTest extends ListScreenTest {

    /**
     * Only event 1 has a document, written with the "{files}" prefix and the name of the one entry
     * in the files table. The image test expects this to reach EventImageActivity as the address
     * that file("sports.png") builds.
     */
    static final String DATA = "{" + USERS + ",\"files\":[{\"name\":\"sports.png\",\"content\":\"x\"}],\"events\":["
            + "{\"id\":\"1\",\"title\":\"Sports week\",\"fromuser\":\"Ramesh Shah\",\"timestamp\":\"2024-11-04 10:00:00\","
            + "\"content\":\"Cricket and kabaddi\",\"event_start\":\"2024-12-02\",\"event_end\":\"2024-12-07\",\"thumbnail\":\"\",\"document\":\"{files}sports.png\"},"
            + "{\"id\":\"2\",\"title\":\"Book fair\",\"fromuser\":\"Meena Desai\",\"timestamp\":\"2024-11-05 10:00:00\","
            + "\"content\":\"In the library\",\"event_start\":\"2024-12-10\",\"event_end\":\"2024-12-11\",\"thumbnail\":\"\",\"document\":\"\"}]}";

    private EventActivity open(String json) {
        start(json, "7");
        return Robolectric.setupActivity(EventActivity.class);
    }

    @Test
    public void showsTheEvents() {
        View row = row(open(DATA), R.id.rv_event, 2, 0);
        assertEquals("Sports week", text(row, R.id.tv_eventname));
        assertEquals("Ramesh Shah", text(row, R.id.tv_username));
        assertEquals("Cricket and kabaddi", text(row, R.id.tv_description));
        assertEquals("2024-12-02", text(row, R.id.tv_eventstart));
        assertEquals("2024-12-07", text(row, R.id.tv_eventend));
    }

    @Test
    public void theImageOpensFullScreen() {
        EventActivity activity = open(DATA);
        row(activity, R.id.rv_event, 2, 0).findViewById(R.id.img_event_img).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(file("sports.png"), intent.getStringExtra("document"));

        ImageView image = Robolectric.buildActivity(EventImageActivity.class, intent).setup().get().findViewById(R.id.img_post_full);
        // The full-screen image is loaded after setup, so the wait itself is the check that a
        // bitmap arrived from that address.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void noEventsShowsTheServersMessage() {
        // With only the users table and no events, the screen shows "No record found", the message
        // from the backend.
        assertEquals("No record found", awaitSnackbar(open("{" + USERS + "}")));
    }

    @Test
    public void searchBySenderNarrowsTheListAndAnEmptyQueryRestoresIt() {
        EventActivity activity = open(DATA);
        // Waiting for both rows first makes sure the list has loaded before the query filters it.
        row(activity, R.id.rv_event, 2, 0);
        // "Meena" matches only the sender of event 2, which leaves one row. The empty query then
        // brings back both rows in their first order.
        search(activity, "Meena");
        assertEquals("Book fair", text(row(activity, R.id.rv_event, 1, 0), R.id.tv_eventname));
        search(activity, "");
        assertEquals("Sports week", text(row(activity, R.id.rv_event, 2, 0), R.id.tv_eventname));
    }
}
