package com.cydeto.schoolyard.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio source (a file path or URL) over MediaPlayer and reports to its
 * {@link OnPlayListener}: prepared, position while playing, completion, interruption and errors.
 */
public class AudioPlayer {

    private static final long TICK_MS = 100;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private OnPlayListener listener;
    private String mAudioFile;
    private boolean prepared;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                if (listener != null) listener.onPlaying(player.getCurrentPosition());
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** Sets the source; a source that is playing is stopped first. */
    public void setDataSource(String audioFile) {
        if (isPlaying()) stop();
        this.mAudioFile = audioFile;
    }

    public String getmAudioFile() {
        return mAudioFile;
    }

    /** Prepares the source asynchronously and plays it on the given stream. */
    public void start(int streamType) {
        release();
        prepared = false;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setLegacyStreamType(streamType == 0 ? AudioManager.STREAM_MUSIC : streamType).build());
            mp.setDataSource(mAudioFile);
            mp.setOnPreparedListener(p -> {
                if (player != p) return;
                prepared = true;
                p.start();
                if (listener != null) listener.onPrepared();
                handler.post(tick);
            });
            mp.setOnCompletionListener(p -> {
                if (player != p) return;
                handler.removeCallbacks(tick);
                release();
                if (listener != null) listener.onCompletion();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (player != p) return true;
                handler.removeCallbacks(tick);
                release();
                if (listener != null) listener.onError("播放失败(" + what + "," + extra + ")");
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) listener.onError("播放失败: " + e.getMessage());
        }
    }

    /** Stops playing (the caller resets its own controls). */
    public void stop() {
        handler.removeCallbacks(tick);
        release();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** The length of the prepared source in ms, 0 before it is prepared. */
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    private void release() {
        MediaPlayer mp = player;
        player = null;
        prepared = false;
        if (mp != null) {
            try {
                mp.release();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
