/*
 * Gson model for one message-list entry with four string keys: "fromuser", "name", "timestamp" and
 * "thumbnail". Values are set only by Gson's reflection, so an instance built with new has every
 * field null.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelMessagelist {

    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getFromuser() {
        return fromuser;
    }

    public String getName() {
        return name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getThumbnail() {
        return thumbnail;
    }

}
