// Stand-in for the OkGo library (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;

/** A request: URL, parameters and a tag; run at once (execute()) or in the background. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final String url;
    protected final List<Object[]> params = new ArrayList<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.add(new Object[]{key, value});
        return (R) this;
    }

    /** The OkHttp request for this URL and these parameters. */
    public abstract okhttp3.Request generateRequest();

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.client().newCall(generateRequest()).execute();
    }

    /**
     * Sends the request in the background. onStart, progress and the result are delivered on the
     * main thread; a status outside 200..299 is an error with an HttpException.
     */
    public void execute(Callback<T> callback) {
        OkGo.runOnUiThread(() -> {
            callback.onStart(this);
            EXECUTOR.execute(() -> {
                okhttp3.Response raw = null;
                try {
                    raw = OkGo.client().newCall(generateRequest()).execute();
                    if (!raw.isSuccessful()) throw new HttpException(raw.code(), raw.message());
                    T body = callback.convertResponse(raw);
                    Response<T> ok = Response.success(body, raw);
                    OkGo.runOnUiThread(() -> callback.onSuccess(ok));
                } catch (Throwable t) {
                    Response<T> error = Response.error(t, raw);
                    OkGo.runOnUiThread(() -> callback.onError(error));
                } finally {
                    if (raw != null) raw.close();
                }
            });
        });
    }

    /** The URL with the string parameters as query. */
    protected HttpUrl urlWithQuery() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Object[] p : params) {
            if (p[1] instanceof String) builder.addQueryParameter((String) p[0], (String) p[1]);
        }
        return builder.build();
    }
}
