/*
 * Gson reads a reply into this class, with status_code, message and one ModelMyProfile object
 * under data, exposed by getters only.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseMyProfile {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Single object, not a list; null when the reply omits data.
     */
    @SerializedName("data")
    @Expose
    private ModelMyProfile data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelMyProfile getData() {
        return data;
    }

}
