/*
 * Gson reads a reply into this class, with status_code, message and a data array of
 * ModelStaffTodoListList items, read through getters only.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelResponseStaffToDoList {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is missing; an empty JSON array becomes an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ModelStaffTodoListList> data = null;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelStaffTodoListList> getData() {
        return data;
    }

}
