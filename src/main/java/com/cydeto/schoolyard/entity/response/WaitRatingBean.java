/*
 * Wraps a response whose "data" array becomes a list of Rating entries, each with class and
 * schedule data, any review already given and a RatingLevel for each star count. A RatingLevel
 * pairs a desc string with a tag list. Every type here is Serializable, so a full response can
 * pass through Java serialization.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class must be Serializable because its non-static inner classes hold a reference to
 * it, which Java serialization writes too.
 */
public class WaitRatingBean implements Serializable{

    @SerializedName("data")
    public List<Rating> ratings;

    /**
     * One star level's text and tag list; both are null when the JSON omits them.
     */
    public class RatingLevel implements Serializable{

        @SerializedName("desc")
        public String desc;

        @SerializedName("tagList")
        public List<String> tagList;

    }

    public class Rating implements Serializable{

        @SerializedName("classTableId")
        public int classTableId;

        @SerializedName("classId")
        public int classId;

        @SerializedName("className")
        public String className;

        @SerializedName("teacherName")
        public String teacherName;

        @SerializedName("beginTime")
        public long beginTime;

        @SerializedName("endTime")
        public long endTime;

        /**
         * JSON "scoreTime" is stored under ratingTime, while RatedBean keeps the name scoreTime.
         */
        @SerializedName("scoreTime")
        public long ratingTime;

        @SerializedName("teachBaseName")
        public String teachBaseName;

        @SerializedName("classroomName")
        public String classroomName;

        @SerializedName("review")
        public String content;

        @SerializedName("imgsList")
        public List<String> imgsList;

        @SerializedName("discussTagList")
        public List<String> discussTagList;

        @SerializedName("score")
        public int score;

        @SerializedName("level")
        public int level;

        /**
         * An int here, though SignCourse reads "language" as a String; each must match its own
         * response.
         */
        @SerializedName("language")
        public int language;

        @SerializedName("classType")
        public int classType;

        @SerializedName("classTypeName")
        public  String classTypeName;

        @SerializedName("classHeadImg")
        public String classHeadImg;

        @SerializedName("editFlag")
        public int editFlag;

        @SerializedName("courseInfo")
        public String courseInfo;

        /**
         * Each star field holds a nested JSON object read as a RatingLevel, null when absent.
         */
        @SerializedName("fiveStarList")
        public RatingLevel fiveStarList;

        @SerializedName("fourStarList")
        public RatingLevel fourStarList;

        @SerializedName("threeStarList")
        public RatingLevel threeStarList;

        /**
         * The key must stay "towStarList" as written, since Gson matches it exactly.
         */
        @SerializedName("towStarList")
        public RatingLevel towStarList;

        @SerializedName("oneStarList")
        public RatingLevel oneStarList;
    }
}
