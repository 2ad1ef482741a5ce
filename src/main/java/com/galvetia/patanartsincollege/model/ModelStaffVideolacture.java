/*
 * A name and id pair from a list reply; id is a String, so a numeric JSON id is read as its text.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelStaffVideolacture {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

}
