/*
 * Shows a message carrying a RatingAttachment with a static layout that has no per-message fields,
 * so inflate and bind do nothing. On tap, it opens the student rating screen for the attachment's
 * class.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.RatingAttachment;
import com.cydeto.schoolyard.ui.function.rating.student.StudentRatingActivity;

public class MsgViewHolderRating extends MsgViewHolderBase {

    public MsgViewHolderRating(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {

    }

    @Override
    protected void onItemClick() {
        // The attachment is read only on tap, so a wrong attachment type surfaces as a
        // ClassCastException at tap time, not at bind.
        RatingAttachment attachment = (RatingAttachment) message.getAttachment();
        StudentRatingActivity.start(context, attachment.getClassId());
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_rating;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_item_right_white_selector;
    }
}
