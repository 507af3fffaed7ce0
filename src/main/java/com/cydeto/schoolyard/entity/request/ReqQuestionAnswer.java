/*
 * One answer to a survey question, keyed by survey id, question library id and type.
 */
package com.cydeto.schoolyard.entity.request;

public class ReqQuestionAnswer {
    public int surveyId;
    public int surveyLibraryId;
    public int type;
    public String answer = "";
}
