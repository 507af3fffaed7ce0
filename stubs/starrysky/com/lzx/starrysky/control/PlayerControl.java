// Stand-in for the StarrySky library (com.lzx.starrysky): only the members this app calls.
package com.lzx.starrysky.control;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.manager.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A play list played with android.media.MediaPlayer. Call it on the main thread; listeners are
 * called there too. Repeat modes: 100 plays the list in order (from the end back to the start
 * when looping), 200 plays one song (again and again when looping).
 */
public class PlayerControl {

    private static final int REPEAT_MODE_ONE = 200;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Context context;
    private final boolean autoManagerFocus;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SongInfo> playList = new ArrayList<>();
    private final Map<String, OnPlayerEventListener> eventListeners = new LinkedHashMap<>();
    private final Map<String, OnPlayProgressListener> progressListeners = new LinkedHashMap<>();
    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pauseMusic();
        }
    };
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) return;
            long position = getPlayingPosition();
            long duration = getDuration();
            for (OnPlayProgressListener l : new ArrayList<>(progressListeners.values())) {
                l.onPlayProgress(position, duration);
            }
            main.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private MediaPlayer player;
    private boolean prepared;
    private SongInfo nowPlaying;
    private String stage = PlaybackStage.IDLE;
    private float speed = 1f;
    private int repeatMode = 100;
    /**
     * Every repeat mode other than 200 takes the in-order path here and in skipToNext, so
     * StarrySky's shuffle (300) and reverse (400) modes play the list in order in this stub.
     */
    private boolean loop;

    public PlayerControl(Context context, boolean autoManagerFocus) {
        this.context = context;
        this.autoManagerFocus = autoManagerFocus;
    }

    /** Plays the song of the play list with this id. */
    public void playMusicById(String songId) {
        SongInfo song = find(songId);
        if (song != null) play(song);
    }

    /** Plays the song, adding it to the play list when it is not there. */
    public void playMusicByInfo(SongInfo info) {
        SongInfo song = find(info.getSongId());
        if (song == null) {
            playList.add(info);
            song = info;
        }
        play(song);
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return isPlaying() && nowPlaying != null && songId != null && songId.equals(nowPlaying.getSongId());
    }

    public boolean isBuffering() {
        return PlaybackStage.BUFFERING.equals(stage);
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(stage);
    }

    public void pauseMusic() {
        if (!isPlaying()) return;
        player.pause();
        setStage(PlaybackStage.PAUSE);
    }

    public void restoreMusic() {
        if (!isPaused()) return;
        player.start();
        setStage(PlaybackStage.PLAYING);
    }

    public void stopMusic() {
        release();
        if (!PlaybackStage.IDLE.equals(stage)) setStage(PlaybackStage.IDLE);
    }

    /** The live play list. */
    public List<SongInfo> getPlayList() {
        return playList;
    }

    public void clearPlayList() {
        playList.clear();
    }

    /** Adds the songs not yet in the list. */
    public void addPlayList(List<SongInfo> songs) {
        for (SongInfo song : songs) {
            if (find(song.getSongId()) == null) playList.add(song);
        }
    }

    public void skipToNext() {
        int index = playList.indexOf(nowPlaying);
        if (index + 1 < playList.size()) {
            play(playList.get(index + 1));
        } else if (loop && !playList.isEmpty()) {
            play(playList.get(0));
        }
    }

    public void skipToPrevious() {
        int index = playList.indexOf(nowPlaying);
        if (index > 0) {
            play(playList.get(index - 1));
        } else if (loop && !playList.isEmpty()) {
            play(playList.get(playList.size() - 1));
        }
    }

    /** Milliseconds. */
    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** Milliseconds; 0 while unknown. */
    public long getDuration() {
        return prepared ? Math.max(0, player.getDuration()) : 0;
    }

    /** Milliseconds. */
    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position);
    }

    /** Play speed: multiple itself, or multiple times the current speed when refer is true. */
    public void onDerailleur(boolean refer, float multiple) {
        speed = refer ? speed * multiple : multiple;
        if (isPlaying()) applySpeed();
    }

    public void setRepeatMode(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.loop = isLoop;
    }

    public SongInfo getNowPlayingSongInfo() {
        return nowPlaying;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        eventListeners.put(tag, listener);
    }

    public void removePlayerEventListener(String tag) {
        eventListeners.remove(tag);
    }

    public void clearPlayerEventListener() {
        eventListeners.clear();
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener, String tag) {
        progressListeners.put(tag, listener);
    }

    public void removeProgressListener(String tag) {
        progressListeners.remove(tag);
    }

    private SongInfo find(String songId) {
        for (SongInfo song : playList) {
            if (song.getSongId() != null && song.getSongId().equals(songId)) return song;
        }
        return null;
    }

    private void play(SongInfo song) {
        release();
        nowPlaying = song;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mp.setOnPreparedListener(p -> {
            if (p != player) return;
            prepared = true;
            requestFocus();
            if (speed != 1f) applySpeed();
            p.start();
            setStage(PlaybackStage.PLAYING);
        });
        mp.setOnCompletionListener(p -> {
            if (p == player) onCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == player) fail();
            return true;
        });
        try {
            mp.setDataSource(song.getSongUrl());
            setStage(PlaybackStage.BUFFERING);
            mp.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void onCompletion() {
        if (repeatMode == REPEAT_MODE_ONE) {
            if (loop) {
                player.seekTo(0);
                player.start();
            } else {
                stopMusic();
            }
            return;
        }
        int index = playList.indexOf(nowPlaying);
        if (index >= 0 && index + 1 < playList.size()) {
            play(playList.get(index + 1));
        } else if (loop && !playList.isEmpty()) {
            play(playList.get(0));
        } else {
            stopMusic();
        }
    }

    private void fail() {
        release();
        setStage(PlaybackStage.ERROR);
    }

    private void applySpeed() {
        try {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (RuntimeException e) {
            // this player or source cannot change speed: it keeps playing at its own speed
        }
    }

    private void requestFocus() {
        if (autoManagerFocus && context != null) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void release() {
        main.removeCallbacks(progressTick);
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            prepared = false;
            mp.release();
            if (autoManagerFocus && context != null) {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) am.abandonAudioFocus(focusListener);
            }
        }
    }

    private void setStage(String newStage) {
        stage = newStage;
        main.removeCallbacks(progressTick);
        if (isPlaying()) main.post(progressTick);
        // The stage sent carries only its name, while StarrySky's PlaybackStage also carries the
        // song it concerns and an error message.
        PlaybackStage playbackStage = new PlaybackStage(newStage);
        for (OnPlayerEventListener l : new ArrayList<>(eventListeners.values())) {
            l.onPlaybackStageChange(playbackStage);
        }
    }
}
