/*
 * Connects a ReceivedDetailActivity to its layout. It looks up fifteen views by id into the
 * activity's fields and attaches debouncing click listeners to iv_copy_code, tv_confirm and
 * iv_back, all calling the activity's onClick. Each lookup throws if the id is missing or the view
 * has the wrong type, and the message names the field or method. unbind nulls every field, removes
 * the three listeners, and throws IllegalStateException if called again.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ReceivedDetailActivity_ViewBinding implements Unbinder {
  private ReceivedDetailActivity target;

  /**
   * Holds the copy-code view so unbind can detach its listener; the next two fields do the same
   * for tv_confirm and iv_back.
   */
  private View view2131296867;

  private View view2131297802;

  private View view2131296846;

  public ReceivedDetailActivity_ViewBinding(ReceivedDetailActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivedDetailActivity_ViewBinding(final ReceivedDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_address_info = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.iv_gift_image = Utils.findRequiredViewAsType(source, R.id.iv_gift_image, "field 'iv_gift_image'", ImageView.class);
    target.tv_gift_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tv_gift_count'", TextView.class);
    target.tv_gift_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tv_gift_name'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_gift_desc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tv_gift_desc'", TextView.class);
    target.tv_receive_status = Utils.findRequiredViewAsType(source, R.id.tv_receive_status, "field 'tv_receive_status'", TextView.class);
    target.rl_receive_type = Utils.findRequiredViewAsType(source, R.id.rl_receive_type, "field 'rl_receive_type'", RelativeLayout.class);
    // iv_copy_code is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_copy_code, "field 'iv_copy_code' and method 'onClick'");
    target.iv_copy_code = Utils.castView(view, R.id.iv_copy_code, "field 'iv_copy_code'", ImageView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297802 = view;
    // The debouncing listener ignores taps that come before it re-enables itself on the main
    // thread, which helps keep a quick double tap on confirm from starting receiveGift twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // iv_back has only a click binding and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivedDetailActivity target = this.target;
    // target is cleared on the next line, so this check is what turns a second unbind into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_address_info = null;
    target.tv_contact = null;
    target.tv_address_detail = null;
    target.iv_gift_image = null;
    target.tv_gift_count = null;
    target.tv_gift_name = null;
    target.tv_current_price = null;
    target.tv_original_price = null;
    target.tv_gift_desc = null;
    target.tv_receive_status = null;
    target.rl_receive_type = null;
    target.iv_copy_code = null;
    target.tv_receive_type = null;
    target.tv_confirm = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
