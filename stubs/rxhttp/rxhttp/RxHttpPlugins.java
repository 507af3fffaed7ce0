// Stand-in for the RxHttp library (rxhttp.RxHttpPlugins): only the members this app calls.
package rxhttp;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

/**
 * Global RxHttp settings: the OkHttp client every request goes through, debug logging and a
 * callback that may change each request (headers) before it is sent.
 */
public final class RxHttpPlugins {

    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private OkHttpClient client;
    private boolean debug;
    private Consumer<Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        INSTANCE.client = client;
        return INSTANCE;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    /** The client given to init, or a default one when init was never called. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (INSTANCE.client == null) INSTANCE.client = new OkHttpClient();
        return INSTANCE.client;
    }

    public static boolean isDebug() {
        return INSTANCE.debug;
    }

    /** Runs the assembly callback on a request that is about to be built. */
    public static void onParamAssembly(Param<?> param) {
        Consumer<Param<?>> callback = INSTANCE.onParamAssembly;
        if (callback == null) return;
        try {
            callback.accept(param);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
