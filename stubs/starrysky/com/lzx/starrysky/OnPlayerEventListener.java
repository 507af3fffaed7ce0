// Stand-in for the StarrySky library (com.lzx.starrysky): only the members this app calls.
package com.lzx.starrysky;

import com.lzx.starrysky.manager.PlaybackStage;

/** Player state changes, on the main thread. */
public interface OnPlayerEventListener {

    void onPlaybackStageChange(PlaybackStage stage);
}
