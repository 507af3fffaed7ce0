/*
 * Gson model of a class roster: class name and language, capacity and current count, the teacher,
 * and students as nested Student objects.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassMemberBean {


    /**
     * classId : 1
     * className : xxx班
     * language : xxx
     * maxStudents : 50
     * curStudents : 40
     * teacherId : xx
     * teacherName : xx
     * teacherHeadImg : 教师头像
     * studentList : [{"userId":"用户id","userName":"用户姓名","headImg":"用户头像"}]
     */

    @SerializedName("classId")
    public int classId;
    @SerializedName("className")
    public String className;
    @SerializedName("language")
    public int language;
    /**
     * maxStudents and curStudents are plain ints, 50 and 40 in the sample; nothing here checks one
     * against the other.
     */
    @SerializedName("maxStudents")
    public int maxStudents;
    @SerializedName("curStudents")
    public int curStudents;
    @SerializedName("teacherId")
    public int teacherId;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("teacherHeadImg")
    public String teacherHeadImg;
    /**
     * JSON key "studentList" fills students; it is null when the key is absent.
     */
    @SerializedName("studentList")
    public List<Student> students;

    /**
     * Nested roster entry holding one student's id, name and head image URL.
     */
    public class Student {
        /**
         * userId : 用户id
         * userName : 用户姓名
         * headImg : 用户头像
         */

        @SerializedName("userId")
        public int userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("headImg")
        public String headImg;
    }
}
