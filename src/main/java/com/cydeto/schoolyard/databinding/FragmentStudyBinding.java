/*
 * Binds the fragment_study layout by finding a MagicIndicator, a TitleBar and a ViewPager2 under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * either returns a binding with all three fields set or throws naming the first id it could not
 * find.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 学习页面
 */
public final class FragmentStudyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vpStudy;

  private FragmentStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TitleBar titleBar, @NonNull ViewPager2 vpStudy) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.vpStudy = vpStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below, so bind always receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run indicator, title_bar, vp_study, so a missing indicator is reported even when
      // the others are also absent.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_study;
      ViewPager2 vpStudy = ViewBindings.findChildViewById(rootView, id);
      if (vpStudy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if fragment_study's root is not a ConstraintLayout.
      return new FragmentStudyBinding((ConstraintLayout) rootView, indicator, titleBar, vpStudy);
    }
    // getResourceName converts the stored int id into its readable resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
