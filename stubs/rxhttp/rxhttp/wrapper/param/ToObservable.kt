// Stand-in for the RxHttp library (rxhttp.wrapper.param): only the members this app calls.
package rxhttp.wrapper.param

import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

/** The imported form of `toObservable<T>()`; same as the RxHttp member. */
inline fun <reified T : Any> Param<*>.toObservable(): Observable<T> =
    toObservable(object : TypeToken<T>() {}.type)
