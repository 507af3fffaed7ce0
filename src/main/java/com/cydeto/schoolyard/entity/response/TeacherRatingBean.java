/*
 * Wraps a response whose "data" array becomes a list of TeacherRating entries, each a single
 * rating with author, level, times and review text. Fields map by explicit keys and absent keys
 * leave 0 or null.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeacherRatingBean {

    @SerializedName("data")
    public List<TeacherRating> ratings;

    /**
     * Non-static inner class, so instances are tied to an enclosing TeacherRatingBean in Java
     * terms.
     */
    public class TeacherRating {

        @SerializedName("id")
        public int id;
        @SerializedName("head")
        public String head;
        @SerializedName("nick")
        public String nick;
        @SerializedName("level")
        public int level;
        @SerializedName("date")
        public long date;
        @SerializedName("actualBeginTime")
        public long actualBeginTime;
        @SerializedName("scoreTime")
        public long scoreTime;
        @SerializedName("className")
        public String className;

        /**
         * JSON "review" is read into content, as in RatedBean.
         */
        @SerializedName("review")
        public String content;

        @SerializedName("imgsList")
        public List<String> imgsList;

        /**
         * Declared as ArrayList, not List, so code using it can call ArrayList methods; Gson fills
         * it from the JSON array.
         */
        @SerializedName("discussTagList")
        public ArrayList<String> discussTagList;

        @SerializedName("classTypeName")
        public  String classTypeName;

        @SerializedName("courseInfo")
        public String courseInfo;


    }
}
