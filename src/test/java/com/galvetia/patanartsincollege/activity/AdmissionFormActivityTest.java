/*
 * Drives the four admission-form pages one at a time, each started directly rather than from the
 * page before it. The first three pages are checked to fill their fields from the signed-in
 * student's record once the answer arrives. Each page's button is checked only for the class of
 * the screen it starts, and nothing checks what the pages send.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdmissionFormActivityTest extends BackendTest {

    /**
     * One student, id 7, with every field the pages show; several values are Patan, so a swap
     * among birth place, city, taluka, district and exam centre would pass unnoticed.
     */
    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha\",\"type\":\"student\",\"password\":\"pw\","
            + "\"first_name\":\"Asha\",\"father_name\":\"Mohan\",\"mother_name\":\"Gita\","
            + "\"student_full_name\":\"Asha Mohan Patel\",\"father_full_name\":\"Mohan Ravji Patel\","
            + "\"father_mobile\":\"9000000002\",\"father_occupation\":\"Farmer\",\"yearly_income\":\"120000\","
            + "\"birth_place\":\"Patan\",\"birthdate\":\"2002-06-01\","
            + "\"address1\":\"4 Station Road\",\"address2\":\"Near bus stand\",\"city\":\"Patan\",\"taluka\":\"Patan\","
            + "\"pincode\":\"384265\",\"dist\":\"Patan\",\"phone\":\"02766 220000\",\"adhar_no\":\"1234 5678 9012\","
            + "\"last_school_joining_date\":\"2017-06-10\",\"last_school_leaving_date\":\"2020-04-30\","
            + "\"hsc_exam_center\":\"Patan\",\"hsc_exam_center_code\":\"207\",\"last_exam_no\":\"B123456\","
            + "\"total_marks\":\"700\",\"obtained_marks\":\"512\"}]}";

    @Before
    public void setUp() {
        // The userid matches the row's id, so the pages' requests for the signed-in student find
        // this record.
        start(DATA, "7");
    }

    private static String text(Activity activity, int id) {
        // toString turns the CharSequence into a String so assertEquals compares content; a view
        // that is not a TextView fails with ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the page's button and answers the screen it opens. */
    private static Intent next(Activity activity, int button) {
        // performClick runs the listener at once, so any start it makes is already recorded when
        // the next line reads it.
        activity.findViewById(button).performClick();
        // Returns and consumes the latest started intent, or null when the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void personalDetailsAreFilledAndNextOpensContactDetails() {
        AdmissionFormActivity activity = Robolectric.setupActivity(AdmissionFormActivity.class);
        // Fields fill only after the answer reaches the main looper; a filled first name is taken
        // as the sign that the whole record has been applied.
        await(() -> text(activity, R.id.et_adm_firstname).length() > 0);
        assertEquals("Mohan", text(activity, R.id.et_adm_fathername));
        assertEquals("Gita", text(activity, R.id.et_adm_mothername));
        assertEquals("Asha Mohan Patel", text(activity, R.id.et_edm_fullname));
        assertEquals("Mohan Ravji Patel", text(activity, R.id.et_edm_fatherfullname));
        assertEquals("9000000002", text(activity, R.id.et_edm_fathermobile));
        assertEquals("Farmer", text(activity, R.id.et_edm_occupation));
        assertEquals("120000", text(activity, R.id.et_adm_income));
        assertEquals("Patan", text(activity, R.id.et_edm_birthplace));
        assertEquals("2002-06-01", text(activity, R.id.et_edm_birthdate));
        // Only the target class is checked, not any extras the intent carries.
        assertEquals(AdmissionFormContactDetailsActivity.class.getName(),
                next(activity, R.id.btn_admission_next).getComponent().getClassName());
    }

    @Test
    public void contactDetailsAreFilledAndNextOpensEducationalDetails() {
        AdmissionFormContactDetailsActivity activity = Robolectric.setupActivity(AdmissionFormContactDetailsActivity.class);
        await(() -> text(activity, R.id.et_admcnt_address1).length() > 0);
        assertEquals("4 Station Road", text(activity, R.id.et_admcnt_address1));
        assertEquals("Near bus stand", text(activity, R.id.et_admcnt_address2));
        assertEquals("Patan", text(activity, R.id.et_admcnt_city));
        assertEquals("Patan", text(activity, R.id.et_admcnt_ta));
        assertEquals("384265", text(activity, R.id.et_admcnt_pincode));
        assertEquals("Patan", text(activity, R.id.et_admcnt_dist));
        assertEquals("02766 220000", text(activity, R.id.et_admcnt_phoneno));
        assertEquals("1234 5678 9012", text(activity, R.id.et_admcnt_adharno));
        assertEquals(AdmissionFormEducationalDetailsActivity.class.getName(),
                next(activity, R.id.btn_admission_contact_next).getComponent().getClassName());
    }

    @Test
    public void educationalDetailsAreFilledAndNextOpensTheLastPage() {
        AdmissionFormEducationalDetailsActivity activity = Robolectric.setupActivity(AdmissionFormEducationalDetailsActivity.class);
        await(() -> text(activity, R.id.et_edu_lastschooljoining).length() > 0);
        assertEquals("2017-06-10", text(activity, R.id.et_edu_lastschooljoining));
        assertEquals("2020-04-30", text(activity, R.id.et_edu_lastschoolleaving));
        assertEquals("Patan", text(activity, R.id.et_edu_hscexamcenter));
        assertEquals("207", text(activity, R.id.et_edu_examcentercode));
        assertEquals("B123456", text(activity, R.id.et_edu_lastexamno));
        assertEquals("700", text(activity, R.id.et_edu_totalmarks));
        assertEquals("512", text(activity, R.id.et_edu_obtainedmarks));
        assertEquals(AdmissionFormOthersDetailsActivity.class.getName(),
                next(activity, R.id.btn_admission_education_next).getComponent().getClassName());
    }

    @Test
    public void submitOnTheLastPageReturnsHome() {
        // There is no await here: the last page is checked without waiting for data, only that
        // submit leads to HomeActivity.
        AdmissionFormOthersDetailsActivity activity = Robolectric.setupActivity(AdmissionFormOthersDetailsActivity.class);
        assertEquals(HomeActivity.class.getName(), next(activity, R.id.btn_admission_submit).getComponent().getClassName());
    }
}
