/*
 * Read-only Gson model of one attendance record shown by StaffViewAttendanceActivity. Its id
 * identifies the record to the save and delete calls, and presentStud comes from the JSON key
 * present_stud.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelAttendanceView {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("present_stud")
    @Expose
    private String presentStud;
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getPresentStud() {
        return presentStud;
    }

    public String getDate() {
        return date;
    }

}
