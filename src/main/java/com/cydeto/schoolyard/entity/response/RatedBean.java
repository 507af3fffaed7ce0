/*
 * Wraps a response whose "data" array becomes a list of Rated entries, one per class. The JSON
 * keys are named per field, and code reading content or courseType must know the keys behind them
 * differ. Absent keys leave numbers at 0 and strings or lists null, so callers check lists before
 * iterating.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatedBean {

    @SerializedName("data")
    public List<Rated> rateds;

    /**
     * A non-static inner class, so each instance is tied to an enclosing RatedBean in Java terms.
     */
    public class Rated {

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
         * Kept separate from beginTime: both arrive as longs from different JSON keys.
         */
        @SerializedName("actualBeginTime")
        public  long actualBeginTime;

        @SerializedName("scoreTime")
        public long scoreTime;

        @SerializedName("teachBaseName")
        public String teachBaseName;

        @SerializedName("classroomName")
        public String classroomName;

        /**
         * The JSON key is "review", read into content; a rename of the key side breaks mapping
         * silently.
         */
        @SerializedName("review")
        public String content;

        /**
         * Null, not empty, when the response omits the key.
         */
        @SerializedName("imgsList")
        public List<String> imgsList;

        @SerializedName("discussTagList")
        public List<String> discussTagList;

        @SerializedName("score")
        public int score;

        @SerializedName("level")
        public int level;

        @SerializedName("classTableId")
        public int classTableId;

        @SerializedName("classHeadImg")
        public String classHeadImg;

        /**
         * JSON "classType" is stored under courseType; classTypeName below carries its text form.
         */
        @SerializedName("classType")
        public int courseType;

        @SerializedName("classTypeName")
        public  String classTypeName;

        @SerializedName("courseInfo")
        public String courseInfo;

        @SerializedName("editFlag")
        public int editFlag;

    }

}
