/*
 * Shows a list of picture URLs as fixed-size images built in code, loaded with Glide. Each
 * holder's item view is the ImageView itself, so binding only starts a load into it.
 */
package com.cydeto.schoolyard.ui.function.rating.student.details;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;

import java.util.List;

/**
 * The pictures of a rating in a row, each a square of 80dp. Holds the caller's list, so a change
 * shows after a notify call.
 */
public class DetailsImageAdapter extends RecyclerView.Adapter<DetailsImageAdapter.ImageViewHolder> {

    private final Context context;
    private final List<String> images;

    public DetailsImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code rather than inflated, so onBindViewHolder can cast itemView straight to
        // ImageView.
        ImageView image = new ImageView(context);
        // dp2px scales by screen density; at density 3 the 80dp square becomes about 240px and the
        // 8dp gap about 24px.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(SizeUtils.dp2px(80), SizeUtils.dp2px(80));
        params.rightMargin = SizeUtils.dp2px(8);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Glide.with(context) ties the request to that context's lifecycle; the placeholder shows
        // while the picture loads.
        Glide.with(context).load(images.get(position)).placeholder(R.drawable.img_default).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now, so the list must not change without a notify call.
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
