// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): only the members
// this app calls, handed on to the served 2.x (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/** The 1.x layout interface: the 2.x one. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
