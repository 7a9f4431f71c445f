/*
 * Uploads three small files through FileApi and fetches each returned link over plain HTTP. It
 * checks that each file's bytes come back unchanged and that the links come back in the order the
 * files were sent. The files live in a JUnit temporary folder, and upload waits until the call
 * either succeeds or fails.
 */
package com.obrirel.lekang.api;

import static org.junit.Assert.*;

import com.dalsalix.network.beans.BaseDataResponse;
import com.obrirel.lekang.Backend;
import com.obrirel.lekang.Backend.Answer;
import com.obrirel.lekang.entity.AppFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileApiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
    public void uploadedFilesComeBackAsLinksInTheirOrder() throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = folder.newFile("p" + i + ".jpg");
            // Each file differs in its third byte, which is i, so links returned in the wrong
            // order fail the byte comparison.
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i, 0x0D, 0x0A, (byte) 0xFF, (byte) 0xD9});
            files.add(f);
        }
        backend.signIn();
        List<AppFile> links = upload(files).value.data;
        assertEquals(3, links.size());
        for (int i = 0; i < 3; i++) {
            // A fresh java.net.http client fetches each link outside the app, so the check covers
            // what the server actually serves.
            HttpResponse<byte[]> served = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(links.get(i).getLink())).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            assertArrayEquals("file " + i, Files.readAllBytes(files.get(i).toPath()), served.body());
        }
    }

    private static Answer<BaseDataResponse<List<AppFile>>> upload(List<File> files) {
        Answer<BaseDataResponse<List<AppFile>>> answer = new Answer<>();
        FileApi.getInstance().upFiles(files, answer);
        Backend.waitUntil(() -> answer.value != null || answer.error != null);
        return answer;
    }
}
