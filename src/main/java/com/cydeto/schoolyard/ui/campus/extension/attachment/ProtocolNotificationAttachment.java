/*
 * Carries a protocol application notice with a title, an abstract, a student product id and a
 * student name. parseData fills the fields from a fastjson object. packData builds a fresh object
 * on each call with the same four keys, so changes made through the setters show up in the next
 * pack.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 协议申请
 */

public class ProtocolNotificationAttachment extends CustomAttachment {

    /**
     * 标题
     */
    private String msgTitle;
    /**
     * 描述
     */
    private String msgAbstract;
    /**
     * 学生产品ID
     */
    private int studentProductId;
    /**
     * 学生姓名
     */
    private String studentName;

    public ProtocolNotificationAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        msgTitle = data.getString("msgTitle");
        msgAbstract = data.getString("msgAbstract");
        // studentProductId must be present. A missing or null value makes getInteger return null,
        // and unboxing it throws NullPointerException after msgTitle and msgAbstract have already
        // been assigned, which leaves the object half-filled.
        studentProductId = data.getInteger("studentProductId");
        studentName = data.getString("studentName");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msgTitle", msgTitle);
        data.put("msgAbstract", msgAbstract);
        // The int is stored boxed as an Integer, so an unset field packs as 0, never as null.
        data.put("studentProductId", studentProductId);
        data.put("studentName", studentName);
        return data;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgAbstract() {
        return msgAbstract;
    }

    public void setMsgAbstract(String msgAbstract) {
        this.msgAbstract = msgAbstract;
    }

    public int getStudentProductId() {
        return studentProductId;
    }

    public void setStudentProductId(int studentProductId) {
        this.studentProductId = studentProductId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
