/*
 * Binds the student at each position to one inflated row: Glide loads the head image with a shared
 * placeholder, and the name is set as text. The adapter keeps the caller's list itself, so the
 * caller must notify it after changing that list.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.ClassMemberBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.List;

/** The class's students: a round head image and the name each. It shows the list it is given. */
public class ClassInfoMemberAdapter extends RecyclerView.Adapter<ClassInfoMemberAdapter.MemberHolder> {

    /**
     * This is the caller's list, not a copy, and its size is the item count.
     */
    private final List<ClassMemberBean.Student> students;
    /**
     * Built once and applied to every load, so each row shows the default head until its image
     * arrives.
     */
    private final RequestOptions options = new RequestOptions().placeholder(R.mipmap.login_default_head);

    public ClassInfoMemberAdapter(List<ClassMemberBean.Student> students) {
        this.students = students;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        ClassMemberBean.Student student = students.get(position);
        // Loading into the same view again replaces the request left over from a recycled row, so
        // an old image does not land on a new student.
        Glide.with(holder.civ_head).load(student.headImg).apply(options).into(holder.civ_head);
        holder.tv_name.setText(student.userName);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final CircleImageView civ_head;
        final TextView tv_name;

        MemberHolder(View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
