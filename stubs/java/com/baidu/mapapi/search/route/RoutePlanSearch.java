// Stand-in for Baidu search SDK's RoutePlanSearch: a driving route is the great-circle distance
// times 1.3 (in whole metres), answered later on the main thread; RESULT_NOT_FOUND without both ends.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.Gazetteer;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult r = new DrivingRouteResult();
        if (option.from != null && option.to != null
                && option.from.getLocation() != null && option.to.getLocation() != null) {
            int metres = (int) Math.round(Gazetteer.distance(option.from.getLocation(), option.to.getLocation()) * 1.3);
            r.lines.add(new DrivingRouteLine(new RouteNode(option.from.getLocation()),
                    new RouteNode(option.to.getLocation()), metres));
            r.error = SearchResult.ERRORNO.NO_ERROR;
        }
        Gazetteer.post(() -> {
            if (listener != null && !destroyed) listener.onGetDrivingRouteResult(r);
        });
        // This is always true, even when an end is missing; in the SDK the returned flag tells
        // whether the search could be started.
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
