/*
 * Maps one entry of a leave-approval listing from JSON through Gson, with all seven values kept as
 * strings and exposed read-only by getters. Day counts and dates stay text, so any arithmetic or
 * date handling is left to callers.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLeaveApprovalList {

    /**
     * Absent keys leave fields null here and in the other fields; Gson does not reject a response
     * for missing values.
     */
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
    @SerializedName("emp_leave_id")
    @Expose
    private String empLeaveId;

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

    public String getEmpLeaveId() {
        return empLeaveId;
    }

}
