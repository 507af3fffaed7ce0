package com.cydeto.schoolyard.ui.personal.edit;

import com.cydeto.schoolyard.base.BasePresenter;
import com.cydeto.schoolyard.base.BaseView;
import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.entity.response.FileUploadResultBean;
import com.cydeto.schoolyard.entity.response.UserInfoBean;
import com.cydeto.schoolyard.http.HttpResult;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MultipartBody;

/**
 * PACKAGE_NAME： com.cydeto.schoolyard.ui.personal.edit
 */
public interface EditPersonalContract {

    /**
     * When the head changes, uploadFile is called first. The view then passes the resulting online
     * path on to updateUserInfo.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 上传文件
         *
         * @param file 要上传的文件文件对象
         */
        public abstract void uploadFile(File file);

        /**
         * 更新用户数据
         *
         * @param userInfo 用户信息数据
         */
        public abstract void updateUserInfo(UserInfoBean userInfo);
    }

    /**
     * Each request reports back through one success method and one failure method. Failures carry
     * a message for display.
     */
    interface View extends BaseView {

        /**
         * 上传文件成功
         * @param s 上传后文件的线上路径
         */
        void uploadFileSuccessful(String s);

        /**
         * 上传文件失败
         *
         * @param s 失败提示
         */
        void uploadFileFailed(String s);

        /**
         * 更新用户信息成功
         */
        void updateUserInfoSuccessful();

        /**
         * 更新用户信息失败
         *
         * @param s 失败提示
         */
        void updateUserInfoFailed(String s);
    }


    /**
     * Every call needs the user token. uploadFile returns the server result holding the uploaded
     * file's online address.
     */
    interface Model {

        /**
         * 上传文件
         *
         * @param userToken 用户Token
         * @param type 要上传的文件类型
         * @param file 上传的文件
         * @return 上传后文件的线上地址
         */
        Observable<HttpResult<FileUploadResultBean>> uploadFile(String userToken, String type, MultipartBody.Part file);

        /**
         * 更新用户信息
         *
         * @param userToken 用户Token
         * @param reqUserInfo 请求体
         * @return 执行结果
         */
        Observable<HttpResult> updateUserInfo(String userToken, ReqUserInfo reqUserInfo);
    }
}
