/*
 * A teaching base with id and name from JSON.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class TeachingSchool {
    @SerializedName("teachBaseId")
    public int teachBaseId;
    @SerializedName("name")
    public String name;
}
