/*
 * Payload of an activity card message: title, share text, image, link and the WeChat-binding flag.
 * parseData() reads these keys from the data object and packData() writes the same keys back, so a
 * card survives a send-and-receive round trip.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description 活动
 */
public class ActivityAttachment extends CustomAttachment {

    private String title;
    private String shareDesc;
    private String image;
    private String link;
    /**
     * Whether opening the activity needs a WeChat binding first.
     */
    private boolean wxAuthFlag;

    public ActivityAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString("title");
        shareDesc = data.getString("shareDesc");
        image = data.getString("image");
        link = data.getString("link");
        // getBooleanValue gives false when the key is absent, while missing string fields stay
        // null.
        wxAuthFlag = data.getBooleanValue("wxAuthFlag");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("shareDesc", shareDesc);
        data.put("image", image);
        data.put("link", link);
        data.put("wxAuthFlag", wxAuthFlag);
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public boolean isWxAuthFlag() {
        return wxAuthFlag;
    }
}
