/*
 * Describes one question-type section of a test paper: its description, its question count and the
 * questions Gson reads from questionLibraryModels.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestPaperOutline {
    public int id;                                                               //id
    public String questionTypeDesc;                                              //题目类型说明
    public int questionCount;                                                    //题目数量
    @SerializedName("questionLibraryModels")
    public List<Question> questions;                                             //题目
}
