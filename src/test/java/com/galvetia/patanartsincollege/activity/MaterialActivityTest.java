/*
 * Robolectric tests for the study-material list screen. Each test passes a JSON fixture and the
 * user id "7" to start, launches MaterialActivity, and reads its RecyclerView through the row and
 * text helpers inherited from ListScreenTest. The tests cover what a row shows, opening a
 * material's file in Document_view, the snackbar shown when the list is empty, and narrowing the
 * list by sender.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MaterialActivityTest extends ListScreenTest {

    /**
     * The first material's material_url names grammar.txt from the files list through the {files}
     * prefix, and the second has an empty URL. The two senders differ, so a search query can match
     * exactly one row.
     */
    static final String DATA = "{" + USERS + ",\"files\":[{\"name\":\"grammar.txt\",\"content\":\"Nouns and verbs\"}],\"study_materials\":["
            + "{\"id\":\"1\",\"name\":\"Grammar notes\",\"fromuser\":\"Ramesh Shah\",\"thumbnail\":\"\","
            + "\"timestamp\":\"2024-11-01 12:00:00\",\"material_url\":\"{files}grammar.txt\"},"
            + "{\"id\":\"2\",\"name\":\"Trigonometry tables\",\"fromuser\":\"Meena Desai\",\"thumbnail\":\"\","
            + "\"timestamp\":\"2024-11-02 12:00:00\",\"material_url\":\"\"}]}";

    /**
     * start must run before setupActivity, because setupActivity drives the activity through its
     * whole create, start and resume sequence.
     */
    private MaterialActivity open(String json) {
        start(json, "7");
        return Robolectric.setupActivity(MaterialActivity.class);
    }

    @Test
    public void showsTheStudyMaterial() {
        View row = row(open(DATA), R.id.rv_material, 2, 0);
        assertEquals("Grammar notes", text(row, R.id.name));
        assertEquals("Ramesh Shah", text(row, R.id.fromname));
        assertEquals("2024-11-01 12:00:00", text(row, R.id.timestamp));
    }

    @Test
    public void theFileOpensInTheDocumentView() {
        MaterialActivity activity = open(DATA);
        // Clicking the link button of the first row starts the next activity. The test checks that
        // intent's fileurl extra, then builds Document_view from the same intent to confirm that
        // its WebView loads that URL.
        row(activity, R.id.rv_material, 2, 0).findViewById(R.id.urlbbtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String url = file("grammar.txt");
        assertEquals(url, intent.getStringExtra("fileurl"));
        WebView web = Robolectric.buildActivity(Document_view.class, intent).setup().get().findViewById(R.id.webview_document);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noMaterialShowsTheServersMessage() {
        // The fixture holds users but no study_materials key, so the screen has nothing to list
        // and shows the server's text.
        assertEquals("No record found", awaitSnackbar(open("{" + USERS + "}")));
    }

    @Test
    public void searchBySenderNarrowsTheListAndAnEmptyQueryRestoresIt() {
        MaterialActivity activity = open(DATA);
        // Waits for both rows before searching, so a count of one afterwards comes from the query
        // and not from a list that is still loading.
        row(activity, R.id.rv_material, 2, 0);
        search(activity, "meena");
        assertEquals("Trigonometry tables", text(row(activity, R.id.rv_material, 1, 0), R.id.name));
        search(activity, "");
        assertEquals("Grammar notes", text(row(activity, R.id.rv_material, 2, 0), R.id.name));
    }
}
