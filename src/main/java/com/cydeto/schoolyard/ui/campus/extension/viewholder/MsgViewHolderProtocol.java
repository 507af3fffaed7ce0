/*
 * Shows a message carrying a ProtocolNotificationAttachment as a text card with a title and an
 * abstract. On tap, it builds an agreement login-page URL from the student product id and the
 * student name and opens it in the in-app web view.
 */
package com.cydeto.schoolyard.ui.campus.extension.viewholder;

import android.widget.TextView;

import com.cydeto.imkit.business.session.viewholder.MsgViewHolderBase;
import com.cydeto.imkit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.campus.extension.attachment.ProtocolNotificationAttachment;
import com.cydeto.schoolyard.ui.web.WebViewActivity;

public class MsgViewHolderProtocol extends MsgViewHolderBase {

    private TextView tv_title;
    private TextView tv_desc;

    public MsgViewHolderProtocol(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
    }

    @Override
    protected void bindContentView() {
        // The cast requires a ProtocolNotificationAttachment; another type throws
        // ClassCastException.
        ProtocolNotificationAttachment protocolNotificationAttachment = (ProtocolNotificationAttachment) message.getAttachment();
        tv_title.setText(protocolNotificationAttachment.getMsgTitle());
        tv_desc.setText(protocolNotificationAttachment.getMsgAbstract());
    }


    @Override
    protected void onItemClick() {
        ProtocolNotificationAttachment protocolNotificationAttachment = (ProtocolNotificationAttachment) message.getAttachment();
        // Both values are appended as they are. For example, product id 7 and name "S" give the
        // base followed by "agreement/#/loginPage?&studentProductId=7&studentName=S".
        String url =  Constants.PROTOCOL_URL_RELEASE_2 + "agreement/#/loginPage?&studentProductId=" +
                protocolNotificationAttachment.getStudentProductId() + "&studentName=" + protocolNotificationAttachment.getStudentName();
        // The page opens with no title and the flag false, matching the class protocol reminder
        // card.
        WebViewActivity.start(context, url,null, false);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_message_protocol_notification;
    }
}
