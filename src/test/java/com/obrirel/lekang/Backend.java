/*
 * Starts an in-process StubServer when constructed, points every Domain base URL at it, and resets
 * the app's cached API instances and LiveEventBus wiring, so screens built afterwards talk to it.
 * Tests drive the server directly with post and get. Both send JSON over java.net.http and parse
 * the reply into a JsonObject. signIn runs the SMS login exchange and saves the resulting User
 * through UserDB. waitUntil pumps the Robolectric main looper between polls so callbacks from the
 * app's requests can run. stop must follow every test.
 */
package com.obrirel.lekang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.db.UserDB;
import com.dalsalix.network.ApiBase;
import com.dalsalix.network.Domain;
import com.dalsalix.network.errorhandler.ExceptionHandle;
import com.dalsalix.network.observer.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.utils.AppUtils;
import com.obrirel.lekang.api.AddressApi;
import com.obrirel.lekang.api.AppApi;
import com.obrirel.lekang.api.CartApi;
import com.obrirel.lekang.api.FileApi;
import com.obrirel.lekang.api.OtherApi;
import com.obrirel.lekang.api.StallApi;
import com.obrirel.lekang.application.NetworkRequestInfo;
import com.obrirel.module_user.api.LoginApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: the replacement backend in-process, with the app's base URLs pointed at it. */
public final class Backend {
    public static final String MOBILE = "13800138000";

    /**
     * Started in the field initialiser, so the server is already listening when the constructor
     * reads baseUrl.
     */
    public final StubServer server = new StubServer().start();

    public Backend() {
        Domain.BASE_URL_USER = server.baseUrl();
        Domain.BASE_URL_FILE = server.baseUrl();
        Domain.BASE_URL_JIN_GANG = server.baseUrl();
        Domain.WE_CHAT_URL = server.baseUrl();
        // Dropped after the URLs change so that no API instance made before this point is reused
        // by the test.
        clearApis();
        // LiveEventBus keeps its application and cross-process receiver for the JVM's life: hand it this test's.
        ReflectionHelpers.setStaticField(AppUtils.class, "sApplication", null);
        ReflectionHelpers.setField(LiveEventBusCore.get(), "isRegisterReceiver", false);
        LiveEventBus.config().setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Resets each API singleton the tests use and gives ApiBase a fresh NetworkRequestInfo. signIn
     * calls this again after saving the user, so requests made from then on are built after the
     * user is stored.
     */
    public static void clearApis() {
        AppApi.clearInstance();
        AddressApi.clearInstance();
        CartApi.clearInstance();
        StallApi.clearInstance();
        LoginApi.clearInstance();
        FileApi.clearInstance();
        OtherApi.clearInstance();
        ApiBase.setNetworkRequestInfo(new NetworkRequestInfo());
    }

    /** Signs the seed user in by SMS, as the login screen would, and stores it as the app does. */
    public User signIn() {
        return signIn(MOBILE);
    }

    /** Signs in the user with this mobile number (the seed's other user has past orders and invoices). */
    public User signIn(String mobile) {
        // The code is not taken from this reply: lastSmsCode reads the one the server recorded for
        // this number, so the send must happen first.
        post("shop-api/passport/send-sms-code", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject answer = post("shop-api/passport/login-by-sms",
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastSmsCode(mobile) + "\"}");
        // The login reply's data object is mapped straight onto User; its token is what tests
        // later pass as the token argument.
        User user = new Gson().fromJson(answer.get("data"), User.class);
        UserDB.getInstance().saveUser(user);
        clearApis();
        return user;
    }

    public JsonObject post(String path, String json) {
        return post(path, json, null);
    }

    public JsonObject post(String path, String json, String token) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        // With a null token the request carries no obrirel-token header at all, as for a
        // signed-out caller; get(path, null) relies on this.
        if (token != null) request.header("obrirel-token", token);
        return call(request);
    }

    public JsonObject get(String path, String token) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).GET();
        if (token != null) request.header("obrirel-token", token);
        return call(request);
    }

    private static JsonObject call(HttpRequest.Builder request) {
        try {
            // A new HttpClient is made per call. The body is parsed whatever the HTTP status, so
            // an error reply written as JSON still comes back as a JsonObject.
            String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
            return new Gson().fromJson(body, JsonObject.class);
        } catch (Exception e) {
            // Any I/O, interrupt or parse failure becomes an AssertionError, so the calling test
            // fails without declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, as the network answers arrive; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // Wall-clock deadline. Each pass idles the looper and then sleeps 20 ms, so the condition
        // is checked about every 20 ms plus idle time, roughly 500 times at most.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs whatever the app's network threads posted to the main thread, so
            // the condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** A BaseObserver that keeps what reached onSuccess or onError. */
    public static class Answer<T> extends BaseObserver<T> {
        /**
         * Both fields stay null until the matching callback runs.
         */
        public T value;
        public ExceptionHandle.ResponseThrowable error;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onError(ExceptionHandle.ResponseThrowable e) {
            error = e;
        }
    }

    /** Stops the server once the answers still on their way have reached the app, so none lands in the next test. */
    public void stop() {
        // Waiting comes first, so the server is still up while replies are in flight.
        waitUntil(() -> server.quietFor(150));
        server.stop();
    }
}
