// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;

/** Entry point: a picker for one activity. */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the pictures already on the device. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false);
    }

    /** Takes a new picture. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, true);
    }
}
