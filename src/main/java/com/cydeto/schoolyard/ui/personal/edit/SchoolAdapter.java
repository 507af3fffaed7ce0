/*
 * Shows university names as rows of a RecyclerView and reports row taps, with their position, to a
 * listener. It holds the caller's list by reference, so the caller changes that list and then
 * notifies the adapter.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.db.University;

import java.util.List;

/**
 * 学校搜索结果列表
 */
public class SchoolAdapter  extends RecyclerView.Adapter<SchoolAdapter.SchoolViewHolder> {
    private List<University> universities;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener clickListener;

    /**
     * The list passed in is stored as is and read on every bind and count.
     */
    public SchoolAdapter(Context context, List<University> universities) {
        this.context = context;
        this.universities = universities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchoolViewHolder(inflater.inflate(R.layout.item_edit_school, parent, false));
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        holder.tv_school_name.setText(universities.get(position).getUniversityName());
        // Taps are ignored until a listener is set. The position passed is the one this row was
        // bound with.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return universities.size();
    }

    public void setClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * The text field is filled by ButterKnife.bind through the matching binding class.
     */
    static class SchoolViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_school_name)
        TextView tv_school_name;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
