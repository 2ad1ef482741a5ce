/*
 * Gson model for one gallery entry whose "url" key is a nested object parsed into
 * ModelMultiplePhotogallery, while the other four keys are plain strings read through getters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelPhotoGallery {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Gson expects "url" to be a JSON object such as {"small": "..."}; a plain string there makes
     * parsing throw instead of yielding null.
     */
    @SerializedName("url")
    @Expose
    private ModelMultiplePhotogallery url;
    @SerializedName("id")
    @Expose
    private String id;

    public String getTitle() {
        return title;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public ModelMultiplePhotogallery getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

}
