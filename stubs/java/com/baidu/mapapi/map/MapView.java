// Stand-in for Baidu map SDK's MapView: a plain view holding a BaiduMap that records the map's status,
// overlays and markers; it pans on drag. It draws nothing (no renderer, no map tiles).
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE = "com.baidu.mapapi.map.MapView.status";
    private final BaiduMap map = new BaiduMap(this);
    boolean laidOut;
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle state) {
        double[] s = state == null ? null : state.getDoubleArray(STATE);
        if (s != null) map.status = new MapStatus(new LatLng(s[0], s[1]), (float) s[2]);
    }

    public void onSaveInstanceState(Bundle out) {
        MapStatus s = map.status;
        out.putDoubleArray(STATE, new double[]{s.target.latitude, s.target.longitude, s.zoom});
    }

    /**
     * Empty here, while the SDK's MapView resumes and pauses its map drawing in onResume and
     * onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        map.setOnMapStatusChangeListener(null);
        map.setOnMarkerClickListener(null);
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    // Before layout, sizes are taken as a 360 x 640 dp screen.
    int widthPx() {
        return getWidth() > 0 ? getWidth() : Math.round(360 * density());
    }

    int heightPx() {
        return getHeight() > 0 ? getHeight() : Math.round(640 * density());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut && r > l && b > t) {
            laidOut = true;
            map.loaded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only one-finger panning is handled here; the SDK's view also zooms, rotates and tilts on
        // gestures, as the other UiSettings flags govern.
        if (!map.getUiSettings().scroll) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    map.dragStart();
                }
                if (dragging) map.dragBy(e.getX() - lastX, e.getY() - lastY);
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) map.dragEnd();
                else map.tap(e.getX(), e.getY());
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
