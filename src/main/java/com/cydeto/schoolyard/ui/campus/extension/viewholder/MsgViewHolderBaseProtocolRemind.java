/*
 * Shows a message carrying a BaseProtocolRemindAttachment as a text-only card with a title and an
 * abstract. On tap, it opens an agreement page for the attachment's class in the in-app web view.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.BaseProtocolRemindAttachment;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

public class MsgViewHolderBaseProtocolRemind extends MsgViewHolderBase {

    private TextView tv_title;
    private TextView tv_desc;

    public MsgViewHolderBaseProtocolRemind(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder receives only BaseProtocolRemindAttachment messages; any
        // other type throws ClassCastException.
        BaseProtocolRemindAttachment attachment = (BaseProtocolRemindAttachment) message.getAttachment();
        tv_title.setText(attachment.getMsgTitle());
        tv_desc.setText(attachment.getMsgAbstract());
    }


    @Override
    protected void onItemClick() {
        BaseProtocolRemindAttachment attachment = (BaseProtocolRemindAttachment) message.getAttachment();
        // The class id is appended to the release base and the hash route as it is. For example,
        // class id 42 yields the base followed by "#/agreement?type=1&classid=42".
        String url = Constants.PROTOCOL_URL_RELEASE + "#/agreement?type=1&classid=" + attachment.getClassId();
        // No title is passed, and the flag is false, unlike the activity card, which passes both a
        // title and true.
        WebViewActivity.start(context, url, null, false);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_base_protocol_remind;
    }
}
