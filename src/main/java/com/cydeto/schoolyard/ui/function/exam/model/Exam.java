package com.cydeto.schoolyard.ui.function.exam.model;

/**
 * One exam under an ExamMonth; scores is float here while Answer and Question use double.
 */
public class Exam {

    public int monthExamId;         //考试id
    public int testPaperId;         //试卷id
    public long beginTimeStamp;     //考试开始时间
    public long validTimeStamp;     //考试有效时间
    public long handTimeStamp;      //考试交卷时间
    public String language;         //考试科目
    public int state;               //考试状态
    public float scores;            //得分
    public String className;        //班级名
    public int classId;             //班级id
    public String testPaperName;    //试卷名称
    public int isMakeUp;            //是否允许补考
    public int type;                //考试类型
}
