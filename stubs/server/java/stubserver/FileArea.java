// Part of the replacement backend that stands in for the shop's server: file uploads and their links.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** file/uploadFiles keeps each part named "files" and answers its link, in order; GET files/<name> serves it (or the server's own file of that name). */
final class FileArea {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private final StubServer server;
    private final State st;

    FileArea(StubServer s) {
        server = s;
        st = s.state;
        s.post("file/uploadFiles", true, this::upload);
        s.raw("/files/", this::serve);
    }

    private Object upload(StubServer.Req r) {
        int at = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || at < 0) throw new StubServer.Fail(1, "请选择要上传的文件");
        String boundary = "--" + r.contentType.substring(at + 9).split(";")[0].replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the parts' bytes come back unchanged
        String[] parts = new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary));
        List<Map<String, String>> answer = new ArrayList<>();
        for (String part : parts) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end), type = "application/octet-stream";
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
            if (!name.find() || !name.group(1).equals("files") || !file.find()) continue;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            String fileName = file.group(1), key = st.newId("F") + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
            byte[] bytes = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            st.files.put(key, new State.UploadedFile(bytes, type));
            Map<String, String> appFile = new LinkedHashMap<>();
            appFile.put("name", fileName);
            appFile.put("link", server.baseUrl() + "files/" + key);
            answer.add(appFile);
        }
        if (answer.isEmpty()) throw new StubServer.Fail(1, "请选择要上传的文件");
        return answer;
    }

    private void serve(HttpExchange ex) throws IOException {
        State.UploadedFile f;
        synchronized (st) { f = st.files.get(ex.getRequestURI().getPath().substring("/files/".length())); }
        if (f == null || !ex.getRequestMethod().equals("GET")) {
            server.serveFile(ex);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType());
        ex.sendResponseHeaders(200, f.bytes().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(f.bytes()); }
    }
}
