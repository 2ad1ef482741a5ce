/*
 * Gson model pairing the "leave_component" string with its "leave_component_id"; both stay
 * strings, so a numeric id sent as 5 is read as "5".
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLeaveType {

    @SerializedName("leave_component")
    @Expose
    private String leaveComponent;
    @SerializedName("leave_component_id")
    @Expose
    private String leaveComponentId;

    public String getLeaveComponent() {
        return leaveComponent;
    }

    public String getLeaveComponentId() {
        return leaveComponentId;
    }

}
