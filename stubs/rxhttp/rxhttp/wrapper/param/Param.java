// Stand-in for the RxHttp library (rxhttp.wrapper.param): only the members this app calls.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * One request being built: method, URL with {name} path parts, query, form or JSON fields, a
 * body object and headers. It runs over the OkHttp client given to RxHttpPlugins, on the io
 * scheduler, and parses the answer with Gson.
 * <p>
 * A relative URL is resolved, when the request is built, against the Java system property
 * {@code schoolyard.server} if set, else against {@code CommonAPI.BASE_URL} of the app. Absolute
 * http/https URLs are used as given.
 */
public abstract class Param<P extends Param<P>> {

    /** add() goes into the query string (GET). */
    static final int QUERY = 0;
    /** add() goes into a form body. */
    static final int FORM = 1;
    /** add() goes into a JSON object body. */
    static final int JSON = 2;
    /** the body is the object given to setBody(), as JSON. */
    static final int BODY = 3;

    static final Gson GSON = new Gson();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final String TAG = "RxHttp";

    private final String method;
    private final int kind;
    private final String url;
    private final Map<String, Object> paths = new LinkedHashMap<>();
    private final List<Object[]> queries = new ArrayList<>();
    private final List<Object[]> fields = new ArrayList<>();
    private final Map<String, Object> jsonFields = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object body;
    private boolean assembled;

    protected Param(String method, int kind, String url) {
        this.method = method;
        this.kind = kind;
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private P self() {
        return (P) this;
    }

    /** A field: query for GET, form field for form requests, JSON member for JSON requests. */
    public P add(String key, Object value) {
        if (kind == QUERY) {
            queries.add(new Object[]{key, value});
        } else if (kind == FORM) {
            fields.add(new Object[]{key, value});
        } else {
            jsonFields.put(key, value);
        }
        return self();
    }

    /** Always a query parameter, also on form posts; a null value gives the bare key. */
    public P addQuery(String key, Object value) {
        queries.add(new Object[]{key, value});
        return self();
    }

    /** Replaces {key} in the URL. */
    public P addPath(String key, Object value) {
        paths.put(key, value);
        return self();
    }

    /** A null value adds nothing. */
    public P addHeader(String key, String value) {
        if (value != null) headers.add(key, value);
        return self();
    }

    /** The request body, written as JSON with Gson. */
    public P setBody(Object body) {
        this.body = body;
        return self();
    }

    /** Sends the request and parses the answer into the given type. */
    public <T> Observable<T> toObservable(Type type) {
        return Observable.<T>create(emitter -> {
            Call call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                String text = checkedBody(response).string();
                if (RxHttpPlugins.isDebug()) Log.d(TAG, response.request().url() + " <- " + text);
                T result = GSON.fromJson(text, type);
                if (result == null) throw new JsonParseException("empty response body");
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Downloads the answer into the file at destPath; emits that path when done. */
    public ObservableDownload toDownloadObservable(String destPath) {
        return new ObservableDownload(this, destPath);
    }

    /** Builds the OkHttp request; the plugins' assembly callback runs once, first. */
    synchronized Request buildRequest() {
        if (!assembled) {
            assembled = true;
            RxHttpPlugins.onParamAssembly(this);
        }
        HttpUrl.Builder urlBuilder = resolveUrl().newBuilder();
        for (Object[] q : queries) {
            urlBuilder.addQueryParameter((String) q[0], q[1] == null ? null : String.valueOf(q[1]));
        }
        HttpUrl httpUrl = urlBuilder.build();
        RequestBody requestBody = null;
        if (kind == FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Object[] f : fields) {
                form.add((String) f[0], f[1] == null ? "" : String.valueOf(f[1]));
            }
            requestBody = form.build();
        } else if (kind == JSON) {
            requestBody = RequestBody.create(GSON.toJson(jsonFields), JSON_TYPE);
        } else if (kind == BODY) {
            String json = body == null ? "" : GSON.toJson(body);
            requestBody = RequestBody.create(json, JSON_TYPE);
        }
        if (RxHttpPlugins.isDebug()) Log.d(TAG, method + " " + httpUrl);
        return new Request.Builder()
                .url(httpUrl)
                .headers(headers.build())
                .method(method, requestBody)
                .build();
    }

    /** The body of a 2xx answer; any other status throws HttpStatusCodeException. */
    static ResponseBody checkedBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (!response.isSuccessful()) {
            String text = responseBody == null ? "" : responseBody.string();
            throw new HttpStatusCodeException(response.code(),
                    response.code() + " " + response.request().url() + " " + text);
        }
        if (responseBody == null) throw new IOException("no response body");
        return responseBody;
    }

    private HttpUrl resolveUrl() {
        String path = url;
        for (Map.Entry<String, Object> e : paths.entrySet()) {
            path = path.replace("{" + e.getKey() + "}", encode(String.valueOf(e.getValue())));
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return HttpUrl.get(path);
        }
        HttpUrl resolved = HttpUrl.get(baseUrl()).resolve(path);
        if (resolved == null) throw new IllegalArgumentException("bad url: " + path);
        return resolved;
    }

    /** The server setting, read anew for every request; it always ends with a slash. */
    static String baseUrl() {
        String base = System.getProperty("schoolyard.server");
        if (base == null || base.isEmpty()) {
            try {
                base = (String) Class.forName("com.cydeto.schoolyard.http.CommonAPI")
                        .getField("BASE_URL").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no base URL: set schoolyard.server", e);
            }
        }
        return base.endsWith("/") ? base : base + "/";
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
