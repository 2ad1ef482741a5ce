/*
 * Gson model holding one value, the leave_balance JSON key, kept as a string.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelAvailableLeaveBalance {

    @SerializedName("leave_balance")
    @Expose
    private String leaveBalance;

    public String getLeaveBalance() {
        return leaveBalance;
    }

}
