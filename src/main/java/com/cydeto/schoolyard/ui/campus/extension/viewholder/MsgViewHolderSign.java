/*
 * Renders a sign-in message in the chat list and opens the class's sign-in list on tap. Both
 * bindContentView() and onItemClick() cast the message attachment to SignAttachment, so only
 * messages carrying that attachment may be routed here.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.SignAttachment;
import com.cydeto.schoolyard.ui.function.sign.SignInActivity;

/**
 * 课堂签到: the lesson's sign-in counts; a tap opens the class's sign-in list.
 */
public class MsgViewHolderSign extends MsgViewHolderBase {

    private TextView tv_sign_count;

    public MsgViewHolderSign(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_sign;
    }

    @Override
    protected void inflateContentView() {
        tv_sign_count = findViewById(R.id.tv_sign_count);
    }

    @Override
    protected void bindContentView() {
        SignAttachment attachment = (SignAttachment) message.getAttachment();
        // Fills the format string in this order: signed, on leave, absent.
        tv_sign_count.setText(context.getString(R.string.message_sign_count, attachment.getAlreadySignCount(),
                attachment.getLeaveSignCount(), attachment.getAbsentCount()));
    }

    @Override
    protected void onItemClick() {
        SignAttachment attachment = (SignAttachment) message.getAttachment();
        SignInActivity.start(context, attachment.getClassId());
    }

    @Override
    protected int rightBackground() {
        // Messages on the right side use the white selector as their bubble background.
        return R.drawable.nim_message_item_right_white_selector;
    }
}
