/*
 * Holds one answer option: image, text, tag and position index.
 */
package com.cydeto.schoolyard.ui.function.exam.model;

public class QuestionOption {
    public String img;
    public String desc;
    public String tag;
    public int idx;
}
