// Stand-in for Baidu map SDK's DistanceUtil: great-circle distance in metres.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.Gazetteer;
import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static double getDistance(LatLng a, LatLng b) {
        return a == null || b == null ? -1 : Gazetteer.distance(a, b);
    }
}
