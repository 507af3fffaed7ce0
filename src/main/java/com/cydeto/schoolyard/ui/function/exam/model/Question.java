/*
 * Holds one test-paper question as read from JSON, with its sub-questions and options under
 * renamed keys, its score and the id of the outline it belongs to.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {

    public int id;
    public int type;
    public int idx;                                           //题目序号
    public String questionDesc;                               //题目描述
    public String imgs;                                       //题目图片
    public String voices;                                     //题目语音
    public boolean isLast;                                    //是否为最后一道题
    /**
     * Gson reads questionLibraryChildModels into childQuestions and optionModels into options;
     * these JSON keys differ from the field names.
     */
    @SerializedName("questionLibraryChildModels")
    public List<ChildQuestion> childQuestions;                //子题
    @SerializedName("optionModels")
    public List<QuestionOption> options;                      //选项
    public double scores;                                     //题目分数
    public int testPaperOutlineId;                            //题目所属的outline的Id
    public int topic;
}
