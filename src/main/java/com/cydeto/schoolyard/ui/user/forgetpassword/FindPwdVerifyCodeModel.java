/*
 * Builds the two network requests of the verify-code step on the shared HttpRetrofit service and
 * applies its schedulers transformer to each request.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class FindPwdVerifyCodeModel implements FindPwdVerifyCodeContract.Model {
    @Override
    public Observable getVerifyCode(int type, String phone) {
        // null fills the first argument of the service call; the type value comes from the
        // presenter.
        return HttpRetrofit.getInstance().httpService.getVerifyCode(null,type, phone)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable checkVerifyCode(int type, String phone, String code) {
        return HttpRetrofit.getInstance().httpService.checkVerifyCode(type,phone,code)
                .compose(HttpRetrofit.schedulersTransformer());
    }



}
