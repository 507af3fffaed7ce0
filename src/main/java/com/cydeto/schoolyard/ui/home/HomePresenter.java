/*
 * Presenter of the home screen, which chains the startup prompts so that only one of them is
 * shown. checkUpdate offers an update when the server has a newer version. Otherwise, unless the
 * check was manual, it checks the agreement, then an exam in progress, then the activity ad, and
 * each step starts only when the previous one found nothing to show. A non-200 code or a failed
 * request ends the chain silently. The other methods sync the university table, mark notifications
 * read, report ad clicks and set the IM message filter.
 */
package com.cydeto.schoolyard.ui.home;

import com.blankj.utilcode.util.AppUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.db.University;
import com.cydeto.schoolyard.entity.request.ReqReportAdvertising;
import com.cydeto.schoolyard.manager.UserManager;

import org.litepal.LitePal;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void getAllUniversity() {
        // The largest updateTime stored locally is sent as the time parameter. The universities
        // returned on code 200 are saved with saveAll.
        String time = LitePal.max(University.class, "updateTime", String.class);
        model.getAllUniversity(time)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        LitePal.saveAll(result.getData());
                    }
                }, e -> {
                });
    }

    @Override
    public void checkUpdate(boolean checked) {
        model.checkUpdate("android", AppUtils.getAppVersionCode(), 1)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // Compares the server's versionNum with the installed version code. For
                        // example, 12 against an installed 11 offers the update; 11 or lower
                        // continues the chain.
                        if (result.getData().versionNum > AppUtils.getAppVersionCode())
                            view.updateApp(result.getData());
                        else {
                            if (checked) {
                                view.showMessage(context.getString(R.string.is_last_version));
                            } else {
                                getSoftProtocol(1);
                            }
                        }
                    }
                }, e -> {
                });
    }

    @Override
    public void makeAllRead() {
        model.makeAllRead(UserManager.getInstance().getLoginToken())
                .subscribe(result -> {
                }, e -> {
                });
    }

    @Override
    public void getConfig() {
        model.getConfig().subscribe(result -> {
            if (result.getCode() == 200) {
                // When teamOPMsgConfig is false, the registered filter returns true for team
                // member change and team update attachments, which drops those notices. When it is
                // true, the registered filter keeps every message.
                if (!result.getData().teamOPMsgConfig) {
                    NIMClient.getService(MsgService.class).registerIMMessageFilter((IMMessage message) -> {
                        if (message.getAttachment() instanceof MemberChangeAttachment || message.getAttachment() instanceof UpdateTeamAttachment) {
                            // 过滤群成员变更通知
                            return true;
                        }
                        return false;
                    });
                } else {
                    NIMClient.getService(MsgService.class).registerIMMessageFilter((IMMessage message) -> false);
                }
            }
        }, e -> {
        });
    }

    @Override
    public void report(ReqReportAdvertising advertising) {
        model.report(UserManager.getInstance().getLoginToken(), advertising)
                .subscribe(result -> {
                }, e -> {
                });
    }

    @Override
    public void getCurrentExam() {
        model.getCurrentExam(UserManager.getInstance().getLoginToken())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // An id of 0 means no exam is in progress, and the chain moves on to the
                        // activity ad.
                        if (result.getData().id != 0) {
                            view.hasCurrentExam(result.getData());
                        } else {
                            getActivity();
                        }
                    }
                }, e -> {
                });
    }

    @Override
    public void getSoftProtocol(int type) {
        model.getSoftProtocol(type)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // isConfirm of 1 asks the view to show the agreement; any other value
                        // moves on to the exam check.
                        if (result.getData().isConfirm == 1) {
                            view.needConfirmProtocol(result.getData());
                        } else {
                            getCurrentExam();
                        }
                    }
                }, e -> {
                });
    }

    @Override
    public void getActivity() {
        String token = UserManager.getInstance().getLoginToken();
        // The activity ad is requested with ad type 3; on code 200 its data goes straight to the
        // view.
        model.getActivity(token, 3)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        view.hasActivity(result.getData());
                    }
                }, e -> {
                });
    }
}
