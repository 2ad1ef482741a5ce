/*
 * One shared document record read by Gson: thumbnail, sender, name, timestamp, a document string
 * and an id, all held as strings without checks.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelSyllabus {

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    /**
     * Stored exactly as the JSON gives it; an absent key leaves null, so callers using it need a
     * null check.
     */
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("id")
    @Expose
    private String id;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getName() {
        return name;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getDocument() {
        return document;
    }

    public String getId() {
        return id;
    }

}
