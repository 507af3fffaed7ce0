/*
 * Shows a loading popup that fetches the exam resource archive from url and unpacks it into
 * Constants.EXAM_RESOURCE_DIR, where ChooseQuestionFragment looks for local audio. The work starts
 * in onCreate: the resource folder is emptied, OkGo downloads the file into Constants.DOWNLOAD_DIR
 * while the title reports progress, and on success the archive is extracted on an IO thread. After
 * extraction the popup dismisses and then calls onDownloadSuccessful on its XPopup callback; a
 * download or extraction error sets a message title and dismisses without calling it.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.cydeto.schoolyard.Constants;
import com.cydeto.schoolyard.utils.SundryUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownloadResourcePopup extends LoadingPopupView {

    private String url;

    public DownloadResourcePopup(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        downloadResource();
    }

    private void downloadResource() {
        // Old files are deleted before the download starts, so files from an earlier archive
        // cannot be found by name once the new one is unpacked. If the download then fails, the
        // folder stays empty.
        FileUtils.createOrExistsDir(Constants.EXAM_RESOURCE_DIR);
        FileUtils.deleteFilesInDir(Constants.EXAM_RESOURCE_DIR);
        OkGo.<File>get(url).execute(new FileCallback(Constants.DOWNLOAD_DIR, null) {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                unZipResource(file);
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                setTitle("开始下载");
            }

            @Override
            public void downloadProgress(Progress progress) {
                // The title shows the result SundryUtils.accuracy gives for bytes received, total
                // bytes and 1.
                String percent = SundryUtils.accuracy(progress.currentSize,progress.totalSize,1);
                setTitle("进度" + percent);
            }

            @Override
            public void onError(Response<File> response) {
                // An HttpException gets the network message, and any other failure shows the
                // response message; the popup dismisses right after either one.
                if (response.getException() instanceof HttpException) {
                    setTitle("网络问题");
                } else {
                    setTitle("下载出错" + response.message());
                }
                dismiss();
            }
        });
    }

    private void unZipResource(File file) {
        // Extraction runs on an IO thread so the main thread is not held up; onSuccess and onFail
        // then update the title and dismiss.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                unzipInto(file, FileUtils.getFileByPath(Constants.EXAM_RESOURCE_DIR));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                setTitle("解压完成");
                // The popup's XPopup callback must implement ResourceSuccessfulCallback or this
                // cast throws; dismissWith calls it only after the popup has closed.
                ResourceSuccessfulCallback xPopupCallback = (ResourceSuccessfulCallback) popupInfo.xPopupCallback;
                dismissWith(() -> xPopupCallback.onDownloadSuccessful());

            }

            @Override
            public void onFail(Throwable t) {
                setTitle("解压失败" + t.getMessage());
                dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Extracts each entry of zip under destDir, creating folders as needed and copying file bytes
     * in 8 KB chunks. Any error stops extraction with an IOException, which leaves the entries
     * already written in place.
     */
    private static void unzipInto(File zip, File destDir) throws IOException {
        // The trailing separator makes the prefix test exact: with destDir /data/res, an entry
        // that resolves to /data/res2/x fails because it does not start with /data/res/.
        String destPath = destDir.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                // An entry whose resolved path leaves destDir, such as ../x, stops the whole
                // extraction, and the error reaches onFail.
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Entry outside of target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!FileUtils.createOrExistsDir(out)) {
                        throw new IOException("Cannot create directory: " + out);
                    }
                } else {
                    // Parent folders are created even when the archive lists no directory entry
                    // for them.
                    if (!FileUtils.createOrExistsDir(out.getParentFile())) {
                        throw new IOException("Cannot create directory: " + out.getParentFile());
                    }
                    try (InputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                         OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                    }
                }
            }
        }
    }
}
