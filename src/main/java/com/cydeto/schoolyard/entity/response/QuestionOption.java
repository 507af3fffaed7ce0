/*
 * One choice inside a Question; a missing isCheck key leaves it false and a missing idx leaves 0.
 */
package com.cydeto.schoolyard.entity.response;

public class QuestionOption {
    public String desc;
    public int idx;
    public String tag;
    public boolean isCheck;
}
