/*
 * Gson holder for a single "passedgrade" value, stored as a string and returned unchanged.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelPassedgrade {

    @SerializedName("passedgrade")
    @Expose
    private String passedgrade;

    public String getPassedgrade() {
        return passedgrade;
    }

}
