/*
 * Gson model carrying only the count of unread campus messages, from key "unreadMsgCount".
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class CampusNotificationBean {

    /**
     * unreadMsgCount : 0
     */

    @SerializedName("unreadMsgCount")
    public int unreadMsgCount;
}
