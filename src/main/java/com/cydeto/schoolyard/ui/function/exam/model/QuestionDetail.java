/*
 * Holds one question's full detail with the given and correct answers; its list fields use the
 * JSON key names directly, without renaming annotations.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import java.util.List;

public class QuestionDetail {

    public int id;
    public int type;
    public String imgs;
    public String voices;
    public String questionDesc;
    public int topic;
    public String serialNumber;
    public int isChild;
    public List<ChildQuestion> questionLibraryChildModels;
    public List<QuestionOption> optionModels;
    public List<String> rightAnswersArr;
    public List<String> answersArr;
}
