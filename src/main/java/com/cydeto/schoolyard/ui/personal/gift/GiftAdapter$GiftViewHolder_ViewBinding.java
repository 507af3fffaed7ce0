/*
 * Fills the five view fields of a GiftAdapter.GiftViewHolder from the row's view by id, throwing
 * if any id is missing or the view has another type. unbind sets those fields back to null. No
 * click listeners are attached here, because GiftAdapter sets the row click itself.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class GiftAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.GiftViewHolder target;

  public GiftAdapter$GiftViewHolder_ViewBinding(GiftAdapter.GiftViewHolder target, View source) {
    this.target = target;

    target.iv_gift_image = Utils.findRequiredViewAsType(source, R.id.iv_gift_image, "field 'iv_gift_image'", ImageView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_get_type = Utils.findRequiredViewAsType(source, R.id.iv_get_type, "field 'iv_get_type'", ImageView.class);
    target.iv_receive_status = Utils.findRequiredViewAsType(source, R.id.iv_receive_status, "field 'iv_receive_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftAdapter.GiftViewHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind is reported as an error
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gift_image = null;
    target.tv_gift_name = null;
    target.tv_time = null;
    target.iv_get_type = null;
    target.iv_receive_status = null;
  }
}
