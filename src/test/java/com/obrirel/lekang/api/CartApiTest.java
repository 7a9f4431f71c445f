/*
 * Calls CartApi directly to add two SKUs and read the cart total. The total is checked against the
 * server's count taken before, and the counts against the cart detail lines. Each call is given an
 * Answer, and Backend.waitUntil holds the test until the Answer is filled. add also requires the
 * success message 加入购物车成功.
 */
package com.obrirel.lekang.api;

import static org.junit.Assert.*;

import com.dalsalix.base.bean.User;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrirel.lekang.Backend;
import com.obrirel.lekang.Backend.Answer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CartApiTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void twoSkusAddedAndTheTotalIsTheirSum() {
        User user = backend.signIn();
        int before = backend.get("shop-api/cart/sum-quantity", user.getToken()).get("data").getAsInt();

        add("S100201", 2);
        add("S300101", 3);
        Answer<BaseDataResponse<Integer>> total = new Answer<>();
        CartApi.getInstance().getCartTotalNumber(total);
        Backend.waitUntil(() -> total.value != null);

        // Example: with 4 already in the cart, adding 2 and 3 must give a total of 9.
        assertEquals(Integer.valueOf(before + 5), total.value.data);
        Map<String, Integer> lines = new HashMap<>();
        for (JsonElement e : backend.get("shop-api/cart/get-detail", user.getToken()).getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject line = e.getAsJsonObject();
            // A SKU on two lines keeps only the last line's count in this map.
            lines.put(line.get("skuNo").getAsString(), line.get("count").getAsInt());
        }
        // Exact counts are expected, so neither SKU may be in the signed-in user's cart before the
        // test.
        assertEquals(Integer.valueOf(2), lines.get("S100201"));
        assertEquals(Integer.valueOf(3), lines.get("S300101"));
    }

    private static void add(String skuNo, int count) {
        Answer<BaseResponse> added = new Answer<>();
        CartApi.getInstance().addCartProduct(skuNo, count, added);
        // Waiting for either outcome lets a failed call end the wait, and the failure is then
        // reported by assertNull.
        Backend.waitUntil(() -> added.value != null || added.error != null);
        assertNull(added.error);
        assertEquals("加入购物车成功", added.value.message);
    }
}
