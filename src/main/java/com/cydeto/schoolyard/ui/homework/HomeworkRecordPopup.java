/*
 * Keeps three pieces of state that decide what the single button does: a live recorder means
 * recording, a non-null audioPath means there is something to play, and madePath tracks a file
 * created here so it can be deleted. A repeating runnable on the main looper refreshes the timer
 * while recording and stops itself once the recorder is gone. Every exit path first stops
 * recording and playback. It then deletes a file made here unless that exact file is being handed
 * back.
 */
package com.cydeto.schoolyard.ui.homework;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.media.AudioPlayer;
import com.cydeto.schoolyard.media.OnPlayListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Records the voice of a homework answer (AAC from the microphone). iv_button starts and stops a
 * recording; once there is one it plays and stops it. tv_delete drops the recording, tv_finish
 * hands the file and its length in ms to the RecordFinishCallback given as the popup's callback,
 * tv_cancel closes without a change. Opened with the answer's earlier recording, it shows that
 * one; a recording made here never overwrites it (each goes to a new file).
 */
public class HomeworkRecordPopup extends BottomPopupView {

    /**
     * The timer shows whole seconds, so refreshing every 200 ms keeps it at most a fifth of a
     * second behind.
     */
    private static final long TICK_MS = 200;

    /**
     * Main looper, because the tick runnable writes to a TextView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tv_record_time;
    private ImageView iv_button;

    /** The recording shown: the one given, or the latest made here; null when there is none. */
    private String audioPath;
    /**
     * Length in milliseconds of audioPath; 0 whenever audioPath is null.
     */
    private long audioLength;
    /** The file a recording made here went to, deleted when it is not handed back. */
    private String madePath;

    private MediaRecorder recorder;
    private long recordStart;
    private AudioPlayer player;

    /**
     * Reschedules itself only while recorder is non-null, so clearing recorder ends the loop even
     * if removeCallbacks were missed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                showTime(SystemClock.elapsedRealtime() - recordStart);
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public HomeworkRecordPopup(@NonNull Context context, String audioPath, long audioLength) {
        super(context);
        // A path that is empty or not an existing file is ignored, so the popup starts with
        // nothing and the button records.
        if (!TextUtils.isEmpty(audioPath) && new File(audioPath).isFile()) {
            this.audioPath = audioPath;
            this.audioLength = audioLength;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_homework_record;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_record_time = findViewById(R.id.tv_record_time);
        iv_button = findViewById(R.id.iv_button);
        // Shows the given recording's length, or 00:00 when there is none.
        showTime(audioLength);
    }

    /**
     * The button's meaning is chosen in order: stop a running recording first, else play or stop
     * what exists, else start recording.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_button:
                if (recorder != null) {
                    stopRecording();
                } else if (audioPath != null) {
                    togglePlaying();
                } else {
                    startRecording();
                }
                break;
            case R.id.tv_delete:
                // Only a file made here is deleted; a recording passed in is merely forgotten, so
                // its file stays on disk.
                stopAll();
                deleteMade();
                audioPath = null;
                audioLength = 0;
                showTime(0);
                break;
            case R.id.tv_finish:
                stopAll();
                // Captured after stopAll so a recording that was still running is included in what
                // is handed back.
                String path = audioPath;
                long length = audioLength;
                // Keeps the made file only when it is the one being handed back.
                if (madePath != null && !madePath.equals(path)) deleteMade();
                // Cleared here so onDismiss's deleteMade cannot delete the file just handed to the
                // callback.
                madePath = null;
                // The builder must set a RecordFinishCallback. Its onRecordFinished receives a
                // null path and 0 when the recording was deleted.
                RecordFinishCallback callback = (RecordFinishCallback) popupInfo.xPopupCallback;
                dismissWith(() -> callback.onRecordFinished(path, length));
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void startRecording() {
        // getExternalFilesDir returns null when shared storage is unavailable; the app's internal
        // files directory is used instead.
        File dir = getContext().getExternalFilesDir("homework_record");
        if (dir == null) dir = new File(getContext().getFilesDir(), "homework_record");
        dir.mkdirs();
        // A timestamped name means every recording goes to a new file and never overwrites an
        // earlier one.
        File file = new File(dir, "answer_" + System.currentTimeMillis() + ".aac");
        MediaRecorder mr = new MediaRecorder();
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            // ADTS output gives a raw AAC stream, matching the .aac file name.
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setOutputFile(file.getAbsolutePath());
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            mr.release();
            Toast.makeText(getContext(), "录音失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The previous recording made here is deleted only now that the new one has really
        // started.
        deleteMade();
        recorder = mr;
        recordStart = SystemClock.elapsedRealtime();
        madePath = file.getAbsolutePath();
        iv_button.setImageResource(R.drawable.icon_recording_playing);
        showTime(0);
        // The first tick comes after 200 ms; showTime(0) covers the gap.
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopRecording() {
        MediaRecorder mr = recorder;
        recorder = null;
        handler.removeCallbacks(tick);
        // Taken before stop(), e.g. started at 10,000 and stopped at 73,500 elapsed ms gives
        // 63,500 ms, shown as 01:03.
        long length = SystemClock.elapsedRealtime() - recordStart;
        boolean ok;
        try {
            mr.stop();
            ok = true;
        } catch (RuntimeException e) {
            // stop() right after start() has no data: there is no recording.
            ok = false;
        }
        // Released on both paths; the recorder cannot be reused after stop or a failed stop.
        mr.release();
        iv_button.setImageResource(R.drawable.icon_recording_idle);
        if (ok) {
            audioPath = madePath;
            audioLength = length;
        } else {
            // A failed stop leaves a file with no usable audio, so it is removed and the popup
            // returns to "nothing recorded".
            deleteMade();
            audioPath = null;
            audioLength = 0;
        }
        showTime(audioLength);
    }

    private void togglePlaying() {
        // The player is created on first play and reused for later plays.
        if (player == null) {
            player = new AudioPlayer(getContext());
            player.setOnPlayListener(new OnPlayListener() {
                @Override public void onPrepared() {
                    iv_button.setImageResource(R.drawable.icon_recording_playing);
                }

                @Override public void onCompletion() {
                    iv_button.setImageResource(R.drawable.icon_recording_idle);
                }

                @Override public void onInterrupt() {
                    iv_button.setImageResource(R.drawable.icon_recording_idle);
                }

                @Override public void onError(String error) {
                    iv_button.setImageResource(R.drawable.icon_recording_idle);
                }

                @Override public void onPlaying(long currentPosition) {
                    showTime(currentPosition);
                }

                @Override public void onPlayPause() {
                }
            });
        }
        if (player.isPlaying()) {
            player.stop();
            iv_button.setImageResource(R.drawable.icon_recording_idle);
            // Puts the total length back after the playback progress was shown.
            showTime(audioLength);
        } else {
            // Always plays the current audioPath, which may have changed since the last play.
            player.setDataSource(audioPath);
            player.start(AudioManager.STREAM_MUSIC);
        }
    }

    private void stopAll() {
        // Stopping the recorder first means a running recording is saved into audioPath before any
        // caller reads it.
        if (recorder != null) stopRecording();
        if (player != null && player.isPlaying()) {
            player.stop();
            iv_button.setImageResource(R.drawable.icon_recording_idle);
        }
    }

    private void deleteMade() {
        if (madePath != null) {
            new File(madePath).delete();
            madePath = null;
        }
    }

    private void showTime(long ms) {
        // Truncates to whole seconds: 63,500 ms gives "01:03". Minutes are not capped, so
        // 3,725,000 ms gives "62:05".
        long s = ms / 1000;
        // Locale.ROOT keeps the digits ASCII whatever the device language.
        tv_record_time.setText(String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60));
    }

    /** Closed without 完成: a recording going on stops and one made here is dropped. */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after every close, including the one after 完成, which is why the finish branch
        // clears madePath beforehand.
        stopAll();
        deleteMade();
    }
}
