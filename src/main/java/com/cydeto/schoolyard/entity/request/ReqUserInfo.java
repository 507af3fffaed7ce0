/*
 * Flat request body of user profile fields: ids, mobile, nicknames, account, university, last
 * login time, head image and proclaim text.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqUserInfo {

    public int id;
    public String mobile;
    public String nickName;
    public String cydetoNickName;
    public String account;
    public String openId;
    public int universityId;
    public String university;
    public String lastLoginTime;
    public String headImg;
    public String proclaim;
}
