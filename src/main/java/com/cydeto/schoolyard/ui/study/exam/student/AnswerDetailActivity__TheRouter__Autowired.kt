/*
 * Fills AnswerDetailActivity.answerCardItem by asking each parser in TheRouter.parserList to
 * produce an AnswerCardItem for the activity. Each parser gets two attempts, which differ in their
 * AutowiredItem: an empty key versus "answerCardItem", a false versus true flag, and an empty
 * versus non-empty description. A non-null result overwrites the field, so the last non-null
 * result across all parsers and attempts wins. A failing attempt is skipped, and its stack trace
 * is printed only in debug mode.
 */
package com.cydeto.schoolyard.ui.study.exam.student

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.cydeto.schoolyard.http.resp.AnswerCardItem

@Suppress("WildcardImport", "UnusedImport")
object AnswerDetailActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by routerdev, and KSP Version is 1.2.2."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.2.2"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any object other than AnswerDetailActivity is left unchanged.
        if (obj is AnswerDetailActivity) {
            TheRouter.parserList.forEach {
                try {
                    // First attempt, with an empty key string, flag false and no description.
                    val item = it.parse(
                        "com.cydeto.schoolyard.http.resp.AnswerCardItem",
                        obj, AutowiredItem(
                            "com.cydeto.schoolyard.http.resp.AnswerCardItem",
                            "",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.study.exam.student.AnswerDetailActivity",
                            "answerCardItem",
                            false,
                            ""
                        )
                    ) as AnswerCardItem?
                    if (item != null) {
                        // A null result leaves the field as it was, so the default null or an
                        // earlier parser's value stays.
                        obj.answerCardItem = item
                    }
                } catch (e: Exception) {
                    // The exception is swallowed so that the second attempt and the remaining
                    // parsers still run.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // Runs even when the first attempt succeeded, and a non-null result here
                    // replaces it.
                    val item = it.parse(
                        "com.cydeto.schoolyard.http.resp.AnswerCardItem",
                        obj, AutowiredItem(
                            "com.cydeto.schoolyard.http.resp.AnswerCardItem",
                            "answerCardItem",
                            0,
                            "",
                            "com.cydeto.schoolyard.ui.study.exam.student.AnswerDetailActivity",
                            "answerCardItem",
                            true,
                            "答题卡"
                        )
                    ) as AnswerCardItem?
                    if (item != null) {
                        obj.answerCardItem = item
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
