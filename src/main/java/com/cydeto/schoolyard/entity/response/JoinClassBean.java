/*
 * Gson model of joinable classes: the list sits under JSON key "data", each a nested JoinClass
 * with site, class, teacher, schedule, remaining count and language.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinClassBean {


    /**
     * teachbaseId : 1
     * classId : 7
     * teacherName : 教师姓名
     * headImg : 头像
     * className : 班级名称
     * teachbaseName : 教学点名字
     * teacherId : 教师id
     * openDate : 开班日期
     * classCycle : 上课周期
     * restCount : 1
     * language : 1
     * languageStr : 中文
     */

    @SerializedName("data")
    public List<JoinClass> classList;


    /**
     * One class entry; the sample fields above describe these members, not the outer bean.
     */
    public class JoinClass {
        @SerializedName("teachbaseId")
        public int teachbaseId;
        @SerializedName("classId")
        public int classId;
        @SerializedName("teacherName")
        public String teacherName;
        @SerializedName("headImg")
        public String headImg;
        @SerializedName("className")
        public String className;
        @SerializedName("teachbaseName")
        public String teachbaseName;
        @SerializedName("teacherId")
        public int teacherId;
        /**
         * openDate and classCycle are free text strings, not parsed dates.
         */
        @SerializedName("openDate")
        public String openDate;
        @SerializedName("classCycle")
        public String classCycle;
        /**
         * restCount is an int count, 1 in the sample.
         */
        @SerializedName("restCount")
        public int restCount;
        /**
         * language holds the numeric code and languageStr its display text; the sample pairs 1
         * with its language name.
         */
        @SerializedName("language")
        public int language;
        @SerializedName("languageStr")
        public String languageStr;
    }
}
