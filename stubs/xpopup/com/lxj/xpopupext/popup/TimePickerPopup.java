// Stand-in for the XPopupExt library (com.lxj.xpopupext): only the members this app calls.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom date (and time) picker: a top bar with "取消", a title and "确定", over one
 * NumberPicker per field (content descriptions 年 月 日 时 分). It opens on the current time,
 * kept within the year range. The top bar views take the app's ids named cancel (also found as
 * pickerview_topbar_cancel), pickerview_topbar_title and confirm when the app defines them, so
 * callers can restyle them.
 */
public class TimePickerPopup extends BottomPopupView {

    public enum Mode { YMD, YMDHM }

    private Mode mode = Mode.YMD;
    private int startYear = 1970;
    private int endYear = 2100;
    private boolean showLabel = true;
    private TimePickerListener timePickerListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    /** Whether each wheel has its unit (年, 月, ...) beside it. */
    public TimePickerPopup setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        Context context = getContext();
        LinearLayout panel = XPopupUtils.panel(context, 0);
        int padding = XPopupUtils.dp2px(context, 16);

        TextView cancel = XPopupUtils.button(context, "取消", 0xFF999999, v -> {
            if (timePickerListener != null) {
                timePickerListener.onCancel();
            }
            dismiss();
        });
        int topBarCancel = appId("pickerview_topbar_cancel");
        LinearLayout topBar = new LinearLayout(context) {
            // Callers look the cancel view up as cancel or as pickerview_topbar_cancel.
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends View> T findViewTraversal(int id) {
                return id != View.NO_ID && id == topBarCancel ? (T) cancel : super.findViewTraversal(id);
            }
        };
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = XPopupUtils.text(context, null, 16, XPopupUtils.TEXT_COLOR);
        title.setGravity(Gravity.CENTER);
        TextView confirm = XPopupUtils.button(context, "确定", XPopupUtils.ACCENT_COLOR, v -> {
            if (timePickerListener != null) {
                timePickerListener.onTimeConfirm(readWheels(), v);
            }
            dismiss();
        });
        cancel.setPadding(padding, 0, padding, 0);
        confirm.setPadding(padding, 0, padding, 0);
        cancel.setId(appId("cancel"));
        title.setId(appId("pickerview_topbar_title"));
        confirm.setId(appId("confirm"));
        topBar.addView(cancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(confirm);
        panel.addView(topBar);

        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR))));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, 0, 0, padding);
        yearPicker = addWheel(wheels, "年", startYear, endYear, date.get(Calendar.YEAR));
        monthPicker = addWheel(wheels, "月", 1, 12, date.get(Calendar.MONTH) + 1);
        dayPicker = addWheel(wheels, "日", 1, date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        if (mode == Mode.YMDHM) {
            hourPicker = addWheel(wheels, "时", 0, 23, date.get(Calendar.HOUR_OF_DAY));
            minutePicker = addWheel(wheels, "分", 0, 59, date.get(Calendar.MINUTE));
        }
        panel.addView(wheels);
        return panel;
    }

    private NumberPicker addWheel(LinearLayout wheels, String label, int min, int max, int value) {
        Context context = getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setContentDescription(label);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        if (max < 100) {
            picker.setFormatter(i -> String.format(Locale.ROOT, "%02d", i));
        }
        picker.setOnValueChangedListener((p, oldValue, newValue) -> onWheelChanged());
        wheels.addView(picker);
        if (showLabel) {
            TextView unit = XPopupUtils.text(context, label, 15, XPopupUtils.TEXT_COLOR);
            unit.setPadding(XPopupUtils.dp2px(context, 4), 0, XPopupUtils.dp2px(context, 8), 0);
            wheels.addView(unit);
        }
        return picker;
    }

    /** Keeps the day wheel within the month's length and reports the new date. */
    private void onWheelChanged() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (timePickerListener != null) {
            timePickerListener.onTimeChanged(readWheels());
        }
    }

    /** The date the wheels show; 00:00 in YMD mode. */
    private Date readWheels() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                hourPicker != null ? hourPicker.getValue() : 0,
                minutePicker != null ? minutePicker.getValue() : 0);
        return date.getTime();
    }

    /** The app's id resource of that name, or NO_ID when the app has none. */
    private int appId(String name) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }
}
