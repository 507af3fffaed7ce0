/*
 * Holds a user's account and profile fields, including openId and bindWxFlag; every property is
 * mutable and non-nullable.
 */
package com.cydeto.schoolyard.http.resp

data class UserInfo(
    var id: Int,
    var account: String,
    var headImg: String,
    var mobile: String,
    var nickName: String,
    var proclaim: String,
    var university: String,
    var universityId: String,
    var cydetoNickName: String,
    var openId: String,
    var bindWxFlag: Boolean,
    var identity: Int
)
