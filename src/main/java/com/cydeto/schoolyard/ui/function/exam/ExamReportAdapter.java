/*
 * Shows answer cards as grid cells, each with a question number and a result icon. The adapter
 * reads from a list it shares with its owner, so the owner refills that list and calls
 * notifyDataSetChanged. Taps on a cell's number are reported through a settable listener with the
 * cell's position.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.AnswerCardBean;

import java.util.List;

public class ExamReportAdapter extends RecyclerView.Adapter<ExamReportAdapter.ExamReportViewHolder> {

    /**
     * Kept by reference, not copied; the caller changes this list and then notifies the adapter.
     */
    private List<AnswerCardBean> answerCardBeans;
    private OnClickListener onClickListener;

    public ExamReportAdapter(List<AnswerCardBean> answerCardBeans) {
        this.answerCardBeans = answerCardBeans;
    }

    @NonNull
    @Override
    public ExamReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamReportViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamReportViewHolder holder, int position) {
        AnswerCardBean cardBean = answerCardBeans.get(position);
        holder.tv_subject_number.setText(cardBean.serialNumber);

        // -1 clears the icon, 0 shows the error icon and 1 shows the right icon.
        if (cardBean.isRight == -1) {
            holder.iv_result.setImageDrawable(null);
        } else if (cardBean.isRight == 0) {
            holder.iv_result.setImageResource(R.drawable.report_icon_error);
        } else if (cardBean.isRight == 1) {
            holder.iv_result.setImageResource(R.drawable.report_icon_right);
        }

        // Only the number text is clickable. The listener field is read when the tap happens, so a
        // listener set after binding still applies. The position passed is the one this cell was
        // last bound with.
        holder.tv_subject_number.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(view, position);
            }
        });
    }

    /**
     * May be null, in which case number taps are ignored.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return answerCardBeans.size();
    }

    /**
     * ButterKnife.bind in the constructor fills both fields from the inflated item view.
     */
    static class ExamReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subject_number)
        TextView tv_subject_number;
        @BindView(R.id.iv_result)
        ImageView iv_result;

        public ExamReportViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped view and the tapped cell's position in the adapter's list.
     */
    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
