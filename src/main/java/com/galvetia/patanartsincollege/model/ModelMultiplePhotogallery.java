/*
 * Holds the "small" string; ModelPhotoGallery nests it under "url" and
 * ModelResponceMultiplePhotogallery lists it.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelMultiplePhotogallery {

    @SerializedName("small")
    @Expose
    private String small;

    public String getSmall() {
        return small;
    }

}
