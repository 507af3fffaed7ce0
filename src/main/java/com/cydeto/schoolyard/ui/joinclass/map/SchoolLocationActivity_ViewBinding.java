/*
 * Pulls three views from the activity's window into its fields. It also wires the back view to the
 * activity's onClick and keeps that view so the listener can be removed later. The binding can be
 * unbound only once, and the target field doubles as the bound flag.
 */
package com.cydeto.schoolyard.ui.joinclass.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydeto.schoolyard.R;

/** Binds SchoolLocationActivity's view fields and its back button to onClick; unbind clears them. */
public class SchoolLocationActivity_ViewBinding implements Unbinder {
  private SchoolLocationActivity target;

  private View viewBack;

  @UiThread
  public SchoolLocationActivity_ViewBinding(SchoolLocationActivity target) {
    // With only the activity given, the window's decor view is searched, so any view in the window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolLocationActivity_ViewBinding(final SchoolLocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws an exception whose message carries the quoted
    // description.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debouncing
    // listener, until the main thread runs the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolLocationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_address = null;
    target.tv_distance = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
