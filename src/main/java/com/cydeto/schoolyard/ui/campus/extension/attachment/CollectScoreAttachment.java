/*
 * Wraps a score-collection message of four strings: a title, an image URL, a jump link and an
 * abstract. parseData copies them from a fastjson object, and packData rebuilds an object with the
 * same keys. There are only getters, so after construction parseData is the sole way the fields
 * change.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 收集打分
 */

public class CollectScoreAttachment extends CustomAttachment {

    /**
     * 标题
     */
    private String msgTitle;
    /**
     * 图片URL
     */
    private String imageUrl;
    /**
     * 消息跳转链接
     */
    private String msgLink;
    /**
     * 文字描述
     */
    private String msgAbstract;

    public CollectScoreAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString leaves a field null when its key is missing, so no key here is required and
        // parsing cannot fail on an absent entry.
        msgTitle = data.getString("msgTitle");
        imageUrl = data.getString("imageUrl");
        msgLink = data.getString("msgLink");
        msgAbstract = data.getString("msgAbstract");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msgTitle", msgTitle);
        data.put("imageUrl", imageUrl);
        data.put("msgLink", msgLink);
        data.put("msgAbstract", msgAbstract);
        return data;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMsgLink() {
        return msgLink;
    }

    public String getMsgAbstract() {
        return msgAbstract;
    }
}
