package com.cydeto.imkit.business.session.activity;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/** A one-to-one session; the title is the other account's name. */
public class P2PMessageActivity extends BaseMessageActivity {

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected void loadTitle() {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(sessionId);
        if (info != null) {
            setTitleText(TextUtils.isEmpty(info.getName()) ? sessionId : info.getName());
            return;
        }
        setTitleText(sessionId);
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(sessionId))
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        if (code == 200 && !result.isEmpty() && !TextUtils.isEmpty(result.get(0).getName())) {
                            setTitleText(result.get(0).getName());
                        }
                    }
                });
    }
}
