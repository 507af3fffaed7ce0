/*
 * Gson model of an account id and token, reading JSON key "accid" into account.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class NIMTokenBean {


    /**
     * accid : ACCOUNT_ID
     * token : TOKEN
     */

    @SerializedName("accid")
    public String account;
    @SerializedName("token")
    public String token;
}
