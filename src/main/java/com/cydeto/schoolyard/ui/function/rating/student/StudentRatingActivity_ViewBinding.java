/*
 * Binds the rating activity's tab indicator and ViewPager fields by id and wires the back button
 * to the activity's onClick. The one-argument constructor searches the window's decor view. unbind
 * clears the fields, removes the click listener and drops its reference to the back view.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudentRatingActivity_ViewBinding implements Unbinder {
  private StudentRatingActivity target;

  private View ivBackView;

  @UiThread
  public StudentRatingActivity_ViewBinding(StudentRatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRatingActivity_ViewBinding(final StudentRatingActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vp_rating = Utils.findRequiredViewAsType(source, R.id.vp_rating, "field 'vp_rating'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before passing a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
         target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRatingActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vp_rating = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
