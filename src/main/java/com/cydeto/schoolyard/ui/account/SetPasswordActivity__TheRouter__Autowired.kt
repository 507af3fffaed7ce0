/*
 * Copies routed extras into a SetPasswordActivity's type, phoneNumber and verifyCode fields by
 * asking each parser registered with TheRouter to resolve a described item. For every parser it
 * makes six attempts in a fixed order, and any non-null result overwrites its field, so a later
 * attempt or a later parser wins over an earlier one. Failures are swallowed per attempt. Fields
 * that no parser resolves keep their declared defaults.
 */
package com.cydeto.schoolyard.ui.account

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object SetPasswordActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.2.2."
	@JvmStatic
	val THEROUTER_APT_VERSION: String = "1.2.2"

    /**
     * Accepts any object and returns at once unless it is a SetPasswordActivity, so calling it for
     * another class has no effect.
     */
    @JvmStatic fun autowiredInject(obj: Any) {
        if (obj !is SetPasswordActivity) return
                    // The full set of six attempts repeats for each parser in parserList order.
                    // With two parsers that both return values, the second parser's results are
                    // the ones left in the fields.
                    for (thisParser in TheRouter.parserList) {
                // The first attempt for type uses an empty key and a false required flag. The cast
                // to Int? lets a parser return null, which leaves the field unchanged.
                try {
                    val param = thisParser.parse(
                        "kotlin.Int",
                        obj,
                        AutowiredItem(
                            "kotlin.Int",
                            "",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.account.SetPasswordActivity",
                            "type",
                            false,
                            ""
                        )
                    ) as Int?
                    if (param != null) {
                        obj.type = param
                    }
                } catch (e: Exception) {
                    // Each attempt has its own try, so an exception in one only skips that field's
                    // assignment. The stack trace is printed only when TheRouter.isDebug is true.
                    if (TheRouter.isDebug) e.printStackTrace()                 }
                // The second attempt for type carries the key "type", the required flag and the
                // description from the field's annotation. Because it runs after the empty-key
                // attempt, its non-null result is the one kept.
                try {
                    val param = thisParser.parse(
                        "kotlin.Int",
                        obj,
                        AutowiredItem(
                            "kotlin.Int",
                            "type",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.account.SetPasswordActivity",
                            "type",
                            true,
                            "目的：修改密码or激活账户"
                        )
                    ) as Int?
                    if (param != null) {
                        obj.type = param
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()                 }
                // The empty-key attempts for phoneNumber and verifyCode come before their keyed
                // attempts further down, so the keyed results override them in the same way as for
                // type.
                try {
                    val param = thisParser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.account.SetPasswordActivity",
                            "phoneNumber",
                            false,
                            ""
                        )
                    ) as String?
                    if (param != null) {
                        obj.phoneNumber = param
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()                 }
                try {
                    val param = thisParser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.account.SetPasswordActivity",
                            "verifyCode",
                            false,
                            ""
                        )
                    ) as String?
                    if (param != null) {
                        obj.verifyCode = param
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()                 }
                try {
                    // Keyed attempt for phoneNumber, matching the "phoneNumber" name, required
                    // flag and description on the field.
                    val param = thisParser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "phoneNumber",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.account.SetPasswordActivity",
                            "phoneNumber",
                            true,
                            "手机号码"
                        )
                    ) as String?
                    if (param != null) {
                        obj.phoneNumber = param
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()                 }
                try {
                    // Keyed attempt for verifyCode; after it the loop moves on to the next parser.
                    val param = thisParser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "verifyCode",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.account.SetPasswordActivity",
                            "verifyCode",
                            true,
                            "验证码"
                        )
                    ) as String?
                    if (param != null) {
                        obj.verifyCode = param
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()                 }
            }
    }
}
