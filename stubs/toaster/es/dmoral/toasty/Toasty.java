// Stand-in for the Toasty library (es.dmoral.toasty): only the members this app calls.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/** Ready-made toasts over android.widget.Toast. */
public final class Toasty {

    private Toasty() {
    }

    /**
     * A plain toast of the message; the caller shows it. A duration of Toast.LENGTH_LONG or
     * above 2000 ms is long, any other short. The stand-in draws no icon.
     */
    public static Toast info(Context context, CharSequence message, int duration,
                             boolean withIcon) {
        boolean isLong = duration == Toast.LENGTH_LONG || duration > 2000;
        return Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
