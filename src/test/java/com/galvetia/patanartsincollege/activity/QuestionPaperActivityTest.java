/*
 * Robolectric test for the question-paper list. It waits for both papers, checks the second row's
 * sender, title and timestamp, and confirms that the row's button starts Document_view with the
 * paper's resolved file URL.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuestionPaperActivityTest extends BackendTest {

    /**
     * Each paper's doc_url uses the {files} prefix, so the expected fileurl is the backend base
     * URL with /api/ replaced by /files/ and the file name.
     */
    static final String DATA = "{\"question_papers\":["
            + "{\"id\":\"1\",\"name\":\"English March 2023\",\"fromuser\":\"Meena Desai\",\"thumbnail\":\"\",\"timestamp\":\"2023-04-10\",\"doc_url\":\"{files}english.pdf\"},"
            + "{\"id\":\"2\",\"name\":\"History March 2023\",\"fromuser\":\"Ramesh Shah\",\"thumbnail\":\"\",\"timestamp\":\"2023-04-11\",\"doc_url\":\"{files}history.pdf\"}]}";

    @Test
    public void listsThePapersAndOpensOne() {
        start(DATA, "7");
        QuestionPaperActivity activity = Robolectric.buildActivity(QuestionPaperActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_questionpaper);
        // Waits for exactly two adapter items, then idles the main looper so the view holder at
        // position 1 exists before it is read.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ramesh Shah", ((TextView) row.findViewById(R.id.Que_fromname)).getText().toString());
        assertEquals("History March 2023", ((TextView) row.findViewById(R.id.Que_name)).getText().toString());
        assertEquals("2023-04-11", ((TextView) row.findViewById(R.id.Que_timestamp)).getText().toString());

        // Clicking the second row's button must open that paper, history.pdf, and not the first
        // one.
        row.findViewById(R.id.Que_urlbtn).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), open.getComponent().getClassName());
        assertEquals(backend.baseUrl().replace("/api/", "/files/history.pdf"), open.getStringExtra("fileurl"));
    }
}
