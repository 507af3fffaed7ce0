/*
 * Popup callback with an empty, overridable hook receiving a file path and size.
 */
package com.cydeto.schoolyard.ui.homework;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class RecordFinishCallback extends SimpleCallback {
    public void onRecordFinished(String filePath, long fileSize) {
    }
}
