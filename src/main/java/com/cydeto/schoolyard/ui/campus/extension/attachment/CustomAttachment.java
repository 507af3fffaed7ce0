package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSONObject;
import com.cydeto.schoolyard.ui.campus.extension.CustomAttachParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the custom IM payloads: {"type":n,"data":{...}}. CustomAttachParser makes the subclass
 * for the type and hands it the data.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment() {
    }

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
