/*
 * Shows one teacher's open classes as RecyclerView rows. Each row is inflated from
 * item_join_class_class and filled from the JoinClassBean.JoinClass at the same index. The adapter
 * reads the caller's list directly, so the owner changes that list and then calls
 * notifyDataSetChanged to refresh the rows. A row tap is passed, with its bound position, to the
 * single listener set through setOnClickListener, if there is one.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.JoinClassBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.List;

/**
 * @description 老师开班列表Adapter
 */
public class TeacherClassAdapter extends RecyclerView.Adapter<TeacherClassAdapter.TeacherClassViewHolder> {
    /**
     * Built once in the constructor and reused for every avatar load, so each row shows the
     * default head image as its placeholder.
     */
    private RequestOptions options;
    /**
     * This is the caller's list, not a copy, and row count and row data always come from it.
     */
    private List<JoinClassBean.JoinClass> classList;
    private OnClickListener onClickListener;

    public TeacherClassAdapter(List<JoinClassBean.JoinClass> classList) {
        this.classList = classList;
        options = new RequestOptions();
        options.placeholder(R.mipmap.login_default_head);
    }

    @Override
    public TeacherClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_class_class, parent, false);
        return new TeacherClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherClassViewHolder holder, final int position) {
        JoinClassBean.JoinClass joinClass = classList.get(position);
        holder.tv_class_name.setText(joinClass.className);
        // 讲师名称
        holder.tv_teacher_name.setText(joinClass.teacherName);
        Glide.with(holder.civ_head).load(joinClass.headImg).apply(options).into(holder.civ_head);
        // 剩余席位
        holder.tv_residue_seat.setText(String.valueOf(joinClass.restCount));
        holder.tv_open_class_date.setText("开班日期：  " + joinClass.openDate);
        // 上课周期
        holder.tv_class_cycle.setText("上课周期：  " + joinClass.classCycle);
        // 上课地点
        holder.tv_address.setText("上课地点：  " + joinClass.teachbaseName);
        // The listener is read at tap time, so one set after binding still gets clicks; position
        // is the index this row was bound with.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size each time it is called, so rows the owner appends count
        // once it notifies the adapter.
        return classList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * TeacherClassAdapter$TeacherClassViewHolder_ViewBinding.
     */
    static class TeacherClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_residue_seat)
        TextView tv_residue_seat;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_class_cycle)
        TextView tv_class_cycle;
        @BindView(R.id.tv_open_class_date)
        TextView tv_open_class_date;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public TeacherClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View点击
     */
    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
