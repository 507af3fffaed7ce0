/*
 * Shows a message carrying a CollectScoreAttachment as a single image and opens the attachment's
 * link in the in-app web view when that image is tapped.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.ImageView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.CollectScoreAttachment;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

public class MsgViewHolderCollectScore extends MsgViewHolderBase {

    private ImageView iv_image;

    public MsgViewHolderCollectScore(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        iv_image = findViewById(R.id.iv_image);
    }

    @Override
    protected void bindContentView() {
        CollectScoreAttachment attachment = (CollectScoreAttachment) message.getAttachment();
        // The listener sits on the image and not in onItemClick. It is set again on each bind, so
        // after recycling it captures the attachment of the message now bound.
        iv_image.setOnClickListener(view -> WebViewActivity.start(context, attachment.getMsgLink(), null,false));
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_collect_score;
    }
}
