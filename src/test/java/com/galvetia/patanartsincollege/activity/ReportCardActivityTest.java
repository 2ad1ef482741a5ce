/*
 * Checks the report-card screen against a seeded backend that holds two cards for different users.
 * The screen is started as user 7, and the test expects only that user's card to be listed.
 * Pressing its download button must open Document_view with the resolved file address.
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

public class ReportCardActivityTest extends BackendTest {

    static final String DATA = "{\"report_cards\":["
            + "{\"id\":\"1\",\"userid\":\"9\",\"test\":\"Semester 1\",\"url\":\"{files}card-9.pdf\"},"
            + "{\"id\":\"2\",\"userid\":\"7\",\"test\":\"Semester 2\",\"url\":\"{files}card-7.pdf\"}]}";

    @Test
    public void listsTheStudentsCardsAndOpensOne() {
        start(DATA, "7");
        ReportCardActivity activity = Robolectric.buildActivity(ReportCardActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvReportcard);
        // Waits for an adapter, then idles the main looper so pending layout and binding run
        // before the first row's view holder is read.
        await(() -> rv.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Semester 2", ((TextView) row.findViewById(R.id.tv_report_test)).getText().toString());

        row.findViewById(R.id.btn_report_deownload).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Document_view.class.getName(), open.getComponent().getClassName());
        // The expected address swaps the api path in the backend's base URL for the files path, so
        // the {files} prefix in the seed must resolve beside the api root.
        assertEquals(backend.baseUrl().replace("/api/", "/files/card-7.pdf"), open.getStringExtra("fileurl"));
    }
}
