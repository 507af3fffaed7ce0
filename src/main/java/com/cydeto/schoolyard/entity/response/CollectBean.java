/*
 * Gson model of the user's collected items: the list sits under JSON key "data", each a nested
 * Collect with title, cover, tags, pusher info, push time and link.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectBean {
    /**
     * Null if the response has no "data" key.
     */
    @SerializedName("data")
    public List<Collect> collects;

    /**
     * One collected entry; per the sample, its id is the collection id, not the content id.
     */
    public class Collect {
        /**
         * id : 收藏id
         * title : 标题
         * img : 封面图
         * tags : 标签1 ...
         * pushUserHead : 推送人头像
         * shareDesc : 转发描述
         * pushUserName : 推送人
         * pushTime : 推送时间
         * link : 推送内容链接
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("img")
        public String img;
        /**
         * Tags arrive as a single string, not a list.
         */
        @SerializedName("tags")
        public String tags;
        @SerializedName("pushUserHead")
        public String pushUserHead;
        @SerializedName("shareDesc")
        public String shareDesc;
        @SerializedName("pushUserName")
        public String pushUserName;
        /**
         * pushTime is kept as an unparsed string.
         */
        @SerializedName("pushTime")
        public String pushTime;
        @SerializedName("link")
        public String link;
    }
}
