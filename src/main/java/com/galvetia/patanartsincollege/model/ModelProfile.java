/*
 * Gson model for a user profile keyed by "id", "first_name", "user_image", "email", "birthdate"
 * and "phone", all strings read through getters. It differs from ModelMyProfile: only "user_image"
 * and "email" appear in both, and "birthdate" is unparsed text.
 */
package com.galvetia.patanartsincollege.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelProfile {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getPhone() {
        return phone;
    }

}
