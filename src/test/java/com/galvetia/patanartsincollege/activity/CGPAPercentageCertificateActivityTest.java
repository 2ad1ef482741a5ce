/*
 * Drives the CGPA and percentage certificate screen against a backend loaded with the DATA tables
 * and checks three paths. A student with a class on record sees that class, fills the eight marks
 * fields and gets one cgpa row. A student without a class is sent to HomeActivity. Each empty
 * field stops the submit with its own Snackbar message. FIELDS and VALUES are paired by index and
 * shared by two tests, so their order has to match the order in which the screen checks its
 * fields.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class CGPAPercentageCertificateActivityTest extends BackendTest {

    // student 7 has a class on record (status 1), student 8 has none (status 0)
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"},"
            + "{\"id\":\"8\",\"name\":\"Karan\",\"type\":\"student\"}],"
            + "\"cgpa_classes\":[{\"userid\":\"7\",\"class\":\"TY BA Sem 6\"}]}";

    // the marks fields in the order the screen checks them, with the value the test enters
    static final int[] FIELDS = {R.id.et_cgpa_passingyear, R.id.et_cgpa_total_internal, R.id.et_cgppa_obtain_internal,
            R.id.et_cgpa_total_external, R.id.et_cgppa_obtain_external, R.id.et_cgpa_totalmarks,
            R.id.et_cgppa_obtainmarks, R.id.et_cgpa_trial};
    /**
     * VALUES[i] is typed into FIELDS[i], and the first test maps each value to a saved column. For
     * example, "2021" from the passing-year field lands in seat_no. The "752" from
     * et_cgpa_totalmarks lands in omarks, and the "1000" from et_cgppa_obtainmarks lands in total,
     * so these two are crossed in the saved row.
     */
    static final String[] VALUES = {"2021", "300", "240", "700", "512", "752", "1000", "1"};

    /**
     * Waits for either the class label or the screen closing, because a student without a class
     * never gets a label and only the second condition can end that wait.
     */
    private static CGPAPercentageCertificateActivity open() {
        CGPAPercentageCertificateActivity activity = Robolectric.setupActivity(CGPAPercentageCertificateActivity.class);
        await(() -> ((TextView) activity.findViewById(R.id.tv_cgpa_class)).length() > 0 || activity.isFinishing());
        return activity;
    }

    @Test
    public void studentWithAClassSeesItAndTheMarksAreSaved() {
        start(DATA, "7");
        CGPAPercentageCertificateActivity activity = open();
        assertEquals("TY BA Sem 6", ((TextView) activity.findViewById(R.id.tv_cgpa_class)).getText().toString());
        assertFalse(activity.isFinishing());

        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        activity.findViewById(R.id.btn_cgpa_submit).performClick();
        // The rows are read only after the screen finishes, which the test takes as the sign that
        // the submit has completed.
        await(activity::isFinishing);
        // DATA has no cgpa table, so the row written by this submit is the first and only one.
        Map<String, Object> row = rows("cgpa").get(0);
        assertEquals("7", row.get("userid"));
        assertEquals("2021", row.get("seat_no"));
        assertEquals("300", row.get("total_marks_i"));
        assertEquals("240", row.get("obtain_marks_i"));
        assertEquals("700", row.get("total_marks_e"));
        assertEquals("512", row.get("obtain_marks_e"));
        assertEquals("752", row.get("omarks"));
        assertEquals("1000", row.get("total"));
        assertEquals("1", row.get("trial"));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // status 1: the screen opens anew
        assertEquals(CGPAPercentageCertificateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentWithoutAClassIsSentBackToTheDashboard() {
        start(DATA, "8");
        CGPAPercentageCertificateActivity activity = open();
        // For student 8 the screen is already closing when open() returns, which is why open()
        // also accepts isFinishing.
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEmptyFieldShowsItsMessageInOrderAndNothingIsSent() {
        start(DATA, "7");
        CGPAPercentageCertificateActivity activity = open();
        String total = "Please Enter \u0a95\u0ac1\u0ab2 \u0a97\u0ac1\u0aa3";
        String obtained = "Please Enter \u0aae\u0ac7\u0ab3\u0ab5\u0ac7\u0ab2 \u0a97\u0ac1\u0aa3";
        // messages[i] is the text expected when FIELDS[i] is the first empty field. The same two
        // strings are reused for the total and obtained fields, and the comparison is exact, so
        // the trailing space in the first message counts.
        String[] messages = {
                "Please Enter \u0aaf\u0ac1\u0aa8\u0abf.\u0aac\u0ac7\u0aa0\u0a95 \u0aa8\u0a82\u0aac\u0ab0 / \u0aaa\u0abe\u0ab8 \u0a95\u0ab0\u0acd\u0aaf\u0abe\u0aa8\u0ac1\u0a82 \u0ab5\u0ab0\u0acd\u0ab7 ",
                total, obtained, total, obtained, obtained, total, "Please Enter \u0a9f\u0acd\u0ab0\u0abe\u0aaf\u0ab2"};
        // On pass i, fields 0 to i-1 are filled, so the click must report field i; then field i is
        // filled. The loop therefore proves both each message and the checking order. Submit is
        // never clicked once all eight are filled.
        for (int i = 0; i < FIELDS.length; i++) {
            activity.findViewById(R.id.btn_cgpa_submit).performClick();
            assertEquals(messages[i], awaitSnackbar(activity));
            // Letting the earlier Snackbar go makes the next awaitSnackbar read the new message
            // instead of the previous one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
            assertNull(snackbar(activity));
            ((EditText) activity.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        // An empty table shows that no failed check sent anything.
        assertTrue(rows("cgpa").isEmpty());
    }
}
