// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.config;

/** Kinds of media to pick. */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
