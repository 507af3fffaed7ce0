package com.cydeto.schoolyard.ui.campus.extension;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.cydeto.imkit.api.NimUIKit;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ActivityAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.AdverAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.BaseProtocolRemindAttachment;
import com.cydeto.schoolyard.ui.campus.extension.attachment.CollectScoreAttachment;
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
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderActivity;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderAdver;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderBaseProtocolRemind;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderCollectScore;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderExam;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderExpiresVoiceHomework;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderInviteStudent;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderLevelExam;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderOutExam;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderProtocol;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderRating;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderRatingVoiceHomework;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderReceiveVoiceHomework;
import com.cydeto.schoolyard.ui.campus.extension.viewholder.MsgViewHolderSign;

public class SessionHelper {

    public static void init() {
        // The revoke filter answers false for every message, without looking at it.
        NimUIKit.setMsgRevokeFilter(message -> false);
        // The forward filter answers true for every custom message, which covers all types built
        // by CustomAttachParser, and otherwise only for audio and robot attachments.
        NimUIKit.setMsgForwardFilter(message -> {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                return true;
            }

            // A null attachment gives false, because the instanceof checks are reached only after
            // the null test.
            return message.getAttachment() != null && (message.getAttachment() instanceof AudioAttachment || message.getAttachment() instanceof RobotAttachment);
        });
        // The parser turns incoming custom payloads into the attachment classes that
        // registerViewHolders keys on.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        registerViewHolders();
    }


    /**
     * Pairs each attachment class produced by CustomAttachParser with the view holder that draws
     * it. All fourteen classes the parser can create appear here, so a new type code in the parser
     * also needs a new line here with its class.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(SignAttachment.class, MsgViewHolderSign.class);
        NimUIKit.registerMsgItemViewHolder(AdverAttachment.class, MsgViewHolderAdver.class);
        NimUIKit.registerMsgItemViewHolder(RatingAttachment.class, MsgViewHolderRating.class);
        NimUIKit.registerMsgItemViewHolder(CollectScoreAttachment.class, MsgViewHolderCollectScore.class);
        NimUIKit.registerMsgItemViewHolder(InviteStudentAttachment.class, MsgViewHolderInviteStudent.class);
        NimUIKit.registerMsgItemViewHolder(ActivityAttachment.class, MsgViewHolderActivity.class);
        NimUIKit.registerMsgItemViewHolder(VoiceHomeworkReceiveAttachment.class, MsgViewHolderReceiveVoiceHomework.class);
        NimUIKit.registerMsgItemViewHolder(VoiceHomeworkRatingAttachment.class, MsgViewHolderRatingVoiceHomework.class);
        NimUIKit.registerMsgItemViewHolder(VoiceHomeworkExpiresAttachment.class, MsgViewHolderExpiresVoiceHomework.class);
        NimUIKit.registerMsgItemViewHolder(ProtocolNotificationAttachment.class, MsgViewHolderProtocol.class);
        NimUIKit.registerMsgItemViewHolder(BaseProtocolRemindAttachment.class, MsgViewHolderBaseProtocolRemind.class);
        NimUIKit.registerMsgItemViewHolder(LevelExamAttachment.class, MsgViewHolderLevelExam.class);
        NimUIKit.registerMsgItemViewHolder(ExamAttachment.class, MsgViewHolderExam.class);
        NimUIKit.registerMsgItemViewHolder(OutExamAttachment.class, MsgViewHolderOutExam.class);
    }
}
