// Stand-in for the StarrySky library (com.lzx.starrysky): only the members this app calls.
package com.lzx.starrysky;

/** Play position updates, about once a second while playing, on the main thread. */
public interface OnPlayProgressListener {

    /** Both in milliseconds. */
    void onPlayProgress(long currPos, long duration);
}
