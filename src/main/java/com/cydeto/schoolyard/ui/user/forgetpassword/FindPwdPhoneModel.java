/*
 * Requests a verification code from the shared HttpRetrofit service. It passes null as the first
 * argument and applies HttpRetrofit.schedulersTransformer before returning the Observable.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import com.cydeto.schoolyard.http.HttpResult;
import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class FindPwdPhoneModel implements FindPwdPhoneContract.Model {
    @Override
    public Observable<HttpResult> getVerifyCode(int type, String phone) {
        return HttpRetrofit.getInstance().httpService.getVerifyCode(null, type, phone).compose(HttpRetrofit.schedulersTransformer());
    }
}
