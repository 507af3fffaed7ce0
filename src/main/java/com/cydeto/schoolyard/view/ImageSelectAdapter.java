/*
 * Shows the picked pictures from a LocalMedia list, followed by one add cell while editing is on
 * and fewer than max are picked. Taps on either kind go to one OnClickListener: the add cell calls
 * onClickAdd, and a picture calls onClick with its current position.
 */
package com.cydeto.schoolyard.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.schoolyard.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The pictures a user has picked (LocalMedia paths: files or URLs), followed by an "add" cell while
 * fewer than max are picked and editing is on. It shows the list it is given; the owner changes
 * that list and calls notifyDataSetChanged.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final List<LocalMedia> images;
    private final int max;
    private boolean edit = true;
    private OnClickListener onClickListener;

    public ImageSelectAdapter(List<LocalMedia> images, int max) {
        this.images = images;
        this.max = max;
    }

    /** Off: the pictures only, no "add" cell. */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Example: max 9 with 3 pictures and editing on gives 4 items, with position 3 as the add
     * cell; with 9 pictures, or with editing off, the count is just the pictures.
     */
    private boolean showsAdd() {
        return edit && images.size() < max;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last picture is the add cell, and getItemCount allows that
        // position only when showsAdd is true.
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        return images.size() + (showsAdd() ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_image_select_add : R.layout.item_image_select;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.onClickAdd();
            });
            return;
        }
        // The picture layout's root must be an ImageView, because the holder's item view is cast
        // to one.
        ImageView image = (ImageView) holder.itemView;
        Glide.with(image).load(images.get(position).getPath())
                .apply(new RequestOptions().placeholder(R.mipmap.img_default_image).centerCrop())
                .into(image);
        image.setOnClickListener(v -> {
            // The position is read at tap time, so after the owner removes a picture and notifies,
            // the listener still gets the right index.
            if (onClickListener != null) onClickListener.onClick(v, holder.getAdapterPosition());
        });
    }

    public interface OnClickListener {
        void onClickAdd();

        void onClick(View v, int position);
    }
}
