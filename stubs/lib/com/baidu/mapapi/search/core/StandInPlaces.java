// Stand-in for the Baidu search SDK (not served here), not one of its classes: the places that the
// stand-in searches have named, so that a reverse geocode can answer a point from them. Nothing is
// asked of a server and no place list is kept in advance: a search for a name in a city names a
// place there, at a point derived from the two names (200-800 m from the city's own point, which
// is the point of the place of that name when one was named, else a point derived from its name).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInPlaces {

    /** A named place: its name, the place it was named in (or null), its point. */
    public static final class Place {
        public final String name;
        public final Place within;
        public final LatLng point;
        /** A spot (a suggestion) lies in a region: it is a street-level place, not a region. */
        public final boolean spot;

        Place(String name, Place within, LatLng point, boolean spot) {
            this.name = name;
            this.within = within;
            this.point = point;
            this.spot = spot;
        }

        /** The names of the places it lies in, outermost first, e.g. 深圳市南山区. */
        public String region() {
            return within == null ? "" : within.region() + within.name;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = region();
            info.location = point;
            return info;
        }
    }

    private static final double METRES_PER_DEGREE = 111320;
    private static final List<Place> places = new ArrayList<>();
    /** The region last asked for in each city (where the map was last taken there). */
    private static final Map<String, Place> lastRegion = new HashMap<>();

    private StandInPlaces() {
    }

    /**
     * The region of the given name in the city, named now if it is new (with the city when that is
     * new). A null or empty name names nothing.
     */
    public static synchronized Place region(String city, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (city == null || city.isEmpty()) {
            return place(null, name, false);
        }
        Place region = place(regionNamed(city), name, false);
        lastRegion.put(city, region);
        return region;
    }

    /**
     * A spot of the given name in the city: it lies in the region last asked for in that city (where
     * the map was last taken), else in the city itself.
     */
    public static synchronized Place spot(String city, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (city == null || city.isEmpty()) {
            return place(null, name, true);
        }
        Place within = lastRegion.get(city);
        return place(within != null ? within : regionNamed(city), name, true);
    }

    /** The named place nearest to the point, if one lies within the distance; else null. */
    public static synchronized Place nearest(LatLng point, double metres) {
        Place best = null;
        double bestDistance = metres;
        for (Place p : places) {
            double d = DistanceUtil.getDistance(point, p.point);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The places within the distance of the point, nearest first, leaving out those the place at it lies in. */
    public static synchronized List<Place> near(LatLng point, double metres, Place at) {
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if (DistanceUtil.getDistance(point, p.point) <= metres && !contains(p, at)) {
                found.add(p);
            }
        }
        java.util.Collections.sort(found, (a, b) -> Double.compare(
                DistanceUtil.getDistance(point, a.point), DistanceUtil.getDistance(point, b.point)));
        return found;
    }

    private static boolean contains(Place outer, Place inner) {
        for (Place p = inner == null ? null : inner.within; p != null; p = p.within) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** The latest region of this name, or a new one (in no other place) when there is none. */
    private static Place regionNamed(String name) {
        for (int i = places.size() - 1; i >= 0; i--) {
            if (!places.get(i).spot && places.get(i).name.equals(name)) {
                return places.get(i);
            }
        }
        return place(null, name, false);
    }

    private static Place place(Place within, String name, boolean spot) {
        for (Place p : places) {
            if (p.within == within && p.spot == spot && p.name.equals(name)) {
                return p;
            }
        }
        Place p = new Place(name, within, within == null ? pointOf(name) : near(within.point, name), spot);
        places.add(p);
        return p;
    }

    /** A point in China's latitudes and longitudes, derived from the name. */
    private static LatLng pointOf(String name) {
        int h = name.hashCode();
        return new LatLng(22 + (h & 0xffff) / 65535.0 * 18, 100 + ((h >>> 16) & 0xffff) / 65535.0 * 20);
    }

    /** A point 200-800 m from the given one, distance and bearing derived from the name. */
    private static LatLng near(LatLng from, String name) {
        int h = name.hashCode();
        double metres = 200 + (h & 0x3ff) / 1023.0 * 600;
        double bearing = ((h >>> 10) & 0x3ff) / 1023.0 * 2 * Math.PI;
        double dLat = metres * Math.cos(bearing) / METRES_PER_DEGREE;
        double dLng = metres * Math.sin(bearing) / (METRES_PER_DEGREE * Math.cos(Math.toRadians(from.latitude)));
        return new LatLng(from.latitude + dLat, from.longitude + dLng);
    }
}
