package com.cydeto.imkit.impl;

import android.content.Context;

import com.cydeto.imkit.api.model.session.SessionCustomization;
import com.cydeto.imkit.api.model.session.SessionEventListener;
import com.cydeto.imkit.business.session.module.MsgForwardFilter;
import com.cydeto.imkit.business.session.module.MsgRevokeFilter;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderNotification;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderText;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderUnknown;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The kit's state behind NimUIKit: the account, the listeners and the message view holders. */
public final class NimUIKitImpl {
    private static final SessionCustomization COMMON_P2P = new SessionCustomization();
    private static final SessionCustomization COMMON_TEAM = new SessionCustomization();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS =
            new LinkedHashMap<>();
    /** View types: index into this list. */
    private static final List<Class<? extends MsgViewHolderBase>> TYPES = new ArrayList<>();

    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;
    /** Kept for the recall and forward actions; the kit's session screens offer neither. */
    private static MsgRevokeFilter revokeFilter;
    private static MsgForwardFilter forwardFilter;

    private NimUIKitImpl() {
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return COMMON_P2P;
    }

    public static SessionCustomization getCommonTeamSessionCustomization() {
        return COMMON_TEAM;
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static String getAccount() {
        return account;
    }

    public static void setSessionListener(SessionEventListener l) {
        sessionListener = l;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter f) {
        revokeFilter = f;
    }

    public static void setMsgForwardFilter(MsgForwardFilter f) {
        forwardFilter = f;
    }

    public static synchronized void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                              Class<? extends MsgViewHolderBase> holder) {
        HOLDERS.put(attach, holder);
    }

    /** The view holder class that draws a message. */
    public static synchronized Class<? extends MsgViewHolderBase> holderOf(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) return MsgViewHolderText.class;
        if (message.getMsgType() == MsgTypeEnum.notification) return MsgViewHolderNotification.class;
        MsgAttachment a = message.getAttachment();
        for (Class<?> c = a == null ? null : a.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> h = HOLDERS.get(c);
            if (h != null) return h;
        }
        return MsgViewHolderUnknown.class;
    }

    public static synchronized int viewTypeOf(IMMessage message) {
        Class<? extends MsgViewHolderBase> h = holderOf(message);
        int i = TYPES.indexOf(h);
        if (i < 0) {
            TYPES.add(h);
            i = TYPES.size() - 1;
        }
        return i;
    }

    public static synchronized Class<? extends MsgViewHolderBase> holderOfViewType(int viewType) {
        return TYPES.get(viewType);
    }
}
