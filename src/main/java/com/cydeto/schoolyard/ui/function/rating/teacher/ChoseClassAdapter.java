/*
 * Shows class groups as expandable sections whose children are TeacherRatingClass rows, each with
 * a class name and a head image loaded through Glide. Header rows show only the group name. Child
 * rows report taps, with their group and child positions, to the listener given to
 * setClickListener. Taps inside the group at position 0 are ignored, so that group can be viewed
 * but not picked from.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.TeacherRatingClass;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.List;

public class ChoseClassAdapter extends ExpandableRecyclerAdapter<ChoseClassGroup, TeacherRatingClass, ChoseClassAdapter.ChoseClassGroupViewHolder, ChoseClassAdapter.ChoseClassViewHolder> {

    /**
     * Stays null until setClickListener is called; child taps are dropped while it is null.
     */
    private OnClickListener clickListener;

    public ChoseClassAdapter(@NonNull List<ChoseClassGroup> parentList) {
        super(parentList);
    }

    @NonNull
    @Override
    public ChoseClassGroupViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int parentViewType) {
        return new ChoseClassGroupViewHolder(LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_teacher_rating_chose_class_group, parentViewGroup, false));
    }

    @NonNull
    @Override
    public ChoseClassViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int childViewType) {
        return new ChoseClassViewHolder(LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.item_teacher_rating_chose_class, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(@NonNull ChoseClassGroupViewHolder parentViewHolder, int parentPosition, @NonNull ChoseClassGroup parent) {
        parentViewHolder.tv_group_name.setText(parent.groupName);
        // Removes any listener set earlier on the header's itemView, so tapping a group title has
        // no handler here.
        parentViewHolder.itemView.setOnClickListener(null);
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChoseClassViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull TeacherRatingClass child) {
        childViewHolder.tv_class_name.setText(child.className);
        // Glide loads the image asynchronously into civ_head, using the context of the image view.
        Glide.with(childViewHolder.civ_head.getContext()).load(child.classHeadImg).into(childViewHolder.civ_head);
        childViewHolder.itemView.setOnClickListener(v -> {
            // Example: a tap on child 2 of group 1 calls onClick(v, 1, 2), while the same tap in
            // group 0 is dropped. Both positions are the ones captured when the row was bound.
            if (parentPosition != 0 && clickListener != null)
                clickListener.onClick(v, parentPosition, childPosition);
        });
    }

    static class ChoseClassGroupViewHolder extends ParentViewHolder<ChoseClassGroup, TeacherRatingClass> {

        @BindView(R.id.tv_group_name)
        TextView tv_group_name;

        public ChoseClassGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    static class ChoseClassViewHolder extends ChildViewHolder<TeacherRatingClass> {

        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;

        public ChoseClassViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Gets the tapped row view, the group's position in the parent list and the row's position
     * among that group's children.
     */
    public interface OnClickListener {
        void onClick(View view, int groupPos, int childPos);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
