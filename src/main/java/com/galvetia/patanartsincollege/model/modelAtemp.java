/*
 * Holds one string read from the JSON key "atemp". Modelbonafidecertificate keeps a list of these
 * under the same key.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class modelAtemp {

    @SerializedName("atemp")
    @Expose
    private String atemp;

    public String getAtemp() {
        return atemp;
    }

    public void setAtemp(String atemp) {
        this.atemp = atemp;
    }
}
