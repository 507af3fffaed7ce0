/*
 * Binds a ranking list to rows, one per ExamRank, in the given order. It keeps the caller's list
 * by reference and never sorts or filters it, so the caller changes that list and then calls a
 * notify method.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.exam.model.ExamRank;

import java.util.List;

/** The ranking of one exam paper: place, avatar, name and score per row, in the list's order. */
public class ExamRankAdapter extends RecyclerView.Adapter<ExamRankAdapter.RankViewHolder> {

    private final Context context;
    private final List<ExamRank> ranks;

    public ExamRankAdapter(Context context, List<ExamRank> ranks) {
        this.context = context;
        this.ranks = ranks;
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        ExamRank rank = ranks.get(position);
        // Shows the place exactly as top holds it; the adapter computes no rank itself.
        holder.tv_rank_top.setText(String.valueOf(rank.top));
        holder.tv_rank_name.setText(rank.userName);
        // Appends 分 to the score, e.g. 87 shows as 87分.
        holder.tv_rank_score.setText(rank.scores + "分");
        // While the picture loads, or when there is none, the default login head is shown.
        Glide.with(context).load(rank.headImg).placeholder(R.mipmap.login_default_head).into(holder.iv_rank_head);
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    /**
     * Holds the four row views, looked up once per inflated row.
     */
    static class RankViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_rank_top;
        final ImageView iv_rank_head;
        final TextView tv_rank_name;
        final TextView tv_rank_score;

        RankViewHolder(View itemView) {
            super(itemView);
            tv_rank_top = itemView.findViewById(R.id.tv_rank_top);
            iv_rank_head = itemView.findViewById(R.id.iv_rank_head);
            tv_rank_name = itemView.findViewById(R.id.tv_rank_name);
            tv_rank_score = itemView.findViewById(R.id.tv_rank_score);
        }
    }
}
