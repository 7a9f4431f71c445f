// Stand-in for AMap search's point of interest (see GeocodeSearch, which finds none).
package com.amap.api.services.core;

public class PoiItem {
    private String businessArea;

    public String getBusinessArea() {
        return businessArea;
    }
}
