// Stand-in for the RxHttp library (rxhttp.wrapper.param): only the members this app calls.
package rxhttp.wrapper.param;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.Progress;

/**
 * A download: streams the answer into a file on the io scheduler, reports progress on the main
 * thread when the percent changes, then emits the file path.
 */
public class ObservableDownload extends Observable<String> {

    private final Param<?> param;
    private final String destPath;
    private Consumer<Progress> progressConsumer;

    ObservableDownload(Param<?> param, String destPath) {
        this.param = param;
        this.destPath = destPath;
    }

    /** Progress callbacks, run on the main thread. */
    public ObservableDownload onMainProgress(Consumer<Progress> progressConsumer) {
        this.progressConsumer = progressConsumer;
        return this;
    }

    @Override
    protected void subscribeActual(Observer<? super String> observer) {
        Observable.<String>create(emitter -> {
            Call call = RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = Param.checkedBody(response);
                write(body, new File(destPath));
                emitter.onNext(destPath);
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    private void write(ResponseBody body, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(new Progress(percent, done, total));
                    }
                }
            }
        }
        if (lastPercent != 100) post(new Progress(100, done, total));
    }

    private void post(Progress progress) {
        Consumer<Progress> consumer = progressConsumer;
        if (consumer == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                consumer.accept(progress);
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        });
    }
}
