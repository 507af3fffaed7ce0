/*
 * Gson model of one product the student bought: its class, purchase details, region, language, and
 * the agreement to fetch and sign, with several codes paired with display text.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class MyProduct {


    /**
     * classId : 1
     * status : 1
     * studentProductId : 1
     * className : 班级名称
     * productName : 产品名称
     * buyTime : 2019-12-20 12:00:00
     * quarter : 季度：2019-01-01
     * actualFee : 实收：12
     * language : 1
     * statusDesc : 审核通过
     * regionId : 1
     * regionName : 哈哈哈
     * languageStr : 中文
     * agreementName : okok
     * getAgreementUrl : djjad
     * signAgreementUrl : dddd
     * agreementStatus : 1
     */

    @SerializedName("classId")
    public int classId;
    /**
     * Numeric status; its display text arrives separately in statusDesc.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("studentProductId")
    public int studentProductId;
    @SerializedName("className")
    public String className;
    @SerializedName("productName")
    public String productName;
    @SerializedName("buyTime")
    public String buyTime;
    /**
     * quarter is a string; the sample value includes a label before the date.
     */
    @SerializedName("quarter")
    public String quarter;
    /**
     * Kept as a string; the sample value includes a label before the amount, so it is not a plain
     * number.
     */
    @SerializedName("actualFee")
    public String actualFee;
    /**
     * language is the int code and languageStr below its display text.
     */
    @SerializedName("language")
    public int language;
    @SerializedName("statusDesc")
    public String statusDesc;
    @SerializedName("regionId")
    public int regionId;
    @SerializedName("regionName")
    public String regionName;
    @SerializedName("languageStr")
    public String languageStr;
    @SerializedName("agreementName")
    public String agreementName;
    /**
     * getAgreementUrl is a public field, not a getter; it and signAgreementUrl hold the
     * agreement's fetch and sign URLs.
     */
    @SerializedName("getAgreementUrl")
    public String getAgreementUrl;
    @SerializedName("signAgreementUrl")
    public String signAgreementUrl;
    /**
     * Int agreement status code, 1 in the sample.
     */
    @SerializedName("agreementStatus")
    public int agreementStatus;
}
