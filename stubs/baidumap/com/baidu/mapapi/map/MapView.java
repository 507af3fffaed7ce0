// Stand-in for the Baidu map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A map view. There are no map tiles here: it shows a plain ground with the map's circles,
 * markers and info window placed by their points around the centre, at a scale of
 * 2^(18 - zoom) metres per dp.
 */
public class MapView extends FrameLayout {

    private static final double METRES_PER_DEGREE = 111320;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> overlayViews = new ArrayList<>();
    private final List<LatLng> overlayPoints = new ArrayList<>();
    private final List<Integer> overlayOffsets = new ArrayList<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF3F1EC);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This map draws no scale bar. */
    public void showScaleControl(boolean show) {
    }

    /** This map draws no zoom buttons. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    void addOverlayView(View view, LatLng point, int yOffset) {
        overlayViews.add(view);
        overlayPoints.add(point);
        overlayOffsets.add(yOffset);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeOverlayViews() {
        for (View v : overlayViews) {
            removeView(v);
        }
        overlayViews.clear();
        overlayPoints.clear();
        overlayOffsets.clear();
        invalidate();
    }

    private double pixelsPerMetre() {
        return getResources().getDisplayMetrics().density / Math.pow(2, 18 - map.zoom);
    }

    private float xOf(LatLng p) {
        double metres = (p.longitude - map.center.longitude) * METRES_PER_DEGREE * Math.cos(Math.toRadians(map.center.latitude));
        return (float) (getWidth() / 2.0 + metres * pixelsPerMetre());
    }

    private float yOf(LatLng p) {
        double metres = (p.latitude - map.center.latitude) * METRES_PER_DEGREE;
        return (float) (getHeight() / 2.0 - metres * pixelsPerMetre());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each overlay view stands centred on its point, its bottom edge at the point.
        for (int i = 0; i < overlayViews.size(); i++) {
            View v = overlayViews.get(i);
            LatLng p = overlayPoints.get(i);
            if (p != null) {
                v.setTranslationX(xOf(p) - v.getMeasuredWidth() / 2f);
                v.setTranslationY(yOf(p) - v.getMeasuredHeight() + overlayOffsets.get(i));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CircleOptions c : map.circles) {
            if (c.center != null) {
                paint.setColor(c.fillColor);
                canvas.drawCircle(xOf(c.center), yOf(c.center), (float) (c.radius * pixelsPerMetre()), paint);
            }
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            LatLng me = new LatLng(map.myLocation.latitude, map.myLocation.longitude);
            paint.setColor(0xFF1695FF);
            canvas.drawCircle(xOf(me), yOf(me), 6 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
