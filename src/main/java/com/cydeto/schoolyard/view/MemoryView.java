/*
 * Shows external storage usage as a text line and a horizontal bar. Each constructor inflates the
 * layout and calls refresh(), and callers can call refresh() again later to re-read the sizes. If
 * external storage is not enabled, a disabled message replaces the usage text.
 */
package com.cydeto.schoolyard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cydeto.imkit.common.util.file.FileUtil;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.utils.StringUtils;

public class MemoryView extends RelativeLayout {
    private View v_available;
    private TextView tv_memory;
    /**
     * Last total and available sizes read by refresh(). They keep their old values when storage is
     * disabled.
     */
    private long totalSize;
    private long availableSize;

    public MemoryView(Context context) {
        super(context);
        initView(context);
    }

    public MemoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_memory, this, true);
        v_available = view.findViewById(R.id.v_available);
        tv_memory = view.findViewById(R.id.tv_memory);
        // Must run after the two findViewById calls, because refresh() writes to tv_memory and
        // v_available.
        refresh();
    }

    public void refresh() {
        //判断是否有SD卡
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            //SD卡总大小
            totalSize = StringUtils.getTotalExternalMemorySize();
            //可用内存
            availableSize = StringUtils.getAvailableExternalMemorySize();
            tv_memory.setText(getContext().getString(R.string.sd_card_availableSize)
                    + FileUtil.formatFileSize(availableSize)
                    + "/" + getContext().getString(R.string.sd_card_total_size)
                    + FileUtil.formatFileSize(totalSize));
            int screenWidth = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = v_available.getLayoutParams();
            // Multiplying before dividing keeps precision in long arithmetic. For example, a 1080
            // px screen with a total of 64 and 16 available gives 1080*48/64 = 810. A totalSize of
            // zero throws ArithmeticException here.
            layoutParams.width = (int) (screenWidth * (totalSize - availableSize) / totalSize);
        } else {
            // Only the text changes in this branch, so the bar keeps whatever width it had before.
            tv_memory.setText(R.string.sd_card_disable);
        }
    }

}
