// Stand-in for AMap's geocoding service (it can't be reached here): reverse geocoding from the shop server's
// markets and area tree (Domain.BASE_URL_USER), the district being that of the market nearest the point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.dalsalix.network.Domain;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * getFromLocationAsyn asks market/current for the market nearest the point and finds its district id
 * in system/area/tree; the listener gets province, city and district names with code 1000 (an empty
 * address where no market is known), or a null result with 1802 when the server can't be reached.
 */
public final class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int SUCCESS = 1000, NETWORK_ERROR = 1802;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result;
            int code = SUCCESS;
            try {
                result = new RegeocodeResult(regeocode(query.getPoint()));
            } catch (Exception e) {
                result = null;
                code = NETWORK_ERROR;
            }
            RegeocodeResult answer = result;
            int answerCode = code;
            HANDLER.post(() -> {
                if (listener != null) listener.onRegeocodeSearched(answer, answerCode);
            });
        }, "GeocodeSearch").start();
    }

    private static RegeocodeAddress regeocode(LatLonPoint point) throws Exception {
        RegeocodeAddress address = new RegeocodeAddress();
        JsonElement market = get("shop-api/market/current?latitude=" + point.getLatitude() + "&longitude=" + point.getLongitude());
        if (market == null || !market.isJsonObject() || !market.getAsJsonObject().has("district")) return address;
        String district = market.getAsJsonObject().get("district").getAsString();
        for (JsonElement province : get("shop-api/system/area/tree").getAsJsonArray()) {
            for (JsonElement city : children(province)) {
                for (JsonElement area : children(city)) {
                    if (district.equals(area.getAsJsonObject().get("id").getAsString())) {
                        address.province = name(province);
                        address.city = name(city);
                        // cityCode holds the shop server's id of the city node, not the
                        // dialling-area city code that AMap returns.
                        address.cityCode = city.getAsJsonObject().get("id").getAsString();
                        address.district = name(area);
                    }
                }
            }
        }
        return address;
    }

    private static Iterable<JsonElement> children(JsonElement node) {
        JsonObject o = node.getAsJsonObject();
        return o.has("children") && o.get("children").isJsonArray() ? o.getAsJsonArray("children") : new JsonArray();
    }

    private static String name(JsonElement node) {
        return node.getAsJsonObject().get("name").getAsString();
    }

    /** The data of a shop server answer; fails on a transport or business error. */
    private static JsonElement get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Domain.BASE_URL_USER + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) throw new IllegalStateException(answer.get("message").getAsString());
            return answer.get("data");
        } finally {
            connection.disconnect();
        }
    }
}
