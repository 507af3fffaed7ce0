/*
 * Extends Question with a serial number, correct answers and a child flag.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

import java.util.List;

public class ErrorQuestion extends Question {

    public String serialNumber;

    public List<String> rightAnswersArr;

    public int isChild;
}
