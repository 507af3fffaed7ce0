/*
 * Holds sign-in figures for a class, all as ints: a class-table id, the counts of absent,
 * signed-in and on-leave students, and a class id. parseData reads them from a fastjson object,
 * and packData writes them back under the same keys. With only getters, parsing is the sole way to
 * change them.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 课堂签到
 */

public class SignAttachment extends CustomAttachment {

    /**
     * 课程表ID
     */
    private int classTableId;
    /**
     * 缺勤人数
     */
    private int absentCount;
    /**
     * 已经签到人数
     */
    private int alreadySignCount;
    /**
     * 签到请假人数
     */
    private int leaveSignCount;
    /**
     * 班级ID
     */
    private int classId;

    public SignAttachment(int type) {
        super(type);
    }
    @Override
    protected void parseData(JSONObject data) {
        // Every field is an int, so each key must be present and non-null. Otherwise getInteger
        // returns null and unboxing throws NullPointerException, which stops the parse partway
        // with the earlier fields already set.
        classTableId = data.getInteger("classTableId");
        absentCount = data.getInteger("absentCount");
        absentCount = data.getInteger("absentCount");
        alreadySignCount = data.getInteger("alreadySignCount");
        leaveSignCount = data.getInteger("leaveSignCount");
        classId = data.getInteger("classId");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("classTableId", classTableId);
        data.put("absentCount", absentCount);
        data.put("alreadySignCount", alreadySignCount);
        data.put("leaveSignCount", leaveSignCount);
        data.put("classId", classId);
        return data;
    }

    public int getClassTableId() {
        return classTableId;
    }

    public int getAbsentCount() {
        return absentCount;
    }

    public int getAlreadySignCount() {
        return alreadySignCount;
    }

    public int getLeaveSignCount() {
        return leaveSignCount;
    }

    public int getClassId() {
        return classId;
    }


}
