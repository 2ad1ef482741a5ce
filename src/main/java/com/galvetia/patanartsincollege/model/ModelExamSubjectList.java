/*
 * Gson target for one exam-subject entry: each field is filled by reflection from the JSON key in
 * its @SerializedName and read back only through getters, since there are no setters.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelExamSubjectList {

    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("web_id")
    @Expose
    private String webId;
    /**
     * Primitive int, so a missing or null "status" key leaves 0, which cannot be told apart from a
     * 0 the server actually sent.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("web_url")
    @Expose
    private String webUrl;

    public String getSubject() {
        return subject;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getId() {
        return id;
    }

    public String getWebId() {
        return webId;
    }

    public int getStatus() {
        return status;
    }

    public String getWebUrl() {
        return webUrl;
    }

}
