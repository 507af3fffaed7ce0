/*
 * Model of one level exam result: language, total score, level, grade name and time, a link and a
 * pass flag.
 */
package com.cydeto.schoolyard.entity.response;

public class LevelExam {
    public int gradeStudentInfoId;
    public String language;
    public double totalScore;
    public String level;
    public String gradeName;
    public String gradeTime;
    public String linkUrl;
    public boolean pass;
}
