/*
 * Scrolling-view behavior that keeps the scrolling child's bottom padding equal to the app bar's
 * total scroll range plus its current top, updating it each time the app bar moves. For example, a
 * range of 200 gives padding 200 when the bar is expanded (top 0) and 0 when it is fully collapsed
 * (top -200).
 */
package com.cydeto.schoolyard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class FixScrollingBehavior : AppBarLayout.ScrollingViewBehavior {
    private var appBarLayout: AppBarLayout? = null

    constructor()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (appBarLayout == null) {
            // The first dependency is cached with an unchecked cast, so a dependency that is not
            // an AppBarLayout throws here.
            appBarLayout = dependency as AppBarLayout
        }
        val handled = super.onDependentViewChanged(parent, child, dependency)
        val bottomPadding = calculateBottomPadding(appBarLayout)
        val shouldUpdatePadding = bottomPadding != child.paddingBottom
        if (shouldUpdatePadding) {
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottomPadding)
            child.requestLayout()
        }
        // Returns true when either the padding changed or the base behavior reported a change.
        return shouldUpdatePadding || handled
    }

    private fun calculateBottomPadding(dependency: AppBarLayout?): Int {
        return dependency!!.totalScrollRange + dependency.top
    }
}
