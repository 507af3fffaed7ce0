// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.engine;

/** Loads the picker's thumbnails; this picker shows none, so nothing is asked of it. */
public interface ImageEngine {
}
