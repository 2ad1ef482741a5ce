/*
 * Gson envelope whose "data" array becomes a list of ModelEventlist beside the Integer
 * "status_code" and "message". The list starts null and stays null when "data" is absent or JSON
 * null.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelResponceEventlist {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ModelEventlist> data = null;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelEventlist> getData() {
        return data;
    }

}
