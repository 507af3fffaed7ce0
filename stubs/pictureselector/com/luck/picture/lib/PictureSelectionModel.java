// Stand-in for the PictureSelector library, v2 API (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The choices of one pick, then {@link #forResult}. There is no picker screen and no camera
 * here: the picture picked, or the one the camera "takes", is the newest image file in the
 * app's pictures folder (Context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)), where a
 * test or a person puts it. A single pick hands back that one; a multiple pick adds it to the
 * pre-selected ones (selectionData) while fewer than maxSelectNum are chosen. With cropping on,
 * the crop is the whole picture. No image there cancels the pick.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private final List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        selection.clear();
        if (selectionData != null) {
            selection.addAll(selectionData);
        }
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    /** Hands the pick to the listener on the main thread, as the picker's screen would on closing. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File picked = newestImage();
        List<LocalMedia> result = new ArrayList<>();
        if (picked != null) {
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getAbsolutePath());
            if (enableCrop) {
                media.setCutPath(picked.getAbsolutePath());
            }
            if (selectionMode == PictureConfig.MULTIPLE && !camera) {
                result.addAll(selection);
                boolean chosen = false;
                for (LocalMedia m : selection) {
                    chosen |= media.getPath().equals(m.getPath());
                }
                if (!chosen && result.size() < maxSelectNum) {
                    result.add(media);
                }
            } else {
                result.add(media);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked == null) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        });
    }

    private File newestImage() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.ROOT);
                boolean image = name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)");
                if (f.isFile() && image && (newest == null || f.lastModified() > newest.lastModified()
                        || f.lastModified() == newest.lastModified() && f.getName().compareTo(newest.getName()) > 0)) {
                    newest = f;
                }
            }
        }
        return newest;
    }
}
