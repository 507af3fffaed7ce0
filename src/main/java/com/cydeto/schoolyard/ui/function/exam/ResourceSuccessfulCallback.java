/*
 * Extends XPopup's SimpleCallback with an empty onDownloadSuccessful method.
 */
package com.cydeto.schoolyard.ui.function.exam;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class ResourceSuccessfulCallback extends SimpleCallback {
    public void onDownloadSuccessful() {
    }
}
