/*
 * Covers the exam flow, in which each screen records the user's choice in a SharedPreferences file
 * that the next screen reads. ExamActivity stores the chosen exam type's id in "cabmeexam".
 * ExamstatusActivity lists that type's subjects and stores a started subject's id in
 * "cabmeexamstart", or a web exam's id in "cabmeexamweb". ExamquestionsActivity and
 * ExamWebActivity read those files back. Most tests write these preferences themselves and build
 * the later screen directly, so the file names and keys here have to match the screens. Saved
 * answers are checked as rows of exam_answers.
 */
package com.galvetia.patanartsincollege.activity;

import static com.galvetia.patanartsincollege.activity.QuizActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

// ExamActivity → ExamstatusActivity → ExamquestionsActivity / ExamWebActivity
public class ExamActivityTest extends BackendTest {

    /**
     * Exam type 2 has three subjects in this order: Botany (status 1), Zoology (status 2, with a
     * web_id and an address) and Physics (status 1). Chemistry belongs to type 1 and has no
     * question. Only subjects 11 and 14 have one question each. So the status screen for type 2 is
     * expected to show exactly three rows, in the order given here.
     */
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\",\"class\":\"FY BA\","
            + "\"roll_no\":\"12\",\"enrolment_no\":\"EN-5\",\"subject\":\"History\"}],"
            + "\"exam_types\":[{\"id\":\"1\",\"exam_type\":\"Mid term\"},{\"id\":\"2\",\"exam_type\":\"Final\"}],"
            + "\"exam_subjects\":["
            + "{\"id\":\"11\",\"exam_type_id\":\"2\",\"subject\":\"Botany\",\"start_date\":\"2024-03-01\",\"status\":1},"
            + "{\"id\":\"12\",\"exam_type_id\":\"2\",\"subject\":\"Zoology\",\"start_date\":\"2024-03-02\",\"status\":2,"
            + "\"web_id\":\"w1\",\"web_url\":\"http://127.0.0.1/zoology\"},"
            + "{\"id\":\"13\",\"exam_type_id\":\"1\",\"subject\":\"Chemistry\",\"start_date\":\"2024-01-05\",\"status\":1},"
            + "{\"id\":\"14\",\"exam_type_id\":\"2\",\"subject\":\"Physics\",\"start_date\":\"2024-03-03\",\"status\":1}],"
            + "\"exam_questions\":[{\"ques_id\":\"50\",\"exam_subject_id\":\"11\",\"question\":\"Leaf colour?\","
            + "\"answer_a\":\"Red\",\"answer_b\":\"Green\",\"answer_c\":\"Blue\",\"answer_d\":\"Black\"},"
            + "{\"ques_id\":\"60\",\"exam_subject_id\":\"14\",\"question\":\"Unit of force?\","
            + "\"answer_a\":\"Newton\",\"answer_b\":\"Joule\",\"answer_c\":\"Watt\",\"answer_d\":\"Volt\"}]}";

    private static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for both the spinner's adapter and the student's name, because the test acts on the
     * exam types and checks the student details.
     */
    private ExamActivity open() {
        ExamActivity activity = Robolectric.buildActivity(ExamActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_subject_exam);
        await(() -> spinner.getAdapter() != null && text(activity, R.id.tv_exam_name).length() > 0);
        return activity;
    }

    @Test
    public void showsStudentDetailsAndStartsThePickedExamType() {
        start(DATA, "7");
        ExamActivity activity = open();
        assertEquals("Asha", text(activity, R.id.tv_exam_name));
        assertEquals("FY BA", text(activity, R.id.tv_exam_class));
        assertEquals("12", text(activity, R.id.tv_exam_rollno));
        assertEquals("EN-5", text(activity, R.id.tv_exam_enrollno));
        assertEquals("History", text(activity, R.id.tv_exam_subject));
        ((Spinner) activity.findViewById(R.id.spn_subject_exam)).setSelection(1);
        await(() -> true);
        activity.findViewById(R.id.btn_main_start_exam).performClick();
        await(activity::isFinishing);
        assertEquals(ExamstatusActivity.class.getName(), next(activity));
        assertEquals("2", prefs("cabmeexam").getString("id", ""));
    }

    @Test
    public void startingWithNoExamTypeShowsItsMessage() {
        // With an empty exam_types list, the spinner has nothing selected. The wait in open()
        // still ends once the name is shown.
        start("{\"users\":[{\"id\":\"7\",\"name\":\"Asha\"}],\"exam_types\":[]}", "7");
        ExamActivity activity = open();
        activity.findViewById(R.id.btn_main_start_exam).performClick();
        assertEquals("Please select type", awaitSnackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Waits for exactly the three type-2 subjects and then for the asked position to be laid out,
     * since the adapter can exist before its row views do.
     */
    private View row(ExamstatusActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rvExam);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheSubjectsOfTheExamWithTheirStateAndStartsTheRowsExam() {
        start(DATA, "7");
        prefs("cabmeexam").edit().putString("id", "2").commit();
        ExamstatusActivity activity = Robolectric.buildActivity(ExamstatusActivity.class).setup().get();
        View botany = row(activity, 0);
        View zoology = row(activity, 1);
        assertEquals("Botany", ((TextView) botany.findViewById(R.id.Exam_subject)).getText().toString());
        assertEquals("2024-03-01", ((TextView) botany.findViewById(R.id.Exam_startdate)).getText().toString());
        // A status 1 row shows the start button and hides the web button. The Zoology row, with
        // status 2, shows the reverse.
        assertEquals(View.VISIBLE, botany.findViewById(R.id.btn_exam_start).getVisibility());
        assertEquals(View.GONE, botany.findViewById(R.id.btn_exam_web).getVisibility());
        assertEquals("Zoology", ((TextView) zoology.findViewById(R.id.Exam_subject)).getText().toString());
        assertEquals(View.GONE, zoology.findViewById(R.id.btn_exam_start).getVisibility());
        assertEquals(View.VISIBLE, zoology.findViewById(R.id.btn_exam_web).getVisibility());

        // Clicking the third row shows that the start handler saves the clicked row's subject id,
        // 14, and not the first row's id, 11.
        row(activity, 2).findViewById(R.id.btn_exam_start).performClick(); // Physics, not the first row
        await(activity::isFinishing);
        assertEquals(ExamquestionsActivity.class.getName(), next(activity));
        assertEquals("14", prefs("cabmeexamstart").getString("id", ""));
        ExamquestionsActivity questions = Robolectric.buildActivity(ExamquestionsActivity.class).setup().get();
        await(() -> text(questions, R.id.question_textView_exam).length() > 0);
        assertEquals("Unit of force?", text(questions, R.id.question_textView_exam));
        questions.findViewById(R.id.answer_button1_exam).performClick();
        await(() -> rows("exam_answers").size() == 1);
        // The answer row carries the subject id from cabmeexamstart, so it ties Physics' question
        // to subject 14.
        assertEquals("14", rows("exam_answers").get(0).get("id"));
    }

    @Test
    public void webExamOpensItsAddressInTheWebView() {
        start(DATA, "7");
        prefs("cabmeexam").edit().putString("id", "2").commit();
        ExamstatusActivity status = Robolectric.buildActivity(ExamstatusActivity.class).setup().get();
        row(status, 1).findViewById(R.id.btn_exam_web).performClick();
        assertEquals(ExamWebActivity.class.getName(), next(status));
        // The clicked row's web_id is what ExamWebActivity uses to find the address. The last test
        // gives it "w9", which has no address.
        assertEquals("w1", prefs("cabmeexamweb").getString("web_id", ""));

        ExamWebActivity web = Robolectric.buildActivity(ExamWebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.WebView_exam);
        await(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1/zoology", shadowOf(view).getLastLoadedUrl());
        assertEquals("Exam Start", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerIsStoredAndNextEndsTheExamWhenNoneIsLeft() {
        start(DATA, "7");
        prefs("cabmeexamstart").edit().putString("id", "11").commit();
        ExamquestionsActivity activity = Robolectric.buildActivity(ExamquestionsActivity.class).setup().get();
        await(() -> text(activity, R.id.question_textView_exam).length() > 0);
        assertEquals("Leaf colour?", text(activity, R.id.question_textView_exam));
        // The counter starts at "1" for the first question of the subject.
        assertEquals("1", text(activity, R.id.question_countView_exam));
        assertEquals("Green", ((Button) activity.findViewById(R.id.answer_button2_exam)).getText().toString());
        activity.findViewById(R.id.answer_button2_exam).performClick();
        await(() -> rows("exam_answers").size() == 1);
        Map<String, Object> answer = rows("exam_answers").get(0);
        assertEquals("7", answer.get("userid"));
        assertEquals("50", answer.get("ques_id"));
        assertEquals("11", answer.get("id"));
        // Pressing the second button stores "answerB", so the answer is recorded by button letter
        // and not by its text.
        assertEquals("answerB", answer.get("ans"));
        // Subject 11 has a single question, so "next" finds none left and ends on
        // QuizOverActivity.
        activity.findViewById(R.id.button6_exam).performClick();
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }

    @Test
    public void examWithNothingLeftGoesToQuizOver() {
        start(DATA, "7");
        prefs("cabmeexamstart").edit().putString("id", "13").commit(); // Chemistry has no question
        ExamquestionsActivity activity = Robolectric.buildActivity(ExamquestionsActivity.class).setup().get();
        // With no questions at all, the screen finishes by itself without any click.
        await(activity::isFinishing);
        assertEquals(QuizOverActivity.class.getName(), next(activity));
    }

    @Test
    public void webExamWithNoAddressShowsTheMessage() {
        start(DATA, "7");
        prefs("cabmeexam").edit().putString("id", "2").commit();
        prefs("cabmeexamweb").edit().putString("web_id", "w9").commit();
        ExamWebActivity web = Robolectric.buildActivity(ExamWebActivity.class).setup().get();
        assertEquals("No record found", awaitSnackbar(web));
        // For an unknown web_id the screen only shows the message and loads no address.
        assertNull(shadowOf((WebView) web.findViewById(R.id.WebView_exam)).getLastLoadedUrl());
    }
}
