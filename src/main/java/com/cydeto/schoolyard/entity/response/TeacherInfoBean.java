/*
 * A teacher's profile with image, contact, text, name, id and a list of strings from "meritList".
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherInfoBean {

    @SerializedName("headImg")
    public String headImg;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("proclaim")
    public String proclaim;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("teacherId")
    public int teacherId;
    /**
     * Null rather than empty when the key is absent, so callers check before iterating.
     */
    @SerializedName("meritList")
    public List<String> meritList;
}
