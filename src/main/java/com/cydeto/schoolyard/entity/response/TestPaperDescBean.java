/*
 * Describes a test paper and its sections, with sections from "testPaperDetailModels".
 */
package com.cydeto.schoolyard.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPaperDescBean {

    public String name;
    public String language;
    public int questionCount;
    public int state;
    public String paperExplain;
    public int id;
    public int lengthOfTime;
    @SerializedName("testPaperDetailModels")
    public List<QuestionDesc> questionDescs;

    /**
     * Non-static inner class holding one section's id, description, count and idx.
     */
    public class QuestionDesc{
        public int id;
        public String questionTypeDesc;
        /**
         * JSON "questionCount" here goes to childQuestionCount, apart from the outer
         * questionCount.
         */
        @SerializedName("questionCount")
        public int childQuestionCount;
        public int idx;
    }
}
