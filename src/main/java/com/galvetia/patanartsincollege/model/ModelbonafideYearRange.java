/*
 * Holds one entry that Gson fills from the JSON key "year_ranges", kept in the field yearRanges
 * and read through its getter.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelbonafideYearRange {

    @SerializedName("year_ranges")
    @Expose
    private String yearRanges;

    public String getYearRanges() {
        return yearRanges;
    }

}
