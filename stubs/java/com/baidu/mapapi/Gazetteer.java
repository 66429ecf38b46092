// Stand-in for the Baidu geo server's data: the places of stubs/resources/baidu/gazetteer.json, with great-circle distances.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Gazetteer {

    public static class Place {
        public String name, address, province, city, district;
        public double lat, lng;

        public LatLng latLng() {
            return new LatLng(lat, lng);
        }

        /** Province, city (once for a municipality), district and street address. */
        public String fullAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }
    }

    private static List<Place> places;

    private Gazetteer() {
    }

    public static synchronized List<Place> places() {
        if (places == null) {
            try (InputStreamReader in = new InputStreamReader(Gazetteer.class.getClassLoader()
                    .getResourceAsStream("baidu/gazetteer.json"), "UTF-8")) {
                places = Arrays.asList(new Gson().fromJson(in, Place[].class));
            } catch (Exception e) {
                throw new IllegalStateException("baidu/gazetteer.json unreadable", e);
            }
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double dLat = la2 - la1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The nearest place, or null when none lies within maxMetres. */
    public static Place nearest(LatLng p, double maxMetres) {
        Place best = null;
        double bestD = maxMetres;
        for (Place place : places()) {
            double d = distance(p, place.latLng());
            if (d <= bestD) {
                best = place;
                bestD = d;
            }
        }
        return best;
    }

    /** Places within radius metres of p, nearest first. */
    public static List<Place> near(LatLng p, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place place : places()) {
            if (distance(p, place.latLng()) <= radius) out.add(place);
        }
        out.sort((x, y) -> Double.compare(distance(p, x.latLng()), distance(p, y.latLng())));
        return out;
    }

    static String clean(String s) {
        return s == null ? "" : s.replaceAll("\\s+", "");
    }

    private static String shortName(String region) {
        return region.length() > 2 && (region.endsWith("市") || region.endsWith("省"))
                ? region.substring(0, region.length() - 1) : region;
    }

    /** Whether the region text (a city, or "province city district") names the place's province, city or district. */
    public static boolean inRegion(String region, Place p) {
        String r = clean(region);
        return r.isEmpty() || r.contains(shortName(p.city)) || r.contains(shortName(p.province))
                || r.contains(p.district);
    }

    /** Whether the keyword names the place (in its name or address, or the other way round). */
    public static boolean matches(String keyword, Place p) {
        String k = clean(keyword);
        return p.name.contains(k) || p.address.contains(k) || (k.length() >= 2 && k.contains(p.name));
    }

    /**
     * Forward geocoding: a named place or street address in the region gives that place; else the
     * centre of the places of the most specific region named (district, city, province); else null.
     */
    public static LatLng geocode(String city, String address) {
        String c = clean(city), a = clean(address), text = c + a;
        int bestScore = 0;
        List<Place> best = new ArrayList<>();
        for (Place p : places()) {
            if (!inRegion(c, p)) continue;
            int s = 0;
            if (text.contains(p.name)) s = 100;
            else if (a.length() >= 2 && p.name.contains(a)) s = 95;
            else if (text.contains(p.address)) s = 90;
            else if (a.length() >= 2 && p.address.contains(a)) s = 85;
            else if (text.contains(p.district)) s = 20;
            else if (text.contains(shortName(p.city))) s = 10;
            else if (text.contains(shortName(p.province))) s = 5;
            if (s > bestScore) {
                bestScore = s;
                best.clear();
            }
            if (s == bestScore && s > 0) best.add(p);
        }
        if (best.isEmpty()) return null;
        if (bestScore >= 85) return best.get(0).latLng();
        double lat = 0, lng = 0;
        for (Place p : best) {
            lat += p.lat;
            lng += p.lng;
        }
        return new LatLng(lat / best.size(), lng / best.size());
    }

    /** Answers as the SDK does: later, on the main thread. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
