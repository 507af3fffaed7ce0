/*
 * Renders a chat message carrying an ActivityAttachment as a card with a title, a description and
 * a cover image, and opens the attachment's link in the in-app web view when tapped. The base
 * holder inflates the layout from getContentResId, inflateContentView caches the three views, and
 * bindContentView then fills them from the current message, so the cached fields must be set
 * before any bind. A tap first checks whether the activity needs a linked WeChat account. If it
 * does and the user has none, a prompt popup opens instead of the page.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.manager.UserManager;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ActivityAttachment;
import com.cydeto.schoolyard.ui.home.AskBindWxPopup;
import com.cydeto.schoolyard.ui.home.PopupOptionCallback;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

public class MsgViewHolderActivity extends MsgViewHolderBase {

    private TextView tv_title;
    private ImageView iv_cover;
    private TextView tv_desc;

    public MsgViewHolderActivity(BaseMultiItemFetchLoadAdapter adapter) {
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
        // The cast assumes the adapter routes only ActivityAttachment messages to this holder; any
        // other attachment type throws ClassCastException here.
        ActivityAttachment attachment = (ActivityAttachment) message.getAttachment();
        tv_title.setText(attachment.getTitle());
        tv_desc.setText(attachment.getShareDesc());
        Glide.with(context).load(attachment.getImage()).into(iv_cover);
    }

    @Override
    protected void onItemClick() {
        ActivityAttachment attachment = (ActivityAttachment) message.getAttachment();
        // The popup opens only when both hold. For example, flag true and no binding shows the
        // popup, while flag false opens the link whether or not the account is bound.
        if (attachment.isWxAuthFlag() && !UserManager.getInstance().isBindWx()) {
            new XPopup.Builder(context)
                    .setPopupCallback(new PopupOptionCallback() {
                        @Override
                        public void onClickYes() {
                        }
                    })
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AskBindWxPopup(context))
                    .show();
        } else {
            // The attachment's title is passed along with its link, so the page opens under the
            // same title the card showed.
            WebViewActivity.start(context, attachment.getLink(), attachment.getTitle(), true);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_activity;
    }
}
