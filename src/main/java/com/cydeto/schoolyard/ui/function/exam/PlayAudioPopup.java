/*
 * Centered popup built on CenterPopupView; its constructor only passes the context to the
 * superclass.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Description: <播放试卷音频><br>
 */
public class PlayAudioPopup extends CenterPopupView {

    private String filePath;
    public PlayAudioPopup(Context context) {
        super(context);
    }

}
