package com.cydeto.schoolyard.http;

import com.cydeto.schoolyard.BuildConfig;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Java version's Retrofit client over {@link HttpService}. Its paths ("cydeto-school-plus/...",
 * "erp/...") resolve under the root of the server: the host of the setting {@code schoolyard.server}
 * (the same system property the Kotlin version's requests read), else of BuildConfig.API_HOST.
 * The setting is read at each getInstance(); a changed server gets a new client.
 */
public class HttpRetrofit {

    private static volatile HttpRetrofit instance;

    public final HttpService httpService;
    private final HttpUrl root;

    private HttpRetrofit(HttpUrl root) {
        this.root = root;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(toServer(chain.request(), root)))
                .build();
        httpService = new Retrofit.Builder()
                .baseUrl(root)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }

    public static HttpRetrofit getInstance() {
        HttpUrl root = root();
        HttpRetrofit current = instance;
        if (current == null || !current.root.equals(root)) {
            synchronized (HttpRetrofit.class) {
                current = instance;
                if (current == null || !current.root.equals(root)) {
                    current = new HttpRetrofit(root);
                    instance = current;
                }
            }
        }
        return current;
    }

    private static HttpUrl root() {
        String base = System.getProperty("schoolyard.server");
        if (base == null || base.isEmpty()) {
            base = BuildConfig.API_HOST;
        }
        return HttpUrl.get(base).resolve("/");
    }

    /**
     * With the setting given, a request for another host (the webcast service's absolute URLs)
     * goes to that server too, its path kept.
     */
    private static okhttp3.Request toServer(okhttp3.Request request, HttpUrl root) {
        String base = System.getProperty("schoolyard.server");
        HttpUrl url = request.url();
        if (base == null || base.isEmpty() || (url.host().equals(root.host()) && url.port() == root.port())) {
            return request;
        }
        return request.newBuilder()
                .url(url.newBuilder().scheme(root.scheme()).host(root.host()).port(root.port()).build())
                .build();
    }

    /** Requests run on the io scheduler, results arrive on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The same as {@link #schedulersTransformer()}. */
    public static <T> ObservableTransformer<T, T> toSubscribe() {
        return schedulersTransformer();
    }
}
