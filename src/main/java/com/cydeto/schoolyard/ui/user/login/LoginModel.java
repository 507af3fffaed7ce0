/*
 * Implements the login Model by calling the shared HttpRetrofit service and applying its
 * schedulersTransformer to each Observable, so the presenter subscribes without choosing threads
 * itself.
 */
package com.cydeto.schoolyard.ui.user.login;

import com.cydeto.schoolyard.http.HttpRetrofit;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable login(String account, String pwd, String deviceToken) {
        // Every login request passes null as the fourth argument and 2 as the fifth.
        return HttpRetrofit.getInstance().httpService.login(account, pwd, deviceToken, null, 2)
                .compose(HttpRetrofit.schedulersTransformer());
    }

    @Override
    public Observable getNimToken(String token) {
        return HttpRetrofit.getInstance().httpService.getNimToken(token)
                .compose(HttpRetrofit.schedulersTransformer());
    }
}
