/*
 * Holds only a message title, read from the msgTitle key by parseData and written back under that
 * key by packData. A missing key leaves the title null, and the setter can replace the title
 * before packing.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

public class ExamAttachment extends CustomAttachment {

    /**
     * 标题
     */
    private String msgTitle;

    public ExamAttachment(int type) {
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
