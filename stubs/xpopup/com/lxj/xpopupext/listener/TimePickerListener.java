// Stand-in for the XPopupExt library (com.lxj.xpopupext): only the members this app calls.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/** Told about the date picked in a TimePickerPopup. */
public interface TimePickerListener {
    /** The wheels now show this date. */
    void onTimeChanged(Date date);

    /** "确定" was tapped; view is that button. */
    void onTimeConfirm(Date date, View view);

    /** "取消" was tapped. */
    void onCancel();
}
