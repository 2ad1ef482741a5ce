/*
 * Tests the certificate request screens against a test backend holding one student and the option
 * lists. open builds a screen and waits for both asynchronous answers. fill picks spinner entries
 * and types each term or activity field's own parameter name into it, and submit presses the
 * button and reads back the single stored certificates row. Views are found by resource name plus
 * the screen's suffix, so one set of names serves all four screens. Two tests instead walk the
 * required-field checks, in order on one screen, and with empty lists on three screens.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.galvetia.patanartsincollege.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// The four certificate requests (bonafide, character, no-objection, trial): one form, ids with a suffix per screen.
public class BonafideCertificateActivityTest extends BackendTest {

    // each list starts with an empty entry, which the required-field checks reject
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha Patel\",\"subject\":\"History\",\"type\":\"student\"}],"
            + "\"certificate_options\":[{"
            + "\"start_class\":[{\"class\":\"\"},{\"class\":\"FY BA\"},{\"class\":\"SY BA\"}],"
            + "\"year_range\":[{\"year_ranges\":\"\"},{\"year_ranges\":\"2019-20\"}],"
            + "\"year\":[{\"years\":\"\"},{\"years\":\"2021\"}],"
            + "\"month\":[{\"month\":\"\"},{\"month\":\"October\"}],"
            + "\"atemp\":[{\"atemp\":\"\"},{\"atemp\":\"First\"}],"
            + "\"Passedgrade\":[{\"passedgrade\":\"\"},{\"passedgrade\":\"Distinction\"}]}]}";

    // in the order the screens check them
    static final String[] SPINNERS = {"abc_spn_classsem", "abc_spn_duringyear", "abc_spn_passedsem", "abc_spn_month",
            "abc_spn_selectyear", "abc_spn_totalatamp", "abc_spn_passedclass"};
    /**
     * Text fields for three rows of year, class and two terms, named without the screen suffix,
     * which view() appends.
     */
    static final String[] TERMS = {"year1_bonafide", "class1bonafide", "f_term1bonafide", "s_term1bonafide",
            "year2bonafide", "class2bonafide", "f_term2bonafide", "s_term2bonafide",
            "year3bonafide", "class3bonafide", "f_term3bonafide", "s_term3bonafide"};
    /**
     * The three activity fields, also named without the suffix.
     */
    static final String[] ACTIVITIES = {"participatedbonafide", "universitybonafide", "teambonafide"};

    @Before
    public void setUp() {
        // Every test runs as user 7, whose name and subject end up on the screens and in the
        // stored row.
        start(DATA, "7");
    }

    private static <T extends View> T view(Activity activity, String name, String suffix) {
        // getIdentifier resolves a name such as "abc_spn_classsem" + "_trial" at run time; an
        // unknown name gives 0, and findViewById then returns null.
        int id = activity.getResources().getIdentifier(name + suffix, "id", activity.getPackageName());
        // The cast to T is unchecked, so a view of the wrong type fails with ClassCastException
        // where the caller uses it.
        return activity.findViewById(id);
    }

    /** Opens the screen and waits until its lists and the student's name and subject have arrived. */
    private static <T extends Activity> T open(Class<T> screen, String suffix) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Spinner counts stay 0 until the lists' answer arrives, and the subject field stays empty
        // until the student's answer does. Both come on OkHttp threads, so await keeps the looper
        // running until every condition holds.
        await(() -> {
            for (String s : SPINNERS) {
                if (((Spinner) view(activity, s, suffix)).getCount() == 0) {
                    return false;
                }
            }
            return ((EditText) view(activity, "et_bona_subjects", suffix)).length() > 0;
        });
        return activity;
    }

    /** Picks SY BA as class, the other lists' first real entry, and fills the year/term and activity fields. */
    private static void fill(Activity activity, String suffix, boolean terms) {
        // Index 0 is the empty entry, so 2 picks SY BA in the class list and 1 picks the first
        // real value elsewhere, for example 2019-20 for the year range.
        for (String s : SPINNERS) {
            ((Spinner) view(activity, s, suffix)).setSelection(s.equals("abc_spn_classsem") ? 2 : 1);
        }
        if (terms) {
            // each field holds the name of the parameter it is sent as: year1, class1, f_term1, ..., team
            for (String[] names : new String[][]{TERMS, ACTIVITIES}) {
                // "_bonafide" must be removed before "bonafide": year1_bonafide becomes year1,
                // while class1bonafide and teambonafide lose only "bonafide". The other order
                // would leave year1_.
                for (String t : names) {
                    ((EditText) view(activity, t, suffix)).setText(t.replace("_bonafide", "").replace("bonafide", ""));
                }
            }
        }
        // AdapterView reports selections through the main looper, so idle() lets those callbacks
        // run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // Down and up share the down time t, as one gesture must; the up comes 50 ms later at the
        // same point inside the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs whatever the touch posted, such as the dialog it opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits and checks that the request was stored and the dashboard opened. */
    private Map<String, Object> submit(Activity activity, String suffix, String certificate) {
        view(activity, "btn_Bonafide_submit", suffix).performClick();
        // The row appears once the backend has handled the request, and only then is the screen
        // expected to finish.
        await(() -> rows("certificates").size() == 1);
        await(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ShadowToast keeps the text of the latest Toast shown during this test.
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // Exactly one row exists here, as the await above proved.
        Map<String, Object> row = rows("certificates").get(0);
        assertEquals(certificate, row.get("certificate"));
        assertEquals("7", row.get("userid"));
        assertEquals("Asha Patel", row.get("name"));
        assertEquals("History", row.get("subjects"));
        // Traced from fill: the class spinner at index 2 gives SY BA and the passed-class spinner
        // at index 1 gives FY BA. The two class columns therefore differ, and a swap between them
        // would show.
        assertEquals("SY BA", row.get("stud_class"));
        assertEquals("2019-20", row.get("during_year"));
        assertEquals("FY BA", row.get("pass_class"));
        assertEquals("October", row.get("held_month"));
        assertEquals("2021", row.get("held_year"));
        assertEquals("First", row.get("attempt"));
        assertEquals("Distinction", row.get("secured"));
        return row;
    }

    private static void assertTermsAndActivities(Map<String, Object> row) {
        for (String name : new String[]{"year1", "class1", "f_term1", "s_term1", "year2", "class2", "f_term2", "s_term2",
                "year3", "class3", "f_term3", "s_term3", "participated", "university", "team"}) {
            // fill wrote each field's parameter name into it, so each column must equal its own
            // name.
            assertEquals(name, row.get(name));
        }
    }

    @Test
    public void bonafideRequestWithTheDatePickedIsSavedAndHomeOpens() {
        BonafideCertificateActivity activity = open(BonafideCertificateActivity.class, "");
        fill(activity, "", true);
        tap(view(activity, "et_abc_datepicker", "")); // a touch, not performClick: the first tap must open it
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 5 is June; the field then shows 2002-6-1, unpadded and with
        // the month as 6.
        picker.updateDate(2002, 5, 1);
        // Pressing OK hands the picked date to the screen's listener, and idle() then runs any
        // work it posted.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2002-6-1", ((EditText) view(activity, "et_abc_datepicker", "")).getText().toString());

        // Bonafide is the only screen whose date goes through the picker here; the other screens
        // get the date typed in.
        Map<String, Object> row = submit(activity, "", "bonafide");
        assertTermsAndActivities(row);
        assertEquals("2002-6-1", row.get("birthdate"));
    }

    @Test
    public void characterRequestIsSavedAndHomeOpens() {
        CharacterCertificateActivity activity = open(CharacterCertificateActivity.class, "_character");
        fill(activity, "_character", true);
        ((EditText) view(activity, "et_abc_datepicker", "_character")).setText("2002-6-1");
        // Same checks as for bonafide, but the date is set as text instead of through the picker.
        Map<String, Object> row = submit(activity, "_character", "character");
        assertTermsAndActivities(row);
        assertEquals("2002-6-1", row.get("birthdate"));
    }

    @Test
    public void noObjectionRequestIsSavedAndHomeOpens() {
        NoObjectCertificateActivity activity = open(NoObjectCertificateActivity.class, "_noobject");
        fill(activity, "_noobject", true);
        ((EditText) view(activity, "et_abc_datepicker", "_noobject")).setText("2002-6-1");
        Map<String, Object> row = submit(activity, "_noobject", "noobject");
        assertTermsAndActivities(row);
        assertEquals("2002-6-1", row.get("birthdate"));
    }

    @Test
    public void trialRequestIsSavedAndHomeOpens() {
        TrialCertificateActivity activity = open(TrialCertificateActivity.class, "_trial");
        // false skips the term and activity fields; for the trial screen submit checks only the
        // shared columns.
        fill(activity, "_trial", false);
        submit(activity, "_trial", "trial");
    }

    @Test
    public void eachEmptyRequiredFieldShowsItsMessageInOrderAndNothingIsSent() {
        // After open, the full name and subject are cleared so that their checks fire as well.
        BonafideCertificateActivity activity = open(BonafideCertificateActivity.class, "");
        ((EditText) view(activity, "et_bona_fullname", "")).setText("");
        ((EditText) view(activity, "et_bona_subjects", "")).setText("");
        // Listed in the order the screen checks them: each submit reports only the first empty
        // field, so this list must match that order exactly.
        String[][] checks = {
                {"et_bona_fullname", "Please Enter Your Full Name"},
                {"abc_spn_classsem", "Please Select is / was bonafied student of this college in"},
                {"abc_spn_duringyear", "Please Select class during the year"},
                {"abc_spn_passedsem", "Please Select He / She passed"},
                {"abc_spn_month", "Please Select month"},
                {"abc_spn_selectyear", "Please Select year"},
                {"abc_spn_totalatamp", "Please Select at the"},
                {"abc_spn_passedclass", "Please Select attempt and secured"},
                {"et_bona_subjects", "Please Enter Your Subject...!!"},
                {"year1_bonafide", "Please Enter Year"}, {"class1bonafide", "Please Enter Class"},
                {"f_term1bonafide", "Please Enter First Term"}, {"s_term1bonafide", "Please Enter Second Term"},
                {"year2bonafide", "Please Enter Year"}, {"class2bonafide", "Please Enter Class"},
                {"f_term2bonafide", "Please Enter First Term"}, {"s_term2bonafide", "Please Enter Second Term"},
                {"year3bonafide", "Please Enter Year"}, {"class3bonafide", "Please Enter Class"},
                {"f_term3bonafide", "Please Enter First Term"}, {"s_term3bonafide", "Please Enter Second Term"},
                {"et_abc_datepicker", "Please Enter His / Her date of birth as entered in the college register is"},
                {"participatedbonafide", "Please Enter He / She participated in"},
                {"universitybonafide", "Please Enter as a member of college / University"},
                {"teambonafide", "Please Enter Team In"}};
        for (String[] check : checks) {
            view(activity, "btn_Bonafide_submit", "").performClick();
            // Each click must fail with the message of the current check.
            assertEquals(check[1], awaitSnackbar(activity));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
            // Confirming the Snackbar is gone keeps the next awaitSnackbar from reading this one's
            // text.
            assertNull(snackbar(activity));
            View field = view(activity, check[0], "");
            // Filling the field makes the next submit fail on the following check; spinners take
            // index 1, the first real entry.
            if (field instanceof Spinner) {
                ((Spinner) field).setSelection(1);
            } else {
                ((EditText) field).setText("x");
            }
        }
        // The loop never submits after filling the last field, so every click failed a check and
        // nothing reached the table.
        assertTrue(rows("certificates").isEmpty());
    }

    @Test
    public void withEmptyListsSubmitAsksForTheClassOnEachScreen() {
        // Restarts the backend from setUp, this time with every option list empty.
        backend.stop();
        start("{\"users\":[{\"id\":\"7\",\"name\":\"Asha Patel\",\"subject\":\"History\",\"type\":\"student\"}],"
                + "\"certificate_options\":[{\"start_class\":[],\"year_range\":[],\"year\":[],\"month\":[],\"atemp\":[],"
                + "\"Passedgrade\":[]}]}", "7");
        List<Class<? extends Activity>> screens = Arrays.asList(BonafideCertificateActivity.class,
                CharacterCertificateActivity.class, NoObjectCertificateActivity.class);
        String[] suffixes = {"", "_character", "_noobject"};
        for (int i = 0; i < screens.size(); i++) {
            Activity activity = Robolectric.buildActivity(screens.get(i)).setup().get();
            String suffix = suffixes[i];
            // Waits for an adapter rather than a count: with empty lists the count stays 0, so
            // open's condition would never hold.
            await(() -> {
                for (String s : SPINNERS) {
                    if (((Spinner) view(activity, s, suffix)).getAdapter() == null) {
                        return false;
                    }
                }
                return ((EditText) view(activity, "et_bona_subjects", suffix)).length() > 0;
            });
            view(activity, "btn_Bonafide_submit", suffix).performClick();
            // With no class entry to pick, the first check fails the same way on each screen.
            assertEquals("Please Select is / was bonafied student of this college in", awaitSnackbar(activity));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
        }
        assertTrue(rows("certificates").isEmpty());
    }
}
