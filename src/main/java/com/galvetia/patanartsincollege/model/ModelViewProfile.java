/*
 * Gson reads a student profile into this class, the object held under data in
 * ModelResponseViewProfile: address parts, contact numbers, previous school and exam details,
 * marks, family details, birth details, id, image and email. Every field is a String with no
 * setter, so values come only from Gson, exactly as the JSON sends them, with null for any missing
 * key.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelViewProfile {

    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("taluka")
    @Expose
    private String taluka;
    /**
     * Pincode is text, so leading zeros survive, and a JSON number here is read as its digits.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("dist")
    @Expose
    private String dist;
    /**
     * Phone numbers stay strings; no format or length check happens here.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("adhar_no")
    @Expose
    private String adharNo;
    /**
     * Joining and leaving dates are not parsed; their format is whatever the server returns.
     */
    @SerializedName("last_school_joining_date")
    @Expose
    private String lastSchoolJoiningDate;
    @SerializedName("last_school_leaving_date")
    @Expose
    private String lastSchoolLeavingDate;
    @SerializedName("hsc_exam_center")
    @Expose
    private String hscExamCenter;
    @SerializedName("hsc_exam_center_code")
    @Expose
    private String hscExamCenterCode;
    @SerializedName("last_exam_no")
    @Expose
    private String lastExamNo;
    /**
     * Marks are strings, so arithmetic needs parsing first: Integer.parseInt("450") gives 450,
     * while an empty or non-numeric value throws NumberFormatException.
     */
    @SerializedName("total_marks")
    @Expose
    private String totalMarks;
    @SerializedName("obtained_marks")
    @Expose
    private String obtainedMarks;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    @SerializedName("mother_name")
    @Expose
    private String motherName;
    /**
     * Full names arrive as separate keys from first_name and last_name; nothing here joins them or
     * keeps them in step.
     */
    @SerializedName("student_full_name")
    @Expose
    private String studentFullName;
    @SerializedName("father_full_name")
    @Expose
    private String fatherFullName;
    @SerializedName("father_mobile")
    @Expose
    private String fatherMobile;
    @SerializedName("father_occupation")
    @Expose
    private String fatherOccupation;
    /**
     * Income is text too, with no numeric parsing.
     */
    @SerializedName("yearly_income")
    @Expose
    private String yearlyIncome;
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
    /**
     * Birthdate is an unparsed string as well.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    /**
     * A string even if the server sends a number, which Gson reads as its text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Returned as given; the class neither loads nor checks the image value.
     */
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("email")
    @Expose
    private String email;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getPincode() {
        return pincode;
    }

    public String getDist() {
        return dist;
    }

    public String getPhone() {
        return phone;
    }

    public String getAdharNo() {
        return adharNo;
    }

    public String getLastSchoolJoiningDate() {
        return lastSchoolJoiningDate;
    }

    public String getLastSchoolLeavingDate() {
        return lastSchoolLeavingDate;
    }

    public String getHscExamCenter() {
        return hscExamCenter;
    }

    public String getHscExamCenterCode() {
        return hscExamCenterCode;
    }

    public String getLastExamNo() {
        return lastExamNo;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getStudentFullName() {
        return studentFullName;
    }

    public String getFatherFullName() {
        return fatherFullName;
    }

    public String getFatherMobile() {
        return fatherMobile;
    }

    public String getFatherOccupation() {
        return fatherOccupation;
    }

    public String getYearlyIncome() {
        return yearlyIncome;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getId() {
        return id;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getEmail() {
        return email;
    }

}
