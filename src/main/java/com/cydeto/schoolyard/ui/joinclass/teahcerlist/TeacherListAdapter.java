/*
 * Renders teachers as rows showing an avatar, a name, a signature and a count of waiting classes,
 * and reports row taps to an optional listener. It holds the caller's list by reference, so the
 * owning fragment changes that list and then notifies the adapter. One RequestOptions object with
 * a placeholder avatar is built in the constructor and reused for every image load.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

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
import com.cydeto.schoolyard.entity.response.JoinClassTeacher;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.TeacherViewHolder> {
    private List<JoinClassTeacher> teacherList;
    private OnClickListener onClickListener;
    private RequestOptions options;

    public TeacherListAdapter(List<JoinClassTeacher> teacherList) {
        this.teacherList = teacherList;
        options = new RequestOptions();
        // The placeholder image shows while each avatar is loading.
        options.placeholder(R.mipmap.login_default_head);
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TeacherViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_join_class_teacher, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder viewHolder, int position) {
        JoinClassTeacher teacher = teacherList.get(position);
        // Glide loads into the holder's view and replaces any earlier request on that view, so a
        // recycled row does not end up showing another teacher's avatar.
        Glide.with(viewHolder.civ_head).load(teacher.headImg).apply(options).into(viewHolder.civ_head);
        viewHolder.tv_teacher_name.setText(teacher.teacherName);
        viewHolder.tv_signature.setText(teacher.proclaim);
        // Puts a fixed label in front of the count; a waitClassCount of 3 shows the label followed
        // by 3.
        viewHolder.tv_wait_open_class.setText("待开班级：" + teacher.waitClassCount);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; while it is null, taps are ignored.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_signature)
        TextView tv_signature;
        @BindView(R.id.tv_wait_open_class)
        TextView tv_wait_open_class;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置item点击接口
    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
