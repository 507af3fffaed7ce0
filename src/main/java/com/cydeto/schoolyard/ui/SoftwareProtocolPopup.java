/*
 * Shows a centered popup with the software protocol text and two buttons. Two spans in the text
 * are clickable and ask the listener to open the service agreement or the privacy policy. The left
 * button dismisses and then reports a refusal. The right button dismisses, stores
 * software_protocol as true in the sp_app_info preferences, and reports agreement.
 * LauncherActivity reads that same flag to decide whether to show this popup.
 */
package com.cydeto.schoolyard.ui;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydeto.schoolyard.R;

public class SoftwareProtocolPopup extends CenterPopupView {

    private TextView tv_content;
    private TextView tv_left;
    private TextView tv_right;
    /**
     * May be null; every callback is guarded.
     */
    private final OnViewClickListener listener;

    public SoftwareProtocolPopup(Context context, OnViewClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        // Each setClickSpan applies to the text appended just before it. Only protocol_2 and
        // protocol_3 become colored, clickable links; the other strings stay plain.
        SpanUtils.with(tv_content)
                .append(getContext().getString(R.string.protocol_1))
                .append(getContext().getString(R.string.protocol_2))
                .setClickSpan(ColorUtils.getColor(R.color.cff558d), false, view -> {
                    if (listener != null) {
                        listener.onCheckProtocol1();
                    }
                })
                .append(getContext().getString(R.string.and))
                .append(getContext().getString(R.string.protocol_3))
                .setClickSpan(ColorUtils.getColor(R.color.cff558d), false, view -> {
                    if (listener != null) {
                        listener.onCheckProtocol2();
                    }
                })
                .append(getContext().getString(R.string.protocol_4))
                .append(getContext().getString(R.string.protocol_5))
                .create();

        // dismissWith runs the callback once the popup has been dismissed.
        tv_left.setOnClickListener(view -> dismissWith(() -> {
            if (listener != null) {
                listener.onRefuse();
            }
        }));

        tv_right.setOnClickListener(view -> dismissWith(() -> {
            // The flag is stored even when the listener is null, so a later launch skips the
            // popup.
            SPUtils.getInstance("sp_app_info")
                    .put("software_protocol", true);
            if (listener != null) {
                listener.onAgree();
            }
        }));
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the layout holding tv_content, tv_left and tv_right, looked up in onCreate.
        return R.layout.popup_software_protocol;
    }

    public interface OnViewClickListener {
        void onAgree();

        void onRefuse();

        void onCheckProtocol1();

        void onCheckProtocol2();
    }

}
