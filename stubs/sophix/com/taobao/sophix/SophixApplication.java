// Stand-in for the Sophix hot-fix library (com.taobao.sophix): only the members this app calls.
package com.taobao.sophix;

import android.app.Application;

/**
 * The application class an app with hot fixes extends. The real one loads patches before the
 * app's own Application (named by {@link SophixEntry}) starts; with no hot-fix service here, it is
 * a plain Application.
 */
public class SophixApplication extends Application {
}
