/*
 * The current user's profile, mapped from JSON with explicit keys.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with only String, int and boolean fields, so the whole object goes through Java
 * serialization.
 */
public class UserInfoBean implements Serializable {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("headImg")
    public String headImg;
    /**
     * Kept as a String, unlike the long times in other beans.
     */
    @SerializedName("lastLoginTime")
    public String lastLoginTime;
    @SerializedName("university")
    public String university;
    @SerializedName("universityId")
    public int universityId;
    @SerializedName("openId")
    public String openId;
    @SerializedName("bindWxFlag")
    public boolean bindWxFlag;
    /**
     * JSON "proclaim" is stored under signature.
     */
    @SerializedName("proclaim")
    public String signature;
    @SerializedName("nickName")
    public String nickName;
    /**
     * JSON "id" is stored under userId.
     */
    @SerializedName("id")
    public int userId;
    @SerializedName("account")
    public String account;
    @SerializedName("cydetoNickName")
    public String cydetoNickName;
}
