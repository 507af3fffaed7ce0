package com.cydeto.schoolyard.ui.campus.extension.attachment;

/**
 * @Description 自定义附件类型定义
 */

public interface CustomAttachmentType {
    /**
     * 签到 type
     */
    int SIGN_IN = 1;

    /**
     * 广告 type
     */
    int ADVERTISING = 2;

    /**
     * 打分 type
     */
    int RATING = 3;

    /**
     * 收集打分 type
     */
    int COLLECT_SCORE = 4;

    /**
     * 课程 type
     */
    int COURSE = 5;

    /**
     * 邀请学生 type
     */
    int INVITE_STUDENT = 6;

    /**
     * 老师广告 type
     */
    int ADVERTISING_TEACHER = 7;

    /**
     * 活动 type
     */
    int ACTIVITY = 8;

    /**
     * 语音作业接收
     */
    int S_VOICE_HOMEWORK_RECEIVE = 10;

    /**
     * 语音作业评语
     */
    int S_VOICE_HOMEWORK_RATING = 11;

    /**
     * 语音作业过期
     */
    int S_VOICE_HOMEWORK_EXPIRES = 12;

    /**
     * 协议申请
     */
    int PROTOCOL_NOTIFICATION = 14;

    /**
     * 基础协议提醒
     */
    int BASE_PROTOCOL_REMIND = 15;

    /**
     * 等级考试成绩
     */
    int S_LEVEL_EXAM = 16;

    /**
     * 考试成绩
     */
    int S_EXAM = 17;

    /**
     * 课外考试成绩
     */
    int S_OUT_EXAM = 18;



}
