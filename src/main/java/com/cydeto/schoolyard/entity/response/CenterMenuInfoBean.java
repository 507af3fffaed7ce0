/*
 * Serializable model of header info: a channel type, a date, a proclaim text and a weekday name.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CenterMenuInfoBean implements Serializable{


    /**
     * channelType : 0
     * date : 1546255574000
     * proclaim : 说的什么鬼
     * week : 星期一
     */

    @SerializedName("channelType")
    public int channelType;
    /**
     * The sample 1546255574000 exceeds int range, hence long.
     */
    @SerializedName("date")
    public long date;
    @SerializedName("proclaim")
    public String proclaim;
    @SerializedName("week")
    public String week;
}
