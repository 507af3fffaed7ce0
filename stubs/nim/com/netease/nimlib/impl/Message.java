// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), whose cloud cannot be had: the SDK's inner workings.
package com.netease.nimlib.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.UUID;

/** A message as the SDK keeps it; seq is the server's order (0 until sent). */
public final class Message implements IMMessage {
    final String uuid;
    final String sessionId;
    final SessionTypeEnum sessionType;
    final String from;
    final MsgTypeEnum msgType;
    final MsgDirectionEnum direct;
    final String content;
    final MsgAttachment attachment;
    long time;
    long seq;

    private Message(String uuid, String sessionId, SessionTypeEnum sessionType, String from,
                    MsgTypeEnum msgType, MsgDirectionEnum direct, String content, MsgAttachment attachment, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.from = from;
        this.msgType = msgType;
        this.direct = direct;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
    }

    /** A text message from the logged-in account, not yet sent. */
    public static Message outgoingText(String sessionId, SessionTypeEnum type, String text) {
        return new Message(UUID.randomUUID().toString(), sessionId, type, Nim.get().account(),
                MsgTypeEnum.text, MsgDirectionEnum.Out, text, null, System.currentTimeMillis());
    }

    /** A message as the server lists it, seen by account me; custom payloads go through the parser. */
    static Message fromServer(JsonObject j, String me, MsgAttachmentParser parser) {
        String from = str(j, "from");
        String to = str(j, "to");
        SessionTypeEnum type = "Team".equals(str(j, "sessionType")) ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
        boolean out = from.equals(me);
        String sessionId = type == SessionTypeEnum.Team ? to : (out ? to : from);
        MsgTypeEnum msgType = MsgTypeEnum.valueOf(str(j, "msgType"));
        String attach = str(j, "attach");
        MsgAttachment attachment = null;
        if (msgType == MsgTypeEnum.custom && parser != null) {
            attachment = parser.parse(attach);
        } else if (msgType == MsgTypeEnum.notification) {
            // Notifications other than member changes and team updates get a null attachment in
            // this stub, and the two attachments it makes hold nothing parsed from attach; the NIM
            // SDK fills a notification attachment from the notice it receives.
            attachment = attach.contains("memberChange") ? new MemberChangeAttachment()
                    : attach.contains("updateTeam") ? new UpdateTeamAttachment() : null;
        }
        Message m = new Message(str(j, "uuid"), sessionId, type, from, msgType,
                out ? MsgDirectionEnum.Out : MsgDirectionEnum.In, str(j, "content"), attachment, j.get("time").getAsLong());
        m.seq = j.get("seq").getAsLong();
        return m;
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String key() {
        return Nim.key(sessionType, sessionId);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return from;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }
}
