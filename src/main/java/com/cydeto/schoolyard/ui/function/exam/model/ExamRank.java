package com.cydeto.schoolyard.ui.function.exam.model;

/**
 * One ranking row; scores is a whole number here.
 */
public class ExamRank {

    public int top;         //名次
    public String userName; //用户名
    public String headImg;  //用户头像
    public int scores;      //得分
}
