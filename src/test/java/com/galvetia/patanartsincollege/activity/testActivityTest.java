/*
 * Covers the college feedback flow. testActivity lists staff in a spinner and stores the picked
 * member's id in the "cabmeebajaj" preferences. It then opens testquesActivity, or
 * QuizOverActivity when the student has already answered every question, and shows a Snackbar when
 * nobody is picked. testquesActivity shows the next unanswered question, stores the chosen answer
 * and leaves for QuizOverActivity once none is left. pick drives the first screen for each test
 * that needs it.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.QuizActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

// College feedback: testActivity → testquesActivity → QuizOverActivity
public class testActivityTest extends BackendTest {

    /**
     * TABLES has no outer braces, so one test can append a college_answers table before wrapping
     * it.
     */
    static final String TABLES = "\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"},"
            + "{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"},{\"id\":\"9\",\"name\":\"Meena\",\"type\":\"staff\"}],"
            + "\"college_questions\":[{\"feedback_ques_id\":\"60\",\"question\":\"Library?\",\"answer_a\":\"Poor\","
            + "\"answer_b\":\"Fair\",\"answer_c\":\"Good\",\"answer_d\":\"Very good\",\"answer_e\":\"Excellent\"}]";
    static final String DATA = "{" + TABLES + "}";

    /** Opens the screen, picks the staff member at this position (none when -1) and presses start. */
    private testActivity pick(int position) {
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_professor);
        // The staff spinner fills after a backend answer, so it is waited for before any
        // selection.
        await(() -> spinner.getAdapter() != null);
        if (position >= 0) {
            spinner.setSelection(position);
            await(() -> true);
        }
        activity.findViewById(R.id.btn_main_start).performClick();
        return activity;
    }

    @Test
    public void startsTheCollegeFeedbackForThePickedStaffMember() {
        start(DATA, "7");
        // Position 1 is the second staff member, id 9. The preference must hold that id, not the
        // position.
        testActivity activity = pick(1);
        await(activity::isFinishing);
        assertEquals(testquesActivity.class.getName(), next(activity));
        assertEquals("9", context().getSharedPreferences("cabmeebajaj", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void answerIsStoredAndNextEndsTheFeedbackWhenNoneIsLeft() {
        start(DATA, "7");
        context().getSharedPreferences("cabmeebajaj", Context.MODE_PRIVATE).edit().putString("id", "9").commit();
        testquesActivity activity = Robolectric.buildActivity(testquesActivity.class).setup().get();
        TextView question = activity.findViewById(R.id.question_textView);
        await(() -> question.getText().length() > 0);
        assertEquals("Library?", question.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.question_countView)).getText().toString());
        // answer_e is "Excellent", so pressing the fifth button stores "answerE".
        assertEquals("Excellent", ((Button) activity.findViewById(R.id.answer_button5)).getText().toString());
        activity.findViewById(R.id.answer_button5).performClick();
        await(() -> rows("college_answers").size() == 1);
        Map<String, Object> answer = rows("college_answers").get(0);
        assertEquals("7", answer.get("userid"));
        assertEquals("60", answer.get("feedback_ques_id"));
        // The answer's id is the staff member from the preference, 9.
        assertEquals("9", answer.get("id"));
        assertEquals("answerE", answer.get("ans"));
        activity.findViewById(R.id.button6).performClick();
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }

    @Test
    public void startingWithNobodyPickedShowsItsMessage() {
        // Only a student exists here, so the staff spinner has nothing to pick and start is
        // pressed with no selection.
        start("{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}]}", "7");
        testActivity activity = pick(-1);
        assertEquals("Please select professor", awaitSnackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void feedbackWithNothingLeftGoesToQuizOver() {
        // Student 7 has already answered question 60, the only one, for staff member 8, and
        // pick(0) chooses member 8. The flow therefore goes straight to QuizOverActivity.
        start("{" + TABLES + ",\"college_answers\":[{\"userid\":\"7\",\"id\":\"8\",\"feedback_ques_id\":\"60\",\"ans\":\"answerC\"}]}", "7");
        testActivity activity = pick(0);
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }
}
