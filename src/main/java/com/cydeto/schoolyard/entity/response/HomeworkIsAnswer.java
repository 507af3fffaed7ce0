/*
 * Gson model of a homework answer check: a boolean flag and a workVoiceSubmitId, 34 in the sample.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

public class HomeworkIsAnswer {


    /**
     * flag : true
     * workVoiceSubmitId : 34
     */

    @SerializedName("flag")
    public boolean flag;
    @SerializedName("workVoiceSubmitId")
    public int workVoiceSubmitId;
}
