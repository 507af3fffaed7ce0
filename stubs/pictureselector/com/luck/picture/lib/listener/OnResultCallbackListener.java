// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.listener;

import java.util.List;

/** Told of the pictures picked, or that the pick was given up. */
public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
