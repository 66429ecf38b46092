// Stand-in for Baidu map SDK's Polyline overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final int width, color;
    final List<LatLng> points;

    Polyline(BaiduMap map, PolylineOptions o) {
        super(map);
        width = o.width;
        color = o.color;
        points = o.points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
