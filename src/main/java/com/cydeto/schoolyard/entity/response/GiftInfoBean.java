package com.cydeto.schoolyard.entity.response;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable; all are primitives or strings.
 */
public class GiftInfoBean implements Serializable{


    /**
     * giftName : xxx
     * giftDesc : xxx
     * discount : 8
     * num : 1
     * receiveRemark : xxx
     * logisticsOrder : xxx
     * logisticsName : 顺丰
     * roadDetail : xxx
     * giftImg : xxxx
     * city : xxx
     * area : xxx
     * collectUserName : xxx
     * state : 4
     * id : 3
     * province : 广东省
     * userId : 79
     * mobile : xxx
     * money : 6
     * createTime : 2019-11-04 12:02:30
     * giftTime : 2019-08-11 12:03:04
     * addressId : 3
     * receiveType : 2
     */

    public String giftName;
    public String giftDesc;
    public int discount;
    public int num;
    public String receiveRemark;
    public String logisticsOrder;
    public String logisticsName;
    public String roadDetail;
    public String giftImg;
    public String city;
    public String area;
    public String collectUserName;
    /**
     * state and receiveType are int codes; a missing key reads as 0.
     */
    public int state;
    public int id;
    public String province;
    public int userId;
    public String mobile;
    /**
     * money and discount are ints, so a fractional amount in the JSON fails to parse.
     */
    public int money;
    public String createTime;
    public String giftTime;
    public int addressId;
    public int receiveType;
}
