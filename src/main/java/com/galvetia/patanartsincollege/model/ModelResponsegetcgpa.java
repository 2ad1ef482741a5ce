/*
 * Gson reads a CGPA reply into this class, whose data is a plain string rather than an object,
 * with a primitive status beside status_code.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponsegetcgpa {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    /**
     * Primitive int, so a reply without status reads as 0, while a missing status_code gives null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A JSON number here is read as its text; an object or array makes Gson throw.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

}
