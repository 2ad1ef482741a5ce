/*
 * Gson model for one material entry; the "data" array of ModelResponceMaterialList is parsed into
 * a list of these. Six string fields map to JSON keys, including "material_url", and are read
 * through getters, with no setters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelMaterialList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fromuser")
    @Expose
    private String fromuser;
    /**
     * "timestamp" stays the server's raw text; no parsing or time zone conversion happens here.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("material_url")
    @Expose
    private String materialUrl;
    @SerializedName("id")
    @Expose
    private String id;

    public String getName() {
        return name;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getId() {
        return id;
    }

}
