/*
 * Robolectric tests for the professor feedback flow. The first screen stores the chosen
 * professor's id under "id" in the cabmeeprofess preferences. The question screen reads it back,
 * stores each answer, and moves to QuizOverActivity when no question is left. The second test
 * writes that preference itself, so the question screen can be tested without the first screen.
 * The next helper is reused from QuizActivityTest.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.QuizActivityTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

// Professor feedback: ProfessorFeedbackActivity → ProfessorFeedbackQuizActivity → QuizOverActivity
public class ProfessorFeedbackActivityTest extends BackendTest {

    /**
     * One student and two staff members, plus a single feedback question with five answer choices.
     * Because there is only one question, one press of next must end the flow.
     */
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"},"
            + "{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\"},{\"id\":\"9\",\"name\":\"Meena\",\"type\":\"staff\"}],"
            + "\"professor_questions\":[{\"feedback_ques_id\":\"70\",\"question\":\"Explains clearly?\",\"answer_a\":\"Never\","
            + "\"answer_b\":\"Rarely\",\"answer_c\":\"Sometimes\",\"answer_d\":\"Often\",\"answer_e\":\"Always\"}]}";

    @Test
    public void startsTheFeedbackForThePickedProfessor() {
        start(DATA, "7");
        ProfessorFeedbackActivity activity = Robolectric.buildActivity(ProfessorFeedbackActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_professor_feedback);
        await(() -> spinner.getAdapter() != null);
        // The test expects position 1 to resolve to user "9", as the preference check below shows.
        spinner.setSelection(1);
        // Passes an always-true condition to await, so the selection can settle before start is
        // pressed.
        await(() -> true);
        activity.findViewById(R.id.btn_main_start_professor).performClick();
        // The first screen finishes itself after starting the question screen, so the test waits
        // for that before reading the started intent.
        await(activity::isFinishing);
        assertEquals(ProfessorFeedbackQuizActivity.class.getName(), next(activity));
        assertEquals("9", context().getSharedPreferences("cabmeeprofess", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void answerIsStoredAndNextEndsTheFeedbackWhenNoneIsLeft() {
        start(DATA, "7");
        // commit writes the preference synchronously, so the value is already there when the
        // activity reads it during setup.
        context().getSharedPreferences("cabmeeprofess", Context.MODE_PRIVATE).edit().putString("id", "9").commit();
        ProfessorFeedbackQuizActivity activity = Robolectric.buildActivity(ProfessorFeedbackQuizActivity.class).setup().get();
        TextView question = activity.findViewById(R.id.question_textView_prof);
        await(() -> question.getText().length() > 0);
        assertEquals("Explains clearly?", question.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.question_countView_professor)).getText().toString());
        // The fourth button carries answer_d.
        assertEquals("Often", ((Button) activity.findViewById(R.id.answer_button4_professor)).getText().toString());
        activity.findViewById(R.id.answer_button4_professor).performClick();
        await(() -> rows("professor_answers").size() == 1);
        Map<String, Object> answer = rows("professor_answers").get(0);
        assertEquals("7", answer.get("userid"));
        assertEquals("70", answer.get("feedback_ques_id"));
        assertEquals("9", answer.get("id"));
        // Pressing the fourth button stores one professor_answers row. It holds the student as
        // userid, question 70, professor "9" in the id column, and answerD as the choice.
        assertEquals("answerD", answer.get("ans"));
        // With no question left, next must finish the screen and start QuizOverActivity.
        activity.findViewById(R.id.button6_professor).performClick();
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }
}
