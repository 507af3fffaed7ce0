/*
 * Holds an advertisement message's id, title, image, link and share description, copying them out
 * of a fastjson object in parseData and writing them back under the same keys in packData. The
 * fields have only getters, so after construction parseData is the only place they change.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 广告
 */

public class AdverAttachment extends CustomAttachment {

    /**
     * 广告id
     */
    private int advertId;
    /**
     * 广告标题
     */
    private String title;
    /**
     * 媒体地址
     */
    private String image;
    /**
     * 打开链接
     */
    private String link;
    /**
     * 分享Desc
     */
    private String shareDesc;

    public AdverAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getInteger yields an Integer, and unboxing it into the int field throws
        // NullPointerException if advertId is absent or null. The string keys below just leave
        // their field null when missing.
        advertId = data.getInteger("advertId");
        title = data.getString("title");
        image = data.getString("image");
        link = data.getString("link");
        shareDesc = data.getString("shareDesc");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("advertId", advertId);
        data.put("title", title);
        data.put("image", image);
        data.put("link", link);
        data.put("shareDesc", shareDesc);
        return data;
    }

    public int getAdvertId() {
        return advertId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getShareDesc() {
        return shareDesc;
    }
}
