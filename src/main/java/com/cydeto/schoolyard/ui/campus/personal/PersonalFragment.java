/*
 * Fills RecentSessionFragment with one-to-one sessions. It filters on P2P, supplies the empty
 * text, resolves unknown accounts to user names and avatars, and reports unread state as
 * SetPersonalRedPoint events.
 */
package com.cydeto.schoolyard.ui.campus.personal;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.campus.RecentSessionFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 个人: the one-to-one sessions.
 */
public class PersonalFragment extends RecentSessionFragment {

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    protected int getEmptyText() {
        return R.string.recent_session_empty_p2p;
    }

    @Override
    protected void loadNames(List<String> ids) {
        // Fetches only the accounts passed in. On success each returned user is cached by account
        // and the rows rebind; on a non-200 code nothing is cached, so the next load asks again.
        NIMClient.getService(UserService.class).fetchUserInfo(ids).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                if (code != 200) return;
                for (NimUserInfo u : users) putName(u.getAccount(), u.getName(), u.getAvatar());
                namesLoaded();
            }
        });
    }

    @Override
    protected void onUnreadChanged(boolean unread) {
        EventProtocol.SetPersonalRedPoint event = new EventProtocol.SetPersonalRedPoint();
        // visible is true when any one-to-one session has unread messages.
        event.visible = unread;
        EventBus.getDefault().post(event);
    }
}
