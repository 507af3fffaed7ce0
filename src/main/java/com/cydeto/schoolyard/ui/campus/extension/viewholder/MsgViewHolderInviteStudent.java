/*
 * Shows a message carrying an InviteStudentAttachment by its class name and, on tap, opens the
 * class info screen for that class and student product.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.InviteStudentAttachment;
import com.cydeto.schoolyard.ui.joinclass.classinfo.ClassInfoActivity;

public class MsgViewHolderInviteStudent extends MsgViewHolderBase {

    private TextView tv_class_name;

    public MsgViewHolderInviteStudent(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_class_name = findViewById(R.id.tv_class_name);
    }

    @Override
    protected void bindContentView() {
        // The cast requires an InviteStudentAttachment; another type throws ClassCastException.
        InviteStudentAttachment attachment = (InviteStudentAttachment) message.getAttachment();
        tv_class_name.setText(attachment.getClassName());
    }

    @Override
    protected void onItemClick() {
        InviteStudentAttachment attachment = (InviteStudentAttachment) message.getAttachment();
        // Both ids are read from the attachment at tap time, so they always belong to the message
        // currently bound.
        ClassInfoActivity.start(context, attachment.getClassId(), attachment.getStudentProductId());
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_invite_student;
    }
}
