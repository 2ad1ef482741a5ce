/*
 * Gson holder for a single "leave_days" value, kept as a string and exposed read-only.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLeaveDays {

    @SerializedName("leave_days")
    @Expose
    private String leaveDays;

    public String getLeaveDays() {
        return leaveDays;
    }

}
