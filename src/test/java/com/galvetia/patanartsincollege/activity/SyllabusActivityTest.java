/*
 * Checks that a signed-in student's syllabus list shows the one seeded entry with its sender, name
 * and time. Its open button must start Document_view with the document's file URL.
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

public class SyllabusActivityTest extends BackendTest {

    // the stand-in answers the syllabus only to a signed-in user, so the list shows that the screen sends "cabme"/"userid"
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}],"
            + "\"syllabus\":[{\"id\":\"1\",\"userid\":\"2\",\"name\":\"FY BA English\",\"fromuser\":\"Ramesh Shah\","
            + "\"thumbnail\":\"\",\"timestamp\":\"2024-06-15 10:00:00\",\"document\":\"{files}english.pdf\"}]}";

    @Test
    public void signedInStudentSeesTheSyllabusAndOpensIt() {
        start(DATA, "7");
        SyllabusActivity activity = Robolectric.buildActivity(SyllabusActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_syllabus);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Idling the main looper lets the adapter bind its row, so a view holder exists at
        // position 0.
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ramesh Shah", ((TextView) row.findViewById(R.id.syllabus_fromname)).getText().toString());
        assertEquals("FY BA English", ((TextView) row.findViewById(R.id.syllabus_name)).getText().toString());
        assertEquals("2024-06-15 10:00:00", ((TextView) row.findViewById(R.id.syllabus_timestamp)).getText().toString());

        row.findViewById(R.id.syllabus_urlbtn).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), open.getComponent().getClassName());
        // baseUrl ends in /api/ and files are served under /files/ on the same host. Swapping that
        // suffix therefore gives the expected fileurl extra.
        assertEquals(backend.baseUrl().replace("/api/", "/files/english.pdf"), open.getStringExtra("fileurl"));
    }
}
