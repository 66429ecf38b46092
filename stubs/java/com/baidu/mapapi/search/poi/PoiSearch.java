// Stand-in for Baidu search SDK's PoiSearch: keyword search over the gazetteer (in a city, in a box,
// or near a point, nearest first), answered later on the main thread; RESULT_NOT_FOUND for an empty page.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.Gazetteer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption o) {
        List<Gazetteer.Place> found = new ArrayList<>();
        for (Gazetteer.Place p : Gazetteer.places()) {
            if (Gazetteer.inRegion(o.city, p) && Gazetteer.matches(o.keyword, p)) found.add(p);
        }
        return answer(found, o.pageNum, o.pageCapacity);
    }

    public boolean searchInBound(PoiBoundSearchOption o) {
        List<Gazetteer.Place> found = new ArrayList<>();
        for (Gazetteer.Place p : Gazetteer.places()) {
            if (o.bound.contains(p.latLng()) && Gazetteer.matches(o.keyword, p)) found.add(p);
        }
        return answer(found, o.pageNum, o.pageCapacity);
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        List<Gazetteer.Place> found = new ArrayList<>();
        for (Gazetteer.Place p : Gazetteer.near(o.location, o.radius)) {
            if (Gazetteer.matches(o.keyword, p)) found.add(p);
        }
        return answer(found, o.pageNum, o.pageCapacity);
    }

    private boolean answer(List<Gazetteer.Place> found, int pageNum, int pageCapacity) {
        final PoiResult r = new PoiResult();
        int from = pageNum * pageCapacity;
        if (from < found.size()) {
            r.allPoi = PoiInfo.of(found.subList(from, Math.min(found.size(), from + pageCapacity)));
            r.error = SearchResult.ERRORNO.NO_ERROR;
        }
        Gazetteer.post(() -> {
            if (listener != null && !destroyed) listener.onGetPoiResult(r);
        });
        // Always true here, even when the page is empty or past the end; in the Baidu SDK the
        // return value reports whether the search could be started, and the result comes only
        // through the listener.
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
