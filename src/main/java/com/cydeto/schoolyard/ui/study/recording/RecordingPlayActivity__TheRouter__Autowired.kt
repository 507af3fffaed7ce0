/*
 * Fills the `book` property of a RecordingPlayActivity by asking every parser in
 * TheRouter.parserList for a RecordingBook value. Each parser is tried twice: once with an empty
 * key, then with the key "book" and the required flag set. A later non-null result overwrites an
 * earlier one. A parser's exceptions never stop the loop, and they are printed only in debug mode.
 */
package com.cydeto.schoolyard.ui.study.recording

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.cydeto.schoolyard.http.resp.RecordingBook

object RecordingPlayActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by routerdev, and KSP Version is 1.2.2."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.2.2"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any other object is ignored, so calling this with an unrelated target does nothing.
    if (obj is RecordingPlayActivity) {
      val target = obj
      TheRouter.parserList.forEach { parser ->
        try {
           // A null result from the parser leaves `book` unchanged.
           parser.parse<Any>("com.cydeto.schoolyard.http.resp.RecordingBook", target, AutowiredItem("com.cydeto.schoolyard.http.resp.RecordingBook", "", 0, "", "com.cydeto.schoolyard.ui.study.recording.RecordingPlayActivity", "book", false, ""))?.let {
            target.book = it as RecordingBook
          }
        } catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
           // This second lookup runs after the first one, so a hit here replaces whatever the
           // empty-key attempt assigned.
           parser.parse<Any>("com.cydeto.schoolyard.http.resp.RecordingBook", target, AutowiredItem("com.cydeto.schoolyard.http.resp.RecordingBook", "book", 0, "", "com.cydeto.schoolyard.ui.study.recording.RecordingPlayActivity", "book", true, "书"))?.let {
            target.book = it as RecordingBook
          }
        } catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}
