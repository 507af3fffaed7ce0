// Stand-in for the OkGo library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Saves the answer as a file in a folder and reports progress. */
public abstract class FileCallback implements Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    /** A null file name takes the last part of the URL path. */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        // A null folder fails here with an exception, unlike OkGo, which then saves into a
        // download folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // Without a given name, this stub takes it only from the URL path, unlike OkGo, which
        // first looks at the Content-Disposition header of the answer.
        String name = destFileName != null ? destFileName : fileNameOf(response.request().url());
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("no response body");
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = dir.getPath();
        progress.fileName = name;
        progress.filePath = file.getPath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300) {
                    lastReport = now;
                    report(progress);
                }
            }
        }
        progress.status = Progress.FINISH;
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        Progress copy = new Progress();
        copy.url = progress.url;
        copy.folder = progress.folder;
        copy.fileName = progress.fileName;
        copy.filePath = progress.filePath;
        copy.status = progress.status;
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.status == Progress.FINISH ? 1f
                : progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        OkGo.runOnUiThread(() -> downloadProgress(copy));
    }

    /** The last part of the URL path, or a made-up name when there is none. */
    public static String fileNameOf(okhttp3.HttpUrl url) {
        String last = url.pathSegments().isEmpty() ? "" : url.pathSegments().get(url.pathSegments().size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
