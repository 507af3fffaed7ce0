// Stand-in for the BRV library (com.drake.brv): only the members this app calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

/**
 * SmartRefreshLayout whose content is wrapped in a StateLayout, so the list can be swapped for an
 * empty state. Pulls and [refresh] run the [onRefresh] block; pulls up run [onLoadMore].
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var stateLayout: StateLayout? = null

    override fun onFinishInflate() {
        wrapContent()
        super.onFinishInflate()
    }

    /** Puts the content child (the one that is no header or footer) into a StateLayout. */
    private fun wrapContent() {
        var content: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !is RefreshComponent) {
                content = child
                break
            }
        }
        if (content is StateLayout) {
            stateLayout = content
            return
        }
        val state = StateLayout(context)
        if (content == null) {
            addView(state, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            val index = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(index)
            state.addView(
                content,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            addView(state, index, params)
        }
        stateLayout = state
    }

    /** Runs [block] on a pull down and on [refresh]. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { block(this) }
        return this
    }

    /** Runs [block] on a pull up at the end of the list. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block(this) }
        return this
    }

    /** Runs the onRefresh block now. */
    fun refresh() {
        refreshBlock?.invoke(this)
    }

    /** Ends a running refresh or load-more. */
    fun finish() {
        finishRefresh()
        finishLoadMore()
    }

    /** Shows the empty state instead of the content and ends the refresh. */
    fun showEmpty() {
        stateLayout?.showEmpty()
        finish()
    }

    /** Shows the content and ends the refresh. */
    fun showContent() {
        stateLayout?.showContent()
        finish()
    }
}
