/*
 * Holds only the int status that Gson reads from the JSON key "status"; a missing key leaves 0.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelsaveCgpa {

    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }

}
