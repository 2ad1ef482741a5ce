/*
 * Gson model with the same five string keys as ModelNotificatiolist. Unlike that class, it is not
 * the element type of the "data" list in ModelResponceNotificationlist, so editing it leaves that
 * response's parsing untouched.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelNotificationList {

    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

}
