/*
 * Gson envelope for a reply whose "data" is a single object parsed into ModelLoginPassword, not a
 * list; an array there makes parsing throw. "status_code" and "message" sit alongside it.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponceLoginPassword {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ModelLoginPassword data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelLoginPassword getData() {
        return data;
    }

}
