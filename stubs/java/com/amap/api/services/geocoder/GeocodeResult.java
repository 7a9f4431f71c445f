// Stand-in for AMap search's forward geocoding result (see GeocodeSearch; never produced).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
