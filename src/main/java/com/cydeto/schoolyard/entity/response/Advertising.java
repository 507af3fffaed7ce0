/*
 * Gson model of a banner ad: title, image and forward URLs, the ad id and a wxAuthoFlag flag, each
 * field named exactly as its JSON key.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class Advertising {


    /**
     * title : 标题
     * priUrl : 图片链接
     * wxAuthoFlag : false
     * forwardUrl : 跳转链接
     * advertisId : 1
     */

    @SerializedName("title")
    public String title;
    @SerializedName("priUrl")
    public String priUrl;
    @SerializedName("wxAuthoFlag")
    public boolean wxAuthoFlag;
    @SerializedName("forwardUrl")
    public String forwardUrl;
    @SerializedName("advertisId")
    public int advertisId;
}
