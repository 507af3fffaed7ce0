package com.cydeto.imkit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydeto.imkit.api.model.session.SessionCustomization;
import com.cydeto.imkit.api.model.session.SessionEventListener;
import com.cydeto.imkit.business.session.activity.BaseMessageActivity;
import com.cydeto.imkit.business.session.activity.P2PMessageActivity;
import com.cydeto.imkit.business.session.activity.TeamMessageActivity;
import com.cydeto.imkit.business.session.module.MsgForwardFilter;
import com.cydeto.imkit.business.session.module.MsgRevokeFilter;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The IM UI kit: login, session screens and the message views the app registers. */
public final class NimUIKit {
    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    /** Logs the IM account in; on success the kit knows the account as its own. */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                NimUIKitImpl.setAccount(info.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /** The account the SDK is already logged in with. */
    public static void loginSuccess(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        NimUIKitImpl.setMsgRevokeFilter(filter);
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        NimUIKitImpl.setMsgForwardFilter(filter);
    }

    /** Messages whose attachment is of this class (or a subclass) are drawn by this holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    /**
     * Opens the session screen (P2PMessageActivity or TeamMessageActivity); backToClass, when given,
     * is the screen that Back returns to.
     */
    public static void startChatting(Context context, String sessionId, SessionTypeEnum sessionType,
                                     SessionCustomization customization, Class<? extends Activity> backToClass,
                                     IMMessage anchor) {
        Intent intent = new Intent(context, sessionType == SessionTypeEnum.Team
                ? TeamMessageActivity.class : P2PMessageActivity.class);
        intent.putExtra(BaseMessageActivity.EXTRA_ACCOUNT, sessionId);
        intent.putExtra(BaseMessageActivity.EXTRA_CUSTOMIZATION, customization);
        intent.putExtra(BaseMessageActivity.EXTRA_BACK_TO_CLASS, backToClass);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startP2PSession(Context context, String account) {
        startChatting(context, account, SessionTypeEnum.P2P, NimUIKitImpl.getCommonP2PSessionCustomization(), null, null);
    }
}
