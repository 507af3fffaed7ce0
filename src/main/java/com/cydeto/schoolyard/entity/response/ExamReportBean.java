/*
 * Model of an exam report: score against totalScores, error count, rank, start time, time spent,
 * paper info and the per-question answer cards.
 */
package com.cydeto.schoolyard.entity.response;

import java.util.List;

public class ExamReportBean {


    /**
     * scores : 80
     * errorSheetCount : 2
     * ranking : 5
     * beginTime : 2019-12-25 08:00
     * answerTime : 60
     * isMakeUp : 0
     * testPaperId : 1
     * monthExamId : 1
     * testPaperName : 小班遇入园考试
     * totalScores : 100
     * monthExamAnswerCards : [{"id":1,"monthExamId":1,"testPaperId":1,"questionLibraryId":1,"questionLibraryChildId":1,"isRight":2,"answerArr":["A"],"serialNumber":"A1"}]
     */

    public double scores;
    public int errorSheetCount;
    public int ranking;
    public String beginTime;
    public int answerTime;
    public int isMakeUp;
    public int testPaperId;
    public int monthExamId;
    public String testPaperName;
    public int totalScores;
    /**
     * Answer card entries as AnswerCardBean objects.
     */
    public List<AnswerCardBean> monthExamAnswerCards;
}
