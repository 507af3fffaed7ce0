// Stand-in for the app's school server (it cannot be had): account, SMS, update and product endpoints.
package com.cydeto.schoolyard.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Login (student login/, teacher login/teacher, by password or by appToken), userInfo/ (GET, PUT),
 * SMS codes, activation, password reset, password check, phone change, account destruction,
 * the update check and the student's products.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Router r, String root) {
        r.post(root + "login/", q -> login(q, 1));
        r.post(root + "login/teacher", q -> login(q, 2));
        r.get(root + "userInfo/", q -> userInfo(q, q.user()));
        r.put(root + "userInfo/", AccountApi::updateUserInfo);
        r.get(root + "sms/send/{type}/{phone}", AccountApi::sendSms);
        r.get(root + "sms/verify/{type}/{phone}/{verifyCode}", q -> {
            if (!q.store.checkSms(q.var("type"), q.var("phone"), q.var("verifyCode"), false)) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            return Reply.envelope(200, "验证成功", null);
        });
        r.post(root + "login/passwd/appReset", q -> setPassword(q, false));
        r.post(root + "login/appActive", q -> setPassword(q, true));
        r.post(root + "user/verifyPassword", q ->
                J.s(q.user(), "password").equalsIgnoreCase(q.need("password")));
        r.put(root + "user/{uid}/mobile", AccountApi::bindPhone);
        r.put(root + "user/destroy/{userId}", AccountApi::destroy);
        r.get(root + "version/common/plus", AccountApi::checkUpdate);
        r.get(root + "selfJoinClass/studentProduct/", AccountApi::studentProducts);
    }

    /** By loginKey + password (md5(md5(pw)) hex), or by a still valid appToken; data = a new token. */
    private static Object login(Request q, int identity) {
        Store s = q.store;
        String appToken = q.str("appToken");
        JsonObject user;
        if (appToken != null) {
            user = s.userByToken(appToken);
            if (user == null || J.i(user, "identity") != identity) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            s.tokens.remove(appToken);
        } else {
            String phone = q.need("loginKey");
            String password = q.need("password");
            user = s.userByPhone(phone);
            if (user == null || J.i(user, "identity") != identity) {
                throw new ApiError(400, identity == 1 ? "该学员账号不存在" : "该老师账号不存在");
            }
            if (!J.b(user, "active")) throw new ApiError(400, "账号尚未激活，请先激活账号");
            if (!J.s(user, "password").equalsIgnoreCase(password)) throw new ApiError(400, "账号或密码错误");
        }
        return Reply.envelope(200, "登录成功", s.newToken(user));
    }

    /** UserInfo as the app reads it (no password). */
    static JsonObject userInfo(Request q, JsonObject u) {
        JsonObject o = J.pick(u, "id", "account", "headImg", "mobile", "nickName", "proclaim",
                "university", "universityId", "cydetoNickName", "openId", "bindWxFlag", "identity");
        for (String k : new String[]{"account", "headImg", "mobile", "nickName", "proclaim", "university",
                "universityId", "cydetoNickName", "openId"}) {
            if (!J.has(o, k)) o.addProperty(k, "");
        }
        if (!o.has("bindWxFlag")) o.addProperty("bindWxFlag", false);
        // a number, as the Java version's UserInfoBean reads it (int); none is 0
        o.addProperty("universityId", J.s(o, "universityId").isEmpty() ? 0 : Integer.parseInt(J.s(o, "universityId")));
        o.addProperty("headImg", q.url(J.s(o, "headImg")));
        return o;
    }

    /** Takes the editable fields of the posted UserInfo; id, phone and identity stay the server's. */
    private static Object updateUserInfo(Request q) {
        JsonObject u = q.user();
        JsonObject in = q.jsonObject();
        if (J.s(in, "cydetoNickName").length() > 20) throw new ApiError(400, "昵称不能超过20个字");
        for (String k : new String[]{"nickName", "cydetoNickName", "proclaim", "headImg", "university",
                "universityId"}) {
            if (J.has(in, k)) u.addProperty(k, J.s(in, k));
        }
        return Reply.envelope(200, "修改成功", null);
    }

    /** Type 1 change phone (phone must be free), 2 activation (inactive account), 5 find password. */
    private static Object sendSms(Request q) {
        String type = q.var("type");
        String phone = q.var("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号码格式不正确");
        JsonObject u = q.store.userByPhone(phone);
        switch (type) {
            case "1":
                q.user();
                if (u != null) throw new ApiError(400, "该手机号已被绑定");
                break;
            case "2":
                if (u == null) throw new ApiError(400, "该手机号没有待激活的账号");
                if (J.b(u, "active")) throw new ApiError(400, "该账号已激活，请直接登录");
                break;
            case "5":
                if (u == null) throw new ApiError(400, "该手机号未注册");
                if (!J.b(u, "active")) throw new ApiError(400, "账号尚未激活，请先激活账号");
                break;
            default:
                break;
        }
        q.store.sendSms(type, phone);
        return Reply.envelope(200, "验证码已发送", null);
    }

    /** appReset (type 5 code) or appActive (type 2 code): form phone, verifyCode, passWord. */
    private static Object setPassword(Request q, boolean activate) {
        String phone = q.need("phone");
        String code = q.need("verifyCode");
        String password = q.need("passWord");
        if (!password.matches("[0-9a-fA-F]{32}")) throw new ApiError(400, "密码格式错误");
        JsonObject u = q.store.userByPhone(phone);
        if (u == null) throw new ApiError(400, "该手机号未注册");
        if (activate && J.b(u, "active")) throw new ApiError(400, "该账号已激活，请直接登录");
        if (!q.store.checkSms(activate ? "2" : "5", phone, code, true)) {
            throw new ApiError(400, "验证码错误或已过期");
        }
        u.addProperty("password", password.toLowerCase());
        u.addProperty("active", true);
        q.store.dropTokens(J.i(u, "id"));
        return Reply.envelope(200, activate ? "账户激活成功" : "密码重置成功", null);
    }

    /** PUT user/{uid}/mobile?mobile&verifyCode (type 1 code sent to the new phone). */
    private static Object bindPhone(Request q) {
        JsonObject u = q.user();
        if (q.varInt("uid") != J.i(u, "id")) throw new ApiError(403, "只能修改自己的手机号");
        String mobile = q.need("mobile");
        if (!q.store.checkSms("1", mobile, q.need("verifyCode"), true)) {
            throw new ApiError(400, "验证码错误或已过期");
        }
        JsonObject other = q.store.userByPhone(mobile);
        if (other != null && other != u) throw new ApiError(400, "该手机号已被绑定");
        if (J.s(u, "account").equals(J.s(u, "mobile"))) u.addProperty("account", mobile);
        u.addProperty("mobile", mobile);
        return Reply.envelope(200, "绑定成功", null);
    }

    /** PUT user/destroy/{userId}: removes the account and its tokens. */
    private static Object destroy(Request q) {
        JsonObject u = q.user();
        if (q.varInt("userId") != J.i(u, "id")) throw new ApiError(403, "只能注销自己的账号");
        q.store.users.remove(u);
        q.store.dropTokens(J.i(u, "id"));
        return Reply.envelope(200, "账号已注销", null);
    }

    /** CheckUpdate {isForceUpdate, versionNum, versionDes, versionName, updateUrl}. */
    private static Object checkUpdate(Request q) {
        JsonObject v = q.store.version;
        return J.obj("isForceUpdate", J.b(v, "isForceUpdate"),
                "versionNum", J.i(v, "versionNum"),
                "versionDes", J.s(v, "versionDes"),
                "versionName", J.s(v, "versionName"),
                "updateUrl", q.url("files/apk/campus.apk"));
    }

    /** The logged-in student's products, class names from the classes. */
    private static Object studentProducts(Request q) {
        JsonObject u = q.student();
        List<JsonObject> mine = J.filter(q.store.products, p -> J.i(p, "userId") == J.i(u, "id"));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject p : mine) {
            JsonObject o = p.deepCopy();
            o.remove("userId");
            JsonObject cls = q.store.classOf(J.i(p, "classId"));
            o.addProperty("className", cls == null ? "" : J.s(cls, "className"));
            o.addProperty("regionId", cls == null ? 0 : J.i(cls, "regionId"));
            JsonObject region = cls == null ? null : q.store.region(J.i(cls, "regionId"));
            o.addProperty("regionName", region == null ? "" : J.s(region, "regionName"));
            o.addProperty("getAgreementUrl", q.url(J.s(p, "getAgreementUrl")));
            o.addProperty("signAgreementUrl", q.url(J.s(p, "signAgreementUrl")));
            out.add(o);
        }
        return J.arr(out);
    }
}
