/*
 * Connects ReadArticleActivity's toolbar, title, refresh layout and web view fields to views under
 * a root, and sends taps on the back and more icons to the activity's onClick. Every lookup is
 * required and throws when the id is missing, so binding must follow setContentView. unbind clears
 * the fields and listeners once; a second call throws.
 */
package com.cydeto.schoolyard.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

/**
 * Binds the activity's views and the back and more clicks, and undoes both on unbind (kept by
 * hand, as ButterKnife's processor would write it).
 */
public class ReadArticleActivity_ViewBinding implements Unbinder {
  private ReadArticleActivity target;

  private View viewBack;

  private View viewMore;

  public ReadArticleActivity_ViewBinding(ReadArticleActivity target) {
    // Searches from the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReadArticleActivity_ViewBinding(final ReadArticleActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Debounced: further taps are ignored until the listener's posted re-enable runs, so a double
    // tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReadArticleActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.tv_title = null;
    target.refresh_layout = null;
    target.webView = null;

    // Detaching the listeners drops their hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
