package com.cydeto.schoolyard.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils

object AppStoreUtils {
    /**
     * Intent that opens this app's page in whatever app store the device has; the caller checks
     * that one can take it.
     */
    fun getAppStoreIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName()))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
