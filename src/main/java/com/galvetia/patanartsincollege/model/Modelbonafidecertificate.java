/*
 * Maps one JSON object onto a plain Java holder through Gson: two strings, "name" and "subject",
 * plus six lists of small item classes read from the keys "start_class", "year_range", "year",
 * "month", "atemp" and "Passedgrade". Each @SerializedName string is the JSON key that Gson
 * matches, so the Java field names are free to differ. Every list starts as null and stays null
 * when its key is absent from the input.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modelbonafidecertificate {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Gson binds this field by the key "start_class", not by the name startClass, so renaming the
     * field is safe but changing the key string breaks parsing.
     */
    @SerializedName("start_class")
    @Expose
    private List<ModelbonafideStartClas> startClass = null;
    @SerializedName("year_range")
    @Expose
    private List<ModelbonafideYearRange> yearRange = null;
    @SerializedName("year")
    @Expose
    private List<ModelbonafideYear> year = null;
    @SerializedName("month")
    @Expose
    private List<ModelMonth> month = null;
    @SerializedName("atemp")
    @Expose
    private List<modelAtemp> atemp = null;
    /**
     * Key matching is case-sensitive, so the capital P here must match the incoming JSON exactly.
     */
    @SerializedName("Passedgrade")
    @Expose
    private List<ModelPassedgrade> passedgrade = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null, not an empty list, when the JSON had no "start_class" key, so callers must
     * check before iterating.
     */
    public List<ModelbonafideStartClas> getStartClass() {
        return startClass;
    }

    public void setStartClass(List<ModelbonafideStartClas> startClass) {
        this.startClass = startClass;
    }

    public List<ModelbonafideYearRange> getYearRange() {
        return yearRange;
    }

    public void setYearRange(List<ModelbonafideYearRange> yearRange) {
        this.yearRange = yearRange;
    }

    public List<ModelbonafideYear> getYear() {
        return year;
    }

    public void setYear(List<ModelbonafideYear> year) {
        this.year = year;
    }

    public List<ModelMonth> getMonth() {
        return month;
    }

    public void setMonth(List<ModelMonth> month) {
        this.month = month;
    }

    public List<modelAtemp> getAtemp() {
        return atemp;
    }

    public void setAtemp(List<modelAtemp> atemp) {
        this.atemp = atemp;
    }

    public List<ModelPassedgrade> getPassedgrade() {
        return passedgrade;
    }

    public void setPassedgrade(List<ModelPassedgrade> passedgrade) {
        this.passedgrade = passedgrade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
