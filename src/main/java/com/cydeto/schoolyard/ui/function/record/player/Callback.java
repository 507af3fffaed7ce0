/*
 * Listener contract through which the player reports play-mode, record, playback-status and
 * loading changes to registered observers.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import com.cydeto.schoolyard.entity.response.Record;

public interface Callback {

    void onPlayModeChanged(PlayMode playMode);

    void onSwitchRecord(Record recordBean);

    void onPlayStatusChanged(boolean isOnline);

    void showLoading();

    void hideLoading();
}
