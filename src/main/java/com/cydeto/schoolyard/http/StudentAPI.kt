/*
 * Student-side endpoint paths as compile-time string constants. Some end with a slash, so appended
 * text becomes a further path segment. Others embed brace placeholders such as {monthExamId} or
 * fixed query strings such as type=1.
 */
package com.cydeto.schoolyard.http

/**
 * @des 学生端接口
 */
object StudentAPI {

    /**
     * With its trailing slash, anything appended here lands in a new path segment.
     */
    const val LOGIN = "login/"

    /**
     * Also ends in a slash, unlike SIGN_RECORD below.
     */
    const val SIGN_TIMETABLE = "attend/"

    /**
     * The only path in this object with neither a slash nor a prefix segment.
     */
    const val SIGN_RECORD = "signRecordList"

    //POST 课表排期方案查询 获取排课
    const val GET_TIMETABLE_SCHEME = "classTable/getScheduledate"

    //GET 读取学生容量数据
    const val GET_TIMETABLE_OF_DAY = "classTable/"

    /**
     * 月考列表
     */
    const val MONTH_EXAM = "monthExamStudent/v2/?type=1"

    /**
     * 开始考试
     */
    const val START_EXAM = "monthExamStudent/begin"

    /**
     * 获取答题卡结果
     * GET
     */
    const val ANSWER_CARD = "monthExamStudent/{monthExamId}/{testPaperId}"

    /**
     * 获取考试试卷
     * GET
     */
    const val TEST_PAPER = "monthExamStudent/testPaper/{monthExamId}/{testPaperId}"

    /**
     * 获取考试试卷描述
     */
    const val TEST_PAPER_DESC = "monthExamStudent/testPaperDetail/{testPaperId}"

    /**
     * 提交整张试卷
     * POST
     */
    const val SUBMIT_TEST_PAPER = "monthExamStudent/hand"

    /**
     * 提交当前题目
     * POST
     */
    const val SUBMIT_ANSWER = "monthExamStudent/"

    /**
     * 答题详情
     * GET
     */
    const val ANSWER_DETAIL = "monthExamStudent/questionDetail"

    /**
     * 报表，试题详情
     * GET
     */
    const val EXAM_REPORT = "monthExamStudent/report"

    /**
     * 学生端登陆用户查询录播课所有教材
     * GET
     */
    const val RECORDING_BOOKS = "book/0"

    /**
     * 学生端登陆用户查询录播课指定教材的所有章节
     * GET
     */
    const val BOOK_CHAPTERS = "book/chapter/{bookId}"

    /**
     * 获取学生当前所有录播课产品
     * GET
     */
    const val STUDENT_PRODUCT = "selfJoinClass/studentProduct/"
}
