/*
 * Wraps a response whose "data" array becomes a list of SignCourse entries. Each entry carries
 * class and schedule data, sign state and a point with radius. Gson matches keys case-sensitively,
 * so the mixed spellings here (teachbaseId, classroomName) must stay exactly as written. Missing
 * keys leave primitives at 0 and references null.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignCourseBean {

    @SerializedName("data")
    public List<SignCourse> courseList;

    /**
     * Non-static inner class, so each instance belongs to an enclosing SignCourseBean in Java
     * terms.
     */
    public class SignCourse {
        @SerializedName("signStatus")
        public int signStatus;
        @SerializedName("newOld")
        public int newOld;
        @SerializedName("classId")
        public int classId;
        @SerializedName("className")
        public String className;
        @SerializedName("classHeadImg")
        public String classHeadImg;
        /**
         * Both times are longs read directly; no conversion is done here.
         */
        @SerializedName("beginTime")
        public long beginTime;
        @SerializedName("endTime")
        public long endTime;
        @SerializedName("classTableId")
        public int classTableId;
        /**
         * Lowercase "b" in teachbaseId and teachbaseName, unlike teachBaseName in the rating
         * beans; each must match its own response.
         */
        @SerializedName("teachbaseId")
        public int teachbaseId;
        @SerializedName("teachbaseName")
        public String teachbaseName;
        @SerializedName("classroomName")
        public String classroomName;
        @SerializedName("courseInfo")
        public String courseInfo;
        @SerializedName("id")
        public int id;
        @SerializedName("signRadiusFlag")
        public int signRadiusFlag;
        /**
         * The JSON key "signRadius" is stored under signDistance.
         */
        @SerializedName("signRadius")
        public int signDistance;
        @SerializedName("language")
        public String language;
        @SerializedName("studentName")
        public String studentName;
        @SerializedName("signDate")
        public long signDate;
        @SerializedName("studentProductId")
        public int studentProductId;
        /**
         * Latitude and longitude are doubles; when the keys are absent both read 0.0.
         */
        @SerializedName("latitude")
        public double latitude;
        @SerializedName("longitude")
        public double longitude;
        @SerializedName("signAfter")
        public int signAfter;
    }
}
