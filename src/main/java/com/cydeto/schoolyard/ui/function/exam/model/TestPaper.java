/*
 * Describes a test paper as read by Gson: its name, subject, duration in seconds, question count
 * and the question-type outlines taken from testPaperDetailModels.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPaper {
    public int id;                                                               //id
    public String name;                                                          //名称
    public int lengthOfTime;                                                     //考试时长(秒)
    public int questionCount;                                                    //题目数量
    public String language;                                                      //考试科目
    public int isMakeUp;                                                         //是否允许补考
    @SerializedName("testPaperDetailModels")
    public List<TestPaperOutline> outlines;                                      //题型列表
}
