/*
 * A class with id, name and head image, each mapped by its own key.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class TeacherRatingClass {
    @SerializedName("classId")
    public int classId;
    @SerializedName("className")
    public String className;
    @SerializedName("classHeadImg")
    public String classHeadImg;
}
