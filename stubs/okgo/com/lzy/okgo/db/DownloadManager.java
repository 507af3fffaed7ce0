// Stand-in for the OkGo library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.db;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The download records, by tag. They are kept in memory and written (Java serialization) to
 * files/okgo/downloads.ser of the app, so they outlive the process as the real database does.
 */
public final class DownloadManager {

    private static DownloadManager instance;

    private final Map<String, Progress> records = new LinkedHashMap<>();
    private final File store;

    private DownloadManager(File store) {
        this.store = store;
        load();
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager(storeFile());
        return instance;
    }

    /** The record with this tag, or null. */
    public synchronized Progress get(String tag) {
        return records.get(tag);
    }

    /** Records not finished yet. */
    public synchronized List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<>();
        for (Progress p : records.values()) if (p.status != Progress.FINISH) list.add(p);
        return list;
    }

    /** Finished records. */
    public synchronized List<Progress> getFinished() {
        List<Progress> list = new ArrayList<>();
        for (Progress p : records.values()) if (p.status == Progress.FINISH) list.add(p);
        return list;
    }

    /** Adds or replaces the record under its tag and writes the records out. */
    public synchronized void replace(Progress progress) {
        records.put(progress.tag, progress);
        save();
    }

    public synchronized void delete(String tag) {
        records.remove(tag);
        save();
    }

    private static File storeFile() {
        try {
            Context context = Utils.getApp();
            return new File(context.getFilesDir(), "okgo/downloads.ser");
        } catch (RuntimeException e) {
            return null; // no app context: records stay in memory only
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (store == null || !store.isFile()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))) {
            for (Progress p : (List<Progress>) in.readObject()) {
                // a download cut off by the end of the process resumes as paused
                if (p.status == Progress.LOADING || p.status == Progress.WAITING) p.status = Progress.PAUSE;
                records.put(p.tag, p);
            }
        } catch (Exception e) {
            records.clear(); // unreadable store: start empty
        }
    }

    private void save() {
        if (store == null) return;
        File dir = store.getParentFile();
        if (dir != null) dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(new ArrayList<>(records.values()));
        } catch (Exception e) {
            // not writable: the records stay in memory
        }
    }
}
