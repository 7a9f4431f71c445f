/*
 * Checks the buy icon on a home product row. Signed in, it adds one of the product's default SKU
 * to the server cart, and MainActivity's cart badge rises by one. Signed out, it opens
 * LoginActivityNew. The signed-in test reads the SKU and the cart counts straight from the backend
 * before the screen starts, so results are compared with the server, not with the app. startHome
 * must run before main or grid are used, and badge reads MainActivity's private cartBadgeView by
 * reflection.
 */
package com.obrirel.lekang;

import static com.obrirel.lekang.CatalogueViews.row;
import static com.obrirel.lekang.CatalogueViews.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrirel.module_user.LoginActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import q.rorbin.badgeview.QBadgeView;

@RunWith(RobolectricTestRunner.class)
public class J9QuickAddToCartTest {
    private Backend backend;
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signedInTheBuyIconAddsOneOfTheDefaultSkuAndTheBadgeFollows() {
        String token = backend.signIn().getToken();
        // The test relies on the grid's first row being the first product of recommend page 1, so
        // the SKU read here is the one the tap adds.
        String sku = backend.get("shop-api/home-page/recommend?pageNo=1&pageSize=10", null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("defaultSkuNo").getAsString();
        // Example: with 2 of the SKU and 5 items in all, the tap must lead to 3 of the SKU and a
        // badge of 6.
        int before = count(token, sku), total = backend.get("shop-api/cart/sum-quantity", token).get("data").getAsInt();
        startHome();
        // Waits for the badge to match the server first, so the later +1 is measured from a
        // settled value.
        Backend.waitUntil(() -> badge() != null && badge().getBadgeNumber() == total);

        row(grid, 0).findViewById(R.id.stv_buy).performClick();
        Backend.waitUntil(() -> count(token, sku) == before + 1);
        // Runs main-thread work scheduled up to a second ahead, so steps delayed behind the
        // animation get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picture flies to the cart
        Backend.waitUntil(() -> badge().getBadgeNumber() == total + 1);
        assertEquals(total + 1, backend.get("shop-api/cart/sum-quantity", token).get("data").getAsInt());
    }

    @Test
    public void signedOutTheBuyIconOpensLogin() {
        startHome();
        row(grid, 0).findViewById(R.id.stv_buy).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), login.getComponent().getClassName());
    }

    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> !texts(grid, R.id.tv_name).isEmpty());
        // Drops activities started while the home page loaded, so the signed-out test reads the
        // one the tap started.
        shadowOf(main).clearNextStartedActivities();
    }

    /** How many of the SKU the server's cart holds for the token's user. */
    private int count(String token, String sku) {
        for (JsonElement line : backend.get("shop-api/cart/get-detail", token).getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject l = line.getAsJsonObject();
            if (l.get("skuNo").getAsString().equals(sku)) return l.get("count").getAsInt();
        }
        // A SKU absent from the cart counts as 0, so the first add of a new SKU must give 1.
        return 0;
    }

    private QBadgeView badge() {
        return ReflectionHelpers.getField(main, "cartBadgeView");
    }
}
