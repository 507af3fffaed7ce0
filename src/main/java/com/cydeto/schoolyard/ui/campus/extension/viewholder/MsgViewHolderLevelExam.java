/*
 * Shows a message carrying a LevelExamAttachment as a card with a title and an abstract over a
 * fixed bundled cover image, using the advert card's layout. On tap, it opens the attachment's
 * link in the in-app web view.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.LevelExamAttachment;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

public class MsgViewHolderLevelExam extends MsgViewHolderBase {

    private TextView tv_title;
    private ImageView iv_cover;
    private TextView tv_desc;

    public MsgViewHolderLevelExam(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The cast requires a LevelExamAttachment; another type throws ClassCastException.
        LevelExamAttachment attachment = (LevelExamAttachment) message.getAttachment();
        tv_title.setText(attachment.getMsgTitle());
        tv_desc.setText(attachment.getMsgAbstract());
        // The cover is the same bundled mipmap for every message, whatever the attachment holds,
        // and the request is tied to the item view.
        Glide.with(view).load(R.mipmap.img_gradingtest_ad).into(iv_cover);
    }

    @Override
    protected void onItemClick() {
        LevelExamAttachment attachment = (LevelExamAttachment) message.getAttachment();
        // A fixed title string is passed instead of the attachment's title.
        WebViewActivity.start(context, attachment.getLink(), "考级成绩", true);
    }

    @Override
    protected int getContentResId() {
        // Shares item_message_adver, so that layout must provide tv_title, iv_cover and tv_desc
        // for inflateContentView.
        return R.layout.item_message_adver;
    }
}
