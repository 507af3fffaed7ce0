// Stand-in for the StarrySky library (com.lzx.starrysky): only the members this app calls.
package com.lzx.starrysky;

import android.app.Application;

/** Player setup: {@code StarrySkyInstall.init(app)....apply()}. */
public class StarrySkyInstall {

    final Application application;
    boolean autoManagerFocus;

    private StarrySkyInstall(Application application) {
        this.application = application;
    }

    public static StarrySkyInstall init(Application application) {
        return new StarrySkyInstall(application);
    }

    /** Ask for audio focus on play and pause when it is lost. */
    public StarrySkyInstall setAutoManagerFocus(boolean autoManagerFocus) {
        this.autoManagerFocus = autoManagerFocus;
        return this;
    }

    /** This stand-in shows no media notification, so the notification settings change nothing. */
    public StarrySkyInstall setNotificationSwitch(boolean notificationSwitch) {
        return this;
    }

    public StarrySkyInstall setNotificationType(int notificationType) {
        return this;
    }

    /** No foreground service is started by this stand-in. */
    public StarrySkyInstall startForegroundByWorkManager(boolean byWorkManager) {
        return this;
    }

    /** Installs a fresh player with these settings; the previous one is stopped. */
    public void apply() {
        StarrySky.install(this);
    }
}
