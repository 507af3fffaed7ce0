/*
 * Carries a protocol reminder made of a class id, a title, an abstract and an agreement type.
 * parseData reads the four keys from a fastjson object, and packData writes them back under
 * identical names, so packing and then parsing returns the same values. Unlike the advertisement
 * attachment, every field also has a setter, so a caller can build the payload in code before
 * packing.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 基础协议提醒
 */

public class BaseProtocolRemindAttachment extends CustomAttachment {

    /**
     * 班级ID
     */
    private int classId;
    /**
     * 标题
     */
    private String msgTitle;
    /**
     * 描述
     */
    private String msgAbstract;
    /**
     * 协议类型
     */
    private int agreementType;

    public BaseProtocolRemindAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Both int keys, classId and agreementType, must be present and non-null. getInteger
        // returns null for a missing key, and unboxing that null throws NullPointerException.
        classId = data.getInteger("classId");
        msgTitle = data.getString("msgTitle");
        msgAbstract = data.getString("msgAbstract");
        agreementType = data.getInteger("agreementType");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("classId", classId);
        data.put("msgTitle", msgTitle);
        data.put("msgAbstract", msgAbstract);
        data.put("agreementType", agreementType);
        return data;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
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

    public int getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(int agreementType) {
        this.agreementType = agreementType;
    }
}
