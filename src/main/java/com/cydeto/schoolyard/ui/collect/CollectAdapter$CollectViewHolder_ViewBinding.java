/*
 * Fills the eight view fields of a CollectAdapter row holder from the row's root view, and clears
 * them again on unbind. The constructor must run before the holder's fields are used, and unbind
 * may run only once.
 */
package com.cydeto.schoolyard.ui.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.SwipeItemLayout;

public class CollectAdapter$CollectViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null on unbind so that a second call can be detected.
   */
  private CollectAdapter.CollectViewHolder target;

  public CollectAdapter$CollectViewHolder_ViewBinding(CollectAdapter.CollectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view or a wrong type throws, and the quoted text names the field in that error.
    target.iv_menu_delete = Utils.findRequiredViewAsType(source, R.id.iv_menu_delete, "field 'iv_menu_delete'", ImageView.class);
    target.iv_menu_share = Utils.findRequiredViewAsType(source, R.id.iv_menu_share, "field 'iv_menu_share'", ImageView.class);
    target.rl_confirm_delete = Utils.findRequiredViewAsType(source, R.id.rl_confirm_delete, "field 'rl_confirm_delete'", RelativeLayout.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeItemLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_promulgator = Utils.findRequiredViewAsType(source, R.id.tv_promulgator, "field 'tv_promulgator'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectAdapter.CollectViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.iv_menu_delete = null;
    target.iv_menu_share = null;
    target.rl_confirm_delete = null;
    target.swipe_layout = null;
    target.rl_content = null;
    target.iv_image = null;
    target.tv_title = null;
    target.tv_promulgator = null;
  }
}
