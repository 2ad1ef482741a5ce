/*
 * Robolectric tests for the student's own profile screen. The first test launches it with user "7"
 * and checks that each profile field is copied into its TextView. The second uses an id that is
 * not in the fixture and expects the server's message in a snackbar, with the name left blank.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyProfileActivityTest extends BackendTest {

    static final String DATA = "{\"users\":[{\"id\":\"7\",\"name\":\"Asha Patel\",\"type\":\"student\",\"password\":\"pw\","
            + "\"roll_no\":\"12\",\"enrolment_no\":\"EN2020\",\"mobile\":\"9876543210\",\"email\":\"asha@c.test\","
            + "\"address1\":\"4 Station Road\",\"city\":\"Patan\",\"taluka\":\"Patan\",\"dist\":\"Patan\",\"subject\":\"History\"}]}";

    /**
     * Reads the current text of the TextView with this id in the profile screen.
     */
    private static String text(MyProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStudentsProfile() {
        start(DATA, "7");
        MyProfileActivity activity = Robolectric.setupActivity(MyProfileActivity.class);
        // The profile fills in after launch, so the test waits until tv_prof_name has text before
        // reading the other fields. Note that the name value itself is asserted on tv_prof_name11.
        await(() -> text(activity, R.id.tv_prof_name).length() > 0);
        assertEquals("Asha Patel", text(activity, R.id.tv_prof_name11));
        assertEquals("12", text(activity, R.id.tv_prof_rollno));
        assertEquals("EN2020", text(activity, R.id.tv_prof_enrollno));
        assertEquals("9876543210", text(activity, R.id.tv_prof_mobile));
        assertEquals("asha@c.test", text(activity, R.id.tv_prof_email));
        assertEquals("4 Station Road", text(activity, R.id.tv_prof_address));
        assertEquals("Patan", text(activity, R.id.tv_prof_city));
        assertEquals("History", text(activity, R.id.tv_prof_subject));
    }

    @Test
    public void unknownProfileShowsTheServersMessage() {
        // Id "99" matches no user in the fixture, so no field is filled and the server's message
        // appears instead.
        start(DATA, "99");
        MyProfileActivity activity = Robolectric.setupActivity(MyProfileActivity.class);
        assertEquals("No record found", awaitSnackbar(activity));
        assertEquals("", text(activity, R.id.tv_prof_name));
    }
}
