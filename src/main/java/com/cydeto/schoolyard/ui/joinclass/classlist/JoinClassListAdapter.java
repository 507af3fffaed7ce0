/*
 * RecyclerView adapter that shows joinable classes as rows with a teacher avatar, class name,
 * teacher name, free seats, open date, cycle and location. It reads from a list it shares with its
 * creator, so the owner must change that list and then call a notify method. Row clicks are passed
 * to an optional OnClickListener as the view and the adapter position.
 */
package com.cydeto.schoolyard.ui.joinclass.classlist;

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

public class JoinClassListAdapter extends RecyclerView.Adapter<JoinClassListAdapter.JoinClassViewHolder> {

    /**
     * This is the caller's own list object, not a copy, so items the fragment adds or clears show
     * up here after notifyDataSetChanged.
     */
    private List<JoinClassBean.JoinClass> classList;
    private OnClickListener onClickListener;
    private RequestOptions options;

    public JoinClassListAdapter(List<JoinClassBean.JoinClass> classList){
        this.classList = classList;
        // One options object is built once and reused for every row. Its placeholder image fills
        // the avatar until the real image has loaded.
        options = new RequestOptions();
        options.placeholder(R.mipmap.login_default_head);
    }

    @Override
    public JoinClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent only for layout params, because
        // RecyclerView attaches the row itself.
        return new JoinClassViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_join_class_class, parent, false));
    }

    @Override
    public void onBindViewHolder(JoinClassViewHolder holder, int position) {
        JoinClassBean.JoinClass jc = classList.get(position);
        holder.tv_class_name.setText(jc.className);
        holder.tv_teacher_name.setText(jc.teacherName);
        // Glide loads headImg into the circular avatar with the shared options, so recycled rows
        // show the placeholder first instead of the previous row's image.
        Glide.with(holder.civ_head)
                .load(jc.headImg)
                .apply(options)
                .into(holder.civ_head);
        // restCount is turned into text with String.valueOf, because an int passed to setText
        // would be read as a resource id.
        holder.tv_residue_seat.setText(String.valueOf(jc.restCount));
        // Each of these three fields is shown after a fixed label prefix, followed by the raw
        // field value.
        holder.tv_open_class_date.setText("开班日期：  " + jc.openDate);
        holder.tv_class_cycle.setText("上课周期：  " + jc.classCycle);
        holder.tv_address.setText("上课地点：  " + jc.teachbaseName);
        // A new click handler is set on each bind and checks the listener when clicked, so a
        // listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class JoinClassViewHolder extends RecyclerView.ViewHolder {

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

        public JoinClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener{
        void onClick(View view,int position);
    }

}
