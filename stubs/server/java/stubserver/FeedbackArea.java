// Part of the replacement backend that stands in for the shop's server: user feedback.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** user-feedback/add: the text (required) and the comma-separated picture links, kept per user. */
final class FeedbackArea {
    FeedbackArea(StubServer s) {
        State st = s.state;
        s.post("user-feedback/add", true, r -> {
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(1, "请输入反馈意见");
            JsonObject f = new JsonObject();
            f.addProperty("userNo", r.user.userNo);
            f.addProperty("content", content.trim());
            JsonArray links = new JsonArray();
            String imgUrls = r.param("imgUrls");
            if (imgUrls != null) for (String link : imgUrls.split(",")) if (!link.isEmpty()) links.add(link);
            f.add("imgUrls", links);
            st.feedbacks.add(f);
            return null;
        });
    }
}
