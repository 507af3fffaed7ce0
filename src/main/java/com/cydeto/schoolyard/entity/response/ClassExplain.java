/*
 * Gson model describing one class: class and product ids, names, opening date, cycle, join and
 * status codes, map location, background image, profile and an existClass flag.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class ClassExplain {


    /**
     * classId : 2
     * studentProductId : 1
     * className : 哈哈
     * teachbaseName : lkjl
     * openDate : 2019-12-01
     * classCycle : 一周两次
     * allowAutoJoin : 1
     * language : 1
     * status : 2
     * latitude : 1.1122
     * longitude : 2
     * backGroundImg : dfdf
     * classProfile : klkl
     * existClass : true
     */

    @SerializedName("classId")
    public int classId;
    @SerializedName("studentProductId")
    public int studentProductId;
    @SerializedName("className")
    public String className;
    @SerializedName("teachbaseName")
    public String teachbaseName;
    @SerializedName("openDate")
    public String openDate;
    @SerializedName("classCycle")
    public String classCycle;
    /**
     * Integer code rather than a boolean; the sample shows 1.
     */
    @SerializedName("allowAutoJoin")
    public int allowAutoJoin;
    /**
     * language is an int code here, while ClassTimeTable holds language as a string.
     */
    @SerializedName("language")
    public int language;
    @SerializedName("status")
    public int status;
    /**
     * latitude and longitude are doubles, so fractional coordinates such as 1.1122 keep their
     * precision.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("backGroundImg")
    public String backGroundImg;
    @SerializedName("classProfile")
    public String classProfile;
    /**
     * Boolean flag read from "existClass"; the sample shows true.
     */
    @SerializedName("existClass")
    public boolean existClass;
}
