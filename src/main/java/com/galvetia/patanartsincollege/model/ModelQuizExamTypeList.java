/*
 * Gson model pairing an "exam_type" string with its "id"; a numeric id in the JSON still becomes a
 * string.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelQuizExamTypeList {

    @SerializedName("exam_type")
    @Expose
    private String examType;
    @SerializedName("id")
    @Expose
    private String id;

    public String getExamType() {
        return examType;
    }

    public String getId() {
        return id;
    }

}
