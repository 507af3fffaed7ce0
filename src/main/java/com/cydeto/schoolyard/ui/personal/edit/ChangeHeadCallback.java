package com.cydeto.schoolyard.ui.personal.edit;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * PACKAGE_NAME： com.cydeto.schoolyard.ui.personal.edit
 */
public class ChangeHeadCallback extends SimpleCallback {

    /**
     * 点击拍照
     */
    public void onClickPhoto() {
    }

    /**
     * 点击相册
     */
    public void onClickAlbum() {
    }
}
