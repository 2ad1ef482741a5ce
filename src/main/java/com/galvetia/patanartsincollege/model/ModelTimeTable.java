/*
 * One timetable entry with its name, class, start and end strings and a doc_url, filled by Gson
 * from the list in ModelResponseTimeTableList.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelTimeTable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Named _class because class is a reserved word; the JSON key is still class, and get_class
     * returns it.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("timetable_start")
    @Expose
    private String timetableStart;
    @SerializedName("timetable_end")
    @Expose
    private String timetableEnd;
    @SerializedName("doc_url")
    @Expose
    private String docUrl;

    public String getName() {
        return name;
    }

    public String get_class() {
        return _class;
    }

    public String getTimetableStart() {
        return timetableStart;
    }

    public String getTimetableEnd() {
        return timetableEnd;
    }

    public String getDocUrl() {
        return docUrl;
    }

}
