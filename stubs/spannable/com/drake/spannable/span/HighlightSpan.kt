// Stand-in for the Spannable library (com.drake.spannable): only the members this app calls.
package com.drake.spannable.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Coloured text without underline that runs [onClick] when tapped (the TextView needs
 * ClickableMovementMethod).
 */
class HighlightSpan(
    private val color: Int,
    onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    private val action = onClick

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        action?.invoke(widget)
    }
}
