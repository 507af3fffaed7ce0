/*
 * Gson model of unfinished homework: the list sits under JSON key "data", each a HomeworkDate
 * grouping Homework items by day for the expandable list.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkUnFinishBean {


    /**
     * data : [{"date":"2019-11-08","list":[{"workVoiceId":2,"type":1,"title":"今日需要完成124","className":"19春测试7班","language":"英语","readOverState":0,"workVoiceSubmitId":2,"submitState":0}]},{"date":"2019-11-09","list":[{"workVoiceId":3,"type":1,"title":"今日需要完成3","className":"19春测试7班","language":"英语","readOverState":0,"workVoiceSubmitId":3,"submitState":0}]}]
     */
    @SerializedName("data")
    public List<HomeworkDate> homeworkDates;
}
