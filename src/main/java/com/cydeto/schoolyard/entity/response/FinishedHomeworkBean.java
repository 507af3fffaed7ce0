package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Items come under the key data as flat Homework entries, not grouped by date as in
 * HomeworkUnFinishBean.
 */
public class FinishedHomeworkBean {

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

    @SerializedName("data")
    public List<Homework> homeworkList;


}
