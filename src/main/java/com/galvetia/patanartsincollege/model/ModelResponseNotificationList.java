/*
 * Gson reads a reply into this class, with status_code, message and a data array of
 * ModelNotificationList entries, filled by reflection without setters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelResponseNotificationList {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Keeps null when data is absent; an empty array yields an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ModelNotificationList> data = null;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelNotificationList> getData() {
        return data;
    }

}
