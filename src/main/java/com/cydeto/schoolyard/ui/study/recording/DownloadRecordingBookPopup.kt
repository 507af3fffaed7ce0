/*
 * Shows a centered popup with a recording book's cover, name and zip size, then downloads the zip
 * into the external app cache and unzips it on an IO thread into the external app music directory.
 * After unzipping, it deletes the zip, saves a download record, dismisses itself and then notifies
 * Callback. The progress bar follows the download. Cancel dismisses the popup and deletes the zip
 * from the same cache path.
 */
package com.cydeto.schoolyard.ui.study.recording

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.RecordingBookDownloadManager
import com.cydeto.schoolyard.databinding.PopupDownloadRecordingBookBinding
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.RecordingBook
import java.io.File
import rxhttp.wrapper.param.RxHttp

class DownloadRecordingBookPopup(
    context: Context,
    val recordingBook: RecordingBook,
    val callback: Callback
) : CenterPopupView(context) {
    private val binding by lazy { PopupDownloadRecordingBookBinding.bind(popupImplView) }

    override fun onCreate() {
        binding.ivBookCover.setImageURI(recordingBook.picUrl)
        binding.tvBookName.text = recordingBook.shortName
        // Formats the byte count in the best-fitting unit with two decimal places.
        var fileInfo = ConvertUtils.byte2FitMemorySize(recordingBook.videoZipSize, 2)
        // Adds a note that the download will use mobile data when Wi-Fi is not connected.
        fileInfo += if (NetworkUtils.isWifiConnected()) "" else "(将要耗费流量)"
        binding.tvFileInfo.text = fileInfo
        // Debouncing keeps quick repeated taps from starting more than one download.
        ClickUtils.applySingleDebouncing(binding.tvDownload) {
            download()
        }
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            // The delete runs after the dismiss finishes, and it must build the same path that
            // download() writes to.
            dismissWith {
                val filePath =
                    PathUtils.getExternalAppCachePath() + File.separator + recordingBook.id + ".zip"
                FileUtils.delete(filePath)
            }
        }
    }

    private fun download() {
        val filePath =
            PathUtils.getExternalAppCachePath() + File.separator + recordingBook.id + ".zip"
        RxHttp.get(recordingBook.videoZipUrl)
            .toDownloadObservable(filePath)
            .onMainProgress { progress ->
                binding.progress.progress = progress.progress
            }
            .doOnSubscribe {
                // Once the download is subscribed, the Download button is hidden and Cancel is
                // shown in its place.
                binding.tvDownload.visibility = View.INVISIBLE
                binding.tvCancel.visibility = View.VISIBLE
            }
            .to(RxLife.toMain(this))
            .subscribe({ file ->
                unzip(zipFile = file)
            }, {
                Toaster.showShort(it.getErrorMsg())
            })
    }

    private fun unzip(zipFile: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<File>>() {
            override fun doInBackground(): List<File> {
                val destDirPath = PathUtils.getExternalAppMusicPath() + File.separator
                val unzipFiles = ZipUtils.unzipFile(zipFile, destDirPath)
                // This line runs only if unzipping did not throw. If it throws, onFail runs and
                // the zip stays in the cache.
                FileUtils.delete(zipFile)
                return unzipFiles
            }

            override fun onSuccess(result: List<File>) {
                // 保存成功记录
                RecordingBookDownloadManager.getInstance().saveDownloadRecord(recordingBook)
                dismissWith {
                    // The callback fires only after the dismiss has completed.
                    callback.onDownloadSuccess()
                }
            }

            override fun onFail(t: Throwable) {
                Toaster.showShort(t.getErrorMsg())
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_download_recording_book
    }

    interface Callback {
        fun onDownloadSuccess()
    }
}
