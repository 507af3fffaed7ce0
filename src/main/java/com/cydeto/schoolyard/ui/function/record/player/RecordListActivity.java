/*
 * Shows one book's chapters and records, plays them through the shared Player, and downloads and
 * unpacks the book's archive for local playback. The book arrives as an intent extra. initView
 * binds the views, restores download state from the OkGo download database and asks the presenter
 * for chapters; these come back in getRecordListSuccessful and fill chapterList, the list the
 * adapter also reads. A play list flattened from chapterList is handed to the player before
 * playing, and the player reports back through onSwitchRecord, onPlayStatusChanged and
 * onPlayModeChanged. While playing, a Handler polls the player every 500 ms to move the progress
 * bar, and each change of that bar enforces the A-B repeat range.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.ms_square.etsyblur.BlurringView;
import com.cydeto.imkit.common.util.file.FileUtil;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.base.mvp.BaseActivity;
import com.cydeto.schoolyard.entity.response.Chapter;
import com.cydeto.schoolyard.entity.response.Record;
import com.cydeto.schoolyard.entity.response.RecordBook;
import com.cydeto.schoolyard.utils.Loger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player comes from Player.getInstance() and can already be playing when this screen opens.
 * This activity registers as its Callback in initView and unregisters in onDestroy.
 */
public class RecordListActivity extends BaseActivity<RecordListPresenter,RecordLIstModel> implements RecordListContract.View, Callback {

    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout    app_bar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_blur_cover)
    ImageView iv_blur_cover;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.tv_book_file_info)
    TextView tv_book_file_info;
    @BindView(R.id.tv_download_progress)
    TextView tv_download_progress;
    @BindView(R.id.iv_download_arrow)
    ImageView iv_download_arrow;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.iv_ab)
    ImageView iv_ab;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_loop)
    ImageView iv_loop;
    @BindView(R.id.tv_current_record)
    TextView tv_current_record;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.seek_bar_progress)
    SeekBar      seek_bar_progress;
    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;
    @BindView(R.id.tv_switch_rate)
    TextView tv_switch_rate;
    @BindView(R.id.range_bar)
    RangeSeekBar range_bar;

    /**
     * Created on the main thread, so progressCallback runs there and may touch views.
     */
    private       Handler            handler               = new Handler();
    private       Player             player                = Player.getInstance();
    private       RecordBook         book;
    private       RecordListAdapter  recordListAdapter;
    /**
     * A-B repeat state. Start and end share the 0 to 100 scale of seek_bar_progress, which
     * refreshProgress fills with a percentage of the duration. The defaults 0 and 100 cover the
     * whole record.
     */
    private       boolean            abRepeatMode          = false;
    private       int                repeatStart           = 0;
    private       int                repeatEnd             = 100;
    /**
     * Formats millisecond positions as minutes and seconds; for example, 75000 gives 01:15.
     */
    private SimpleDateFormat sdfTime = new SimpleDateFormat("mm:ss");
    /**
     * Set to zero fraction digits in initView, so refreshProgress gets a whole-number percentage
     * string.
     */
    private NumberFormat numberFormat = NumberFormat.getInstance();
    /**
     * The same instance is handed to the adapter, so it is refilled in place and never replaced.
     */
    private List<Chapter> chapterList = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the polling that onStop removed; removing first keeps a single loop running.
        if(player != null && player.isPlaying()){
            handler.removeCallbacks(progressCallback);
            handler.post(progressCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops UI polling while hidden; playback itself goes on.
        handler.removeCallbacks(progressCallback);
    }

    @Override
    protected void initView() {
        // The extra is put by start(), and book is used everywhere below without a null check.
        book = (RecordBook) getIntent().getSerializableExtra("book");
        numberFormat.setMaximumFractionDigits(0);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();

        setSupportActionBar(toolbar);
        Glide.with(this).load(book.cover).into(iv_blur_cover);
        Glide.with(this).load(book.cover).into(iv_cover);
        toolbar_layout.setTitle(book.bookName);
        blurring_view.blurredView(iv_blur_cover);
        tv_book_file_info.setText(getString(R.string.record_book_file_info, FileUtil.formatFileSize(book.videoZipSize), book.videoFileNum));
        recordListAdapter = new RecordListAdapter(chapterList, this);
        // Rebuilds the play list when nothing plays or when another book's list is loaded; the ||
        // short-circuit means getPlayList is read here only while playing. With a list built by
        // setPlayList, indices run through chapters in order. For example, with a three-record
        // first chapter, the second record of the second chapter is index 4.
        recordListAdapter.setClickListener((view, chapterIndex, recordIndex) -> {
            if(!player.isPlaying() || player.getPlayList().getBookId() != book.bookId){
                setPlayList();
            }
            Record record = chapterList.get(chapterIndex).recordList.get(recordIndex);
            int index = player.getPlayList().getRecordList().indexOf(record);
            player.play(index);
        });
        recordListAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                recordListAdapter.notifyParentDataSetChanged(true);
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
                recordListAdapter.notifyParentDataSetChanged(true);
            }
        });

        rv_record_list.setHasFixedSize(true);
        rv_record_list.setLayoutManager(new LinearLayoutManager(this));
        rv_record_list.setAdapter(recordListAdapter);

        // Download records are keyed by URL and persisted by save() in downloadRecordBook, so they
        // survive between visits.
        Progress progress = DownloadManager.getInstance().get(book.downloadUrl);
        if(progress != null){
            // The download button stays disabled while a download record exists for this URL,
            // unless it was paused or failed: then a tap starts it again.
            ll_download.setEnabled(false);
            if(progress.status == Progress.FINISH){
                iv_download_arrow.setVisibility(View.GONE);
                tv_download_progress.setVisibility(View.VISIBLE);
                tv_download_progress.setText(R.string.downloaded);
                // setPlayList looks for unpacked files in a folder named by bookId under the
                // download directory, while the archive is unzipped into the download directory
                // itself. A missing folder after a finished download therefore triggers the unzip
                // now.
                if(!FileUtils.isDir(new File(Constants.DOWNLOAD_DIR+book.bookId+ File.separator))){
                    asyncTask.execute(progress.filePath);
                }
            } else if (progress.status == Progress.LOADING) {
                tv_download_progress.setVisibility(View.VISIBLE);
                // Reattaches to the running task so this screen receives further progress and the
                // finish event.
                OkDownload.getInstance().getTask(book.downloadUrl).register(downloadListener);
            }else if(progress.status == Progress.PAUSE || progress.status == Progress.ERROR){
                ll_download.setEnabled(true);
                // The record may have outlived its task (the app was closed): restore makes one.
                OkDownload.restore(Collections.singletonList(progress)).get(0).register(downloadListener);
                tv_download_progress.setVisibility(View.VISIBLE);
                // fraction runs from 0 to 1, and the cast truncates; for example, 0.456 shows 45%.
                int percent = (int) (progress.fraction * 100);
                tv_download_progress.setText(String.valueOf(percent) + "%");
            }
        }else{
            ll_download.setEnabled(true);
            tv_download_progress.setText(R.string.download);
            tv_download_progress.setVisibility(View.VISIBLE);
            iv_download_arrow.setVisibility(View.VISIBLE);
        }

        seek_bar_progress.setOnSeekBarChangeListener(seekBarChangeListener);
        tv_switch_rate.setText(player.getRate().name);
        // Normal speed (1.0) shows in the muted color, and any other speed in the highlight color.
        tv_switch_rate.setTextColor(player.getRate().spend == 1.0f ? ContextCompat.getColor(this, R.color.color999999) : ContextCompat.getColor(this, R.color.cff0016));
        iv_play.setImageResource(player.isPlaying() ? R.mipmap.icon_record_pause : R.mipmap.icon_record_play);

        // Modes other than LIST and SINGLE keep the icon from the layout.
        if(player.getPlayMode() == PlayMode.LIST){
            iv_loop.setImageResource(R.mipmap.icon_record_list);
        }else if(player.getPlayMode() == PlayMode.SINGLE){
            iv_loop.setImageResource(R.mipmap.icon_record_single);
        }

        player.registerCallback(this);

        // The answer arrives in getRecordListSuccessful or getRecordListFailed.
        presenter.getRecordList(book.bookId);
        iv_ab.setSelected(abRepeatMode);
        range_bar.getLeftSeekBar().setThumbDrawableId(R.drawable.icon_record_a);
        range_bar.getRightSeekBar().setThumbDrawableId(R.drawable.icon_record_b);
        range_bar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only user drags update the range, so the programmatic setValue in onClick does
                // not pass through here. Values are truncated to int on the progress bar's 0 to
                // 100 scale.
                if(isFromUser){
                    repeatStart = (int) leftValue;
                    repeatEnd = (int) rightValue;
                    player.setRepeatRange(repeatStart, repeatEnd);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Checks the current position against the new range at once, so a range moved past
                // the playhead jumps back to A without waiting for the next poll.
                seekBarChangeListener.onProgressChanged(seek_bar_progress, seek_bar_progress.getProgress(), false);
            }
        });
    }

    /**
     * Also fires for the setProgress in refreshProgress, and fromUser is ignored, so the A-B check
     * runs on every poll as well as on drags.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // A position at or before A, or at or after B, goes back to A. For example, with A=20
            // and B=60, progress 60 seeks to 20, and progress 20 seeks to 20 again.
            if(abRepeatMode){
                if(progress <= repeatStart){
                    player.seekTo(repeatStart);
                }else if(progress>=repeatEnd){
                    player.seekTo(repeatStart);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops polling so refreshes do not move the thumb under the finger.
            handler.removeCallbacks(progressCallback);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Passes the bar's 0 to 100 value to the player, redraws once, and restarts polling
            // only if playback continues.
            player.seekTo(seekBar.getProgress());
            refreshProgress();
            if(player.isPlaying()){
                handler.removeCallbacks(progressCallback);
                handler.post(progressCallback);
            }
        }
    };

    /**
     * Re-posts itself every UPDATE_PROGRESS_INTERVAL ms. The loop ends on its own once the player
     * stops or the activity is finishing or destroyed.
     */
    private Runnable progressCallback = () -> {
        if(!isDestroyed() && !isFinishing() && player.isPlaying()){
            refreshProgress();
            handler.postDelayed(this.progressCallback, UPDATE_PROGRESS_INTERVAL);
        }
    };

    private static final long UPDATE_PROGRESS_INTERVAL = 500;

    private void refreshProgress(){
        // Also runs while paused, so the 5 s jumps and seek releases update the labels without the
        // polling loop.
        if(player.isPlaying() || player.isPause()){
            int progress = player.getProgress();
            int duration = player.getDuration();

            tv_current_time.setText(TimeUtils.millis2String(progress, sdfTime));
            tv_total_time.setText(TimeUtils.millis2String(duration, sdfTime));
            // The percentage is rounded to a whole-number string and then parsed. For example,
            // 45000 of 180000 ms gives 25.0, text "25", and the bar at 25.
            String text = numberFormat.format(progress/(float)duration *100);
            seek_bar_progress.setProgress(Integer.valueOf(text));
        }
    }

    /**
     * Flattens chapterList in chapter order into a new PlayList and hands it to the player,
     * replacing whatever list it held.
     */
    private void setPlayList() {
        List<Record> recordList = new ArrayList<>();
        Progress progress = DownloadManager.getInstance().get(book.downloadUrl);
        // Local files are used only after a finished download. Records whose unpacked file exists
        // get filePath set in place on the shared Record objects, and the rest are added
        // unchanged.
        if(progress != null && progress.status == Progress.FINISH){
            for (Chapter chapter : chapterList) {
                for (Record record : chapter.recordList) {
                    String filePath = Constants.DOWNLOAD_DIR+book.bookId+ File.separator + record.fileName;
                    if(FileUtils.isFileExists(filePath)){
                        record.filePath = filePath;
                    }
                    recordList.add(record);
                }
            }
        }else{
            // Without a finished download, records go in as the presenter delivered them.
            for (Chapter chapter : chapterList) {
                recordList.addAll(chapter.recordList);
            }
        }

        PlayList playList = new PlayList();
        playList.setBookId(book.bookId);
        playList.setBookName(book.bookName);
        playList.setRecordList(recordList);
        playList.setRecordCount(recordList.size());
        playList.setBook(book);

        player.setPlayList(playList);
    }

    @Override
    protected void onDestroy() {
        // Stops player callbacks into this activity before it is torn down.
        player.unregisterCallback(this);
        // A playing player is kept so playback continues after leaving; an idle one is released.
        if (!player.isPlaying()) {
            player.releasePlayer();
        }
        // Detaches the listener so the download task stops calling into this activity's views.
        if(OkDownload.getInstance().hasTask(book.downloadUrl)){
            OkDownload.getInstance().getTask(book.downloadUrl).unRegister(downloadListener);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_record_list;
    }

    @OnClick({R.id.iv_return, R.id.ll_download, R.id.iv_ab, R.id.iv_previous, R.id.iv_previous_5s, R.id.iv_play, R.id.iv_next, R.id.iv_next_5s, R.id.iv_loop, R.id.tv_switch_rate})
    void onClick(View v){
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_ab:
                // A-B repeat needs a loaded record, so it toggles only when playing or paused.
                if(player.isPlaying() || player.isPause()){
                    abRepeatMode = !abRepeatMode;
                    iv_ab.setSelected(abRepeatMode);
                    player.setRepeatMode(abRepeatMode);
                    range_bar.setVisibility(abRepeatMode ? View.VISIBLE : View.GONE);
                    // A starts at the current bar position and B at the end; for example, the bar
                    // at 35 gives 35 to 100. The same reset runs when the mode is switched off.
                    repeatStart = seek_bar_progress.getProgress();
                    repeatEnd = 100;
                    range_bar.setRange(0, 100);
                    player.setRepeatRange(repeatStart, repeatEnd);
                    range_bar.setValue(repeatStart, repeatEnd);
                }else{
                    showMessage(getString(R.string.please_play_it_first));
                }
                break;
            case R.id.iv_previous:
                if(player.getPlayList() != null){
                    player.playPrevious();
                }
                break;
            case R.id.iv_previous_5s:
                // Refreshes right away so the labels move even when paused and polling is stopped.
                player.seekPervious5s();
                refreshProgress();
                break;
            case R.id.iv_play:
                // The play button builds a list from this book if the player has none.
                if(player.getPlayList()==null){
                    setPlayList();
                }
                if(player.isPlaying()){
                    player.pause();
                }else{
                    player.play();
                }
                break;
            case R.id.iv_next:
                if(player.getPlayList() != null){
                    player.playNext(true);
                }
                break;
            case R.id.iv_next_5s:
                // Refreshes right away so the labels move even when paused and polling is stopped.
                player.seekNext5s();
                refreshProgress();
                break;
            case R.id.iv_loop:
                player.switchPlayMode();
                break;
            case R.id.tv_switch_rate:
                // Speed switching is offered only on API 23 and up; switchRate returns the new
                // rate, whose name is shown.
                if(Build.VERSION.SDK_INT >= 23){
                    tv_switch_rate.setText(player.switchRate(player.getRate()).name);
                    tv_switch_rate.setTextColor(player.getRate().spend == 1.0f ? ContextCompat.getColor(this, R.color.color999999) : ContextCompat.getColor(this, R.color.cff0016));
                }else{
                    showMessage(getString(R.string.this_function_require_android_M_or_higher));
                }
                break;
            case R.id.ll_download:
                // The download starts only after the storage permission is granted.
                requestStoragePermission();
                break;
        }
    }

    /**
     * A、B句循环
     */
    private void repeatAB(Record record) {
        // Builds a dialog whose range bar spans 0 to record.videoTime. Moving either end rewrites
        // both the start and end time labels, and the start button only disables the bar.
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_play_ab_repeat);
        RangeSeekBar range_bar = dialog.findViewById(R.id.range_bar);
        TextView tv_start_time = dialog.findViewById(R.id.tv_start_time);
        TextView tv_end_time = dialog.findViewById(R.id.tv_end_time);
        TextView tv_start_repeat = dialog.findViewById(R.id.tv_start_repeat);

        tv_start_repeat.setOnClickListener(v -> {
            range_bar.setEnabled(false);

        });

        range_bar.setRange(0, record.videoTime);
        range_bar.setIndicatorTextDecimalFormat("0");
        range_bar.setValue(0, record.videoTime);
        tv_start_time.setText("开始时间:"+TimeUtils.millis2String(0, sdfTime));
        tv_end_time.setText("结束时间:"+TimeUtils.millis2String(record.videoTime, sdfTime));
        range_bar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                tv_start_time.setText("开始时间:"+TimeUtils.millis2String((long) leftValue, sdfTime));
                tv_end_time.setText("结束时间:"+TimeUtils.millis2String((long) rightValue, sdfTime));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private void requestStoragePermission() {
        // Requests MANAGE_EXTERNAL_STORAGE only; onGranted starts the download, and a denial does
        // nothing.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        downloadRecordBook();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                    }

                });
    }

    private void downloadRecordBook() {
        // Creates a download task keyed by the URL and saves it to the download database so
        // initView can restore its state later. The book rides along as extra2, and the listener
        // is attached before start.
        GetRequest<File> request = OkGo.<File>get(book.downloadUrl);
        OkDownload.request(book.downloadUrl, request)
                           .priority(100)
                           .folder(Constants.DOWNLOAD_DIR)
                           .extra1("1")
                           .extra2(book)
                           .save()
                           .register(downloadListener)
                           .start();
    }

    /**
     * @param context 跳转页面的上下文
     */
    public static void start(Context context, RecordBook book) {
        // Packs the book under the "book" key that initView reads back.
        Intent intent = new Intent(context, RecordListActivity.class);
        intent.putExtra("book", book);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage( String message) {

        // Info toast shown for 1500 ms without an icon.
        Toasty.info(this, message, 1500, false).show();
    }

    @Override
    public void getRecordListSuccessful(List<Chapter> list) {
        // Refilled in place because the adapter holds this same list.
        chapterList.clear();
        chapterList.addAll(list);
        // Marks records as local only when the stored download has finished.
        if(DownloadManager.getInstance().get(book.downloadUrl)!=null){
            recordListAdapter.setDownload(DownloadManager.getInstance().get(book.downloadUrl).status == Progress.FINISH);
        }
        // The highlight and label come from the player's current record, which can belong to
        // another book's list.
        if(player.isPlaying()){
            recordListAdapter.setPlayingChapter(player.getPlayList().getCurrentRecord().chapterId);
            recordListAdapter.setPlayingReocrd(player.getPlayList().getCurrentRecord().recordId);
            tv_current_record.setText(getString(R.string.current_playing) +player.getPlayList().getBookName()+"-"+player.getPlayList().getCurrentRecord().title);
            tv_current_record.setSelected(true);
        }
        recordListAdapter.notifyParentDataSetChanged(true);
    }

    @Override
    public void getRecordListFailed(String message) {
        showMessage(message);
    }

    @Override
    public void onSwitchRecord(Record record) {
        // Moves the highlight and updates the label. It also switches A-B repeat off, since the
        // range was set for the previous record.
        recordListAdapter.setPlayingChapter(record.chapterId);
        recordListAdapter.setPlayingReocrd(record.recordId);
        recordListAdapter.notifyParentDataSetChanged(true);

        tv_current_record.setText(getString(R.string.current_playing) +Player.getInstance().getPlayList().getBookName()+"-"+record.title);
        tv_current_record.setSelected(true);
        abRepeatMode = false;
        player.setRepeatMode(false);
        iv_ab.setSelected(abRepeatMode);
        range_bar.setVisibility(View.GONE);
    }

    @Override
    public void onPlayStatusChanged(boolean playing) {
        iv_play.setImageResource(playing?R.mipmap.icon_record_pause : R.mipmap.icon_record_play);
        // Polling runs only while playing; removing first keeps a single loop.
        if(playing){
            handler.removeCallbacks(progressCallback);
            handler.post(progressCallback);
        }else{
            handler.removeCallbacks(progressCallback);
        }
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {
        switch (playMode){
            case LIST:
                iv_loop.setImageResource(R.mipmap.icon_record_list);
                break;
            case SINGLE:
                iv_loop.setImageResource(R.mipmap.icon_record_single);
                break;
        }
    }

    /**
     * 解压缩功能.
     * 将zip文件解压到下载目录下.
     */
    AsyncTask<String,Void,Void> asyncTask =  new AsyncTask<String, Void, Void>() {
        @Override
        protected Void doInBackground(String... strings) {
            String zipPath = strings[0];
            String destDir = Constants.DOWNLOAD_DIR;
            // Creates the download directory if needed and unpacks into it. An IOException is only
            // logged, and onPostExecute still runs afterwards.
            FileUtils.createOrExistsDir(destDir);
            try {
                ZipUtils.unzipFile(zipPath, destDir);
            } catch (IOException e) {
                Loger.e(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Back on the main thread, rebuilds the play list so records point at the unpacked
            // files, then marks the list as downloaded.
            hideLoading();
            setPlayList();
            recordListAdapter.setDownload(true);
            recordListAdapter.notifyParentDataSetChanged(true);
        }
        @Override
        protected void onPreExecute() {
            // Shows the loading state before unzipping starts; onPostExecute hides it again.
            showLoading();
        }
    };


    /**
     * One listener serves a new download, a restored paused or failed one, and one already
     * running. It keeps the download button's enabled state and text in step with the task.
     */
    DownloadListener downloadListener = new DownloadListener(null) {
        @Override
        public void onStart(Progress progress) {
            ll_download.setEnabled(false);
        }

        @Override
        public void onProgress(Progress progress) {
            int percent = (int) (progress.fraction * 100);
            tv_download_progress.setText(percent+"%");
        }

        @Override
        public void onError(Progress progress) {
            // Re-enables the button so a tap restarts the download.
            ll_download.setEnabled(true);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            ll_download.setEnabled(false);
            iv_download_arrow.setVisibility(View.GONE);
            tv_download_progress.setVisibility(View.VISIBLE);
            tv_download_progress.setText(R.string.downloaded);
            // Unpacks the finished archive, then detaches this listener from the task.
            asyncTask.execute(progress.filePath);
            OkDownload.getInstance().getTask(book.downloadUrl).unRegister(this);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    };
}
