/*
 * Binds the activity_book_apply_manager layout and exposes typed references to its indicator,
 * refresh layout, record list and title bar. inflate creates the view tree and delegates to bind,
 * which resolves the four children in a fixed order and then calls the private constructor. The
 * first child that is not found stops binding with a NullPointerException that names its id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityBookApplyManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MagicIndicator, so a view with this id of an incompatible type fails with a
   * ClassCastException at assignment in bind.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApplyRecord;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only path to an instance and every field is set from a successful
   * lookup.
   */
  private ActivityBookApplyManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvApplyRecord, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.refreshLayout = refreshLayout;
    this.rvApplyRecord = rvApplyRecord;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookApplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and the root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookApplyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_apply_manager, parent, false);
    // Attaching is done here, not by the inflater, so the returned root is always the layout's own
    // root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookApplyManagerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both rv_apply_record and title_bar
      // absent, only rv_apply_record is named.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_apply_record;
      RecyclerView rvApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type would throw
      // ClassCastException.
      return new ActivityBookApplyManagerBinding((ConstraintLayout) rootView, indicator,
          refreshLayout, rvApplyRecord, titleBar);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.cydeto.schoolyard:id/rv_apply_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
