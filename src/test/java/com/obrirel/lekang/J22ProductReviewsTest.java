/*
 * Opens a product's review list and adds a chosen SKU to the cart from it. The test waits for two
 * review rows and for the activity's productDetail field, read by reflection, because the add
 * button needs the product detail, which loads apart from the reviews. It checks the first
 * review's name, text, reply and five stars, and the second review's placeholder text and hidden
 * reply. It then picks the second SKU, taps plus once to reach 2, types 3 over it, and checks that
 * the cart holds S100102 with a count of 3.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.GoodsEstimateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class J22ProductReviewsTest {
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
    public void aProductsReviewsShowAndAddToCartAddsTheChosenSku() {
        String token = backend.signIn().getToken();
        // as the product page's NativeEvaluateFunction{productNo} opens it
        GoodsEstimateActivity reviews = Robolectric.buildActivity(GoodsEstimateActivity.class,
                new Intent().putExtra("productNo", "P1001")).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        // the add buttons read the product's detail, which arrives apart from the reviews
        Backend.waitUntil(() -> rows(list) == 2 && list.getChildAt(0).findViewById(R.id.tv_content) != null
                && ReflectionHelpers.getField(reviews, "productDetail") != null);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("张*姨", text(first, R.id.tv_name));
        assertEquals("菜很新鲜，送得也快", text(first, R.id.tv_content));
        assertEquals("感谢您的支持，我们会继续努力", text(first, R.id.tv_reply));
        // A delta of 0 makes the rating comparison exact.
        assertEquals(5f, first.<RatingBar>findViewById(R.id.rating_bar).getRating(), 0);
        // A review with no content shows placeholder text, and without a reply the reply block is
        // hidden.
        assertEquals("该用户暂未填写评价内容。", text(second, R.id.tv_content));
        assertEquals(View.GONE, second.findViewById(R.id.ll_reply).getVisibility());

        reviews.findViewById(R.id.stv_add_cart).performClick();
        // The sheet is read straight after the click; only its SKU rows need waiting for.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView skus = sheet.findViewById(R.id.recycler_view);
        Backend.waitUntil(() -> rows(skus) == 2);
        // The second SKU row is S100102, the SKU searched for in the cart below.
        skus.getChildAt(1).performClick();
        // One tap on plus must bring the count to 2.
        sheet.findViewById(R.id.stv_add).performClick();
        EditText number = sheet.findViewById(R.id.et_number);
        assertEquals("2", number.getText().toString());
        number.setText("3"); // typed over the plus button's count
        // Buying from this sheet adds to the cart and shows the toast waited for below.
        sheet.findViewById(R.id.stv_buy).performClick();
        Backend.waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = null;
        // The whole cart list is searched, since the SKU's position in it is not fixed.
        for (JsonElement e : backend.get("shop-api/cart/get-detail", token).getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("skuNo").getAsString().equals("S100102")) added = e.getAsJsonObject();
        }
        assertNotNull("the 1kg SKU is not in the cart", added);
        assertEquals(3, added.get("count").getAsInt());
    }

    /**
     * A 4000 px tall layout turns every row into a child before they are counted.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildCount();
    }

    private static String text(View view, int id) {
        return view.<TextView>findViewById(id).getText().toString();
    }
}
