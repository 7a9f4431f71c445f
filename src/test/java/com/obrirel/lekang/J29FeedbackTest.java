package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrirel.lekang.activity.FeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class J29FeedbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        backend.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anEmptyTextIsRefusedAndATextWithAPictureIsStoredWithThePictureLink() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.stv_submit).performClick();
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.server.feedbacks().size());

        // the add tile opens PictureSelector; its answer is one small picture
        File picture = folder.newFile("pick.jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(4);
        media.setHeight(4);
        RecyclerView grid = feedback.findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertNotNull("picture selector not opened", picker);
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));

        feedback.<EditText>findViewById(R.id.et_content).setText("  配送很及时 ");
        feedback.findViewById(R.id.stv_submit).performClick();
        Backend.waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈意见！", ShadowToast.getTextOfLatestToast());
        JsonArray stored = backend.server.feedbacks();
        assertEquals(1, stored.size());
        JsonObject f = stored.get(0).getAsJsonObject();
        assertEquals("配送很及时", f.get("content").getAsString());
        assertEquals(1, f.getAsJsonArray("imgUrls").size());
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(f.getAsJsonArray("imgUrls").get(0).getAsString())).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, served.statusCode());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served.body());
    }
}
