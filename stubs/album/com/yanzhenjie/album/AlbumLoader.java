// Stand-in for the Album library (com.yanzhenjie.album): only the members this app calls.
package com.yanzhenjie.album;

import android.widget.ImageView;

/** Loads the album's pictures into image views. */
public interface AlbumLoader {

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
