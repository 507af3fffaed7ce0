/*
 * Tracks the logged-in user and keeps their token and profile in MMKV. The default store remembers
 * the last logged-in user id and identity. Each user's token and profile JSON live in a separate
 * MMKV instance named by that user id. The companion reads these saved values without needing a
 * login in memory. The instance properties go through userId, which login sets and logout clears,
 * so login must run before token, userInfo or updateUserInfo are used.
 */
package com.cydeto.schoolyard.app

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.cydeto.schoolyard.http.resp.UserInfo
import kotlin.LazyThreadSafetyMode

class UserManager {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }
        /**
         * Named instanceOf on the JVM so it does not clash with the getter generated for instance.
         */
        @JvmName("instanceOf") fun getInstance() = instance

        private const val USER_INFO = "user_info"
        private const val TOKEN = "token"
        private const val LAST_LOGIN_USER_ID = "_last_login_user_id"
        private const val LAST_LOGIN_USER_IDENTITY = "_last_login_user_identity"

        private fun getLastLoginUser(): String? {
            return MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)
        }

        fun getLastLoginUserToken(): String? {
            // Only a non-empty saved id selects a per-user store; otherwise the result is null.
            return if (getLastLoginUser()?.isNotEmpty() == true) {
                MMKV.mmkvWithID(getLastLoginUser()).getString(TOKEN, null)
            } else {
                null
            }
        }

        fun getLastLoginUserIdentity(): Int {
            // Returns 0 when no identity has been saved.
            return MMKV.defaultMMKV().getInt(LAST_LOGIN_USER_IDENTITY, 0)
        }

        fun getLastLoginUserInfo(): UserInfo? {
            return if (getLastLoginUser()?.isNotEmpty() == true) {
                GsonUtils.fromJson(
                    MMKV.mmkvWithID(getLastLoginUser()).getString(USER_INFO, null)
                    , UserInfo::class.java
                )
            } else {
                null
            }
        }
    }

    /**
     * Held only in memory, so after a restart isLogin is false until login runs again, even though
     * the last-login values remain in MMKV.
     */
    var userId: String? = null

    val isLogin: Boolean
        get() {
            return userId?.isNotEmpty() == true
        }

    val token: String?
        get() {
            return MMKV.mmkvWithID(userId).getString(TOKEN, null)
        }

    val userInfo: UserInfo?
        get() {
            return GsonUtils.fromJson(
                MMKV.mmkvWithID(userId).getString(
                    USER_INFO, null)
                , UserInfo::class.java
            )
        }

    /**
     * Writes the last-login id and identity to the default store, then the token and profile JSON
     * to the store named by userId.
     */
    fun login(userId:String,token:String,userInfo:UserInfo) {
        this.userId = userId
        MMKV.defaultMMKV().putString(LAST_LOGIN_USER_ID,userId)
        MMKV.defaultMMKV().putInt(LAST_LOGIN_USER_IDENTITY,userInfo.identity)
        MMKV.mmkvWithID(userId).putString(TOKEN,token)
        val gsonString = GsonUtils.toJson(userInfo)
        MMKV.mmkvWithID(userId).putString(USER_INFO,gsonString)
    }

    fun logout(){
        // Only the token is removed. The profile JSON and last-login id stay, so
        // getLastLoginUserInfo still returns the profile while getLastLoginUserToken returns null.
        MMKV.mmkvWithID(userId).remove(TOKEN)
        userId = null
    }

    fun updateUserInfo(userInfo:UserInfo){
        val gsonString = GsonUtils.toJson(userInfo)
        // Overwrites the stored profile for the current userId. The last-login identity in the
        // default store is left unchanged.
        MMKV.mmkvWithID(userId).putString(USER_INFO,gsonString)
    }
}
