// Stand-in for the Baidu map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map shown by a MapView: its centre and zoom, and what is drawn on it. Markers become
 * image views standing on their points; a tap on one tells the marker click listener. Circles
 * are painted under them; an info window's view stands above its point.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Told of a tap on a marker. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<CircleOptions> circles = new ArrayList<>();
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12;
    boolean myLocationEnabled;
    MyLocationData myLocation;
    private OnMarkerClickListener markerClickListener;
    private View infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Only the normal map type is drawn. */
    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Draws a marker or a circle as its options are now. */
    public void addOverlay(OverlayOptions options) {
        if (options instanceof CircleOptions) {
            CircleOptions c = (CircleOptions) options;
            circles.add(new CircleOptions().fillColor(c.fillColor).center(c.center).radius(c.radius));
            view.invalidate();
        } else if (options instanceof MarkerOptions) {
            MarkerOptions m = (MarkerOptions) options;
            Marker marker = new Marker(m.position, m.title);
            ImageView image = new ImageView(view.getContext());
            if (m.icon != null) {
                image.setImageResource(m.icon.resId);
            }
            image.setContentDescription(m.title);
            image.setOnClickListener(v -> {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            });
            view.addOverlayView(image, m.position, 0);
        }
    }

    /** Shows the window's view above its point, in place of any window shown before. */
    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = window.view;
        if (infoWindow.getParent() != null) {
            ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        }
        view.addOverlayView(infoWindow, window.position, window.yOffset);
    }

    /** Removes every marker, circle and info window. */
    public void clear() {
        circles.clear();
        infoWindow = null;
        view.removeOverlayViews();
    }

    /** Moves to the new centre and zoom at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        center = update.center;
        zoom = update.zoom;
        view.requestLayout();
        view.invalidate();
    }
}
