/*
 * Gives view-binding fragments a shared setup and shared helpers. The binding lives only between
 * onCreateView and onDestroyView. initView runs in onViewCreated, once the binding is set. The
 * loading popup is dismissed with each view and destroyed only with the fragment, so a recreated
 * view reuses it. Toast, image viewer, permission request and settings-redirect helpers work the
 * same as the activity version, but are built from the fragment's context.
 */
package com.cydeto.schoolyard.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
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

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Kept nullable so the views can be released in onDestroyView while the fragment instance
     * stays alive.
     */
    private var _binding: VB? = null
    /**
     * Lazily built from the current context on first use, after which the same instance is kept
     * until onDestroy.
     */
    private val loadingView: LoadingPopupView by lazy { initLoadingView() }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView()

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView; only use
     * it while the view exists.
     */
    val binding: VB
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after onCreateView has stored the binding, so initView can read binding safely.
        initView()
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed views be freed while the fragment may stay on
        // the back stack.
        _binding = null
        Toaster.cancel()
        // Only dismissed here; the popup object is kept so a recreated view can show it again, and
        // it is destroyed in onDestroy.
        loadingView.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        loadingView.destroy()
        super.onDestroy()
    }

    private fun initLoadingView() = XPopup.Builder(context).apply {
        hasShadowBg(false)
        isLightStatusBar(true)
        dismissOnBackPressed(false)
        dismissOnTouchOutside(false)
    }.asLoading()

    /**
     * Shows the shared popup without setting a title.
     */
    protected fun showLoading() {
        loadingView.show()
    }

    protected fun showLoading(msg: String) {
        loadingView.apply {
            setTitle(msg)
            show()
        }
    }

    protected fun hideLoading() {
        loadingView.dismiss()
    }

    protected fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) Toaster.showLong(msg) else Toaster.showShort(msg)
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(context)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .isShowSaveButton(false)
            .show()
    }

    fun requestPermission(
        permissionArray: Array<String>,
        permissionDesc: String,
        callback: OnPermissionCallback
    ) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        val view = XPopup.Builder(requireContext())
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(requireContext(), permissionDesc))
        // The request is tied to the fragment itself rather than to its activity.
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
                    // Shown after super has launched the request and dismissed when it finishes,
                    // keeping the description visible only while the request is open.
                    view.show()
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                    view.dismiss()
                }
            })
            .request(callback)
    }

    fun permissionDenied(permissionDesc: String) {
        val fragment = this
        XPopup.Builder(requireContext())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asConfirm(null, permissionDesc) {
                // The settings screen is opened from the fragment.
                XXPermissions.startPermissionActivity(fragment)
            }
            .show()
    }
}
