/*
 * Gson reads a reply into this class, with status_code, message and one Modelcollegefeedback
 * object under data, set by reflection since no setters exist.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponsecollegefeedback {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is absent from the reply.
     */
    @SerializedName("data")
    @Expose
    private Modelcollegefeedback data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Modelcollegefeedback getData() {
        return data;
    }

}
