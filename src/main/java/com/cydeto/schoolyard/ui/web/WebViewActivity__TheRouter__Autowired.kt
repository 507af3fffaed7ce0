/*
 * Fills the url property of a WebViewActivity from routing parameters. autowiredInject goes
 * through every parser registered with TheRouter in list order and asks each one for a
 * kotlin.String value twice: first for an item with an empty key, then for an item keyed "url".
 * Any non-null result is assigned, so a later result overwrites an earlier one. An exception from
 * a parser, including a failed cast to AutowiredParser, is caught, and its stack trace is printed
 * only in debug mode.
 */
package com.cydeto.schoolyard.ui.web

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

import kotlin.jvm.JvmStatic

/**
 * This is A Router file <b>Don't Edit It<b/>
 * The interface that is currently selected is [[com.cydeto.schoolyard.ui.web.WebViewActivity]]
 */
public object WebViewActivity__TheRouter__Autowired {
    @JvmStatic
    public val TAG: String = "Created by kymjs, and KSP Version is 1.2.2."

    @JvmStatic
    public val THEROUTER_APT_VERSION: String = "1.2.2"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        // Any object that is not a WebViewActivity is ignored, so the call does nothing for it.
        if (obj is WebViewActivity) {
            val activity: WebViewActivity = obj
            TheRouter.parserList.forEach { parser ->
                try {
                    (parser as AutowiredParser).parse<Any>("kotlin.String", activity, 
                        AutowiredItem(
                            "kotlin.String",
                            "",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.web.WebViewActivity",
                            "url",
                            false,
                            ""
                        ))?.let { activity.url = it as String }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }

                // The second lookup uses the key "url", the flag set to true and the description
                // text; if it returns a non-null value, that value replaces whatever the first
                // lookup assigned.
                try {
                    (parser as AutowiredParser).parse<Any>("kotlin.String", activity, 
                        AutowiredItem(
                            "kotlin.String",
                            "url",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.web.WebViewActivity",
                            "url",
                            true,
                            "目标地址URL"
                        ))?.let { activity.url = it as String }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
