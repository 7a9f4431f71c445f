/*
 * An OkHttp interceptor that copies the non-empty entries of the supplied header map onto every
 * outgoing request, then passes it down the chain. With no INetworkRequestInfo, requests go
 * through unchanged.
 */
package com.dalsalix.network.interceptor;

import android.text.TextUtils;

import com.dalsalix.network.INetworkRequestInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private INetworkRequestInfo mNetworkRequestInfo;

    public RequestInterceptor(INetworkRequestInfo networkRequestInfo) {
        this.mNetworkRequestInfo = networkRequestInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();

        if (mNetworkRequestInfo != null) {
            // The map is fetched again for each key and for each value read, so a provider that
            // builds a new map per call is consulted several times per request.
            for (String key : mNetworkRequestInfo.getRequestHeaderMap().keySet()) {

                // Null and empty values are skipped. addHeader appends rather than replaces, so a
                // name already on the request ends up with two values.
                if (!TextUtils.isEmpty(mNetworkRequestInfo.getRequestHeaderMap().get(key))) {
                    builder.addHeader(key, mNetworkRequestInfo.getRequestHeaderMap().get(key));
                }
            }
        }

        Request request = builder.build();

        return chain.proceed(request);
    }
}
