/*
 * One entry of a student message list with the same four keys as ModelStaffPersonalMessageList,
 * held as strings by Gson.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelStudentMessageList {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Not parsed into a date here; null when the key is absent.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getThumbnail() {
        return thumbnail;
    }

}
