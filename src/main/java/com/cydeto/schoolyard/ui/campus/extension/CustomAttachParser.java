/*
 * Turns the JSON of custom message attachments into the matching CustomAttachment subclass and
 * builds that same JSON for sending. The payload has the shape {"type": n, "data": {...}}. parse
 * picks a subclass by type and lets it read the data object through fromJson. packData writes the
 * type and the optional data under the same keys, so parse can read what packData produced.
 * Unknown types and parse errors yield null, or, if fromJson fails, the attachment it was filling.
 */
package com.cydeto.schoolyard.ui.campus.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ActivityAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.AdverAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.BaseProtocolRemindAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.CollectScoreAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.CustomAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ExamAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.InviteStudentAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.LevelExamAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.OutExamAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ProtocolNotificationAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.RatingAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.SignAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.VoiceHomeworkExpiresAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.VoiceHomeworkRatingAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.VoiceHomeworkReceiveAttachment;
import com.cydeto.schoolyard.utils.Loger;

public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Both keys are shared by parse and packData; changing one side alone breaks round-tripping.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String s) {
        CustomAttachment attachment = null;
        try {
            // Any exception from here on is caught below, so parse itself never throws.
            JSONObject object = JSON.parseObject(s);

            // getInteger returns a boxed Integer, so a payload without "type" fails on unboxing
            // and ends in the catch, returning null.
            int type = object.getInteger(KEY_TYPE);
            // data is read as a string and parsed again, so it is accepted both as a nested object
            // and as a JSON string.
            JSONObject data = JSON.parseObject(object.getString(KEY_DATA));

            // Each listed type code gets its own attachment class, and the code is also passed
            // into the instance. Example: {"type":17,"data":{...}} gives an ExamAttachment filled
            // from data. Codes not listed, such as 5, leave attachment null.
            switch (type) {
                case 2:
                    attachment = new AdverAttachment(type);
                    break;
                case 8:
                    attachment = new ActivityAttachment(type);
                    break;
                case 10:
                    attachment = new VoiceHomeworkReceiveAttachment(type);
                    break;
                case 11:
                    attachment = new VoiceHomeworkRatingAttachment(type);
                    break;
                case 12:
                    attachment = new VoiceHomeworkExpiresAttachment(type);
                    break;
                case 4:
                    attachment = new CollectScoreAttachment(type);
                    break;
                case 3:
                    attachment = new RatingAttachment(type);
                    break;
                case 6:
                    attachment = new InviteStudentAttachment(type);
                    break;
                case 1:
                    attachment = new SignAttachment(type);
                    break;
                case 14:
                    attachment = new ProtocolNotificationAttachment(type);
                    break;
                case 15:
                    attachment = new BaseProtocolRemindAttachment(type);
                    break;
                case 16: //分层
                    attachment = new LevelExamAttachment(type);
                    break;
                case 17: //考试
                    attachment = new ExamAttachment(type);
                    break;
                case 18:
                    attachment = new OutExamAttachment(type);
                    break;
            }


            // With an unlisted type, data is parsed but never used.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            Loger.e(e.getMessage());
        }

        return attachment;
    }

    /**
     * When data is null the "data" key is left out and only the type is written.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }
}
