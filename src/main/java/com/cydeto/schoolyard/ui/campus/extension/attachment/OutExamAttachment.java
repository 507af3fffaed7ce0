/*
 * Has the same single-field shape as ExamAttachment. parseData copies msgTitle from a fastjson
 * object and leaves it null if the key is absent, and packData returns a new object holding only
 * that key.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 课外考试成绩
 */

public class OutExamAttachment extends CustomAttachment {

    /**
     * 标题
     */
    private String msgTitle;

    public OutExamAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        msgTitle = data.getString("msgTitle");

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msgTitle", msgTitle);
        return data;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }
}
