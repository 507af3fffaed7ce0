/*
 * One question's entry on an exam answer card: ids for paper and question, an isRight code, a
 * serial number and the chosen answers.
 */
package com.cydeto.schoolyard.entity.response;

import java.util.List;

public class AnswerCardBean {



    /**
     * id : 1
     * monthExamId : 1
     * testPaperId : 1
     * questionLibraryId : 1
     * questionLibraryChildId : 1
     * isRight : 2
     * answerArr : ["A"]
     * serialNumber : A1
     */

    public int id;
    /**
     * idx and testPaperDetailId are absent from the sample above, while the sample's monthExamId
     * has no field here.
     */
    public int idx;
    public int testPaperDetailId;
    public int testPaperId;
    public int questionLibraryId;
    public int questionLibraryChildId;
    public int isRight;
    public String serialNumber;
    public List<String> answerArr;
}
