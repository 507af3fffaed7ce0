/*
 * Serves the album library's image loads through Glide: an album file is loaded by its path, and
 * any path or URL is loaded into the view using the view's own context.
 */
package com.cydeto.schoolyard.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/******************************************
 * 类 描 述：Album 图片加载
 ******************************************/
public class MediaLoader implements AlbumLoader {
    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
