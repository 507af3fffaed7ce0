/*
 * Gson target for a response whose JSON "data" array is read into the courses list.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayBackResult {
    @SerializedName("data")
    public List<PlayBackCourse> courses;
}
