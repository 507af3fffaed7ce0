// Stand-in for the RxHttp library (rxhttp.wrapper.param.RxHttp): only the members this app calls.
package rxhttp.wrapper.param

import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

/**
 * The request builder the app starts from, e.g. `RxHttp.get("userInfo/")`. All building and
 * sending is done by [Param].
 */
class RxHttp private constructor(method: String, kind: Int, url: String) :
    Param<RxHttp>(method, kind, url) {

    /** Sends the request and parses the answer into T, generic types included. */
    inline fun <reified T : Any> toObservable(): Observable<T> =
        toObservable(object : TypeToken<T>() {}.type)

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttp("GET", QUERY, url)

        @JvmStatic
        fun postForm(url: String) = RxHttp("POST", FORM, url)

        @JvmStatic
        fun postJson(url: String) = RxHttp("POST", JSON, url)

        @JvmStatic
        fun postBody(url: String) = RxHttp("POST", BODY, url)

        @JvmStatic
        fun putForm(url: String) = RxHttp("PUT", FORM, url)

        @JvmStatic
        fun putBody(url: String) = RxHttp("PUT", BODY, url)

        @JvmStatic
        fun deleteForm(url: String) = RxHttp("DELETE", FORM, url)
    }
}
