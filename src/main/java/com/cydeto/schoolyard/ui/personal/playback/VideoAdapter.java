/*
 * Lists recorded class videos in a RecyclerView, one row for each VideoUrl. A row shows a cover
 * image loaded by Glide with a rounded-corner transform, the class start time, and the playback
 * length formatted from the duration. Taps are forwarded with the position to an optional listener
 * set through setOnClickListener.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.VideoUrl;
import com.cydeto.schoolyard.glide.GlideRoundTransform;
import com.cydeto.schoolyard.utils.StringUtils;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Every row loads this same cover. No per-video image is read.
     */
    private String cover = "https://assets.example/online/manage/fm1.png";
    private Context context;
    private LayoutInflater inflater;
    private List<VideoUrl> videoUrls;
    private GlideRoundTransform roundTransform;
    private OnClickListener onClickListener;

    public VideoAdapter(Context context, List<VideoUrl> videoUrls) {
        this.context = context;
        this.videoUrls = videoUrls;
        inflater = LayoutInflater.from(context);
        // A single transform instance is shared by all rows' image loads.
        roundTransform = new GlideRoundTransform(3);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoUrl videoUrl = videoUrls.get(position);
        // Glide.with(view) ties the request to that view's lifecycle, and into() replaces any
        // earlier load on a recycled ImageView.
        Glide.with(holder.iv_cover).load(cover).transform(roundTransform).into(holder.iv_cover);
        holder.tv_title.setText(String.format("上课时间：%s", videoUrl.getBeginTime()));
        // The duration is scaled by 1000 before formatting, e.g. 90.5 becomes 90500. The cast
        // drops any fraction that remains.
        long duration = (long) (videoUrl.getDuration() * 1000.0);
        holder.tv_desc.setText(String.format("回放时长：%s", StringUtils.formatTime(duration)));
        // The listener is looked up when the tap happens, so one set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoUrls.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated views from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
