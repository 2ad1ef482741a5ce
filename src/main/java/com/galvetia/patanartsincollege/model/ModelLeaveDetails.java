/*
 * Gson model for one leave record in full detail: ten string fields, each bound to the JSON key in
 * its @SerializedName and read through a getter. It has the keys of ModelLeaveApprovalList except
 * "emp_leave_id", plus "take_care_employee", "head_id", "head_status" and "leave_component".
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLeaveDetails {

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("no_of_days")
    @Expose
    private String noOfDays;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    @SerializedName("leave_reason")
    @Expose
    private String leaveReason;
    @SerializedName("alter_contact")
    @Expose
    private String alterContact;
    @SerializedName("take_care_employee")
    @Expose
    private String takeCareEmployee;
    @SerializedName("head_id")
    @Expose
    private String headId;
    /**
     * "head_status" is a string rather than a number, so callers comparing it must compare text or
     * parse it first.
     */
    @SerializedName("head_status")
    @Expose
    private String headStatus;
    @SerializedName("leave_component")
    @Expose
    private String leaveComponent;

    public String getFirstName() {
        return firstName;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getAlterContact() {
        return alterContact;
    }

    public String getTakeCareEmployee() {
        return takeCareEmployee;
    }

    public String getHeadId() {
        return headId;
    }

    public String getHeadStatus() {
        return headStatus;
    }

    public String getLeaveComponent() {
        return leaveComponent;
    }

}
