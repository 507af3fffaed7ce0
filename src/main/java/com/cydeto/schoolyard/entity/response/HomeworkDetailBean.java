/*
 * Gson model of one homework detail in three parts: the assignment, the student's submission and
 * the teacher's comment, each a nested class mapped from its own JSON object. Any part whose key
 * is absent or null stays null, so callers check each before use.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkDetailBean {


    /**
     * workVoiceSubmitModel : {"workVoiceId":3,"title":"eewtesdf","workContent":"作业内容","voiceUrl":"语音链接","endTime":"2020-11-19 00:00:00","videoSize":11,"workImgList":["xxxxx"],"pushTime":"2019-11-13 00:00:00","workVoiceClassId":4}
     * workVoiceStudentSubmitModel : {"workVoiceSubmitId":1,"userId":1,"userName":"XXX","headImg":"XXX头像","studentId":5,"answerContent":"dgdfgdfgdf","answerVoiceUrl":"xxx.mp3","answerVoiceSize":11,"answerImgList":["xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg"],"submitTime":"2019-11-25 00:00:00"}
     * workVoiceTeacherSubmitModel : {"workVoiceSubmitId":1,"teacherId":1,"teacherName":"xx老师","teacherComment":"老师点评","teacherCommentVoiceUrl":"teacherCommentVoiceUrl","teacherCommentTime":"2019-11-26","teacherCommentImgList":["xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg"],"teacherCommentVoiceSize":12}
     */

    @SerializedName("workVoiceSubmitModel")
    public HomeworkContent homeworkContent;
    /**
     * Student's answer, read from "workVoiceStudentSubmitModel"; null when the response omits it.
     */
    @SerializedName("workVoiceStudentSubmitModel")
    public HomeworkStudentSubmit studentSubmit;
    /**
     * Teacher's review, read from "workVoiceTeacherSubmitModel"; likewise null when absent.
     */
    @SerializedName("workVoiceTeacherSubmitModel")
    public HomeworkTeacherComment teacherComment;


    /**
     * Assignment details: text, voice clip URL and size, deadline, push time, images and the class
     * link id.
     */
    public class HomeworkContent {
        /**
         * workVoiceId : 3
         * title : eewtesdf
         * workContent : 作业内容
         * voiceUrl : 语音链接
         * endTime : 2020-11-19 00:00:00
         * videoSize : 11
         * workImgList : ["xxxxx"]
         * pushTime : 2019-11-13 00:00:00
         * workVoiceClassId : 4
         */

        @SerializedName("workVoiceId")
        public int workVoiceId;
        @SerializedName("title")
        public String title;
        @SerializedName("workContent")
        public String workContent;
        @SerializedName("voiceUrl")
        public String voiceUrl;
        /**
         * endTime is a date-time string such as 2020-11-19 00:00:00, left unparsed.
         */
        @SerializedName("endTime")
        public String endTime;
        /**
         * Read from key "videoSize"; long, so sizes beyond int range still parse.
         */
        @SerializedName("videoSize")
        public long videoSize;
        @SerializedName("pushTime")
        public String pushTime;
        /**
         * Matches the field of the same name in ReqAnswerHomework.
         */
        @SerializedName("workVoiceClassId")
        public int workVoiceClassId;
        /**
         * Image URLs for the assignment; null if the key is missing.
         */
        @SerializedName("workImgList")
        public List<String> workImgList;
    }

    /**
     * The student's submitted answer: author ids, name, head image, text, voice clip and size,
     * images and submit time.
     */
    public class HomeworkStudentSubmit {
        /**
         * workVoiceSubmitId : 1
         * userId : 1
         * userName : XXX
         * headImg : XXX头像
         * studentId : 5
         * answerContent : dgdfgdfgdf
         * answerVoiceUrl : xxx.mp3
         * answerVoiceSize : 11
         * answerImgList : ["xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg"]
         * submitTime : 2019-11-25 00:00:00
         */

        @SerializedName("workVoiceSubmitId")
        public int workVoiceSubmitId;
        /**
         * In the sample, workVoiceSubmitId above has the same value (1) as in the teacher comment.
         */
        @SerializedName("userId")
        public int userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("headImg")
        public String headImg;
        /**
         * studentId is kept separately from userId; the sample has 5 and 1.
         */
        @SerializedName("studentId")
        public int studentId;
        @SerializedName("answerContent")
        public String answerContent;
        @SerializedName("answerVoiceUrl")
        public String answerVoiceUrl;
        /**
         * long, like answerVoiceSize in ReqAnswerHomework.
         */
        @SerializedName("answerVoiceSize")
        public long answerVoiceSize;
        @SerializedName("submitTime")
        public String submitTime;
        /**
         * Image URLs; the sample holds nine entries.
         */
        @SerializedName("answerImgList")
        public List<String> answerImgList;
    }

    /**
     * Teacher's review of the submission: comment text, optional voice URL and size, comment time
     * and images.
     */
    public class HomeworkTeacherComment {
        /**
         * workVoiceSubmitId : 1
         * teacherId : 1
         * teacherName : xx老师
         * teacherComment : 老师点评
         * teacherCommentVoiceUrl : teacherCommentVoiceUrl
         * teacherCommentTime : 2019-11-26
         * teacherCommentImgList : ["xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg","xxx.jpg"]
         * teacherCommentVoiceSize : 12
         */

        @SerializedName("workVoiceSubmitId")
        public int workVoiceSubmitId;
        @SerializedName("teacherId")
        public int teacherId;
        @SerializedName("teacherName")
        public String teacherName;
        @SerializedName("teacherComment")
        public String teacherComment;
        @SerializedName("teacherCommentVoiceUrl")
        public String teacherCommentVoiceUrl;
        /**
         * A date only in the sample, unlike submitTime's full date-time.
         */
        @SerializedName("teacherCommentTime")
        public String teacherCommentTime;
        /**
         * long, matching the other voice and clip sizes in this bean.
         */
        @SerializedName("teacherCommentVoiceSize")
        public long teacherCommentVoiceSize;
        /**
         * Image URLs; null if the key is missing.
         */
        @SerializedName("teacherCommentImgList")
        public List<String> teacherCommentImgList;
    }
}
