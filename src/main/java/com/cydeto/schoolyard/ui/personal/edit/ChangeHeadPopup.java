/*
 * Shows a bottom sheet with three choices. Cancel only closes it; album and photo close it first
 * and then call the matching method on the ChangeHeadCallback that was set through the XPopup
 * builder.
 */
package com.cydeto.schoolyard.ui.personal.edit;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.cydeto.schoolyard.R;

/**
 * 编辑个人数据弹出框
 *
 * PACKAGE_NAME： com.cydeto.schoolyard.ui.personal.edit
 */
public class ChangeHeadPopup extends BottomPopupView {

    public ChangeHeadPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_head;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast needs the builder's popup callback to be a ChangeHeadCallback, as changeHead in
        // the edit screen sets it. Any other callback type would throw here.
        ChangeHeadCallback callback = (ChangeHeadCallback) popupInfo.xPopupCallback;
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // dismissWith runs the callback after the sheet has closed, so the permission request or
        // picker opens with the sheet already gone.
        findViewById(R.id.tv_choice_from_album).setOnClickListener(view -> dismissWith(callback::onClickAlbum));
        findViewById(R.id.tv_photo).setOnClickListener(view -> dismissWith(callback::onClickPhoto));
    }

}
