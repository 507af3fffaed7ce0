/*
 * One question as read by Gson, with its choices taken from the JSON "optionModels" array. Fields
 * without an annotation match JSON keys of the same name, and absent keys leave 0, false or null.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {
    public int id;
    public String title;
    public int type;
    public String answer;
    @SerializedName("optionModels")
    public List<QuestionOption> options;

    public boolean isOperate;
}
