/*
 * Gson model of one timetable entry for a student: date and times, class and teacher, type and
 * status codes, site and room, plus course info, an online flag and time axis text.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class ClassTimeTable {


    /**
     * classTableId : 1
     * tableTime : 2019-12-25
     * studentId : 1
     * teacherName : xxxx
     * className : xx
     * classHeadImg : xxx
     * classType : 1:小班,2:分层,3:外教菁英
     * classTypeName : 小班
     * classId : 2
     * teachingSchool : 天通苑
     * language : 中文
     * classroomName : 教室名
     * beginTime : 08:00
     * endTime : 09:30
     * status : 1上课,2结束,3取消
     */

    @SerializedName("classTableId")
    public int classTableId;
    /**
     * Read from JSON key "date", not the "tableTime" name the sample uses.
     */
    @SerializedName("date")
    public String tableTime;
    @SerializedName("studentId")
    public int studentId;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("className")
    public String className;
    @SerializedName("classHeadImg")
    public String classHeadImg;
    /**
     * classType is the int code; classTypeName below carries its display text.
     */
    @SerializedName("classType")
    public int classType;
    @SerializedName("classTypeName")
    public String classTypeName;
    @SerializedName("classId")
    public int classId;
    /**
     * Teaching site name comes from key "teachbaseName".
     */
    @SerializedName("teachbaseName")
    public String teachingSchool;
    /**
     * language is text here, unlike the int code in ClassExplain.
     */
    @SerializedName("language")
    public String language;
    @SerializedName("classroomName")
    public String classroomName;
    @SerializedName("beginTime")
    public String beginTime;
    /**
     * beginTime and endTime are plain strings such as 08:00 and 09:30, not parsed times.
     */
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("status")
    public int status;
    /**
     * courseInfo, isOnline and timeAxis are not in the sample above; missing keys leave them null
     * or false.
     */
    @SerializedName("courseInfo")
    public String courseInfo;
    @SerializedName("isOnline")
    public boolean isOnline;
    @SerializedName("timeAxis")
    public String timeAxis;
}
