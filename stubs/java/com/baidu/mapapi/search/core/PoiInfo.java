// Stand-in for Baidu search SDK's PoiInfo: a named place with its address and location.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.Gazetteer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public static List<PoiInfo> of(List<Gazetteer.Place> places) {
        List<PoiInfo> out = new ArrayList<>();
        for (Gazetteer.Place p : places) {
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.location = p.latLng();
            out.add(info);
        }
        return out;
    }
}
