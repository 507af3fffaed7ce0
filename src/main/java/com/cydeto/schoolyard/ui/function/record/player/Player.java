/*
 * Process-wide singleton that drives one MediaPlayer over a PlayList. play loads the current
 * record and prepares it asynchronously; onPrepared then starts it, applies the rate, stores the
 * duration and notifies callbacks. onCompletion either loops to the repeat start or hands over to
 * playNext(false), and onError resets the player and reports it stopped. The isPaused flag decides
 * whether play resumes or reloads. setPlayList must be called before play, because playList starts
 * null. After releasePlayer, getInstance builds a fresh instance.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.media.MediaPlayer;
import android.os.Build;

import com.cydeto.schoolyard.entity.response.Record;
import com.cydeto.schoolyard.utils.Loger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Player implements IPlay, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener{

    private static final String TAG = "Player";
    private MediaPlayer mediaPlayer;
    /**
     * Set by a successful pause and cleared by play and the navigation methods; while it is set,
     * play resumes instead of reloading, and seeks are allowed.
     */
    private boolean isPaused;
    private boolean isRepeatMode;
    /**
     * repeatStart is passed to seekTo on completion, so it uses that method's percentage scale.
     */
    private int repeatStart;
    private int repeatEnd;
    private List<Callback> callbacks = new ArrayList<>(2);
    private PlayList playList;
    /**
     * Duration in milliseconds taken in onPrepared; it stays zero until the first record is
     * prepared, so percentage seeks before then land at 0.
     */
    private int duration;
    /**
     * Ordered speed choices that switchRate cycles through; the constructor builds the list once.
     */
    private List<PlayRate> playRateList = new ArrayList<>();
    private PlayRate rate = PlayRate.getDefault();
    private PlayMode playMode = PlayMode.getDefault();
    private volatile static Player instance;

    /**
     * Device models matched against Build.MODEL that get no 2X entry.
     */
    private String[] unSupport ={
            "H60-L03",
            "PE-TL10"
    };

    /**
     * Registers this object for prepare, error and completion events, so those MediaPlayer
     * callbacks drive the state below.
     */
    private Player(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setScreenOnWhilePlaying(false);

        playRateList.clear();
        playRateList.add(new PlayRate("0.5X", 0.5f));
        playRateList.add(new PlayRate("0.75X", 0.75f));
        playRateList.add(new PlayRate("1X", 1f));
        playRateList.add(new PlayRate("1.25X", 1.25f));
        playRateList.add(new PlayRate("1.5X", 1.5f));

        // unSupport中的机型不提供2X速率
        if(!Arrays.asList(unSupport).contains(Build.MODEL)){
            playRateList.add(new PlayRate("2X", 2f));
        }
    }


    /**
     * Double-checked locking on the volatile field, so concurrent first calls create only one
     * Player.
     */
    public static Player getInstance(){
        if(instance == null){
            synchronized (Player.class){
                if(instance == null){
                    instance = new Player();
                }
            }
        }
        return instance;
    }

    /**
     * Returning true keeps MediaPlayer from calling onCompletion, so an error stops playback
     * instead of reloading the record.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Resetting returns the MediaPlayer to idle, so the next play can set a new data source.
        mp.reset();
        notifyHideLoading();
        notifyPlayStatusChanged(false);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Loger.e("onCompletion");
        // In repeat mode playback restarts and jumps to repeatStart percent; otherwise
        // playNext(false) reloads the same record unless the mode is LIST.
        if(isRepeatMode){
            mp.start();
            seekTo(repeatStart);
        }else{
            playNext(false);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        notifyHideLoading();
        mp.start();

        // setPlaybackParams exists only from API 23, so older devices always play at normal speed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(rate.spend));
        }
        duration = mp.getDuration();
        notifySwitchRecord(playList.getCurrentRecord());
        notifyPlayStatusChanged(true);
    }

    @Override
    public void setPlayList(PlayList playList) {
        // A null argument becomes an empty list, so a later prepare fails instead of throwing.
        this.playList = playList==null?new PlayList():playList;
    }

    public int getDuration(){
        return duration;
    }

    @Override
    public boolean play() {
        // Resume path: a paused record continues from where it stopped, without reloading.
        if(isPaused){
            mediaPlayer.start();
            isPaused = false;
            notifyPlayStatusChanged(true);
            return true;
        }
        if(playList.prepare()){
            Record recordBean = playList.getCurrentRecord();

            // MediaPlayer accepts a data source only in the idle state, so it is reset first.
            mediaPlayer.reset();
            try{
                mediaPlayer.setDataSource(recordBean.filePath);
            }catch (IOException e){
                Loger.e(TAG, e.getMessage());
                notifyPlayStatusChanged(false);
                return false;
            }
            // True here means loading has started; playback itself begins in onPrepared, or
            // onError reports failure.
            mediaPlayer.prepareAsync();
            notifyShowLoading();
            return true;
        }
        return false;
    }

    @Override
    public boolean play(int index) {
        // Rejects indexes past the end: with 3 records, index 3 is refused and index 2 is
        // accepted.
        if(playList == null || playList.getRecordCount() == 0 || index> playList.getRecordCount() -1){
            return false;
        }
        playList.setPlayingIndex(index);
        // Clearing the flag makes play load the chosen record rather than resume the paused one.
        isPaused = false;
        return play();
    }

    @Override
    public boolean playPrevious() {
        isPaused = false;
        // Returns true whatever play reports; failures surface only through callbacks.
        play(playList.getPreviousIndex());
        return true;
    }

    @Override
    public boolean playNext(boolean isComplete) {
        isPaused = false;
        // In LIST mode it always advances, clamping at the last record. In other modes true
        // advances and false reloads the current index, which is what onCompletion passes.
        if (playMode == PlayMode.LIST) {
            play(playList.getNextIndex());
        } else if (isComplete) {
            play(playList.getNextIndex());
        } else {
            play(playList.getPlayingIndex());
        }
        return true;
    }

    @Override
    public boolean pause() {
        // Pausing works only while a record is actually playing; during loading or when stopped it
        // returns false and leaves isPaused unchanged.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            isPaused = true;
            notifyPlayStatusChanged(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer!=null && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPause() {
        return isPaused;
    }

    @Override
    public int getProgress() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public boolean seekTo(int progress) {
        if(playList==null){
            return false;
        }
        // Seeks only when a record is playing or paused. progress is a percentage, so 50 on a
        // 200000 ms record seeks to 100000 ms.
        if(isPlaying() || isPaused){
            float textProgress = progress / 100.0f;
            mediaPlayer.seekTo((int) (getDuration() * textProgress));
            return true;
        }
        return false;
    }

    @Override
    public void setRepeatMode(boolean start) {
        isRepeatMode = start;
    }

    @Override
    public void setRepeatRange(int start, int end) {
        repeatStart = start;
        repeatEnd = end;
    }

    public void seekNext5s() {
        if(playList==null){
            return;
        }

        if (isPlaying() || isPaused) {
            int seekTo = getProgress() + 5 * 1000;
            // Clamped to the duration: at 198000 of 200000 ms, the target 203000 becomes 200000.
            mediaPlayer.seekTo(seekTo > getDuration() ? getDuration() : seekTo);
        }
    }

    public void seekPervious5s() {
        if(playList==null){
            return;
        }

        if (isPlaying() || isPaused) {
            int seekTo = getProgress() - 5 * 1000;
            // Clamped at the start: at 3000 ms, the target -2000 becomes 0.
            mediaPlayer.seekTo(seekTo < 0 ? 0 : seekTo);
        }
    }

    @Override
    public void switchPlayMode() {
        playMode = PlayMode.switchNextMode(playMode);
        notifyPlayModeChanged(playMode);
    }

    @Override
    public PlayRate switchRate(PlayRate rate) {
        if(isPaused || isPlaying()){
            // Picks the entry after the given rate and wraps from the last entry to the first, so
            // 2X gives 0.5X. A rate not in the list has index -1 and so yields the first entry. On
            // the listed models, 1.5X wraps straight to 0.5X.
            int nextIndex = playRateList.indexOf(rate)==playRateList.size()-1?0:playRateList.indexOf(rate)+1;
            this.rate = playRateList.get(nextIndex);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(this.rate.spend));
            }
            return this.rate;
        }
        // With nothing loaded, the stored rate is left unchanged and a fresh 1X default is
        // returned.
        return PlayRate.getDefault();
    }

    @Override
    public PlayRate getRate() {
        return rate;
    }

    @Override
    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void removeCallbacks() {
        callbacks.clear();
    }

    @Override
    public void releasePlayer() {
        // Clearing the singleton makes the next getInstance build a new MediaPlayer; callbacks
        // registered here are not carried over to that instance.
        playList = null;
        if(mediaPlayer!=null){
            // reset before release stops any playback and drops the current source.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        instance = null;
    }

    public PlayList getPlayList() {
        return playList;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    /**
     * Each notifier walks the list directly in registration order, so a callback must not register
     * or unregister while it is being notified.
     */
    private void notifySwitchRecord(Record recordBean) {
        for (Callback callback : callbacks) {
            callback.onSwitchRecord(recordBean);
        }
    }

    /**
     * true is sent after prepare or resume, and false on pause, error or a failed data source.
     */
    private void notifyPlayStatusChanged(boolean isOnline) {
        for (Callback callback : callbacks) {
            callback.onPlayStatusChanged(isOnline);
        }
    }

    private void notifyPlayModeChanged(PlayMode playMode) {
        for (Callback callback : callbacks) {
            callback.onPlayModeChanged(playMode);
        }
    }

    private void notifyShowLoading(){
        for (Callback callback : callbacks) {
            callback.showLoading();
        }
    }

    private void notifyHideLoading(){
        for (Callback callback : callbacks) {
            callback.hideLoading();
        }
    }
}
