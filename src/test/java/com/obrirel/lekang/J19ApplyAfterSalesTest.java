/*
 * Files an after-sale from the apply screen and checks what the server stored. After the type is
 * chosen from its popup, a blank reason is refused with a toast and nothing is filed. A picture
 * file is then picked through Pictures.pick and a real reason entered. On submit the activity
 * finishes and the server holds one after-sale with the reason, type 2 and the order's postSaleNo.
 * The stored picture link must serve the same bytes as the file. Storage and camera permissions
 * are granted in setUp, before the picking step needs them.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrirel.lekang.activity.MyOrderApplyAfterSalesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class J19ApplyAfterSalesTest {
    /**
     * Holds the picture file and deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anEmptyReasonIsRefusedAndAFullOneFilesTheAfterSaleWithItsPictureLinks() throws Exception {
        String token = backend.signIn().getToken();
        String orderNo = Orders.completed(backend, token);

        MyOrderApplyAfterSalesActivity apply = Robolectric.buildActivity(MyOrderApplyAfterSalesActivity.class,
                new Intent().putExtra(MyOrderApplyAfterSalesActivity.KEY_ORDER, orderNo)).setup().get();
        // a tap on the type before the types are in loads them again
        Backend.waitUntil(() -> {
            // Clicking inside the poll repeats the tap until a popup is actually showing.
            apply.findViewById(R.id.tv_type).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // The popup's list is measured and laid out by hand so its rows exist as children before
        // getChildAt.
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 480, 800);
        // Row 1 is 仅退款, which the stored record later shows as type 2.
        types.getChildAt(1).performClick();
        assertEquals("仅退款", apply.<TextView>findViewById(R.id.tv_type).getText().toString());

        // A reason of only spaces and a newline counts as empty, so the submit is refused.
        apply.<EditText>findViewById(R.id.et_reason).setText(" \n ");
        apply.findViewById(R.id.stv_submit).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        // afterSales reads the first server page; a size of 0 proves the refused submit never
        // reached the server.
        assertEquals(0, afterSales(token).size());

        File picture = folder.newFile("leaves.jpg");
        // Pictures.pick attaches the file to the picture list so that the submit uploads it.
        Pictures.pick(apply, apply.findViewById(R.id.recycler_view), picture);

        apply.<EditText>findViewById(R.id.et_reason).setText("青菜有烂叶");
        apply.findViewById(R.id.stv_submit).performClick();
        // The activity finishes only after a successful submit; the success toast is read after
        // that.
        Backend.waitUntil(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = afterSales(token);
        assertEquals(1, stored.size());
        JsonObject sale = stored.get(0).getAsJsonObject();
        assertEquals("青菜有烂叶", sale.get("reason").getAsString());
        assertEquals(2, sale.get("type").getAsInt());
        assertEquals(sale.get("postSaleNo").getAsString(), Orders.get(backend, token, orderNo).get("postSaleNo").getAsString());
        // The stored link is fetched with a plain HTTP client, and its body must equal the file's
        // bytes, so the upload kept the picked file unchanged.
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(sale.get("imgUrls").getAsString())).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served.body());
    }

    private JsonArray afterSales(String token) {
        return backend.get("shop-api/post-sale/page?pageNo=1&pageSize=10", token).getAsJsonObject("data").getAsJsonArray("list");
    }
}
