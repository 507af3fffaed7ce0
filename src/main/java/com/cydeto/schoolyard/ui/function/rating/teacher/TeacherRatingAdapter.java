/*
 * Binds each TeacherRating from the caller's list to an inflated row. Each holder owns an image
 * list and a tag list with their nested adapters, made once in its constructor; onBindViewHolder
 * empties and refills those lists for the bound rating and notifies the nested adapters, so a
 * recycled holder never keeps an earlier rating's pictures or tags. The two date formatters are
 * shared by every row.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.TeacherRatingBean;
import com.cydeto.schoolyard.ui.function.rating.student.details.DetailsImageAdapter;
import com.cydeto.schoolyard.ui.function.rating.student.details.DetailsShortcutAdapter;
import com.cydeto.schoolyard.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The students' ratings of the teacher's lessons: who, the stars, when (HH:mm today, else
 * yyyy.MM.dd), the review, its pictures and tags, and the lesson it is about. Holds the caller's
 * list, so a change shows after a notify call.
 */
public class TeacherRatingAdapter extends RecyclerView.Adapter<TeacherRatingAdapter.TeacherRatingViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<TeacherRatingBean.TeacherRating> ratings;
    /**
     * One formatter pair per adapter, used from onBindViewHolder on the main thread.
     */
    private final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    private final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy.MM.dd");

    public TeacherRatingAdapter(Context context, List<TeacherRatingBean.TeacherRating> ratings) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.ratings = ratings;
    }

    @NonNull
    @Override
    public TeacherRatingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeacherRatingViewHolder(inflater.inflate(R.layout.item_teacher_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherRatingViewHolder holder, int position) {
        TeacherRatingBean.TeacherRating rating = ratings.get(position);
        // The default head shows while the student's picture loads.
        Glide.with(context).load(rating.head).placeholder(R.mipmap.login_default_head).into(holder.civ_head);
        holder.tv_nick.setText(rating.nick);
        holder.ratingBar.setRating(rating.level);
        // A time from today shows only the clock, e.g. 14:05; any other day uses the yyyy.MM.dd
        // form.
        holder.tv_time.setText(TimeUtils.millis2String(rating.scoreTime,
                TimeUtils.isToday(rating.scoreTime) ? sdfTime : sdfDate));
        holder.tv_content.setText(rating.content);
        // An empty or null review hides the text so no blank line is left.
        holder.tv_content.setVisibility(TextUtils.isEmpty(rating.content) ? View.GONE : View.VISIBLE);
        // Cleared first because the holder is recycled; this is the same list the nested image
        // adapter holds.
        holder.images.clear();
        if (rating.imgsList != null) holder.images.addAll(rating.imgsList);
        holder.imageAdapter.notifyDataSetChanged();
        // No pictures hides the whole strip.
        holder.rv_images.setVisibility(holder.images.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tags.clear();
        if (rating.discussTagList != null) holder.tags.addAll(rating.discussTagList);
        holder.tagAdapter.notifyDataSetChanged();
        // No tags hides the tag grid.
        holder.rv_tags.setVisibility(holder.tags.isEmpty() ? View.GONE : View.VISIBLE);
        // Class, class type, course and lesson date, separated by two spaces; the date always uses
        // the full form.
        holder.tv_course_info.setText(rating.className + "  " + rating.classTypeName + "  " + rating.courseInfo
                + "  " + TimeUtils.millis2String(rating.date, sdfDate));
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    /**
     * An inner class, not static, so the constructor can reach the adapter's context.
     */
    class TeacherRatingViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView civ_head;
        final TextView tv_nick;
        final MaterialRatingBar ratingBar;
        final TextView tv_time;
        final TextView tv_content;
        final RecyclerView rv_images;
        final RecyclerView rv_tags;
        final TextView tv_course_info;
        /**
         * Owned by this holder and handed to the nested adapters once, so binding only changes
         * their contents.
         */
        final List<String> images = new ArrayList<>();
        final List<String> tags = new ArrayList<>();
        final DetailsImageAdapter imageAdapter;
        final DetailsShortcutAdapter tagAdapter;

        TeacherRatingViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            rv_images = itemView.findViewById(R.id.rv_images);
            rv_tags = itemView.findViewById(R.id.rv_tags);
            tv_course_info = itemView.findViewById(R.id.tv_course_info);
            imageAdapter = new DetailsImageAdapter(context, images);
            // Pictures scroll in one horizontal row; tags sit in a three-column grid.
            rv_images.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rv_images.setAdapter(imageAdapter);
            tagAdapter = new DetailsShortcutAdapter(context, tags);
            rv_tags.setLayoutManager(new GridLayoutManager(context, 3));
            rv_tags.setAdapter(tagAdapter);
        }
    }
}
