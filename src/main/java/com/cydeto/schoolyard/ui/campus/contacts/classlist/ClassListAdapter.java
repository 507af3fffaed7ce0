/*
 * Renders each Team as a row with a circular icon loaded through Glide and the team name. The
 * adapter keeps the caller's list by reference and reads it on every bind and count, so the owner
 * changes that list and then calls notifyDataSetChanged.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.team.model.Team;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.List;

/**
 * 描述：班级列表适配器
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    private Context context;
    private List<Team> teams;
    private LayoutInflater inflater;

    /**
     * Shared by every bind; it carries the default group image as the placeholder for the icon
     * load.
     */
    private RequestOptions options;

    public ClassListAdapter(Context context, List<Team> teams) {
        this.context = context;
        this.teams = teams;
        inflater = LayoutInflater.from(context);
        options = new RequestOptions();
        // The placeholder is shown in the icon view until Glide delivers the team icon.
        options.placeholder(R.mipmap.img_contacts_default_group);
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params apply.
        return new ClassViewHolder(inflater.inflate(R.layout.item_class_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        Team team = teams.get(position);
        // Each bind starts a new Glide load into the recycled view, so an icon from a previous row
        // is replaced rather than kept.
        Glide.with(context).load(team.getIcon()).apply(options).into(holder.civ_head);
        holder.tv_class_name.setText(team.getName());
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list at call time, which is why in-place changes
        // followed by notifyDataSetChanged are enough.
        return teams.size();
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
