// Stand-in for Baidu location SDK's LocationClient: on start() it reports, later on the main thread,
// the location in the system property baidu.location ("lat,lng"), else the gazetteer's first place.
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.Gazetteer;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        String setting = System.getProperty("baidu.location");
        final BDLocation fix;
        if (setting != null && setting.contains(",")) {
            String[] latLng = setting.split(",");
            fix = new BDLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        } else {
            Gazetteer.Place p = Gazetteer.places().get(0);
            fix = new BDLocation(p.lat, p.lng);
        }
        Gazetteer.post(() -> {
            if (!started) return;
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
