/*
 * Holds one years entry that Gson fills from the JSON key "years", read through getYears.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelbonafideYear {

    @SerializedName("years")
    @Expose
    private String years;

    public String getYears() {
        return years;
    }

}
