/*
 * Centered update prompt built from a CheckUpdate result. It offers an app store update, a direct
 * APK download, and an ignore button that is hidden when the update is forced. Downloading swaps
 * the buttons for a progress bar while the file is written to the external app cache. When it
 * completes, install permission is requested and the APK is installed after the popup dismisses. A
 * failed download restores the buttons with the same forced-update rule.
 */
package com.cydeto.schoolyard.ui.common

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.rxjava.rxlife.RxLife
import com.cydeto.schoolyard.R
import com.cydeto.schoolyard.databinding.PopupUpdateAppBinding
import com.cydeto.schoolyard.http.getErrorMsg
import com.cydeto.schoolyard.http.resp.CheckUpdate
import com.cydeto.schoolyard.utils.AppStoreUtils
import java.io.File
import rxhttp.wrapper.param.RxHttp

/**
 * 应用更新提示
 */
class UpdatePopup(
    context: Context,
    private val checkUpdate: CheckUpdate
) : CenterPopupView(context) {

    private val binding: PopupUpdateAppBinding by lazy {
        PopupUpdateAppBinding.bind(popupImplView)
    }

    override fun onCreate() {
        // For example, a versionName of 2.1 gives "新版本2.1" on the first line, then a blank line,
        // then the description.
        binding.tvUpdateContent.text =
            "新版本" + checkUpdate.versionName + "\n\n" + checkUpdate.versionDes
        ClickUtils.applySingleDebouncing(binding.tvUpdate) { appStoreUpdate() }
        ClickUtils.applySingleDebouncing(binding.tvDownload) { downloadApk() }
        ClickUtils.applySingleDebouncing(binding.tvIgnore) { dismiss() }
        // A forced update leaves no button that only closes the popup.
        binding.tvIgnore.visibility = if (checkUpdate.isForceUpdate) View.GONE else View.VISIBLE
    }

    /**
     * 下载APK
     */
    private fun downloadApk() {
        // The file name is fixed, so each download writes to the same path as the previous one.
        val path =
            PathUtils.getExternalAppCachePath() + File.separator + "campus.apk"
        RxHttp.get(checkUpdate.updateUrl)
            .toDownloadObservable(path)
            .onMainProgress {
                binding.progress.progress = it.progress
            }
            .doOnSubscribe {
                binding.tvUpdate.visibility = View.GONE
                binding.tvDownload.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
                binding.tvIgnore.visibility = View.GONE
            }
            .to(RxLife.toMain(this as LifecycleOwner))
            .subscribe({
                // Installs only when the returned path is an existing file.
                if (FileUtils.isFile(it)) {
                    installAPK(it)
                }
            }, {
                Toaster.showShort(it.getErrorMsg())
                binding.tvUpdate.visibility = View.VISIBLE
                binding.tvDownload.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                // Puts the controls back the way onCreate set them.
                binding.tvIgnore.visibility = if (checkUpdate.isForceUpdate) View.GONE else View.VISIBLE
            })
    }

    /**
     * 安装APK
     */
    private fun installAPK(filePath: String) {
        XXPermissions.with(context)
            .permission("android.permission.REQUEST_INSTALL_PACKAGES")
            .request { permissions: MutableList<String>, all: Boolean ->
                dismissWith {
                    // Started from dismissWith's completion so installation begins after the popup
                    // has closed.
                    AppUtils.installApp(filePath)
                }
            }
    }

    /**
     * 应用市场更新
     */
    private fun appStoreUpdate() {
        val intent = AppStoreUtils.getAppStoreIntent()
        // Checks that some app can handle the store intent before starting it; otherwise shows a
        // toast saying no app store is available.
        if (IntentUtils.isIntentAvailable(intent)) {
            context.startActivity(intent)
        } else {
            Toaster.showShort("无可用的应用商店")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_update_app
    }

}
