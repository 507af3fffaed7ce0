/*
 * Stores a voice-homework comment notice keyed by a submission id, with a title and a share
 * description. Its layout matches the expiry and receive attachments except that the int key is
 * workVoiceSubmitId. Because of that, payloads from those types cannot be parsed here.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

public class VoiceHomeworkRatingAttachment extends CustomAttachment {

    /**
     * 语音作业提交ID
     */
    private int workVoiceSubmitId;
    /**
     * 标题
     */
    private String title;
    /**
     * 分享
     */
    private String shareDesc;

    public VoiceHomeworkRatingAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A payload without workVoiceSubmitId, such as one packed by the class-id based voice
        // attachments, makes getInteger return null, and the unboxing then throws
        // NullPointerException.
        workVoiceSubmitId = data.getInteger("workVoiceSubmitId");
        title = data.getString("title");
        shareDesc = data.getString("shareDesc");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("workVoiceSubmitId", workVoiceSubmitId);
        data.put("title", title);
        data.put("shareDesc", shareDesc);
        return data;
    }

    public int getWorkVoiceSubmitId() {
        return workVoiceSubmitId;
    }

    public void setWorkVoiceSubmitId(int workVoiceSubmitId) {
        this.workVoiceSubmitId = workVoiceSubmitId;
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
