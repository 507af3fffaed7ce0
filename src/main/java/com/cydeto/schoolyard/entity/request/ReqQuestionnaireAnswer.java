/*
 * Request body submitting a whole questionnaire for one class session, gathering one
 * ReqQuestionAnswer per answered question.
 */
package com.cydeto.schoolyard.entity.request;

import java.util.ArrayList;
import java.util.List;

public class ReqQuestionnaireAnswer {
    public int classTableId;
    public int surveyId;
    public List<ReqQuestionAnswer> surveyLibraryModels;


    /**
     * Creates the answer list empty, so callers add answers after construction without a null
     * check.
     */
    public ReqQuestionnaireAnswer(int classTableId, int surveyId) {
        this.classTableId = classTableId;
        this.surveyId = surveyId;
        surveyLibraryModels = new ArrayList<>();
    }
}
