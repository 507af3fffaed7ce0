package com.cydeto.schoolyard.http

/**
 * @des 老师端接口
 */
object TeacherAPI {

    /**
     * Some paths here are shared and differ only by HTTP method. MONTH_EXAM and CREATE_MONTH_EXAM
     * are the same path, and so are CANCEL_BOOK_APPLY and GET_BOOK_APPLY_DETAIL. Changing one of a
     * pair means changing the other.
     */
    const val LOGIN = "login/teacher"

    //GET 读取老师容量数据
    const val GET_TIMETABLE_OF_DAY = "classTableTeacher/classTable/"

    //POST 课表排期方案查询 获取排课
    const val GET_TIMETABLE_SCHEME = "classTableTeacher/getScheduledate/"

    //POST 开课
    const val START_COURSE = "classTableTeacher/start/{classId}/{classTableId}"

    //GET 结束开课前判断当前班级台前教师，是否消耗学生课时一分钟 0-不消耗 1-消耗
    const val CHECK_RUNNING_COURSE = "classTableTeacher/checkPreStart/{classId}/{classTableId}"

    //PUT 结束开课
    const val END_COURSE = "classTableTeacher/end/{classId}/{classTableId}"

    //POST 查询老师主讲课程列表
    const val SEARCH_CLASS = "classTableTeacher/arrangeCourseClassList/"

    /**
     * Like several classTableTeacher paths, this one ends with a slash. Removing or adding a slash
     * changes the URL that is requested.
     */
    const val APPLY_PUBLIC_OR_PREACH_COURSE = "classTableTeacher/applyPublicPreachCourse/"

    //老师端单次发布课程 POST
    const val PUBLISH_SINGLE_COURSE = "classTableTeacher/arrangeSingleCourse/"

    //老师端搜索教材等级 GET
    const val SEARCH_TEACHER_BASE = "eTeachbase/dict"

    //老师端搜索教室 GET
    const val SEARCH_CLASS_ROOM = "eClassRoom/dict"

    //老师端搜索老师 GET
    const val SEARCH_TEACHER = "eTeacher/dict"

    //老师端月考 GET/POST/PUT/DELETE
    const val MONTH_EXAM = "monthExamTeacher/"

    //老师端月考详情 GET
    const val MONTH_EXAM_DETAIL = "monthExamTeacher/{id}"

    //老师端发布月考班级 GET
    const val GET_MONTH_EXAM_CLASS = "monthExamTeacher/pushClass/"

    //老师端发布月考选卷 GET
    const val GET_TEST_PAPER = "monthExamTeacher/pushTestPaper"

    //老师端发布月考 POST
    const val CREATE_MONTH_EXAM = "monthExamTeacher/"

    //老师端预览周期出库排期 POST
    const val PREVIEW_CYCLE_PUBLISH_COURSE = "classTableTeacher/arrangeCycleCourse"

    //老师端获取历史排课 GET
    const val GET_PREVIEW_CYCLE_PUBLISH_COURSE = "classTableTeacher/arrangeCycleCourseList/{classId}"

    //老师端周期发布 POST
    const val CONFIRM_CYCLE_PUBLISH_COURSE = "classTableTeacher/saveArrangeCycleCourse"

    //获取地区列表
    const val GET_REGION_LIST = "libraryTeacher/apply/region"

    //查询当日是否可编辑已暂存的临时课表数据
    const val CHECK_TEMP_TIMETABLE_DATA = "classTableTeacher/periodCycleCourse/flag"

    //老师端库存
    const val TEACHER_BOOK_STOCK = "libraryTeacher/stock"

    //老师端申请记录
    const val BOOK_APPLY_RECORD = "libraryTeacher/apply"

    //取消申请记录
    const val CANCEL_BOOK_APPLY = "libraryTeacher/apply/{id}"

    //获取申请记录详情
    const val GET_BOOK_APPLY_DETAIL = "libraryTeacher/apply/{id}"

    //获取课本派送详情
    const val GET_BOOK_SEND_DETAIL = "libraryTeacher/apply/detail/{libraryApplyDetailId}"

    //判断是否可编辑
    const val CHECK_APPLY_CAN_MODIFY = "libraryTeacher/apply/judgeEdit/{id}/{type}"

    //历史库存
    const val GET_STOCK_HISTORY_BOOK = "libraryTeacher/stock/history"

    //获取教材列表
    const val GET_BOOK_LIST = "libraryTeacher/library"

    //获取出售课本记录列表
    const val GET_BOOK_SELL_RECORD = "libraryTeacher/sale"

    //批量售教材给学生
    const val BATCH_SELL_BOOK_TO_STUDENT = "libraryTeacher/sale/grant"

    //获取班级+学生列表
    const val GET_SELL_BOOK_CLASS = "libraryTeacher/sale/grant/class"
}
