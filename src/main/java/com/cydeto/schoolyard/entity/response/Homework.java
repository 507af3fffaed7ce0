/*
 * Gson model of one homework item in a list: type, title, push and end times, class and language,
 * review and submit states, and the submission and class ids.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class Homework {
    /**
     * workVoiceId : 4
     * type : 1
     * title : eewtesdf
     * pushTime : 2019-11-16 00:00:00
     * endTime : 2019-11-20 00:00:00
     * className : 19春测试7班
     * language : 英语
     * readOverState : 0
     * workVoiceSubmitId : 4
     * submitState : 0
     */

    @SerializedName("type")
    public int type;
    /**
     * The sample's workVoiceId key has no field here, so Gson skips it.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("className")
    public String className;
    @SerializedName("language")
    public String language;
    /**
     * readOverState and submitState are int codes; the sample shows 0 for both.
     */
    @SerializedName("readOverState")
    public int readOverState;
    @SerializedName("workVoiceSubmitId")
    public int workVoiceSubmitId;
    @SerializedName("submitState")
    public int submitState;
    /**
     * Not in the sample above; ReqAnswerHomework and HomeworkDetailBean.HomeworkContent carry a
     * field of the same name.
     */
    @SerializedName("workVoiceClassId")
    public int workVoiceClassId;
}
