/*
 * Carries a level-exam result message with an id named gradeClassInfoId, a title, a link and an
 * abstract. parseData reads these keys from a fastjson object, and packData writes them back with
 * the same names and values. The setters let a caller assemble the payload by hand before packing.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 等级考试成绩
 */

public class LevelExamAttachment extends CustomAttachment {

    /**
     * gradeClassInfo的ID
     */
    private int gradeClassInfoId;
    /**
     * 标题
     */
    private String msgTitle;
    /**
     * 链接
     */
    private String link;
    /**
     * 简介
     */
    private String msgAbstract;

    public LevelExamAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // gradeClassInfoId is the one required key. getInteger returns null when it is missing,
        // and unboxing that into the int field throws NullPointerException; the string keys simply
        // stay null.
        gradeClassInfoId = data.getInteger("gradeClassInfoId");
        msgTitle = data.getString("msgTitle");
        link = data.getString("link");
        msgAbstract = data.getString("msgAbstract");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gradeClassInfoId", gradeClassInfoId);
        data.put("msgTitle", msgTitle);
        data.put("link", link);
        data.put("msgAbstract", msgAbstract);
        return data;
    }

    public int getGradeClassInfoId() {
        return gradeClassInfoId;
    }

    public void setGradeClassInfoId(int gradeClassInfoId) {
        this.gradeClassInfoId = gradeClassInfoId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMsgAbstract() {
        return msgAbstract;
    }

    public void setMsgAbstract(String msgAbstract) {
        this.msgAbstract = msgAbstract;
    }
}
