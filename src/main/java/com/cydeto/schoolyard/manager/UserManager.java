package com.cydeto.schoolyard.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The Java version's view of the login, joined to the Kotlin version's app.UserManager: while a
 * user is logged in there, that login (its token) is the one the Java screens use; otherwise the
 * token the Java login screens keep under "user_token".
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getLoginToken() {
        com.cydeto.schoolyard.app.UserManager shared = com.cydeto.schoolyard.app.UserManager.Companion.getInstance();
        if (shared.isLogin()) {
            String token = shared.getToken();
            if (!TextUtils.isEmpty(token)) return token;
        }
        return SPUtils.getInstance().getString("user_token");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getLoginToken());
    }

    public boolean isBindWx() {
        return SPUtils.getInstance().getBoolean("bind_wx");
    }

    public void setBindWx(boolean bindWx) {
        SPUtils.getInstance().put("bind_wx", bindWx);
    }
}
