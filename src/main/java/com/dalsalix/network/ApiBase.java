/*
 * Base for API clients that builds one Retrofit instance per object, over an OkHttp client whose
 * RequestInterceptor receives the statically held header source. Subclasses create their service
 * interfaces from retrofit, which uses Gson for bodies and returns RxJava 3 Observables, and hand
 * those Observables to ApiSubscribe to run them.
 */
package com.dalsalix.network;

import com.dalsalix.network.interceptor.RequestInterceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端基类。请求头信息在构造时取用，修改后需重新创建实例
 */
public abstract class ApiBase {

    /**
     * Content type for every body built by createRequestBody.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Static, so every client built after a call to setNetworkRequestInfo gets the same value; it
     * is null if nothing has been set.
     */
    private static INetworkRequestInfo networkRequestInfo;

    protected Retrofit retrofit;

    public ApiBase(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(networkRequestInfo))
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * 设置请求头信息，对之后创建的实例生效
     */
    public static void setNetworkRequestInfo(INetworkRequestInfo requestInfo) {
        networkRequestInfo = requestInfo;
    }

    /**
     * 在IO线程请求，在主线程回调
     */
    protected <T> void ApiSubscribe(Observable<T> observable, Observer<T> observer) {
        // subscribeOn runs the call on the IO pool and observeOn delivers onNext, onError and
        // onComplete on the main thread, so observers may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected RequestBody createRequestBody(String json) {
        return RequestBody.create(json, JSON);
    }

    protected RequestBody createRequestBody(JsonObject json) {
        // Serializes the JsonObject to its JSON text and reuses the string overload.
        return createRequestBody(json.toString());
    }
}
