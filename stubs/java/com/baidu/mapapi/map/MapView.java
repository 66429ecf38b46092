// Stand-in for Baidu map SDK's MapView: a plain view holding a BaiduMap; it draws the recorded
// polylines, markers and location dot on a blank background and pans on drag. No map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE = "com.baidu.mapapi.map.MapView.status";
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
        setWillNotDraw(false);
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Overlay o : map.overlays) {
            if (!(o instanceof Polyline) || ((Polyline) o).points.size() < 2) continue;
            Polyline line = (Polyline) o;
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                Point p = projection.toScreenLocation(line.points.get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.width);
            paint.setColor(line.color);
            canvas.drawPath(path, paint);
        }
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker) || ((Marker) o).icon == null) continue;
            Point p = projection.toScreenLocation(((Marker) o).position);
            Drawable d = ((Marker) o).icon.drawable(getContext());
            int w = Math.max(d.getIntrinsicWidth(), 1), h = Math.max(d.getIntrinsicHeight(), 1);
            d.setBounds(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
            d.draw(canvas);
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocation.latitude, map.myLocation.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 6 * density(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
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
