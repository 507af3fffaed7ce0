/*
 * Shows one recording book as a chapter list and drives a StarrySky player for it. When a book is
 * present, initView checks whether it was downloaded. getChapter then fetches its chapters, and
 * disposeRecordingList turns them into list rows and SongInfo entries. Each entry's URL is either
 * a local file or the remote sound URL. Row and transport clicks call the player, while player
 * events and progress, received only between onResume and onPause, update the play button, time
 * labels, seek bar and row highlighting. A successful download from the title bar's right button
 * rewrites queued songs to local paths.
 */
package com.cydeto.schoolyard.ui.study.recording

import android.view.View
import android.widget.SeekBar
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PathUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.manager.PlaybackStage
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.RecordingBookDownloadManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityRecordingPlayBinding
import com.cydeto.schoolyard.databinding.LayoutRecordingItemBinding
import com.cydeto.schoolyard.http.HttpResult
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.Recording
import com.cydeto.schoolyard.http.resp.RecordingBook
import com.cydeto.schoolyard.http.resp.RecordingChapter
import com.cydeto.schoolyard.utils.SundryUtils
import java.io.File
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

class RecordingPlayActivity : BaseActivity<ActivityRecordingPlayBinding>(),
    OnPlayerEventListener, OnPlayProgressListener {

    /**
     * Values stepped through by spendIndex; each tap on tvSpend passes the next one to
     * onDerailleur and shows it, so the starting index 1 displays 1.0.
     */
    private val derailleur = arrayOf(0.5f, 1.0f, 1.5f, 2.0f, 3.0f)

    /**
     * Nothing in this class assigns it, so it must hold the book before initView runs; when null
     * no chapters load and the download action does nothing.
     */
    @JvmField
    var book: RecordingBook? = null
    /**
     * True once the book's files are on the device; selects local paths in disposeRecordingList
     * and shows each row's download marker.
     */
    var isDownload: Boolean = false
    private var spendIndex = 1
    /**
     * disposeRecordingList inspects the song this control is already playing before deciding
     * whether to replace its play list.
     */
    val player: PlayerControl = StarrySky.with()

    override fun getViewBinding() = ActivityRecordingPlayBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false)
            .apply {
                transparentNavigationBar()
            }.init()
    }

    override fun onRightClick(titleBar: TitleBar) {
        downloadBook()
    }

    override fun initView() {
        binding?.apply {
            binding.tvSpend.text = derailleur[spendIndex].toString()
            rvChapter.linear().setup {
                addType<Recording> { R.layout.layout_recording_item }
                // Rows and songs share the fileId string as the song id, so a tap plays the
                // matching queued song.
                onClick(R.id.cl_recording) {
                    val model = getModel<Recording>()
                    player.playMusicById(model.fileId.toString())
                }
                onBind {
                    val model = getModel<Recording>()
                    val itemRecordingBinding = getBinding<LayoutRecordingItemBinding>()
                    itemRecordingBinding.apply {
                        tvRecordingName.text = model.title
                        // Highlights the row whose fileId matches the playing song; rows are
                        // rebound through notifyDataSetChanged whenever play state changes.
                        if (player.isCurrMusicIsPlaying(model.fileId.toString())) {
                            ivPlayStatus.setImageResource(R.drawable.icon_recording_playing)
                            tvRecordingName.setTextColor(ColorUtils.getColor(R.color.cFCB400))
                        } else {
                            ivPlayStatus.setImageResource(R.drawable.icon_recording_idle)
                            tvRecordingName.setTextColor(ColorUtils.getColor(R.color.c333333))
                        }
                        tvDownloadStatus.visibility =
                            if (isDownload) View.VISIBLE else View.INVISIBLE
                    }
                }
            }

            binding.ivPlay.setOnClickListener {
                // Taps while buffering are ignored.
                if (player.isBuffering) return@setOnClickListener
                if (player.isPlaying) {
                    player.pauseMusic()
                    binding.rvChapter.bindingAdapter.notifyDataSetChanged()
                } else {
                    // A paused song resumes; otherwise, with nothing started yet, the first song
                    // in the play list is played, and an empty list does nothing.
                    if (player.isPaused) {
                        player.restoreMusic()
                    } else {
                        if (player.playList.isNotEmpty()) {
                            val songInfo = player.playList.first()
                            player.playMusicByInfo(songInfo)
                        }
                    }
                    binding.rvChapter.bindingAdapter.notifyDataSetChanged()
                }
            }

            binding.ivNext.setOnClickListener {
                player.skipToNext()
            }

            binding.ivPrevious.setOnClickListener {
                player.skipToPrevious()
            }

            binding.ivSeek5.setOnClickListener {
                if (player.isPlaying) {
                    val currentPosition = player.playingPosition
                    // Steps back 5000 ms, clamped at 0: at 3200 ms it seeks to 0, at 12000 ms to
                    // 7000. Only acts while playing.
                    val skipCurrentPosition = if (currentPosition < 5000) 0L else {
                        currentPosition - 5000
                    }
                    player.seekTo(skipCurrentPosition)
                }
            }

            binding.tvSpend.setOnClickListener {
                // Wraps after the last entry: index 4 (3.0) goes back to 0 (0.5).
                spendIndex = if (spendIndex == derailleur.size - 1) {
                    0
                } else {
                    spendIndex + 1
                }
                player.onDerailleur(false, derailleur[spendIndex])
                binding.tvSpend.text = derailleur[spendIndex].toString()
            }

            binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                // Progress is treated as a percent of duration, matching onPlayProgress, so
                // releasing at 40 on a 300000 ms song seeks to 120000 ms; releases while not
                // playing are ignored.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (player.isPlaying) {
                        val xPro = seekBar.progress
                        val duration = player.duration
                        val seekToPosition = xPro * duration / 100
                        player.seekTo(seekToPosition)
                    }
                }

            })

            book?.let {
                // The download state must be set before getChapter so song URLs point at local
                // files when they exist.
                isDownload = RecordingBookDownloadManager.instance.bookIsDownload(it)
                binding.titleBar.title = it.shortName
                getChapter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners are keyed by the class name and attached only while in the foreground, so
        // progress never reaches the views while paused.
        player.addPlayerEventListener(this, javaClass.name)
        player.setOnPlayProgressListener(this, javaClass.name)
    }

    override fun onPause() {
        super.onPause()
        player.removeProgressListener(javaClass.name)
        player.clearPlayerEventListener()
    }

    private fun getChapter() {
        // Loads the book's chapters; a non-200 code shows the server message, an error shows its
        // error text, and null data does nothing. RxLife delivers results on the main thread tied
        // to this activity.
        RxHttp.get("book/chapter/{bookId}")
            .addPath("bookId", book?.id!!)
            .toObservable<HttpResult<List<RecordingChapter>>>(
                typeOf<HttpResult<List<RecordingChapter>>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.code == 200) {
                    val recordingList = result.data
                    recordingList?.run {
                        disposeRecordingList(this)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, { throwable ->
                showMessage(throwable.getErrorMsg())
            })
    }

    /**
     * Flattens chapters into one row list and one song list in the same order. Each Recording's
     * title is overwritten with its chapter name and two spaces in front, e.g. chapter "Unit 1"
     * and title "Part A" become "Unit 1  Part A".
     */
    private fun disposeRecordingList(recordingList: List<RecordingChapter>) {
        val videoList = mutableListOf<Recording>()
        val songInfoList = mutableListOf<SongInfo>()
        recordingList.forEach { chapter ->
            chapter.bookFileList.forEach { recording ->
                recording.title = "${chapter.chapterName}  ${recording.title}"
                videoList.add(recording)
                // Downloaded files live at the app music path, then the book id, then fileName,
                // the same path onDownloadSuccess builds.
                val songUrl = if (isDownload)
                    "${
                        PathUtils.getExternalAppMusicPath()
                    }${File.separator}${book?.id}${File.separator}${recording.fileName}"
                else recording.soundUrl
                songInfoList.add(
                    SongInfo.create(recording.fileId.toString(), songUrl).apply {
                        book?.picUrl?.let { this.songCover = it }
                        this.duration = recording.videoTime
                        this.songName = recording.title
                        // The Recording rides along in objectValue so the book id and file name
                        // can be read back from queued songs.
                        this.objectValue = recording
                    }
                )
            }
        }
        binding.rvChapter.setModels(videoList)
        val playingSong = player.nowPlayingSongInfo
        // With nothing playing the play list is just replaced without stopping.
        if (playingSong == null) {
            player.clearPlayList()
            player.addPlayList(songInfoList)
        } else {
            // Replace the play list only when the current song belongs to another book
            val recording = playingSong.objectValue as? Recording
            // A song whose objectValue is not a Recording yields a null bookId and is treated as
            // belonging to another book.
            if (recording?.bookId != book?.id) {
                player.stopMusic()
                player.clearPlayList()
                player.addPlayList(songInfoList)
            }
        }
    }

    override fun onPlayProgress(currPos: Long, duration: Long) {
        // Positions arrive in milliseconds and are cut to whole seconds for the labels; progress
        // is the percent played, e.g. 90000 of 360000 ms gives 25.
        val playTime = SundryUtils.second2hour(currPos / 1000)
        val totalTime = SundryUtils.second2hour(duration / 1000)
        binding.tvCurrentTime.text = playTime
        binding.tvTotalTime.text = totalTime
        binding.seekbar.progress = (currPos / duration.toFloat() * 100f).toInt()
    }

    override fun onPlaybackStageChange(stage: PlaybackStage) {
        // Only these three stage names change the UI; any other stage leaves it as is. Rows are
        // rebound on play and pause so the highlight follows the current song.
        when (stage.stage) {
            "IDLE" -> {
                binding.ivPlay.setImageResource(R.drawable.icon_player_play)
            }
            "PLAYING" -> {
                binding.ivPlay.setImageResource(R.drawable.icon_player_pause)
                binding.rvChapter.bindingAdapter.notifyDataSetChanged()
            }
            "PAUSE" -> {
                binding.ivPlay.setImageResource(R.drawable.icon_player_play)
                binding.rvChapter.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * An already downloaded book only gets a message; otherwise a popup performs the download and
     * cannot be dismissed by touching outside it.
     */
    private fun downloadBook() {
        book?.let {
            if (isDownload) {
                showMessage("本册录音已下载")
            } else {
                XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .hasShadowBg(true)
                    .isLightNavigationBar(true)
                    .dismissOnTouchOutside(false)
                    .isLightStatusBar(true)
                    .asCustom(
                        DownloadRecordingBookPopup(
                            this@RecordingPlayActivity,
                            it,
                            object : DownloadRecordingBookPopup.Callback {
                                override fun onDownloadSuccess() {
                                    isDownload = true
                                    // Queued songs are pointed at the local files in place, so
                                    // later plays use the device copies without reloading
                                    // chapters.
                                    player.playList.forEach { songInfo ->
                                        val recording = songInfo.objectValue as Recording
                                        val localSongUrl = "${
                                            PathUtils.getExternalAppMusicPath()
                                        }${File.separator}${book?.id}${File.separator}${recording.fileName}"
                                        songInfo.songUrl = localSongUrl
                                    }
                                    // Rebinding shows each row's download marker now that
                                    // isDownload is true.
                                    binding.rvChapter.bindingAdapter.notifyDataSetChanged()
                                }
                            })
                    ).show()
            }
        }
    }
}
