/*
 * Follows the syllabus feedback flow in two steps. The first test picks Maths on
 * SyllabusFeedbackActivity and checks that its id is kept in the "cabmesyllabus" preferences
 * before SyllabusFeedbackQuizActivity opens. The second test seeds that preference directly,
 * answers the single question and checks the stored answer row. The next button must then lead to
 * QuizOverActivity.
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

// Syllabus feedback: SyllabusFeedbackActivity → SyllabusFeedbackQuizActivity → QuizOverActivity
public class SyllabusFeedbackActivityTest extends BackendTest {

    /**
     * The data holds subjects 3 and 4 and one question, 80. With no syllabus_answers, question 80
     * is still unanswered when the quiz screen asks.
     */
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\"}],"
            + "\"subjects\":[{\"id\":\"3\",\"subject\":\"Physics\"},{\"id\":\"4\",\"subject\":\"Maths\"}],"
            + "\"syllabus_questions\":[{\"feedback_ques_id\":\"80\",\"question\":\"Syllabus load?\",\"answer_a\":\"Light\","
            + "\"answer_b\":\"Fair\",\"answer_c\":\"Heavy\",\"answer_d\":\"Too heavy\",\"answer_e\":\"No opinion\"}]}";

    @Test
    public void startsTheFeedbackForThePickedSubject() {
        start(DATA, "7");
        SyllabusFeedbackActivity activity = Robolectric.buildActivity(SyllabusFeedbackActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_syllabus_feedback);
        await(() -> spinner.getAdapter() != null);
        spinner.setSelection(1);
        await(() -> true);
        activity.findViewById(R.id.btn_main_start_syllabus).performClick();
        await(activity::isFinishing);
        assertEquals(SyllabusFeedbackQuizActivity.class.getName(), next(activity));
        // Position 1 is Maths, so the preference holds its id "4" rather than the position.
        assertEquals("4", context().getSharedPreferences("cabmesyllabus", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void answerIsStoredAndNextEndsTheFeedbackWhenNoneIsLeft() {
        start(DATA, "7");
        // commit writes at once, so the quiz screen finds subject 4 when it starts.
        context().getSharedPreferences("cabmesyllabus", Context.MODE_PRIVATE).edit().putString("id", "4").commit();
        SyllabusFeedbackQuizActivity activity = Robolectric.buildActivity(SyllabusFeedbackQuizActivity.class).setup().get();
        TextView question = activity.findViewById(R.id.question_textView_syllabus);
        await(() -> question.getText().length() > 0);
        assertEquals("Syllabus load?", question.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.question_countView_syllabus)).getText().toString());
        assertEquals("Heavy", ((Button) activity.findViewById(R.id.answer_button3_syllabus)).getText().toString());
        // The third button carries answer_c. The stored answer is the key "answerC", not the
        // button text.
        activity.findViewById(R.id.answer_button3_syllabus).performClick();
        await(() -> rows("syllabus_answers").size() == 1);
        Map<String, Object> answer = rows("syllabus_answers").get(0);
        assertEquals("7", answer.get("userid"));
        assertEquals("80", answer.get("feedback_ques_id"));
        // The answer's id is the subject taken from the preference, not the question.
        assertEquals("4", answer.get("id"));
        assertEquals("answerC", answer.get("ans"));
        // With question 80 answered, no question is left, so next ends the feedback.
        activity.findViewById(R.id.button6_syllabus).performClick();
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }
}
