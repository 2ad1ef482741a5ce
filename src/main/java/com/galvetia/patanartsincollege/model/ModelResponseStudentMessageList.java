/*
 * Gson reads a reply into this class, with status_code, message and a data array of
 * ModelStudentMessageList entries, filled by reflection without setters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelResponseStudentMessageList {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if data is absent or null; an empty array yields an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ModelStudentMessageList> data = null;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStudentMessageList> getData() {
        return data;
    }

}
