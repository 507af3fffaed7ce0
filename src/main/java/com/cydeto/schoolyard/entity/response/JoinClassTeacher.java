/*
 * Gson model of a class's teacher card: name, proclaim text, waiting class count, head image and
 * id.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class JoinClassTeacher {
    /**
     * teacherName : xxx老师
     * proclaim : 教学理念
     * waitClassCount : 14
     * headImg : 头像
     * teacherId : 1
     */


    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("proclaim")
    public String proclaim;
    /**
     * Integer count, 14 in the sample.
     */
    @SerializedName("waitClassCount")
    public int waitClassCount;
    @SerializedName("headImg")
    public String headImg;
    @SerializedName("teacherId")
    public int teacherId;
}
