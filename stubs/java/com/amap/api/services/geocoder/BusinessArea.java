// Stand-in for AMap search's business area (see GeocodeSearch, which finds none).
package com.amap.api.services.geocoder;

public class BusinessArea {
    private String name;

    public String getName() {
        return name;
    }
}
