/*
 * One to-do item with its content text and created_date, both raw strings that stay null when
 * their key is missing.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelStaffTodoListList {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

}
