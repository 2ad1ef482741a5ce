/*
 * Gson model for one post in a listing: nine string fields, from "fromuser" and "title" to
 * "totallikes" and "totalviews", set by reflection from their JSON keys and read through getters.
 * The id, timestamp and both counters are all held as text.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelPostlist {

    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("postid")
    @Expose
    private String postid;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("doc_url")
    @Expose
    private String docUrl;
    /**
     * "totallikes" stays a string; a server number 12 is read as "12", so any arithmetic on it
     * means parsing first.
     */
    @SerializedName("totallikes")
    @Expose
    private String totallikes;
    @SerializedName("totalviews")
    @Expose
    private String totalviews;

    public String getFromuser() {
        return fromuser;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getPostid() {
        return postid;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getTotallikes() {
        return totallikes;
    }

    public String getTotalviews() {
        return totalviews;
    }

}
