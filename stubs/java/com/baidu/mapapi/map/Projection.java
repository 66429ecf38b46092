// Stand-in for Baidu map SDK's Projection: screen pixels to LatLng and back, linear around the centre
// (256 dp span 360 degrees at zoom 0, as web maps do).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width, height;
    private final double degPerPx, cosLat;

    Projection(MapStatus status, int width, int height, float density) {
        this.status = status;
        this.width = width;
        this.height = height;
        degPerPx = 360 / (256 * Math.pow(2, status.zoom)) / density;
        cosLat = Math.cos(Math.toRadians(status.target.latitude));
    }

    public LatLng fromScreenLocation(Point p) {
        return new LatLng(status.target.latitude - (p.y - height / 2.0) * degPerPx * cosLat,
                status.target.longitude + (p.x - width / 2.0) * degPerPx);
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) / degPerPx),
                (int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) / degPerPx / cosLat));
    }
}
