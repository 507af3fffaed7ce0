// Stand-in for the StarrySky library (com.lzx.starrysky): only the members this app calls.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

/** Entry point: {@code StarrySky.with()} gives the one player. */
public final class StarrySky {

    private static PlayerControl player;

    private StarrySky() {
    }

    static synchronized void install(StarrySkyInstall config) {
        if (player != null) player.stopMusic();
        player = new PlayerControl(config.application, config.autoManagerFocus);
    }

    public static synchronized PlayerControl with() {
        if (player == null) player = new PlayerControl(null, false);
        return player;
    }
}
