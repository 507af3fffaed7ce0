/*
 * Drives the profile edit screen's two network actions: uploading a new avatar image and saving
 * the user's profile. Each method shows the loading state and sends the request through the
 * inherited model with the current login token. On completion it hides loading and reports
 * success, or the server's message, to the inherited view. Transport errors are turned into a
 * message by HttpExceptionHandle, and a response counts as success only when its code is 200.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.entity.response.FileUploadResultBean;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.http.HttpExceptionHandle;
import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.manager.UserManager;

import java.io.File;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPersonalPresenter extends EditPersonalContract.Presenter {

    //用户头像在OSS上的路径
    private static final String OSS_HEAD_PATH = "data/image/cydeto-school-plus/headimg";

    @Override
    public void uploadFile(File file) {
        view.showLoading();
        // The part is labeled image/jpg whatever the file's actual format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //表单字段名为file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Both consumers call hideLoading first, so the loading state ends on either outcome the
        // subscription reports.
        model.uploadFile(UserManager.getInstance().getLoginToken(), OSS_HEAD_PATH, part).subscribe(new Consumer<HttpResult<FileUploadResultBean>>() {
            @Override
            public void accept(HttpResult<FileUploadResultBean> httpResult) throws Exception {
                view.hideLoading();
                if (httpResult.getCode() == 200) {
                    // On success only the url field of the returned data is passed on.
                    view.uploadFileSuccessful(httpResult.getData().url);
                } else {
                    view.uploadFileFailed(httpResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                view.uploadFileFailed(HttpExceptionHandle.handleException(throwable).message);
            }
        });
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        view.showLoading();
        // Copies the profile into the request field by field, and two names differ: userId goes to
        // id and signature goes to proclaim. Any request field not set here keeps its default
        // value.
        ReqUserInfo reqUserInfo = new ReqUserInfo();
        reqUserInfo.id = userInfoBean.userId;
        reqUserInfo.account = userInfoBean.account;
        reqUserInfo.headImg = userInfoBean.headImg;
        reqUserInfo.lastLoginTime = userInfoBean.lastLoginTime;
        reqUserInfo.mobile = userInfoBean.mobile;
        reqUserInfo.nickName = userInfoBean.nickName;
        reqUserInfo.proclaim = userInfoBean.signature;
        reqUserInfo.university = userInfoBean.university;
        reqUserInfo.universityId = userInfoBean.universityId;
        reqUserInfo.cydetoNickName = userInfoBean.cydetoNickName;
        // The raw HttpResult is used because only its code and message are read; no data is taken
        // from it.
        model.updateUserInfo(UserManager.getInstance().getLoginToken(), reqUserInfo).subscribe(new Consumer<HttpResult>() {
            @Override
            public void accept(HttpResult objectHttpResult) throws Exception {
                view.hideLoading();
                if (objectHttpResult.getCode() == 200) {
                    view.updateUserInfoSuccessful();
                } else {
                    view.updateUserInfoFailed(objectHttpResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideLoading();
                view.updateUserInfoFailed(HttpExceptionHandle.handleException(throwable).message);
            }
        });
    }
}
