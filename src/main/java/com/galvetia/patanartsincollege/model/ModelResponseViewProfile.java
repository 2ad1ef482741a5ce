/*
 * Gson reads a reply into this class, with status_code, message and one ModelViewProfile object
 * under data, filled by reflection only.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseViewProfile {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Single object, not a list; null when data is missing.
     */
    @SerializedName("data")
    @Expose
    private ModelViewProfile data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelViewProfile getData() {
        return data;
    }

}
