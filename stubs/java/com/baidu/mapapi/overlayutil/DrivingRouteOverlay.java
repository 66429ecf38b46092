// Stand-in for the driving-route overlay the app carries from Baidu's map samples, written from its
// callers: the route's line plus start and end markers (getStartMarker/getTerminalMarker, or a
// drawn green "起" / red "终" badge when they return null).
package com.baidu.mapapi.overlayutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> list = new ArrayList<>();
        if (mRouteLine == null) return list;
        // Joins only start and end with one straight line, while the sample overlay draws the
        // route through each step's points.
        list.add(new PolylineOptions().width(10).color(0xCC3A7BD5).points(Arrays.asList(
                mRouteLine.getStarting().getLocation(), mRouteLine.getTerminal().getLocation())));
        BitmapDescriptor start = getStartMarker(), end = getTerminalMarker();
        list.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                .icon(start != null ? start : badge(0xFF2E9B45, "起")));
        list.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                .icon(end != null ? end : badge(0xFFD8342C, "终")));
        return list;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    private static BitmapDescriptor badge(int color, String label) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(30, 30, 28, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, 30, 41, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
