/*
 * A questionnaire whose questions come from the JSON "surveyLibraryModels" array.
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questionnaire {
    public int id;
    public String name;
    /**
     * The JSON key is courseCount, so any code that reads courseTime gets that value.
     */
    @SerializedName("courseCount")
    public int courseTime;
    public String createTime;
    public boolean isGift;
    @SerializedName("surveyLibraryModels")
    public List<Question> questions;
    public int newOld;
}
