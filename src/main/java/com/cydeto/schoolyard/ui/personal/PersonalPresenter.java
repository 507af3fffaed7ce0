/*
 * Drives the personal page: each method reads the login token from UserManager, subscribes to the
 * matching model request and reports back to the view. A profile load shows and hides loading,
 * passes a 200 result to the view and caches the head image address. An update copies the profile
 * into a request and reloads the profile on 200. The VIP check shows no loading and calls
 * view.vip() only when the server returns 1.
 */
package com.cydeto.schoolyard.ui.personal;

import com.blankj.utilcode.util.SPUtils;
import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.manager.UserManager;

/**
 * @Description: 我的
 */
public class PersonalPresenter extends PersonalContract.Presenter {

    @Override
    public void getUserInfo() {
        // Loading is hidden on both the success path and the error path, whatever the response
        // code.
        view.showLoading();
        model.getUserInfo(UserManager.getInstance().getLoginToken())
                .subscribe(result -> {
                            view.hideLoading();
                            if (result.getCode() == 200) {
                                view.getUserInfoSuccessful((UserInfoBean) result.getData());
                                // Cached after the view update under the prefix plus the profile's
                                // mobile; a mobile of 123 gives the key last_user_header_123.
                                SPUtils.getInstance().put("last_user_header_" + ((UserInfoBean) result.getData()).mobile,
                                        ((UserInfoBean) result.getData()).headImg);
                            } else {
                                view.getUserInfoFailed(result.getMsg());
                            }
                        }, throwable -> {
                            view.hideLoading();
                            // HttpExceptionHandle turns network and parse errors into a message
                            // that the view shows.
                            view.getUserInfoFailed(HttpExceptionHandle.handleException(throwable).message);
                        }
                );
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfo) {
        view.showLoading();

        ReqUserInfo request = new ReqUserInfo();
        request.id = userInfo.userId;
        request.account = userInfo.account;
        request.headImg = userInfo.headImg;
        request.lastLoginTime = userInfo.lastLoginTime;
        request.mobile = userInfo.mobile;
        request.nickName = userInfo.nickName;
        // On the server side the signature is sent as proclaim, and the user id goes into id.
        request.proclaim = userInfo.signature;
        request.university = userInfo.university;
        request.universityId = userInfo.universityId;
        request.cydetoNickName = userInfo.cydetoNickName;
        request.openId = userInfo.openId;
        model.updateUserInfo(UserManager.getInstance().getLoginToken(), request)
                .subscribe(result -> {
                            view.hideLoading();
                            if (result.getCode() == 200) {
                                // Success starts a fresh load, which shows loading again, so the
                                // page reflects what the server stored. Other codes and errors
                                // only hide loading and show no message.
                                getUserInfo();
                            }
                        }, throwable -> view.hideLoading()
                );
    }

    @Override
    public void isVip() {
        String loginToken = UserManager.getInstance().getLoginToken();
        model.isVip(loginToken)
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        // Only the value 1 marks a VIP; any other value, a non-200 code or an
                        // error leaves the page unchanged.
                        int data = (int) result.getData();
                        if (data == 1) {
                            view.vip();
                        }
                    }
                }, throwable -> {
                });
    }

}
