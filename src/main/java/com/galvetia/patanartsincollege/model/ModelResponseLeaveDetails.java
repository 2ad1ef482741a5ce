/*
 * Gson reads a reply into this class, with status_code, message and one ModelLeaveDetails object
 * under data rather than a list; it is filled by reflection.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseLeaveDetails {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if data is missing, so callers check before reading details.
     */
    @SerializedName("data")
    @Expose
    private ModelLeaveDetails data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelLeaveDetails getData() {
        return data;
    }

}
