/*
 * Holds one sub-question of a composite question as read by Gson, with its options, the answers
 * given and the correct answers.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildQuestion {

    public int id;
    public int type;
    public int idx;                                           //题目序号
    public String language;                                   //多语言
    public String questionDesc;                               //题目描述
    public String imgs;                                       //题目图片
    public boolean isLast;                                    //是否为最后一道题
    /**
     * The JSON key optionModels fills options; the other fields map by their own names.
     */
    @SerializedName("optionModels")
    public List<QuestionOption> options;                      //选项
    public List<String> answersArr;                           //答案
    public List<String> rightAnswersArr;                      //正确选项
    public double scores;                                     //分数
}
