/*
 * Gson model for a profile with eleven string fields, from "name" and "roll_no" through the
 * address parts to "user_image". Each is set by reflection from the key in its @SerializedName and
 * read through a getter; nothing here validates or formats the values.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelMyProfile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("roll_no")
    @Expose
    private String rollNo;
    @SerializedName("enrolment_no")
    @Expose
    private String enrolmentNo;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Only "address1" is mapped; any further address keys in the JSON are skipped because Gson
     * ignores keys with no matching field.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("taluka")
    @Expose
    private String taluka;
    @SerializedName("dist")
    @Expose
    private String dist;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("user_image")
    @Expose
    private String userImage;

    public String getName() {
        return name;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getEnrolmentNo() {
        return enrolmentNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getDist() {
        return dist;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserImage() {
        return userImage;
    }

}
