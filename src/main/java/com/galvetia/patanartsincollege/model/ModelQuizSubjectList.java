/*
 * Gson model pairing a "subject" string with its "id", both read-only once Gson fills them by
 * reflection.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelQuizSubjectList {

    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("id")
    @Expose
    private String id;

    public String getSubject() {
        return subject;
    }

    public String getId() {
        return id;
    }

}
