/*
 * Stores a voice-homework expiry notice: the id of the class that holds the voice work, a title
 * and a share description. parseData reads these three keys from a fastjson object, and packData
 * writes them back under identical names. The setters allow the payload to be built directly.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

public class VoiceHomeworkExpiresAttachment extends CustomAttachment {

    /**
     * 语音所在班级ID
     */
    private int workVoiceClassId;
    /**
     * 标题
     */
    private String title;
    /**
     * 分享
     */
    private String shareDesc;

    public VoiceHomeworkExpiresAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // workVoiceClassId is required. getInteger yields null for a missing key, and unboxing
        // that into the int throws NullPointerException before title is read.
        workVoiceClassId = data.getInteger("workVoiceClassId");
        title = data.getString("title");
        shareDesc = data.getString("shareDesc");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("workVoiceClassId", workVoiceClassId);
        data.put("title", title);
        data.put("shareDesc", shareDesc);
        return data;
    }

    public int getWorkVoiceClassId() {
        return workVoiceClassId;
    }

    public void setWorkVoiceClassId(int workVoiceClassId) {
        this.workVoiceClassId = workVoiceClassId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }
}
