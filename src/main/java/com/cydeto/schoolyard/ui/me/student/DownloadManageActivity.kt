/*
 * Lists the recording books held by RecordingBookDownloadManager and lets the user delete them.
 * initView sets up a linear list whose rows show the cover, the short name, the file count and the
 * formatted zip size, plus a delete button. getData reloads the list from the manager and switches
 * between the empty and content states. A delete goes through a confirmation popup. Then, on an IO
 * thread, it removes the book's folder and its download record, and on success it reloads the
 * list.
 */
package com.cydeto.schoolyard.ui.me.student

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.app.RecordingBookDownloadManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityDownloadManageBinding
import com.cydeto.schoolyard.databinding.LayoutDownloadRecordingBookItemBinding
import com.cydeto.schoolyard.http.resp.RecordingBook
import com.cydeto.schoolyard.ui.common.CommonPopupCallback
import com.cydeto.schoolyard.ui.common.CommonWarringPopup
import java.io.File

/**
 * 下载管理
 */
class DownloadManageActivity : BaseActivity<ActivityDownloadManageBinding>() {
    override fun getViewBinding(): ActivityDownloadManageBinding {
        return ActivityDownloadManageBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.rvRecordingBook.linear().setup {
            addType<RecordingBook>(R.layout.layout_download_recording_book_item)

            // The row's root is closed with smoothClose before the popup opens, and the row's
            // model is handed to confirmDelete.
            onClick(R.id.tv_delete) {
                val bean = getBinding<LayoutDownloadRecordingBookItemBinding>()
                val item = getModel<RecordingBook>()

                bean.root.smoothClose()
                confirmDelete(item)//确认删除下载
            }

            onBind {
                val bean = getBinding<LayoutDownloadRecordingBookItemBinding>()
                val item = getModel<RecordingBook>()

                bean.ivBookCover.setImageURI(item.picUrl)
                bean.tvBookName.text = item.shortName

                //格式化压缩包大小
                val videoSize = ConvertUtils.byte2FitMemorySize(item.videoZipSize, 2)

                // byte2FitMemorySize with precision 2 picks the unit from the size. For example,
                // 1572864 bytes gives 1.50MB, which is shown after the file count.
                bean.tvBookInfo.text = "${item.videoFileNum}个文件共计${videoSize}"
            }
        }

        binding.refreshLayout.onRefresh {
            // Refresh waits 1000 ms on the UI thread before reloading from the stored records.
            ThreadUtils.runOnUiThreadDelayed({
                getData()
            }, 1000)
        }

        getData()
    }

    /**
     * Runs on the calling thread. An empty result shows the empty state without calling setModels,
     * so the adapter keeps its previous models behind that view.
     */
    fun getData() {
        val allDownload = RecordingBookDownloadManager.getInstance().getAllDownload()
        if (allDownload.isEmpty()) {
            binding.refreshLayout.showEmpty()
        } else {
            binding.refreshLayout.showContent()
            binding.rvRecordingBook.setModels(allDownload)
        }

    }

    /**
     * 确认删除下载
     */
    fun confirmDelete(model: RecordingBook) {
        // Only onYes is overridden in the callback, so deletion starts only on confirmation.
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(
                CommonWarringPopup(
                    this,
                    R.drawable.icon_confirm_delete,
                    "确定要删除您的下载吗？",
                    null, "取消", "确定",
                    object : CommonPopupCallback {
                        override fun onYes() {
                            deleteRecordingBook(model)
                        }

                    })
            )
            .show()
    }

    /**
     * 删除下载课本
     */
    private fun deleteRecordingBook(item: RecordingBook) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // Each book has its own folder named by its id under the app's external music
                // directory; for example, id 12 maps to that path plus /12/.
                val bookPath = PathUtils.getExternalAppMusicPath() + File.separator + item.id + File.separator
                val deleteFileRes = FileUtils.delete(bookPath)

                // The record is removed whatever deleteFileRes is; only the file result decides
                // the message and the reload.
                RecordingBookDownloadManager.getInstance().removeDownloadRecord(item)

                return deleteFileRes
            }

            // A null or false result shows the failure message and does not reload the list.
            override fun onSuccess(result: Boolean?) {
                if (result == true) {
                    showMessage("删除成功")
                    getData()
                } else showMessage("删除失败")
            }

        })
    }
}
