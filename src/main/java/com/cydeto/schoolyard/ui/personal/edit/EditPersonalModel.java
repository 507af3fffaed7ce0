/*
 * Wraps two HTTP service calls, an avatar file upload and a user info update, and applies the
 * shared scheduler transformer to each. The presenter subscribes to the returned Observable and
 * handles its result.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import com.cydeto.schoolyard.entity.request.ReqUserInfo;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class EditPersonalModel implements EditPersonalContract.Model {
    @Override
    public Observable uploadFile(String token, String path, MultipartBody.Part file) {
        return HttpRetrofit.getInstance().httpService.uploadFile(token, path, file)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable updateUserInfo(String token, ReqUserInfo info) {
        return HttpRetrofit.getInstance().httpService.updateUserInfo(token, info)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
