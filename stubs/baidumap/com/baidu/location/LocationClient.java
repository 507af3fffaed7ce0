// Stand-in for the Baidu location SDK (com.baidu.location): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device. There is no positioning hardware here: the position is the one set in
 * the system properties schoolyard.latitude and schoolyard.longitude (decimal degrees), read at
 * each fix. Without both, each fix is a failed one (see {@link BDLocation}). Fixes reach the
 * listeners on the main thread: one after start, then one per scan span if that is 1000 ms or
 * more, until stop.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = read();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        handler.removeCallbacks(fix);
    }

    private static BDLocation read() {
        try {
            String lat = System.getProperty("schoolyard.latitude");
            String lng = System.getProperty("schoolyard.longitude");
            if (lat != null && lng != null) {
                return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                        BDLocation.TypeGpsLocation);
            }
        } catch (NumberFormatException ignored) {
            // An unreadable setting is no position.
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, BDLocation.TypeCriteriaException);
    }
}
