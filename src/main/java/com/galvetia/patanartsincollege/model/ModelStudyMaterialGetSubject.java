/*
 * One subject option, subjectname with its subjectid, both strings; lists of these come from
 * ModelResponseStudyMaterialSubject and its subclass.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelStudyMaterialGetSubject {

    @SerializedName("subjectname")
    @Expose
    private String subjectname;
    @SerializedName("subjectid")
    @Expose
    private String subjectid;

    public String getSubjectname() {
        return subjectname;
    }

    public String getSubjectid() {
        return subjectid;
    }

}
