/*
 * Gson holder for one "month" value, kept as text exactly as the server sends it.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelMonth {

    @SerializedName("month")
    @Expose
    private String month;

    public String getMonth() {
        return month;
    }

}
