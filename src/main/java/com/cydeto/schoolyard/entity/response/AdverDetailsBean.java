package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class AdverDetailsBean {


    /**
     * recordId : 34
     * isCollection : 1
     * title : 活动标题
     * img : 封面图
     * tags : 标签 : ...
     * shareDesc : 转发描述
     * pushUserName : 推送人
     * pushTime : 推送时间
     * link : 推送内容链接
     */

    @SerializedName("recordId")
    public int recordId;
    /**
     * Kept as int because the sample sends 1; a JSON true or false here would not parse into an
     * int.
     */
    @SerializedName("isCollection")
    public int isCollection;
    @SerializedName("title")
    public String title;
    @SerializedName("img")
    public String img;
    @SerializedName("tags")
    public String tags;
    @SerializedName("shareDesc")
    public String shareDesc;
    @SerializedName("pushUserName")
    public String pushUserName;
    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("link")
    public String link;
}
