/*
 * One complaint entry: its title, descr text and reply, as plain strings; reply stays null when
 * the JSON omits it or sends null.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelViewComplain {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("descr")
    @Expose
    private String descr;
    @SerializedName("reply")
    @Expose
    private String reply;

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getReply() {
        return reply;
    }

}
