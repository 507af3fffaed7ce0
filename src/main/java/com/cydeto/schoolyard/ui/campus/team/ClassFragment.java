/*
 * Fills RecentSessionFragment with class (team) sessions. It filters on Team, supplies the empty
 * text, resolves team ids to names and icons, and reports unread state as SetTeamRedPoint events.
 */
package com.cydeto.schoolyard.ui.campus.team;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.event.EventProtocol;
import com.cydeto.schoolyard.ui.campus.RecentSessionFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 班级: the class (team) sessions.
 */
public class ClassFragment extends RecentSessionFragment {

    public static ClassFragment newInstance() {
        return new ClassFragment();
    }

    @Override
    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected int getEmptyText() {
        return R.string.recent_session_empty_team;
    }

    @Override
    protected void loadNames(List<String> ids) {
        // Ignores ids and queries the whole team list, caching every team's name and icon, so one
        // call also covers ids that appear later; on a non-200 code nothing is cached.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> teams, Throwable exception) {
                if (code != 200) return;
                for (Team t : teams) putName(t.getId(), t.getName(), t.getIcon());
                namesLoaded();
            }
        });
    }

    @Override
    protected void onUnreadChanged(boolean unread) {
        EventProtocol.SetTeamRedPoint event = new EventProtocol.SetTeamRedPoint();
        // visible is true when any team session has unread messages.
        event.visible = unread;
        EventBus.getDefault().post(event);
    }
}
