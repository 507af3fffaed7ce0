/*
 * Binds each position by loading images.get(position) into the item view through Glide, with a
 * placeholder and center crop. Taps are passed to the listener together with the holder's position
 * at the time of the tap.
 */
package com.cydeto.schoolyard.ui.homework;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.schoolyard.R;

import java.util.List;

/**
 * A row of homework pictures (URLs, loaded with Glide). Each item is the ImageView itself, which
 * the screens hand to the image viewer. It shows the list it is given.
 */
public class HomeworkImageAdapter extends RecyclerView.Adapter<HomeworkImageAdapter.ImageHolder> {

    /**
     * Object items are handed straight to Glide's load, so anything Glide accepts as a model (such
     * as a URL string) works.
     */
    private final List<Object> images;
    private OnClickListener clickListener;

    public HomeworkImageAdapter(List<Object> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Relies on the root of item_homework_image being the ImageView itself.
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(images.get(position))
                .apply(new RequestOptions().placeholder(R.mipmap.img_default_image).centerCrop())
                .into(image);
        // The listener field is read when the tap happens, so one set after binding still receives
        // clicks.
        image.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bind-time position, so
            // it stays correct if items moved since binding.
            if (clickListener != null) clickListener.onClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
