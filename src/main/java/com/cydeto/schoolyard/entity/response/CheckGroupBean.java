/*
 * Gson result of a group check: a type code and a message text meant for the user.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class CheckGroupBean {


    /**
     * type : 1
     * msg : 该账号已成为会员单位“兰州大学”的会员，请登陆另一个非会员单位学生的小号加我，加群请咨询你的老师。
     */

    @SerializedName("type")
    public int type;
    @SerializedName("msg")
    public String msg;
}
