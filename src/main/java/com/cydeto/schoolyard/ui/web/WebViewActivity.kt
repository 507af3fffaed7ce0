package com.cydeto.schoolyard.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.cydeto.schoolyard.app.UserManager
import com.cydeto.schoolyard.base.BaseActivity
import com.cydeto.schoolyard.databinding.ActivityWebViewBinding

/**
 * 用于加载网页的WebView Activity
 *
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    companion object {
        /**
         * For the Java screens: opens [url]; the title comes from the page (title and showTitle
         * have no use here).
         */
        @JvmStatic
        fun start(context: Context, url: String?, title: String?, showTitle: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra("url", url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Hosts of the app's own pages (and their subdomains): only their pages get the token
         * and may close the screen through the bridge.
         */
        private val OWN_HOSTS = listOf("app.example", "campus.example", "portal.example")
    }

    /**
     * AgentWeb实例
     */
    private lateinit var agentWeb: AgentWeb


    /**
     * 要加载的URL
     */
    @JvmField
    var url: String? = null

    /**
     * The page on show, as the web view last started it. The bridge reads it off the main thread.
     */
    @Volatile
    private var pageUrl: String? = null

    private fun ownPage(): Boolean {
        val page = Uri.parse(pageUrl ?: return false)
        val host = page.host ?: return false
        return page.scheme == "https" && OWN_HOSTS.any { host == it || host.endsWith(".$it") }
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        if (agentWeb.back()) {
            return
        }
        super.onLeftClick(titleBar)
    }


    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }


    override fun initView() {
        val urlBuilder = StringBuilder(url!!)

        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.flWebViewContainer, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    pageUrl = url
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.titleBar.setTitle(view?.title)
                }
            })
            .addJavascriptInterface("bridge", this)
            .createAgentWeb()
            .ready()
            .go(urlBuilder.toString())
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        agentWeb.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

//  region JS接口

    /**
     * @return 用户token; an empty one for a page that is not the app's own
     */
    @JavascriptInterface
    fun getToken(): String {
        return if (ownPage()) UserManager.getInstance().token ?: "" else ""
    }

    /**
     * @return 设备型号
     */
    @JavascriptInterface
    fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * @return 返回手机品牌
     */
    @JavascriptInterface
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * @return app包名
     */
    @JavascriptInterface
    fun getAppId(): String {
        return AppUtils.getAppPackageName()
    }

    /**
     * 点击返回按钮 (the app's own pages only)
     */
    @JavascriptInterface
    fun backClick() {
        if (ownPage()) finish()
    }

    /**
     * @return 获得sdk版本号
     */
    @JavascriptInterface
    fun getSDKINT(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * 动态更改标题栏标题
     *
     * @param titleText 标题文本
     */
    @JavascriptInterface
    fun setTitleText(titleText: String?) {
        ThreadUtils.runOnUiThread {
            binding.titleBar.setTitle(titleText)
        }
    }

    /**
     * 横屏
     */
    @JavascriptInterface
    fun setLandscape() {
        ScreenUtils.setLandscape(this)
    }

    /**
     * 竖屏
     */
    @JavascriptInterface
    fun setPortrait() {
        ScreenUtils.setPortrait(this)
    }
//  endregion
}
