package com.cydeto.schoolyard.db;

import com.google.gson.annotations.SerializedName;

/** A university as updateUniversity/ lists it. */
public class University {
    @SerializedName("universityId")
    private int universityId;
    @SerializedName("universityName")
    private String universityName;
    @SerializedName("updateTime")
    private String updateTime;

    public int getUniversityId() {
        return universityId;
    }

    public String getUniversityName() {
        return universityName;
    }
}
