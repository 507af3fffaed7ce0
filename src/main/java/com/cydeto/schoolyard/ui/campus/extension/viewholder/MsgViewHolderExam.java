/*
 * Shows a message carrying an ExamAttachment by its title and, on tap, opens the monthly exam
 * screen. The tap does not read the attachment, so every such message leads to the same screen
 * with no id passed.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ExamAttachment;
import com.cydeto.schoolyard.ui.function.exam.MonthExamActivity;

public class MsgViewHolderExam extends MsgViewHolderBase {

    private TextView tv_exam_name;

    public MsgViewHolderExam(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_exam_name = findViewById(R.id.tv_exam_name);
    }

    @Override
    protected void bindContentView() {
        // The cast requires an ExamAttachment; another type throws ClassCastException during
        // binding.
        ExamAttachment attachment = (ExamAttachment) message.getAttachment();
        tv_exam_name.setText(attachment.getMsgTitle());
    }

    @Override
    protected void onItemClick() {
        MonthExamActivity.start(context);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_exam;
    }
}
