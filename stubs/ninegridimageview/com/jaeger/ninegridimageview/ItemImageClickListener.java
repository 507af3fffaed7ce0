// Stand-in for the NineGridImageView library (com.jaeger.ninegridimageview): only the members this app calls.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** Told which cell was tapped, with the grid's whole item list. */
public interface ItemImageClickListener<T> {

    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
