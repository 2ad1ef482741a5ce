/*
 * Holds one class entry that Gson fills from the JSON key "class", a Java keyword, hence the field
 * _class.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelbonafideStartClas {

    @SerializedName("class")
    @Expose
    private String _class;

    public String get_class() {
        return _class;
    }

}
