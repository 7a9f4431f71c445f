// Part of the replacement backend that stands in for the shop's server: farmer markets and the area tree.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** market/current, market/nearbypage and system/area/tree, from the seed's markets (with coordinates) and area tree. */
final class MarketArea {
    private final State st;

    MarketArea(StubServer s) {
        st = s.state;
        s.get("system/area/tree", false, r -> st.seed.get("areaTree"));
        s.get("market/current", false, r -> {
            double lat = num(r.need("latitude")), lng = num(r.need("longitude"));
            return nearby(st.markets().stream(), lat, lng).stream().findFirst().orElse(null);
        });
        s.get("market/nearbypage", false, r -> {
            Stream<JsonObject> all = st.markets().stream();
            String district = r.param("district"), name = r.param("marketName");
            if (district != null && !district.isEmpty()) all = all.filter(m -> State.str(m, "district").equals(district));
            if (name != null && !name.isEmpty()) all = all.filter(m -> State.str(m, "name").contains(name));
            String lat = r.param("latitude"), lng = r.param("longitude");
            List<JsonObject> found = lat == null || lng == null ? all.collect(Collectors.toList())
                    : nearby(all, num(lat), num(lng));
            return StubServer.page(found, r);
        });
    }

    private static double num(String v) {
        try { return Double.parseDouble(v); }
        catch (NumberFormatException e) { throw new StubServer.Fail(1, "经纬度有误"); }
    }

    /** The markets with their distance in metres from the point, nearest first. */
    private static List<JsonObject> nearby(Stream<JsonObject> markets, double lat, double lng) {
        return markets.map(m -> {
            JsonObject o = m.deepCopy();
            o.addProperty("distance", Math.round(distance(lat, lng, State.num(m, "latitude"), State.num(m, "longitude"))));
            return o;
        }).sorted(Comparator.comparingDouble(o -> State.num(o, "distance"))).collect(Collectors.toList());
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }
}
