/*
 * Gson model pairing a "test" string with a "url" string; the URL is kept as raw text and not
 * checked here.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelReportcardlist {

    @SerializedName("test")
    @Expose
    private String test;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTest() {
        return test;
    }

    public String getUrl() {
        return url;
    }

}
