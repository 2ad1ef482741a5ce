/*
 * Gson envelope for "status_code", "message" and a "data" array of ModelSyllabus. Because getData
 * hands out the stored list, changes a caller makes to it are seen by every later getData call.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelResponceSyllabusList {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ModelSyllabus> data = null;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelSyllabus> getData() {
        return data;
    }

}
