// Stand-in for the NineGridImageView library (com.jaeger.ninegridimageview): only the members this app calls.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

/** Fills one grid cell with the image of one item. */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);
}
