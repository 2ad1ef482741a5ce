/*
 * One class option, classname with its classid, both strings; lists of these come from
 * ModelResponseStudyMaterialClass and its subclass.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelStudyMaterialGetClass {

    @SerializedName("classname")
    @Expose
    private String classname;
    @SerializedName("classid")
    @Expose
    private String classid;

    public String getClassname() {
        return classname;
    }

    public String getClassid() {
        return classid;
    }

}
