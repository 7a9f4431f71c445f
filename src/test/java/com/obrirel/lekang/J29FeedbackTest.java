/*
 * Drives the feedback screen end to end against a running Backend. A submit with an empty text box
 * must only show a toast and store nothing. Then a picture is attached through the Pictures helper
 * and a padded text is sent. The stored feedback is read back from the server, and its one image
 * link is fetched over HTTP to prove the served bytes equal the file on disk. setUp signs in
 * before the activity is built, and tearDown stops the backend after every test.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class J29FeedbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend();
        backend.signIn();
        // Storage and camera permissions are granted before the activity exists, so any permission
        // check on the picker path already finds them granted.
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
        // The server is checked, not just the toast: zero stored feedbacks shows the empty text
        // never left the app.
        assertEquals(0, backend.server.feedbacks().size());

        // the add tile opens PictureSelector; its answer is one small picture
        File picture = folder.newFile("pick.jpg");
        Pictures.pick(feedback, feedback.findViewById(R.id.recycler_view), picture);

        // The surrounding spaces are typed on purpose; the stored content asserted below must come
        // back with them trimmed.
        feedback.<EditText>findViewById(R.id.et_content).setText("  配送很及时 ");
        feedback.findViewById(R.id.stv_submit).performClick();
        // The activity finishing marks the end of the submit round trip; the toast and the server
        // are read only after it.
        Backend.waitUntil(feedback::isFinishing);
        assertEquals("感谢您的反馈意见！", ShadowToast.getTextOfLatestToast());
        JsonArray stored = backend.server.feedbacks();
        assertEquals(1, stored.size());
        JsonObject f = stored.get(0).getAsJsonObject();
        assertEquals("配送很及时", f.get("content").getAsString());
        assertEquals(1, f.getAsJsonArray("imgUrls").size());
        // The stored link is fetched with a plain JDK client, so the check covers the file the
        // server really serves and not just the URL string.
        HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(f.getAsJsonArray("imgUrls").get(0).getAsString())).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, served.statusCode());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served.body());
    }
}
