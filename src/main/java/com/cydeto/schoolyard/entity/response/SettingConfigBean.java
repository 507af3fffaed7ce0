/*
 * A single settings flag read from "teamOPMsgConfig"; false when the key is absent.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class SettingConfigBean {

    @SerializedName("teamOPMsgConfig")
    public boolean teamOPMsgConfig;
}
