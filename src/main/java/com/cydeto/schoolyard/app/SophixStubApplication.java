/*
 * Sets the app up for runtime patching. When the base context is attached, it installs MultiDex,
 * then configures the Sophix manager with the app's version name and a patch-load callback,
 * initializes it and asks it to fetch and load any new patch. The stub class names the real
 * application to Sophix.
 */
package com.cydeto.schoolyard.app;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.cydeto.schoolyard.R;

/******************************************
 * 类 描 述：热修复补丁处理
 ******************************************/
public class SophixStubApplication extends SophixApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // initSophix reads package info, which needs the base context that super.attachBaseContext
        // has just set.
        initSophix();
    }

    private void initSophix() {
        String appVersion = "0.0.0";
        try {
            // If the lookup throws, appVersion stays "0.0.0" and is still passed to setAppVersion.
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setEnableDebug(false)
                .setSecretMetaData(null, null, null)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 补丁加载回调通知
                    if (code == 12) {
                        // 表明新补丁生效需要重启
                        Toast.makeText(SophixStubApplication.this, R.string.fix_bugs_please_restart, Toast.LENGTH_SHORT).show();
                    }
                }).initialize();

        // This runs after initialize() on the same configured instance, so the query uses the
        // settings above.
        instance.queryAndLoadNewPatch();
    }

    @Keep
    @SophixEntry(App.class)
    static class RealApplicationStub {

    }
}
