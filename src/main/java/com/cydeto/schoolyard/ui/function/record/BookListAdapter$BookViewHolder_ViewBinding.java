/*
 * Fills the two view fields of a BookListAdapter.BookViewHolder from its item view and sets them
 * back to null on unbind.
 */
package com.cydeto.schoolyard.ui.function.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class BookListAdapter$BookViewHolder_ViewBinding implements Unbinder {
  private BookListAdapter.BookViewHolder target;

  @UiThread
  public BookListAdapter$BookViewHolder_ViewBinding(BookListAdapter.BookViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view found there has a different type.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListAdapter.BookViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_book_name = null;
  }
}
