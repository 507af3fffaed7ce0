/*
 * Sets up the shared libraries once per process before any screen runs. onCreate first publishes
 * the instance, then runs LitePal, MMKV, the HTTP stack, image loading, refresh defaults,
 * utilities, the audio player, permissions and toasts, in that order. MMKV starts early so that
 * the device id and the user storage read by the request hook exist before any request is sent.
 * RxHttp and Fresco each get their own OkHttp client, built from the same timeout settings.
 */
package com.cydeto.schoolyard.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lzx.starrysky.StarrySkyInstall
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param
import java.util.UUID
import java.util.concurrent.TimeUnit

class App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files here, before onCreate, so classes outside the main dex
        // can load during the initialisation that follows.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other step so getInstance works for the later init code and for screens.
        // The field is lateinit, so reading it before this point throws.
        app = this
        org.litepal.LitePal.initialize(this)
        initMMKV()
        initRxHttp()
        initFresco()
        initRefreshLayout()
        initUtils()
        initPlayer()

        initXXPermission()
        initToaster()
    }

    private fun initUtils() {
        Utils.init(this)
    }

    private fun initToaster() {
        Toaster.init(this)
    }

    private fun initXXPermission() {
        XXPermissions.setCheckMode(false)

    }

    private fun initMMKV() {
        MMKV.initialize(this)
        // A random id is made only when none is stored, so the same device_uuid survives restarts
        // for as long as the MMKV data exists.
        if (!MMKV.defaultMMKV().contains("device_uuid")) {
            val uuid = UUID.randomUUID().toString()
            MMKV.defaultMMKV().putString("device_uuid", uuid)
        }
    }

    private fun initRxHttp() {
        val plugins = RxHttpPlugins
            .init(getOkHttpClient())
            .setDebug(false)
        // The hook runs for every request RxHttp assembles, so the headers reflect the state at
        // send time. Login-Token is added only while UserManager holds a non-empty user id.
        plugins.setOnParamAssembly { param: Param<*> ->
            param.addHeader("App-Version", AppUtils.getAppVersionName())
            param.addHeader("OS-Type", "2")
            param.addHeader("OS-Version", DeviceUtils.getSDKVersionCode().toString())
            param.addHeader("Client-Type", "Android-OS")
            param.addHeader("App-Code", "2")
            if (UserManager.instance.isLogin) {
                param.addHeader("Login-Token", UserManager.instance.token)
            }
        }
    }

    private fun getOkHttpClient(): OkHttpClient {
        // A new client is built on each call, so RxHttp and Fresco get separate clients that share
        // only the 20-second connect, write and read timeouts.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        return builder.build()
    }


    //SmartRefreshLayout 下拉刷新配置
    private fun initRefreshLayout() {
        // These are global defaults, so every SmartRefreshLayout that sets no header or footer of
        // its own shows the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            //全局设置
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            //全局设置
            ClassicsFooter(context)
        }
    }

    //fresco 图片加载框架
    private fun initFresco() {
        // Fresco fetches images through its own OkHttp client, with the pipeline set to buffer
        // memory chunks and the Java transcoder.
        Fresco.initialize(
            this,
            OkHttpImagePipelineConfigFactory.newBuilder(this, getOkHttpClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build()
        )
    }

    /**
     * 初始化 音频播放框架
     */
    private fun initPlayer() {
        StarrySkyInstall.init(this)
            .setAutoManagerFocus(true) //自动管理焦点
            .setNotificationSwitch(true) //是否开启notification
            .setNotificationType(1) //notification 样式
            .startForegroundByWorkManager(true) //是否通过WorkManager startForeground
            .apply()
    }


    companion object {
        /**
         * lateinit, so getInstance throws if it is called before onCreate has run.
         */
        private lateinit var app: App

        /** The running application (set in onCreate), for the Java screens. */
        @JvmStatic
        fun getInstance(): App = app
    }
}
