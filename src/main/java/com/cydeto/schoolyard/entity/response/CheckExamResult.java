/*
 * Model of an exam check result: month exam and paper ids, paper name, a type code and an isMakeUp
 * flag.
 */
package com.cydeto.schoolyard.entity.response;

public class CheckExamResult {
    /**
     * id : 1
     * monthExamId : 1
     * testPaperId : 1
     * testPaperName : dsfsjfklsjflkjlkjlkjlkjlkj
     * type : 1
     * isMakeUp : 0
     */
    public int id;
    public int monthExamId;
    public int testPaperId;
    public String testPaperName;
    public int type;
    public int isMakeUp;
}
