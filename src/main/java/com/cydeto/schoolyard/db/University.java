/*
 * Gson fills the three fields by the keys given, and LitePalSupport lets the same object be saved
 * to and read from the local database.
 */
package com.cydeto.schoolyard.db;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

/** A university as updateUniversity/ lists it. */
public class University extends LitePalSupport {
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
