// Stand-in for AMap search's address (see GeocodeSearch): province, city and district; no finer parts are known.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    String province = "", city = "", cityCode = "", district = "";

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return "";
    }

    public String getNeighborhood() {
        return "";
    }

    public String getTowncode() {
        return "";
    }

    /**
     * Only province, city and district are joined; AMap's formatted address goes down to street
     * level.
     */
    public String getFormatAddress() {
        return province + city + district;
    }

    public List<BusinessArea> getBusinessAreas() {
        return new ArrayList<>();
    }

    public List<PoiItem> getPois() {
        return new ArrayList<>();
    }
}
