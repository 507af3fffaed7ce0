/*
 * Gson model of an ad to display, renaming several JSON keys to clearer field names.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class AdvertisementBean {


    /**
     * advertisId : 1
     * second : 3
     * state : true
     * switchOff : true
     * title : 标题显示
     * priUrl : 图片链接
     * forwardUrl : 跳转链接
     */

    @SerializedName("advertisId")
    public int advertisId;
    /**
     * JSON key "second" is read into duration; the sample value is 3.
     */
    @SerializedName("second")
    public int duration;
    /**
     * JSON key "state" fills enable, which is separate from switchOff below.
     */
    @SerializedName("state")
    public boolean enable;
    @SerializedName("switchOff")
    public boolean switchOff;
    @SerializedName("title")
    public String title;
    /**
     * Image address comes from JSON key "priUrl"; link below comes from "forwardUrl".
     */
    @SerializedName("priUrl")
    public String imageUrl;
    @SerializedName("forwardUrl")
    public String link;
}
