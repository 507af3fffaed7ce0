package com.cydeto.schoolyard.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.schoolyard.R;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/** Loads the pictures of the XPopup image viewer with Glide. */
public class PopupImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default_image))
                .into(imageView);
    }

    /** The picture as a file from Glide's cache; blocks, so it is called off the main thread. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
