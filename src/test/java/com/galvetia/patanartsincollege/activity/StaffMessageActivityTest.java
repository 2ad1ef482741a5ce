/*
 * Drives the staff message screens against the backend that BackendTest sets up. Each test calls
 * start with a JSON fixture and user id 8, opens a screen through Robolectric, and then checks the
 * rows shown in a RecyclerView or the rows the backend stored. The static helpers here (open,
 * column, search, next, type) and the USERS fixture are also imported by other screen tests in
 * this package. Lists are read only after the expected row count is reached, so a check made after
 * a search also waits for the filter. Each create screen is checked for the row it saves and for
 * the screen it starts afterwards.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Staff messages: to staff (StaffMessageActivity, CreateProfessorMessage), personal (StaffPersonalMessageActivity,
// CreatePersonalMessage) and to students (StaffStudentMessageActivity, CreateStudentMessage).
public class StaffMessageActivityTest extends BackendTest {

    /**
     * A single staff user with id 8. The create tests expect this user's name as the saved
     * fromuser. The other fixtures embed this array so that the user exists in each of them.
     */
    static final String USERS = "\"users\":[{\"id\":\"8\",\"name\":\"Ramesh\",\"type\":\"staff\",\"user_image\":\"r.png\"}]";
    /**
     * Two staff messages with different senders, so a sender search can narrow the list from 2
     * rows to 1. The personal-message screens are checked against this same array.
     */
    static final String STAFF_MESSAGES = "{" + USERS + ",\"staff_messages\":["
            + "{\"id\":\"1\",\"title\":\"Meeting at 4\",\"fromuser\":\"Ramesh\",\"timestamp\":\"2024-01-02 10:00:00\"},"
            + "{\"id\":\"2\",\"title\":\"Exam duty\",\"fromuser\":\"Sunita\",\"timestamp\":\"2024-01-03 11:00:00\"}]}";
    /**
     * Two student messages plus two classes. The class spinner of CreateStudentMessage is filled
     * from the classes, and picking position 1 must save classid 12.
     */
    static final String STUDENT_MESSAGES = "{" + USERS + ",\"student_messages\":["
            + "{\"id\":\"1\",\"title\":\"Holiday tomorrow\",\"fromuser\":\"Ramesh\",\"timestamp\":\"2024-02-01 09:00:00\"},"
            + "{\"id\":\"2\",\"title\":\"Bring calculators\",\"fromuser\":\"Sunita\",\"timestamp\":\"2024-02-02 09:00:00\"}],"
            + "\"classes\":[{\"classid\":\"11\",\"classname\":\"FY BA\"},{\"classid\":\"12\",\"classname\":\"SY BA\"}]}";

    /**
     * Runs the activity through Robolectric's setup (create, start, resume, visible) and returns
     * the live instance for the test to drive.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Same as the other open, but built from the intent a previous screen started, so any extras
     * it carried reach the new screen.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of view {@code id} in every row of the list, once it has {@code count} rows. */
    static String[] column(RecyclerView rv, int count, int id) {
        // Waiting for the exact count means a call after search() also waits for the filter. For
        // example, a count of 1 passes only once the non-matching row is gone.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Runs pending main-thread work so the RecyclerView lays out and binds its holders. Before
        // that, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            // Reads the view with the given id inside the holder bound to adapter position i, in
            // adapter order.
            texts[i] = ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
        }
        return texts;
    }

    /** Types {@code query} into the search box of the screen's options menu. */
    static void search(Activity activity, String query) {
        // The screen inflates its real options menu into this MenuBuilder, which gives the test
        // direct access to the search item's action view.
        MenuBuilder menu = new MenuBuilder(activity);
        // The menu must be created before findItem, or the search item would not exist. setQuery
        // with submit set to false only changes the text, so the filtering comes from the screen
        // reacting to the text change.
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the following
     * start. It returns null when nothing was started, which the validation test relies on.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void staffMessagesListAndSearchBySender() {
        // Fixture order is kept: the title, sender and timestamp columns are all read from the
        // same two rows.
        start(STAFF_MESSAGES, "8");
        StaffMessageActivity activity = open(StaffMessageActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_staff_message);
        assertEquals(Arrays.asList("Meeting at 4", "Exam duty"), Arrays.asList(column(rv, 2, R.id.message_name)));
        assertEquals("Sunita", column(rv, 2, R.id.message_fromusername)[1]);
        assertEquals("2024-01-02 10:00:00", column(rv, 2, R.id.message_timestamp)[0]);

        // Lower-case "sun" must match part of the second sender's name, so the expected filter
        // ignores case and matches substrings of the sender.
        search(activity, "sun");
        assertEquals("Exam duty", column(rv, 1, R.id.message_name)[0]);
    }

    @Test
    public void professorMessageIsSavedAndGoesToDashboard() {
        start(STAFF_MESSAGES, "8");
        StaffMessageActivity list = open(StaffMessageActivity.class);
        // The floating button must start CreateProfessorMessage. The intent it produced is reused
        // to open that screen.
        list.findViewById(R.id.Staff_fabbutton).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateProfessorMessage.class.getName(), intent.getComponent().getClassName());

        CreateProfessorMessage activity = open(CreateProfessorMessage.class, intent);
        type(activity, R.id.et_cpm_messagetitle, "Staff meeting moved to 5");
        activity.findViewById(R.id.cpm_addbtn).performClick();
        // The fixture already has two rows, so the new message is the third, at index 2. Waiting
        // for size 3 covers the asynchronous save.
        await(() -> rows("staff_messages").size() == 3);
        Map<String, Object> saved = rows("staff_messages").get(2);
        assertEquals("Staff meeting moved to 5", saved.get("title"));
        // userid and fromuser come from signed-in user 8 and that user's name in USERS, not from
        // anything typed.
        assertEquals("8", saved.get("userid"));
        assertEquals("Ramesh", saved.get("fromuser"));
        // peekNextStartedActivity waits without removing the intent, so next() can still read it
        // afterwards.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StaffActivity.class.getName(), next(activity));
    }

    @Test
    public void professorMessageRadioShowsOrHidesTheLayout() {
        start(STAFF_MESSAGES, "8");
        CreateProfessorMessage activity = open(CreateProfessorMessage.class);
        View layout = activity.findViewById(R.id.createprofessorlayout);
        ((RadioButton) activity.findViewById(R.id.cpm_radioclass)).setChecked(true);
        // Checking the class radio hides createprofessorlayout, and checking the all radio
        // afterwards makes it visible again.
        assertEquals(View.GONE, layout.getVisibility());
        ((RadioButton) activity.findViewById(R.id.cpm_radioAll)).setChecked(true);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void personalMessagesListAndSearchBySender() {
        start(STAFF_MESSAGES, "8");
        StaffPersonalMessageActivity activity = open(StaffPersonalMessageActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_staff_personalmessage);
        // The personal screen shows the same two staff_messages rows; here the sender column is
        // checked first.
        assertEquals(Arrays.asList("Ramesh", "Sunita"), Arrays.asList(column(rv, 2, R.id.personal_fromusername)));
        assertEquals("Exam duty", column(rv, 2, R.id.personal_name)[1]);
        assertEquals("2024-01-03 11:00:00", column(rv, 2, R.id.perosnal_timestamp)[1]);

        // Upper-case "RAM" must still match the first sender, so this filter also ignores case.
        search(activity, "RAM");
        assertEquals("Meeting at 4", column(rv, 1, R.id.personal_name)[0]);
    }

    @Test
    public void personalMessageFromDashboardIsSavedAndGoesToDashboard() {
        start(STAFF_MESSAGES, "8");
        StaffActivity dashboard = open(StaffActivity.class);
        ListView entries = dashboard.findViewById(R.id.lv_home);
        // The entry is located by where CreatePersonalMessage sits in the dashboard's screens()
        // array, so the test keeps working if that list is reordered.
        int position = Arrays.asList(dashboard.screens()).indexOf(CreatePersonalMessage.class);
        // Passing a null view and the position as both position and id fires the ListView's
        // item-click listener for that entry.
        entries.performItemClick(null, position, position);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CreatePersonalMessage.class.getName(), intent.getComponent().getClassName());

        CreatePersonalMessage activity = open(CreatePersonalMessage.class, intent);
        type(activity, R.id.et_pm_messagetitle, "Lunch");
        type(activity, R.id.et_pm_messagecontent, "Canteen at 1 pm");
        activity.findViewById(R.id.img_pm_addbtn).performClick();
        // The screen start is awaited before the stored row is read. The row is found at index 2
        // of staff_messages, so personal messages are expected in the same table as staff
        // messages.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StaffActivity.class.getName(), next(activity));
        Map<String, Object> saved = rows("staff_messages").get(2);
        assertEquals("Lunch", saved.get("title"));
        assertEquals("Canteen at 1 pm", saved.get("content"));
        assertEquals("Ramesh", saved.get("fromuser"));
    }

    @Test
    public void studentMessagesListAndSearchBySender() {
        start(STUDENT_MESSAGES, "8");
        StaffStudentMessageActivity activity = open(StaffStudentMessageActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv_student_message);
        assertEquals(Arrays.asList("Holiday tomorrow", "Bring calculators"), Arrays.asList(column(rv, 2, R.id.student_name)));
        assertEquals("Ramesh", column(rv, 2, R.id.student_fromusername)[0]);
        assertEquals("2024-02-02 09:00:00", column(rv, 2, R.id.student_timestamp)[1]);

        search(activity, "sunita");
        assertEquals("Bring calculators", column(rv, 1, R.id.student_name)[0]);
    }

    @Test
    public void studentMessageGoesToThePickedClass() {
        start(STUDENT_MESSAGES, "8");
        StaffStudentMessageActivity list = open(StaffStudentMessageActivity.class);
        list.findViewById(R.id.floatingActionstudentButton).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateStudentMessage.class.getName(), intent.getComponent().getClassName());

        CreateStudentMessage activity = open(CreateStudentMessage.class, intent);
        Spinner classes = activity.findViewById(R.id.spn_student_class);
        // The spinner fills asynchronously from the classes array. Two entries are expected, and
        // the first is labelled with the first class name.
        await(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2);
        assertEquals("FY BA", classes.getAdapter().getItem(0));
        // Position 1 is the second class, whose classid 12 must be saved.
        classes.setSelection(1);
        // Lets the spinner's selection callback run before the add button reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.et_csm_messagetitle, "Assignment due Monday");
        activity.findViewById(R.id.csm_addbtn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StaffActivity.class.getName(), next(activity));
        // The new student message follows the two fixture rows, at index 2.
        Map<String, Object> saved = rows("student_messages").get(2);
        assertEquals("Assignment due Monday", saved.get("title"));
        assertEquals("12", saved.get("classid"));
        assertEquals("Ramesh", saved.get("fromuser"));
    }

    @Test
    public void emptyTitleOrContentIsCheckedBeforeSending() {
        start(STUDENT_MESSAGES, "8");
        CreateProfessorMessage professor = open(CreateProfessorMessage.class);
        professor.findViewById(R.id.cpm_addbtn).performClick();
        // With nothing typed, the title is the first field rejected.
        assertEquals("Please Enter Message Title", awaitSnackbar(professor));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes

        CreatePersonalMessage personal = open(CreatePersonalMessage.class);
        personal.findViewById(R.id.img_pm_addbtn).performClick();
        assertEquals("Please Enter Message Title", awaitSnackbar(personal));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
        // A fresh screen with only a title filled shows the content message, so the title is
        // checked before the content.
        CreatePersonalMessage noContent = open(CreatePersonalMessage.class);
        type(noContent, R.id.et_pm_messagetitle, "Lunch");
        noContent.findViewById(R.id.img_pm_addbtn).performClick();
        assertEquals("Please Enter Message Content", awaitSnackbar(noContent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes

        CreateStudentMessage student = open(CreateStudentMessage.class);
        Spinner classes = student.findViewById(R.id.spn_student_class);
        // Waits for the class spinner adapter so the screen has loaded before the tap.
        await(() -> classes.getAdapter() != null);
        // Two spaces must count as an empty title, so the check ignores surrounding whitespace.
        type(student, R.id.et_csm_messagetitle, "  ");
        student.findViewById(R.id.csm_addbtn).performClick();
        assertEquals("Please Enter Message Title", awaitSnackbar(student));

        // None of the four screens may have started another screen after its rejected tap.
        for (Activity a : Arrays.asList(professor, personal, noContent, student)) {
            assertNull(next(a));
        }
        // The student fixture has no staff_messages array, and its two student rows must be
        // unchanged, so no rejected tap saved anything.
        assertTrue(rows("staff_messages").isEmpty());
        assertEquals(2, rows("student_messages").size());
    }

    @Test
    public void emptyListsShowTheServerMessage() {
        // The fixture holds only the users array, so every list request comes back with no rows.
        start("{" + USERS + "}", "8");
        List<Class<? extends Activity>> screens = Arrays.asList(StaffMessageActivity.class,
                StaffPersonalMessageActivity.class, StaffStudentMessageActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // The screen's simple name is the assertion message, so a failure names the screen
            // that broke.
            assertEquals(screen.getSimpleName(), "No record found", awaitSnackbar(open(screen)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
        }
    }
}
