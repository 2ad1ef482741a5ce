/*
 * Gson holder for one "first_name" string, filled by reflection and exposed only through its
 * getter.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelLeaveRequestTo {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    public String getFirstName() {
        return firstName;
    }

}
