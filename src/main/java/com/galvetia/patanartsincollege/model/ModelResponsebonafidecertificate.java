/*
 * Gson reads a reply into this class, with status_code, message and one Modelbonafidecertificate
 * object under data, read through getters only.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponsebonafidecertificate {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply omits data or sends null, so callers check first.
     */
    @SerializedName("data")
    @Expose
    private Modelbonafidecertificate data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Modelbonafidecertificate getData() {
        return data;
    }

}
