/*
 * Gson reads a save reply into this class: status_code, message and a single ModelsaveCgpa object
 * under data, set by reflection since there are no setters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponcesaveCgpa {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the reply omits data or sends it as null.
     */
    @SerializedName("data")
    @Expose
    private ModelsaveCgpa data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public ModelsaveCgpa getData() {
        return data;
    }

}
