// Stand-in for Baidu search SDK's GeoCoder: answers from the gazetteer, later on the main thread, to
// the listener set at answer time. Reverse geocoding names the nearest place within 50 km.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.Gazetteer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult r = new GeoCodeResult();
        r.address = option.address;
        r.location = Gazetteer.geocode(option.city, option.address);
        if (r.location != null) r.error = SearchResult.ERRORNO.NO_ERROR;
        Gazetteer.post(() -> {
            if (listener != null && !destroyed) listener.onGetGeoCodeResult(r);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        Gazetteer.Place p = option.location == null ? null : Gazetteer.nearest(option.location, 50000);
        if (p != null) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            r.address = p.fullAddress();
            r.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            r.addressDetail.province = p.province;
            r.addressDetail.city = p.city;
            r.addressDetail.district = p.district;
            // The surrounding places are the gazetteer entries within 1 km of the queried point,
            // nearest first, rather than points of interest returned by Baidu's server.
            r.poiList = PoiInfo.of(Gazetteer.near(option.location, 1000));
        }
        Gazetteer.post(() -> {
            if (listener != null && !destroyed) listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
