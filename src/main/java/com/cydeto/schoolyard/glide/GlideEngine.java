package com.cydeto.schoolyard.glide;

import com.luck.picture.lib.engine.ImageEngine;

/** The picture picker's image engine: its thumbnails are loaded with Glide. One for the app. */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
