package com.cydeto.schoolyard.media;

/** What an {@link AudioPlayer} tells about its playback, on the main thread. */
public interface OnPlayListener {
    /** The source is ready and playing starts. */
    void onPrepared();

    /** The source played to its end. */
    void onCompletion();

    /** Playback was cut off from outside before its end. */
    void onInterrupt();

    void onError(String error);

    /** The position while playing, about every 100 ms. */
    void onPlaying(long currentPosition);

    void onPlayPause();
}
