/*
 * Looks up nine view fields of EditAddressActivity and attaches debounced listeners to four views.
 * All four forward to the activity's single onClick, which tells them apart by the view passed in.
 * iv_clear and rl_area are both fields and click targets, each found once and then cast. iv_back
 * and tv_save are only click targets. The four click views are kept here so unbind can detach
 * their listeners after nulling the fields.
 */
package com.cydeto.schoolyard.ui.personal.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.cydeto.schoolyard.R;

/**
 * Binds EditAddressActivity's views and its onClick handler (back, clear, area, save), as the
 * ButterKnife processor would. unbind reverses both.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound. unbind checks it to refuse a second call.
   */
  private EditAddressActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this view.
   */
  private View viewBack;

  /**
   * Also assigned to target.iv_clear, but kept here too because unbind nulls that field before it
   * detaches the listeners.
   */
  private View viewClear;

  private View viewArea;

  private View viewSave;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener. Each one is stored in its own field before the
    // next lookup.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
    // The quoted text only names the field and the method in the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so a change of type in the layout
    // fails here, at bind time.
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewClear = view;
    // All four listeners share ButterKnife's debounce. A tap on one view therefore also blocks a
    // tap on another until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'onClick'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.sw_default = Utils.findRequiredViewAsType(source, R.id.sw_default, "field 'sw_default'", SwitchView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Back and save need no field, so only the listener and the kept reference are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The listeners are then detached through the kept views, which still
    // point at them.
    target.tv_title = null;
    target.et_consignee = null;
    target.iv_clear = null;
    target.et_phone_number = null;
    target.rl_area = null;
    target.tv_area = null;
    target.et_address_detail = null;
    target.sw_default = null;
    target.tv_tips = null;

    // Removing each listener also drops the listener's reference to the activity through the
    // captured target.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
