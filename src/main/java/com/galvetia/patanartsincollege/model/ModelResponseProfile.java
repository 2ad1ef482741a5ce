/*
 * Gson reads a reply into this class, with status_code, message and one ModelProfile object under
 * data, set by reflection with no setters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseProfile {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply omits data, so check before reading the profile.
     */
    @SerializedName("data")
    @Expose
    private ModelProfile data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelProfile getData() {
        return data;
    }

}
