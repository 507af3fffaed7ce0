/*
 * Playback contract over a PlayList, covering index and sequential playback, pause, seek, a repeat
 * range, play-mode and rate cycling, and registration of Callback observers.
 */
package com.cydeto.schoolyard.ui.function.record.player;

public interface IPlay {

    void setPlayList(PlayList playList);

    boolean play(int index);

    boolean play();

    boolean pause();

    boolean isPlaying();

    boolean isPause();

    int getProgress();

    /**
     * The scale of progress is left to implementations; Player reads it as a percentage of the
     * record's duration.
     */
    boolean seekTo(int progress);

    void setRepeatMode(boolean start);

    void setRepeatRange(int start, int end);

    boolean playNext(boolean isComplete);

    boolean playPrevious();

    void switchPlayMode();

    /**
     * 切换速率
     * @param rate
     * @return 当前速率
     */
    PlayRate switchRate(PlayRate rate);

    PlayRate getRate();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    void removeCallbacks();

    void releasePlayer();
}
