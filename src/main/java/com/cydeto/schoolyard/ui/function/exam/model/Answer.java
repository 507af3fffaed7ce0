/*
 * Holds one answer record for a question or sub-question in an exam, keyed by the ids of the
 * paper, paper item, exam, question and sub-question. Both constructors start answerArr as an
 * empty list, so callers can add answers to it directly. The second constructor sets the
 * identifying ids, idx and serialNumber, and leaves id, index, childIndex, surplusTime and scores
 * at 0.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import java.util.ArrayList;
import java.util.List;

public class Answer {

    public int id;
    public int testPaperId;             //试卷id
    public int testPaperDetailId;       //试卷项id
    public int monthExamId;             //考试id
    public int questionLibraryId;       //题目id
    public int questionLibraryChildId;  //小问id
    public int index;                   //题目序号
    public int childIndex;              //小问序号
    public List<String> answerArr;      //答案
    public long surplusTime;            //答题剩余时间
    public int idx;                     //子题idx
    public String serialNumber;         //编号
    public double scores;               //分数

    public Answer() {
        this.answerArr = new ArrayList<>();
    }

    public Answer(int testPaperId, int testPaperDetailId, int monthExamId, int questionLibraryId, int questionLibraryChildId,
                  int idx, String serialNumber) {
        this.testPaperId = testPaperId;
        this.testPaperDetailId = testPaperDetailId;
        this.monthExamId = monthExamId;
        this.questionLibraryId = questionLibraryId;
        this.questionLibraryChildId = questionLibraryChildId;
        this.idx = idx;
        this.serialNumber = serialNumber;
        this.answerArr = new ArrayList<>();
    }
}
