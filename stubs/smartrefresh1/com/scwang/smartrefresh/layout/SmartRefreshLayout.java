// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): only the members
// this app calls, handed on to the served 2.x (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

/** The 2.x layout under the 1.x name; the 1.x listeners are 2.x listeners too. */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
