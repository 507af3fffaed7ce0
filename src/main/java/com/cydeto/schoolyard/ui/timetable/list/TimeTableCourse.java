/*
 * Holds one course entry of a timetable date as Gson reads it from the response, each field filled
 * from the JSON key named in its annotation. Dates and times stay as strings and are not parsed
 * here; a key absent from the JSON leaves its field at the Java default, null for strings and 0
 * for the numeric ids and classType.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import com.google.gson.annotations.SerializedName;

public class TimeTableCourse {
    @SerializedName("classHeadImg")
    public String classHeadImg;
    @SerializedName("classId")
    public int classId;
    @SerializedName("classTableId")
    public int classTableId;
    @SerializedName("classTypeName")
    public String classTypeName;
    @SerializedName("className")
    public String className;
    @SerializedName("courseInfo")
    public String courseInfo;
    @SerializedName("studentId")
    public int studentId;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("classType")
    public int classType;
    @SerializedName("date")
    public String date;
    @SerializedName("beginTime")
    public String beginTime;
    @SerializedName("language")
    public String language;
    @SerializedName("teachbaseName")
    public String teachbaseName;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("classroomName")
    public String classroomName;
    @SerializedName("timeAxis")
    public String timeAxis;
}
