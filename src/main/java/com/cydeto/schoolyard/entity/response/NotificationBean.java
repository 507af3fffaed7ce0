/*
 * Gson model of the notification list under JSON key "data", each a nested Notification whose
 * fields are renamed from the server's keys.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationBean {

    /**
     * id : 人脉通知id
     * title : checkIn  // 小标题，可能为空
     * desc : checkIn  // 简约文案
     * time : 消息发布时间，日期（yyyy-MM-dd HH:mm:ss），精确到秒
     * type : 通知类型（1发起班级文章内容、2当客书院课堂活动、3系统）待新增
     * readState : 通知阅读状态，0未读，1已阅
     * bisId : 对应类型业务id，1班级组队id、2当客书院文章ID、3系统消息ID
     */

    @SerializedName("data")
    public List<Notification> notificationList;

    /**
     * One notification entry; type and bisId together pick the business record it points to.
     */
    public class Notification{
        @SerializedName("id")
        public int id;
        /**
         * msgTitle fills title and msgAbstract fills desc.
         */
        @SerializedName("msgTitle")
        public String title;
        @SerializedName("msgAbstract")
        public String desc;
        /**
         * time is a long read from key "pushDate".
         */
        @SerializedName("pushDate")
        public long time;
        @SerializedName("type")
        public int type;
        @SerializedName("readState")
        public int readState;
        @SerializedName("bisId")
        public int bisId;
    }
}
