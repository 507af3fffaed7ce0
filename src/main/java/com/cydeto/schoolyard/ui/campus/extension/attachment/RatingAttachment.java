/*
 * Describes a rating prompt for one class session. It holds course info, a date, and begin and end
 * times as strings, plus a class-table id and a class id. parseData copies all six keys from a
 * fastjson object, and packData writes them back under the same names. Only getters are exposed,
 * so the values change only through parsing.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 打分
 */

public class RatingAttachment extends CustomAttachment {

    /**
     * 课程信息
     */
    private String courseInfo;
    /**
     * 课程日期
     */
    private String classTableDate;
    /**
     * 课程开始时间
     */
    private String beginTime;
    /**
     * 课程结束时间
     */
    private String endTime;
    /**
     * 课程表ID
     */
    private int classTableId;
    /**
     * 班级ID
     */
    private int classId;

    public RatingAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The date and times stay exactly as the strings received; nothing here parses them or
        // checks their format.
        courseInfo = data.getString("courseInfo");
        classTableDate = data.getString("classTableDate");
        beginTime = data.getString("beginTime");
        endTime = data.getString("endTime");
        // The two int ids are read last. If either key is missing, the unboxing
        // NullPointerException fires after the four strings are already set, leaving the object
        // half-filled.
        classTableId = data.getInteger("classTableId");
        classId = data.getInteger("classId");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("courseInfo", courseInfo);
        data.put("classTableDate", classTableDate);
        data.put("beginTime", beginTime);
        data.put("endTime", endTime);
        data.put("classTableId", classTableId);
        data.put("classId", classId);
        return data;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public String getClassTableDate() {
        return classTableDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getClassTableId() {
        return classTableId;
    }

    public int getClassId() {
        return classId;
    }
}
