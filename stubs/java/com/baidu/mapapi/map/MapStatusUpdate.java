// Stand-in for Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom, or a box to fit.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus from, float widthDp, float heightDp) {
        if (bounds != null) {
            LatLng c = bounds.getCenter();
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double latSpan = (bounds.northeast.latitude - bounds.southwest.latitude)
                    / Math.cos(Math.toRadians(c.latitude));
            double span = Math.max(Math.max(lngSpan / widthDp, latSpan / heightDp), 1e-9);
            // 0.8: leave a margin around the box.
            double z = Math.log(0.8 * 360 / (256 * span)) / Math.log(2);
            return new MapStatus(c, (float) Math.max(3, Math.min(21, Math.floor(z))));
        }
        return new MapStatus(target != null ? target : from.target,
                Float.isNaN(zoom) ? from.zoom : Math.max(3, Math.min(21, zoom)));
    }
}
