/*
 * One timesheet entry from a staff diary list: title, description, date, start and end time and
 * its emp_timesheet_id, all kept as raw strings.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelStaffDailyDiaryList {

    @SerializedName("work_title")
    @Expose
    private String workTitle;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Date and times are not parsed here, so their format is whatever the server sends and any
     * comparison is left to callers.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("from_time")
    @Expose
    private String fromTime;
    @SerializedName("to_time")
    @Expose
    private String toTime;
    /**
     * A string even when the JSON sends a number, which Gson reads as its text.
     */
    @SerializedName("emp_timesheet_id")
    @Expose
    private String empTimesheetId;

    public String getWorkTitle() {
        return workTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getEmpTimesheetId() {
        return empTimesheetId;
    }

}
