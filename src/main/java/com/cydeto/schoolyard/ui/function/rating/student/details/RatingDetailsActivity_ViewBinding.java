/*
 * Links RatingDetailsActivity's annotated fields to views looked up by id. Clicks on the
 * alter-rating layout and the back icon are routed to the activity's single onClick, which
 * switches on the view id. Both clickable views are kept in fields so that unbind can remove their
 * listeners after it nulls the activity's view fields. unbind works only once.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingDetailsActivity_ViewBinding implements Unbinder {
  private RatingDetailsActivity target;

  private View alterRatingView;

  private View backView;

  public RatingDetailsActivity_ViewBinding(RatingDetailsActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RatingDetailsActivity_ViewBinding(final RatingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has a different type.
    target.tv_class_language_type = Utils.findRequiredViewAsType(source, R.id.tv_class_language_type, "field 'tv_class_language_type'", TextView.class);
    target.tv_rating_time = Utils.findRequiredViewAsType(source, R.id.tv_rating_time, "field 'tv_rating_time'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tv_rating_text = Utils.findRequiredViewAsType(source, R.id.tv_rating_text, "field 'tv_rating_text'", TextView.class);
    target.tv_rating_content = Utils.findRequiredViewAsType(source, R.id.tv_rating_content, "field 'tv_rating_content'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.rv_shortcut = Utils.findRequiredViewAsType(source, R.id.rv_shortcut, "field 'rv_shortcut'", RecyclerView.class);
    // rl_alter_rating is both a field and a click source, so it is found once, cast for the field,
    // and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_alter_rating, "field 'rl_alter_rating' and method 'onClick'");
    target.rl_alter_rating = Utils.castView(view, R.id.rl_alter_rating, "field 'rl_alter_rating'", RelativeLayout.class);
    alterRatingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
    // PublishActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field; only its click listener is bound, and it leads to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatingDetailsActivity target = this.target;
    // Guards against a second unbind, since target becomes null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_language_type = null;
    target.tv_rating_time = null;
    target.tv_class_name = null;
    target.ratingBar = null;
    target.tv_rating_text = null;
    target.tv_rating_content = null;
    target.rv_images = null;
    target.rv_shortcut = null;
    target.rl_alter_rating = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    alterRatingView.setOnClickListener(null);
    alterRatingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
