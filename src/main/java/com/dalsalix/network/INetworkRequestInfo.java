/*
 * Supplies a debug flag and a header map. RequestInterceptor copies the map's non-empty values
 * onto each request.
 */
package com.dalsalix.network;

import java.util.HashMap;

public interface INetworkRequestInfo {
    boolean isDebug();

    HashMap<String, String> getRequestHeaderMap();
}
