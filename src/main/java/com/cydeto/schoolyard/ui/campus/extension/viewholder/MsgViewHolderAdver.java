/*
 * Shows a message carrying an AdverAttachment as a card with a title, a description and a cover
 * image, and opens the article screen for the attachment's advert id when tapped. The views are
 * looked up once in inflateContentView and reused by every later bindContentView for whichever
 * message the holder is bound to.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.AdverAttachment;
import com.cydeto.schoolyard.ui.web.ReadArticleActivity;

public class MsgViewHolderAdver extends MsgViewHolderBase {

    private TextView tv_title;
    private ImageView iv_cover;
    private TextView tv_desc;

    public MsgViewHolderAdver(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_title = findViewById(R.id.tv_title);
        iv_cover = findViewById(R.id.iv_cover);
        tv_desc = findViewById(R.id.tv_desc);
    }

    @Override
    protected void bindContentView() {
        // The cast requires that only AdverAttachment messages reach this holder; any other type
        // throws ClassCastException.
        AdverAttachment attachment = (AdverAttachment) message.getAttachment();
        tv_title.setText(attachment.getTitle());
        tv_desc.setText(attachment.getShareDesc());
        // Glide drops an earlier request on the same ImageView when a new one starts, so a
        // recycled holder does not keep loading the previous message's image.
        Glide.with(context).load(attachment.getImage()).into(iv_cover);
    }

    @Override
    protected void onItemClick() {
        AdverAttachment attachment = (AdverAttachment) message.getAttachment();
        ReadArticleActivity.start(context, attachment.getAdvertId());
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_adver;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_item_right_white_selector;
    }
}
