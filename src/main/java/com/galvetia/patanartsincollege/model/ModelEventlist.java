/*
 * Read-only Gson model of one list entry with eight string fields. Gson fills each from the JSON
 * key in its SerializedName, so eventStart and eventEnd come from event_start and event_end, and a
 * missing key leaves the field null.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelEventlist {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * The start and end values are kept as the raw strings the server sends and are not parsed as
     * dates here.
     */
    @SerializedName("event_start")
    @Expose
    private String eventStart;
    @SerializedName("event_end")
    @Expose
    private String eventEnd;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("document")
    @Expose
    private String document;

    public String getTitle() {
        return title;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getEventStart() {
        return eventStart;
    }

    public String getEventEnd() {
        return eventEnd;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDocument() {
        return document;
    }

}
