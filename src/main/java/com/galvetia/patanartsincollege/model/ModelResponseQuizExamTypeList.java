/*
 * Gson reads a quiz reply into this class; beside status_code, message and a data array of
 * ModelQuizExamTypeList, it holds a status flag and flat name, class, roll_no, enrolmane_no and
 * subject strings at the top level.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelResponseQuizExamTypeList {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    /**
     * Primitive int, so a missing status key reads as 0, while a missing status_code gives null.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<ModelQuizExamTypeList> data = null;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Named classs because class is a Java keyword; the JSON key is still class.
     */
    @SerializedName("class")
    @Expose
    private String classs;
    @SerializedName("roll_no")
    @Expose
    private String rollNo;
    @SerializedName("enrolmane_no")
    @Expose
    private String enrolmaneNo;
    @SerializedName("subject")
    @Expose
    private String subject;

    public Integer getStatusCode() {
        return statusCode;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ModelQuizExamTypeList> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getClasss() {
        return classs;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getEnrolmaneNo() {
        return enrolmaneNo;
    }

    public String getSubject() {
        return subject;
    }

}
