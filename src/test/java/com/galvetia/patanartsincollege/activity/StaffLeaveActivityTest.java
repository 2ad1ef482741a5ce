/*
 * Tests the staff leave flow: filling and validating the request form, the applicant's own list,
 * and an approver's pending list with approve, reject and details. The seeds are spliced from the
 * USERS, FORM and LEAVE_ROWS fragments into one JSON object per scenario. The form helper waits
 * for the leave types before picking dates and typing text, and leaves the submit click to each
 * test. The static row, text and item helpers are also imported by the other activity tests here.
 */
package com.galvetia.patanartsincollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.patanartsincollege.BackendTest;
import com.galvetia.patanartsincollege.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

// StaffLeaveActivity → MyLeaveListActivity; StaffLeaveApproveActivity → StaffLeavedetailsActivity
public class StaffLeaveActivityTest extends BackendTest {

    /**
     * Three staff users, two of them with admin 1. The colleague spinner is expected to list all
     * three, and the approver spinner only the two admins by first name.
     */
    static final String USERS = "\"users\":["
            + "{\"id\":\"8\",\"name\":\"Ramesh\",\"first_name\":\"Ramesh\",\"type\":\"staff\"},"
            + "{\"id\":\"9\",\"name\":\"Meena Shah\",\"first_name\":\"Meena\",\"type\":\"staff\",\"admin\":\"1\"},"
            + "{\"id\":\"10\",\"name\":\"Kiran Joshi\",\"first_name\":\"Kiran\",\"type\":\"staff\",\"admin\":\"1\"}]";
    /**
     * User 8 has one balance per leave type, 5 and 3, and each type has two allowed day counts.
     * Picking the second type must therefore show a single balance of 3 and day options 4 and 5.
     */
    static final String FORM = "{" + USERS + ","
            + "\"leave_components\":[{\"leave_component_id\":\"1\",\"leave_component\":\"Casual\"},"
            + "{\"leave_component_id\":\"2\",\"leave_component\":\"Sick\"}],"
            + "\"leave_balances\":[{\"userid\":\"8\",\"leave_component_id\":\"1\",\"leave_balance\":\"5\"},"
            + "{\"userid\":\"8\",\"leave_component_id\":\"2\",\"leave_balance\":\"3\"}],"
            + "\"leave_days\":[{\"leave_component_id\":\"1\",\"leave_days\":\"1\"},{\"leave_component_id\":\"1\",\"leave_days\":\"2\"},"
            + "{\"leave_component_id\":\"2\",\"leave_days\":\"4\"},{\"leave_component_id\":\"2\",\"leave_days\":\"5\"}]}";
    /**
     * One pending request by user 8 whose head_id is user 9's first name, and one approved request
     * by user 9. User 9's pending list is therefore expected to hold exactly one row.
     */
    static final String LEAVE_ROWS = "\"leaves\":["
            + "{\"emp_leave_id\":\"31\",\"userid\":\"8\",\"first_name\":\"Ramesh\",\"no_of_days\":\"2\",\"from_date\":\"2024-3-4\","
            + "\"to_date\":\"2024-3-5\",\"leave_reason\":\"Wedding\",\"alter_contact\":\"98250\",\"take_care_employee\":\"Meena Shah\","
            + "\"head_id\":\"Meena\",\"head_status\":\"pending\",\"leave_component\":\"Casual\"},"
            + "{\"emp_leave_id\":\"32\",\"userid\":\"9\",\"first_name\":\"Meena\",\"no_of_days\":\"1\",\"from_date\":\"2024-1-2\","
            + "\"to_date\":\"2024-1-2\",\"leave_reason\":\"Fever\",\"alter_contact\":\"98251\",\"head_status\":\"approved\"}]";
    static final String LEAVES = "{" + USERS + "," + LEAVE_ROWS + "}";

    /**
     * A view holder exists only for laid-out positions, so the helper first waits until the
     * adapter holds more than i rows. It then measures and lays out the RecyclerView at a fixed
     * 1080 by 5000. Without that layout, findViewHolderForAdapterPosition can return null.
     */
    static View row(RecyclerView rv, int i) {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Assumes the view with this id is a TextView; any other type fails the cast.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns any adapter item into its string form; a null item gives the text null.
     */
    static String item(Spinner spinner, int i) {
        return String.valueOf(spinner.getAdapter().getItem(i));
    }

    /**
     * Clicking the field opens a DatePickerDialog; the helper sets the date, presses its positive
     * button, and idles the main looper so the listener writes the field.
     */
    private static void pickDate(StaffLeaveActivity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StaffLeaveActivity form(boolean from, boolean to, String reason, String contact) {
        StaffLeaveActivity activity = Robolectric.buildActivity(StaffLeaveActivity.class).setup().get();
        Spinner types = activity.findViewById(R.id.spn_sl_leavetype);
        // Waits for both seeded leave types so that later spinner reads see a loaded form.
        await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        if (from) {
            // DatePicker months are zero-based, so month 2 is the third month, which the field
            // shows as 3.
            pickDate(activity, R.id.et_sl_fromdate, 2024, 2, 4);
        }
        if (to) {
            pickDate(activity, R.id.et_sl_todate, 2024, 2, 5);
        }
        ((EditText) activity.findViewById(R.id.et_sl_leavereason)).setText(reason);
        ((EditText) activity.findViewById(R.id.et_sl_contactno)).setText(contact);
        return activity;
    }

    @Test
    public void formListsTypesColleaguesApproversAndTheBalanceAndDaysOfThePickedType() {
        start(FORM, "8");
        StaffLeaveActivity activity = form(false, false, "", "");
        Spinner types = activity.findViewById(R.id.spn_sl_leavetype);
        Spinner balance = activity.findViewById(R.id.spn_sl_availableleave);
        Spinner days = activity.findViewById(R.id.spn_sl_leavedays);
        Spinner during = activity.findViewById(R.id.spn_sl_duringleave);
        Spinner to = activity.findViewById(R.id.spn_sl_requestto);
        assertEquals("Casual", item(types, 0));
        assertEquals("Sick", item(types, 1));
        // The colleague and approver lists load separately from the types, so they get their own
        // wait.
        await(() -> during.getAdapter() != null && to.getAdapter() != null);
        assertEquals(3, during.getAdapter().getCount());
        assertEquals("Meena Shah", item(during, 1));
        assertEquals(2, to.getAdapter().getCount());
        assertEquals("Meena", item(to, 0));

        // Choosing the second type reloads the balance and day spinners. The wait checks their
        // contents rather than only non-null adapters, so lists left from the first type cannot
        // pass it.
        types.setSelection(1);
        await(() -> balance.getAdapter() != null && balance.getAdapter().getCount() == 1 && "3".equals(item(balance, 0))
                && days.getAdapter() != null && days.getAdapter().getCount() == 2 && "4".equals(item(days, 0)));
    }

    @Test
    public void requestIsSavedAsPendingWithTheFormsValues() {
        start(FORM, "8");
        StaffLeaveActivity activity = form(true, true, "Wedding", "98250");
        // The picked date is written without zero padding, in year-month-day order.
        assertEquals("2024-3-4", ((EditText) activity.findViewById(R.id.et_sl_fromdate)).getText().toString());
        Spinner days = activity.findViewById(R.id.spn_sl_leavedays);
        Spinner during = activity.findViewById(R.id.spn_sl_duringleave);
        Spinner to = activity.findViewById(R.id.spn_sl_requestto);
        ((Spinner) activity.findViewById(R.id.spn_sl_leavetype)).setSelection(1);
        await(() -> days.getAdapter() != null && days.getAdapter().getCount() == 2 && during.getAdapter() != null && to.getAdapter() != null);
        days.setSelection(1);
        during.setSelection(1);
        to.setSelection(1);
        // A short idle lets the selection listeners run before submit reads the spinners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.findViewById(R.id.btn_sl_submit).performClick();
        await(() -> rows("leaves").size() == 1);
        Map<String, Object> leave = rows("leaves").get(0);
        assertEquals("8", leave.get("userid"));
        // The row stores the selected type's id, 2, not its name, along with balance 3 and the
        // second day option, 5.
        assertEquals("2", leave.get("leave_component"));
        assertEquals("3", leave.get("leave_balance"));
        assertEquals("5", leave.get("no_of_days"));
        // take_care_employee keeps the full name of colleague index 1, while head_id keeps the
        // first name of approver index 1, user 10.
        assertEquals("Meena Shah", leave.get("take_care_employee"));
        assertEquals("Kiran", leave.get("head_id"));
        assertEquals("2024-3-4", leave.get("from_date"));
        assertEquals("2024-3-5", leave.get("to_date"));
        assertEquals("Wedding", leave.get("leave_reason"));
        assertEquals("98250", leave.get("alter_contact"));
        assertEquals("pending", leave.get("head_status"));
        // Peeking waits without consuming the intent, which the next line reads and expects to be
        // StaffActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StaffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEmptyRequiredFieldShowsItsMessageAndSendsNothing() {
        start(FORM, "8");
        // Messages in the order the loop empties fields: pass 0 skips the from date, 1 the to
        // date, 2 the reason and 3 the contact.
        String[] messages = {"Please Enter From Date", "Please Enter To Date", "Please Enter Leave Reason",
                "Please Enter All contact no. on leave"};
        for (int empty = 0; empty < 4; empty++) {
            // Exactly one field is empty per pass, so each message shows that single check on its
            // own.
            StaffLeaveActivity activity = form(empty != 0, empty != 1, empty == 2 ? "" : "Wedding", empty == 3 ? "" : "98250");
            activity.findViewById(R.id.btn_sl_submit).performClick();
            assertEquals(messages[empty], awaitSnackbar(activity));
            // Letting it time out keeps the next pass from reading this pass's message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the Snackbar goes
        }
        // No pass saved a row.
        assertTrue(rows("leaves").isEmpty());
    }

    @Test
    public void listButtonOpensTheApplicantsOwnLeavesWithTheirStatus() {
        // Drops FORM's closing brace so that the leave rows join the same JSON object as the form
        // data.
        start(FORM.substring(0, FORM.length() - 1) + "," + LEAVE_ROWS + "}", "8");
        StaffLeaveActivity form = form(false, false, "", "");
        form.findViewById(R.id.btn_sl_leavelist).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MyLeaveListActivity.class.getName(), next.getComponent().getClassName());

        MyLeaveListActivity list = Robolectric.buildActivity(MyLeaveListActivity.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvmyLeavelist);
        View row = row(rv, 0);
        // Only user 8's own request is listed, not user 9's.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("2024-3-4", text(row, R.id.tv_mll_fromdate));
        assertEquals("Wedding", text(row, R.id.tv_mll_leavereason));
        assertEquals("pending", text(row, R.id.tv_mll_headstatus));
    }

    /**
     * Asserts that the approver sees exactly one pending request and returns its laid-out row.
     */
    private View pendingRow(StaffLeaveApproveActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvLeaveApprove);
        View row = row(rv, 0);
        assertEquals(1, rv.getAdapter().getItemCount());
        return row;
    }

    @Test
    public void approverApprovesAPendingRequestWithARemark() {
        // Signs in as user 9, the head named on the pending request.
        start(LEAVES, "9");
        StaffLeaveApproveActivity activity = Robolectric.buildActivity(StaffLeaveApproveActivity.class).setup().get();
        View row = pendingRow(activity);
        assertEquals("Ramesh", text(row, R.id.tv_lali_name));
        assertEquals("Wedding", text(row, R.id.tv_lali_leavereason));
        ((EditText) row.findViewById(R.id.et_lali_remarks)).setText("Enjoy");
        row.findViewById(R.id.btn_staff_approve).performClick();
        // Polled because the approve request is asynchronous; the remark typed into the row must
        // be stored with it.
        await(() -> "approved".equals(rows("leaves").get(0).get("head_status")));
        assertEquals("Enjoy", rows("leaves").get(0).get("remarks"));
        await(() -> "Leave Approve Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rejectedRequestShowsAsRejectedInTheApplicantsList() {
        start(LEAVES, "9");
        StaffLeaveApproveActivity activity = Robolectric.buildActivity(StaffLeaveApproveActivity.class).setup().get();
        pendingRow(activity).findViewById(R.id.btn_staff_reject).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Rejecting starts the approve screen again rather than updating the open list.
        assertEquals(StaffLeaveApproveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Leave Rejected", ShadowToast.getTextOfLatestToast());

        // the applicant signs in and opens their list
        context().getSharedPreferences("cabme", Context.MODE_PRIVATE).edit().putString("userid", "8").commit();
        MyLeaveListActivity list = Robolectric.buildActivity(MyLeaveListActivity.class).setup().get();
        View row = row(list.findViewById(R.id.rvmyLeavelist), 0);
        assertEquals("Wedding", text(row, R.id.tv_mll_leavereason));
        assertEquals("rejected", text(row, R.id.tv_mll_headstatus));
    }

    @Test
    public void detailsShowTheRequestNamedByTheExtra() {
        start(LEAVES, "9");
        StaffLeaveApproveActivity activity = Robolectric.buildActivity(StaffLeaveApproveActivity.class).setup().get();
        pendingRow(activity).findViewById(R.id.btn_staff_details).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaffLeavedetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the request id as the emp_leave_id extra, and the details screen is built
        // from that same intent.
        assertEquals("31", next.getStringExtra("emp_leave_id"));

        StaffLeavedetailsActivity details = Robolectric.buildActivity(StaffLeavedetailsActivity.class, next).setup().get();
        // Details load asynchronously, so the name field is polled before the other fields are
        // read.
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_sldd_name).equals("Ramesh"));
        View v = details.getWindow().getDecorView();
        assertEquals("Wedding", text(v, R.id.tv_sldd_leavereason));
        assertEquals("Casual", text(v, R.id.tv_sldd_leavecomponent));
        assertEquals("Meena Shah", text(v, R.id.tv_sldd_tcemployee));
        assertEquals("pending", text(v, R.id.tv_sldd_headstatus));
    }

    @Test
    public void approvedRequestLeavesThePendingList() {
        start(LEAVES, "9");
        StaffLeaveApproveActivity activity = Robolectric.buildActivity(StaffLeaveApproveActivity.class).setup().get();
        pendingRow(activity).findViewById(R.id.btn_staff_approve).performClick();
        RecyclerView rv = activity.findViewById(R.id.rvLeaveApprove);
        // Approving must remove the row from the open pending list without a reload.
        await(() -> rv.getAdapter().getItemCount() == 0);
    }
}
