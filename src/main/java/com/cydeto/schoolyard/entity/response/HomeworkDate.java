/*
 * Gson model grouping homework by date; it acts as a parent row in the expandable RecyclerView
 * with its Homework items as children.
 */
package com.cydeto.schoolyard.entity.response;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkDate implements Parent<Homework> {
    /**
     * date : 2019-11-08
     * list : [{"workVoiceId":2,"type":1,"title":"今日需要完成124","className":"19春测试7班","language":"英语","readOverState":0,"workVoiceSubmitId":2,"submitState":0}]
     */
    @SerializedName("date")
    public String date;
    @SerializedName("list")
    public List<Homework> homeworkList;


    /**
     * Returns the parsed list itself; null if the "list" key is absent.
     */
    @Override
    public List<Homework> getChildList() {
        return homeworkList;
    }

    /**
     * Always true, so every date group opens expanded whatever the data.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

}
