/*
 * Popup callback with an empty, overridable hook receiving a result's workVoiceSubmitId.
 */
package com.cydeto.schoolyard.ui.homework;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class SearchHomeworkClickCallback extends SimpleCallback {
    public void onClick(int workVoiceSubmitId) {

    }
}
