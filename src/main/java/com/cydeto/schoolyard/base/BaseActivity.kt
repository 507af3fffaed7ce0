/*
 * Gives view-binding screens a shared setup and shared helpers. onCreate runs in a fixed order:
 * route injection, setting the binding root as content, status and navigation bar styling,
 * title-bar click wiring, then the subclass's initView. Helpers cover toasts, one reused loading
 * popup, an image viewer, and a permission request that shows a description popup while the system
 * request is open. A confirm dialog can also send the user to the permission settings screen.
 * onDestroy cancels pending toasts and destroys the loading popup.
 */
package com.cydeto.schoolyard.base

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.therouter.TheRouter
import com.cydeto.schoolyard.ui.common.PermissionDescPopup

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), OnTitleBarListener {

    /**
     * Built on first access, which is the setContentView call in onCreate, so getViewBinding runs
     * once per activity and binding is ready inside initView.
     */
    val binding: VB by lazy { getViewBinding() }

    /**
     * One popup instance is shared by showLoading and hideLoading, so repeated calls reuse it
     * instead of stacking new popups.
     */
    private val loadingView: LoadingPopupView by lazy { initLoadingView() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any setup step, so whatever it fills in can already be read by initView.
        TheRouter.inject(this)
        // Must come before initStatusBar and initTitleBar, because both look up title_bar in the
        // view tree set here.
        setContentView(binding.root)
        initStatusBar()
        initTitleBar()
        initView()
    }

    override fun onDestroy() {
        Toaster.cancel()
        loadingView.destroy()
        super.onDestroy()
    }

    protected open fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            // When the layout has a title_bar view, it is passed to titleBar; the status bar is
            // painted white only when no such view exists.
            binding.root.findViewById<TitleBar>(com.cydeto.schoolyard.R.id.title_bar)
                ?.let { titleBar(it) } ?: run {
                statusBarColor(com.cydeto.schoolyard.R.color.white)
            }
            navigationBarColor(com.cydeto.schoolyard.R.color.white)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            // The earlier calls only configure the builder; nothing is applied until init runs.
            init()
        }
    }

    protected open fun initTitleBar() {
        // Layouts without a title_bar get no listener, so onLeftClick is never called for them.
        findViewById<TitleBar>(com.cydeto.schoolyard.R.id.title_bar)?.setOnTitleBarListener(this)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        // Skips finish when the activity is already closing, so repeated back clicks do nothing
        // more.
        if (!isDestroyed && !isFinishing) {
            finish()
        }
    }

    protected fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) Toaster.showLong(msg) else Toaster.showShort(msg)
    }

    /**
     * Back press and outside touch cannot close this popup, so it stays until hideLoading is
     * called.
     */
    private fun initLoadingView() = XPopup.Builder(this).apply {
        hasShadowBg(false)
        isLightStatusBar(true)
        isLightNavigationBar(true)
        dismissOnBackPressed(false)
        dismissOnTouchOutside(false)
    }.asLoading()

    protected fun showLoading(msg: String? = null) {
        loadingView.apply {
            setTitle(msg)
            show()
        }
    }

    protected fun hideLoading() {
        loadingView.dismiss()
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(this)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .isShowSaveButton(false)
            .show()
    }

    fun requestPermission(
        permissionArray: Array<String>,
        permissionDesc: String,
        callback: OnPermissionCallback
    ) {
        val context = this
        // The description popup is built up front but appears only once the interceptor launches
        // the system request.
        val view = XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(context, permissionDesc))
        XXPermissions.with(this)
            .permission(*permissionArray)
            // Shows the permission description while the system request is running
            .interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    super.launchPermissionRequest(activity, allPermissions, callback)
                    // Shown after super has launched the request, so the description sits over the
                    // request while it is open.
                    view.show()
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                    // Dismissed on every finish, whatever the skipRequest value, so the
                    // description never outlives the request.
                    view.dismiss()
                }
            })
            .request(callback)
    }

    /**
     * Shows a confirm dialog with no title and permissionDesc as its text; confirming opens the
     * permission settings screen for this activity.
     */
    fun permissionDenied(permissionDesc: String) {
        val activity = this
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asConfirm(null, permissionDesc) {
                XXPermissions.startPermissionActivity(activity)
            }
            .show()
    }

    protected abstract fun initView()

    protected abstract fun getViewBinding(): VB
}
