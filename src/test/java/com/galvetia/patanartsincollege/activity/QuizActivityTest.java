/*
 * Robolectric tests for the subject quiz flow. QuizActivity saves the chosen subject id under "id"
 * in the cabmeequiz preferences and starts QuizquesansActivity. Each QuizquesansActivity instance
 * shows one question, stores the answer, and either starts a new instance for the next question or
 * moves to QuizOverActivity. The static next helper returns the class name of the last started
 * activity and is also used by ProfessorFeedbackActivityTest.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

// QuizActivity → QuizquesansActivity → QuizOverActivity
public class QuizActivityTest extends BackendTest {

    /**
     * Both questions belong to subject 4, and subject 3 has none. This lets one test walk two
     * questions and another reach the end at once.
     */
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}],"
            + "\"subjects\":[{\"id\":\"3\",\"subject\":\"Physics\"},{\"id\":\"4\",\"subject\":\"Maths\"}],"
            + "\"quiz_questions\":["
            + "{\"ques_id\":\"40\",\"subject_id\":\"4\",\"question\":\"2+2?\",\"answer_a\":\"3\",\"answer_b\":\"4\",\"answer_c\":\"5\",\"answer_d\":\"6\"},"
            + "{\"ques_id\":\"41\",\"subject_id\":\"4\",\"question\":\"3*3?\",\"answer_a\":\"6\",\"answer_b\":\"8\",\"answer_c\":\"9\",\"answer_d\":\"12\"}]}";

    /**
     * Fails with a null pointer if no activity was started, so call it only after a start is
     * expected.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the screen, picks the subject at this position (none when -1) and presses start. */
    private QuizActivity pick(int position) {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_subject_quiz);
        await(() -> spinner.getAdapter() != null);
        // With -1 no selection is made, so start is pressed on the spinner exactly as it was set
        // up.
        if (position >= 0) {
            spinner.setSelection(position);
            await(() -> true);
        }
        activity.findViewById(R.id.btn_quiz_start).performClick();
        return activity;
    }

    @Test
    public void startsTheQuizOfThePickedSubject() {
        start(DATA, "7");
        // Position 1 is subject "4", which the assertion below reads back from the cabmeequiz
        // preferences.
        QuizActivity activity = pick(1);
        await(activity::isFinishing);
        assertEquals(QuizquesansActivity.class.getName(), next(activity));
        assertEquals("4", context().getSharedPreferences("cabmeequiz", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void answerIsStoredAndNextLeadsToTheNextQuestionThenToTheEnd() {
        start(DATA, "7");
        // Writes the subject synchronously, so the question screen can be opened directly without
        // QuizActivity.
        context().getSharedPreferences("cabmeequiz", Context.MODE_PRIVATE).edit().putString("id", "4").commit();

        QuizquesansActivity first = Robolectric.buildActivity(QuizquesansActivity.class).setup().get();
        TextView question = first.findViewById(R.id.question_textView_quiz);
        await(() -> question.getText().length() > 0);
        assertEquals("2+2?", question.getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.question_countView_quiz)).getText().toString());
        // The second button carries answer_b, which is "4" for the first question.
        assertEquals("4", ((Button) first.findViewById(R.id.answer_button2_quiz)).getText().toString());
        first.findViewById(R.id.answer_button2_quiz).performClick();
        await(() -> rows("quiz_answers").size() == 1);
        Map<String, Object> answer = rows("quiz_answers").get(0);
        assertEquals("7", answer.get("userid"));
        assertEquals("40", answer.get("ques_id"));
        assertEquals("4", answer.get("id"));
        // The stored row holds the student as userid, question 40, subject "4" in the id column,
        // and answerB as the choice.
        assertEquals("answerB", answer.get("ans"));
        // One question is still unanswered, so next must start another QuizquesansActivity and not
        // QuizOverActivity.
        first.findViewById(R.id.button6_quiz).performClick();
        await(first::isFinishing);
        assertEquals(QuizquesansActivity.class.getName(), next(first));

        // A fresh instance built after the first answer must show the second question.
        QuizquesansActivity second = Robolectric.buildActivity(QuizquesansActivity.class).setup().get();
        TextView question2 = second.findViewById(R.id.question_textView_quiz);
        await(() -> question2.getText().length() > 0);
        assertEquals("3*3?", question2.getText().toString());
        // After the second answer is stored there are two rows. With nothing left, next must lead
        // to QuizOverActivity.
        second.findViewById(R.id.answer_button3_quiz).performClick();
        await(() -> rows("quiz_answers").size() == 2);
        second.findViewById(R.id.button6_quiz).performClick();
        await(second::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(second));
    }

    @Test
    public void quizOverGoesHome() {
        QuizOverActivity activity = Robolectric.buildActivity(QuizOverActivity.class).setup().get();
        // The finish button must take the user back to HomeActivity.
        activity.findViewById(R.id.btnQuizfinish).performClick();
        assertEquals(HomeActivity.class.getName(), next(activity));
    }

    @Test
    public void startingWithNoSubjectShowsItsMessage() {
        // No subjects are listed, so pressing start with nothing selected must show the prompt and
        // start no screen.
        start("{\"subjects\":[]}", "7");
        QuizActivity activity = pick(-1);
        assertEquals("Please select subject", awaitSnackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quizWithNothingLeftGoesToQuizOver() {
        start(DATA, "7");
        QuizActivity activity = pick(0); // Physics has no question
        // Even with no questions, QuizActivity finishes and goes straight to QuizOverActivity,
        // skipping the question screen.
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }
}
