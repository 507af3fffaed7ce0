/*
 * Connects WishCardDetailActivity's fields to views found under a root view, and routes the share
 * text's long press and the submit and back taps to the activity's handlers. Every lookup is
 * required and throws if the id is missing, so binding must come after the activity's content view
 * is set. The three clickable views are kept in fields so that unbind can remove their listeners;
 * unbind works once per binding.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

/**
 * Binds WishCardDetailActivity's views, its onClick handler (back, submit) and its onLongClick
 * handler (the share text), as the ButterKnife processor would. unbind reverses both.
 */
public class WishCardDetailActivity_ViewBinding implements Unbinder {
  private WishCardDetailActivity target;

  private View viewBack;

  private View viewSubmit;

  private View viewShareText;

  @UiThread
  public WishCardDetailActivity_ViewBinding(WishCardDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishCardDetailActivity_ViewBinding(final WishCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the field is never left null.
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_wish_card_info = Utils.findRequiredViewAsType(source, R.id.tv_wish_card_info, "field 'tv_wish_card_info'", TextView.class);
    target.tv_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
    target.tv_pay_fee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tv_pay_fee'", TextView.class);
    target.tv_card_quota_1 = Utils.findRequiredViewAsType(source, R.id.tv_card_quota_1, "field 'tv_card_quota_1'", TextView.class);
    target.tv_apply_user = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tv_apply_user'", TextView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    target.tv_card_quota_2 = Utils.findRequiredViewAsType(source, R.id.tv_card_quota_2, "field 'tv_card_quota_2'", TextView.class);
    target.tv_closing_date = Utils.findRequiredViewAsType(source, R.id.tv_closing_date, "field 'tv_closing_date'", TextView.class);
    target.tv_image_hint = Utils.findRequiredViewAsType(source, R.id.tv_image_hint, "field 'tv_image_hint'", TextView.class);
    target.tv_copy_hint = Utils.findRequiredViewAsType(source, R.id.tv_copy_hint, "field 'tv_copy_hint'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    // Found once as a plain View, so the same object serves the field, the kept reference for
    // unbind and the listener.
    view = Utils.findRequiredView(source, R.id.tv_share_text, "field 'tv_share_text' and method 'onLongClick'");
    target.tv_share_text = Utils.castView(view, R.id.tv_share_text, "field 'tv_share_text'", TextView.class);
    viewShareText = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onLongClick(v);
        // Returning true consumes the long press, so no ordinary click is delivered afterwards for
        // the same touch.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops further taps until the re-enable it posts after each tap has
    // run, so a quick double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has no field in the activity; only its listener is bound, and viewBack keeps
    // it so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WishCardDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.tv_title = null;
    target.tv_product_name = null;
    target.tv_wish_card_info = null;
    target.tv_total_fee = null;
    target.tv_pay_fee = null;
    target.tv_card_quota_1 = null;
    target.tv_apply_user = null;
    target.tv_image = null;
    target.tv_card_quota_2 = null;
    target.tv_closing_date = null;
    target.tv_image_hint = null;
    target.tv_copy_hint = null;
    target.rv_images = null;
    target.tv_share_text = null;
    target.tv_submit = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous classes.
    viewShareText.setOnLongClickListener(null);
    viewShareText = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
