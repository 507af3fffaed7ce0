/*
 * Crops and rounds bitmaps for Glide requests. It also gives Glide the equality, hash and cache
 * key it needs to reuse results: two transforms with the same pixel radius count as the same.
 */
package com.cydeto.schoolyard.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A Glide transformation that centre-crops an image and rounds its corners by the given dp. */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radiusPx;

    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system display density. For example, at density 2.75 and
        // 8 dp, 22.0 rounds to 22 px.
        this.radiusPx = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first fills outWidth by outHeight, so the rounded corners fall on the visible
        // edges of the target.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text changes with radiusPx, so the disk cache keeps images rounded by different
        // radii apart.
        messageDigest.update(("GlideRoundTransform" + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
