/*
 * Shows a message carrying a VoiceHomeworkRatingAttachment by its title. On tap, it opens the
 * read-back screen directly with the submission id carried in the attachment, without the server
 * check the expiring and received homework holders make.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.VoiceHomeworkRatingAttachment;
import com.cydeto.schoolyard.ui.homework.readed.HomeworkReadedActivity;

public class MsgViewHolderRatingVoiceHomework extends MsgViewHolderBase {

    private TextView tv_title;

    public MsgViewHolderRatingVoiceHomework(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    protected void bindContentView() {
        // The cast requires a VoiceHomeworkRatingAttachment; another type throws
        // ClassCastException.
        VoiceHomeworkRatingAttachment attachment = (VoiceHomeworkRatingAttachment) message.getAttachment();
        tv_title.setText(attachment.getTitle());
    }

    @Override
    protected void onItemClick() {
        VoiceHomeworkRatingAttachment attachment = (VoiceHomeworkRatingAttachment) message.getAttachment();
        HomeworkReadedActivity.start(context, attachment.getWorkVoiceSubmitId());
    }

    @Override
    protected int getContentResId() {

        // Shares item_message_voice_homework with the expiring and received homework holders, so
        // that layout must contain tv_title.
        return R.layout.item_message_voice_homework;
    }
}
