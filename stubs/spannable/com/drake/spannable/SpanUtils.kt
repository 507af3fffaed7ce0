// Stand-in for the Spannable library (com.drake.spannable): only the members this app calls.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Returns this text with every occurrence of [oldValue] given what [replacement] returns for it:
 * a span (or an array or list of spans) is set on the occurrence, a CharSequence replaces it,
 * null leaves it as it is.
 */
fun CharSequence.replaceSpan(oldValue: String, replacement: (MatchResult) -> Any?): CharSequence {
    val builder = SpannableStringBuilder(this)
    val matches = Regex(Regex.escape(oldValue)).findAll(this).toList()
    // From the last match back, so a replaced text does not move the matches before it.
    for (match in matches.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val what = replacement(match)) {
            null -> Unit
            is CharSequence -> builder.replace(start, end, what)
            else -> setSpans(builder, what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/** Returns this text followed by [text], which carries the span (or array or list of spans) [what]. */
fun CharSequence.addSpan(
    text: CharSequence,
    what: Any?,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    if (what != null) setSpans(builder, what, start, builder.length, flags)
    return builder
}

private fun setSpans(builder: SpannableStringBuilder, what: Any, start: Int, end: Int, flags: Int) {
    when (what) {
        is Array<*> -> what.forEach { if (it != null) builder.setSpan(it, start, end, flags) }
        is List<*> -> what.forEach { if (it != null) builder.setSpan(it, start, end, flags) }
        else -> builder.setSpan(what, start, end, flags)
    }
}
