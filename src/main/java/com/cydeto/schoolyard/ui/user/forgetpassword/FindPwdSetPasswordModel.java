/*
 * Sends the phone number, verification code and password to the shared HttpRetrofit service's
 * resetPassword call. It applies HttpRetrofit.schedulersTransformer to the Observable before
 * returning it.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class FindPwdSetPasswordModel implements FindPwdSetPasswordContract.Model {
    @Override
    public Observable resetPassword(String phone, String verifyCode, String password) {
        return HttpRetrofit.getInstance().httpService.resetPassword(phone, verifyCode, password).compose(HttpRetrofit.schedulersTransformer());
    }
}
