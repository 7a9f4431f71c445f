/*
 * Makes orders through the same server calls the app uses. submit turns the cart's lines into an
 * order/submit body, and pay runs the PayTask stub with approval switched on. completed chains
 * both, then moves the order forward twice on the server. All calls go through one Backend and
 * need the user's token. submit also needs send_rule to offer a slot and the user to have a
 * default address.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Test helper: orders made as the app makes them (the cart's lines through order/submit), paid by the test's own call. */
final class Orders {
    private Orders() {
    }

    /** Submits the valid lines of the signed-in user's cart to the default address in the first slot offered; answers the order number. */
    static String submit(Backend backend, String token, String remark) {
        JsonArray items = new JsonArray();
        for (JsonElement e : backend.get("shop-api/cart/get-detail", token).getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject line = e.getAsJsonObject(), item = new JsonObject();
            // Lines whose status is not 0 are skipped, so a cart holding only such lines submits
            // an empty itemList.
            if (line.get("status").getAsInt() != 0) continue;
            item.add("cartId", line.get("id"));
            item.add("count", line.get("count"));
            item.add("skuNo", line.get("skuNo"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("itemList", items);
        body.addProperty("couponNo", "");
        body.addProperty("payType", "ALIPAY");
        // Takes the id of the first slot of the first offered day. If send_rule offers no day, or
        // a day with no slot, this throws.
        body.add("ruleId", firstDay(backend, token).getAsJsonArray("children").get(0).getAsJsonObject().get("id"));
        body.add("userAddressId", backend.get("shop-api/user-address/get-default", token).getAsJsonObject("data").get("id"));
        body.addProperty("remark", remark);
        JsonObject answer = backend.post("shop-api/order/submit", body.toString(), token);
        // On failure, the assertion message is the whole server answer.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** Pays the order through the payment stand-in as a test may, and lets the server learn it (order/pay_result). */
    static void pay(Backend backend, String token, String orderNo) {
        // The body is built by hand, so the order number goes in as it is. The answer carries the
        // payment parameters passed to payV2 below.
        JsonObject repay = backend.post("shop-api/order/repay", "{\"orderNo\":\"" + orderNo + "\",\"payType\":\"ALIPAY\"}", token);
        // Approval is switched on only around this call and switched off in finally, even if payV2
        // throws, so it does not carry into later tests.
        PayTask.approvePayments(true);
        try {
            new PayTask(null).payV2(repay.getAsJsonObject("data").getAsJsonObject("payInfo").get("appParam").getAsString(), true);
        } finally {
            PayTask.approvePayments(false);
        }
        backend.get("shop-api/order/pay_result?orderNo=" + orderNo, token);
    }

    /** Submits the cart, pays and has the back office deliver it; answers the completed order's number. */
    static String completed(Backend backend, String token) {
        String orderNo = submit(backend, token, "");
        pay(backend, token, orderNo);
        // Two calls take the paid order to the completed state this method promises.
        backend.server.advanceOrder(orderNo);
        backend.server.advanceOrder(orderNo);
        return orderNo;
    }

    /** The first delivery day order/send_rule offers; its first slot is the first not yet begun. */
    static JsonObject firstDay(Backend backend, String token) {
        return backend.get("shop-api/order/send_rule", token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    static JsonObject get(Backend backend, String token, String orderNo) {
        return backend.get("shop-api/order/get?orderNo=" + orderNo, token).getAsJsonObject("data");
    }
}
