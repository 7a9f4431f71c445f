// Part of the replacement backend that stands in for the shop's server: the signed-in user's messages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** message/*: the kinds (0 订单, 1 系统, 2 活动) with last message and unread count; read, delete, clear. */
final class MessageArea {
    private final State st;

    MessageArea(StubServer s) {
        st = s.state;
        s.get("message/unreadMessageLabel", true, r -> mine(r).stream().anyMatch(m -> State.num(m, "read") != 1));
        s.get("message/messageTypeLit", true, this::kinds);
        s.get("message/page", true, r -> StubServer.page(ofKind(r, r.intParam("type", 1)), r));
        s.post("message/update", true, r -> {
            message(r, r.need("messageNo")).addProperty("read", r.intParam("read", 1));
            return null;
        });
        s.post("message/delete", true, r -> {
            if (r.json == null || !r.json.has("messageNos")) throw new StubServer.Fail(1, "缺少参数messageNos");
            Set<JsonObject> gone = new HashSet<>();
            for (JsonElement no : r.json.getAsJsonArray("messageNos")) gone.add(message(r, no.getAsString()));
            st.messages.removeAll(gone);
            return null;
        });
        s.post("message/clear", true, r -> {
            if (!r.need("userNo").equals(r.user.userNo)) throw new StubServer.Fail(1, "用户不匹配");
            st.messages.removeAll(ofKind(r, r.intParam("type", 1)));
            return null;
        });
    }

    private List<JsonObject> mine(StubServer.Req r) {
        return st.messages.stream().filter(m -> State.str(m, "userNo").equals(r.user.userNo)).collect(Collectors.toList());
    }

    /** The user's messages of one kind, newest first. */
    private List<JsonObject> ofKind(StubServer.Req r, int type) {
        return mine(r).stream().filter(m -> State.num(m, "type") == type)
                .sorted(Comparator.comparing((JsonObject m) -> State.str(m, "createTime")).reversed())
                .collect(Collectors.toList());
    }

    private JsonObject message(StubServer.Req r, String messageNo) {
        return mine(r).stream().filter(m -> State.str(m, "messageNo").equals(messageNo)).findFirst()
                .orElseThrow(() -> new StubServer.Fail(1, "消息不存在"));
    }

    private Object kinds(StubServer.Req r) {
        return State.objects(st.seed.getAsJsonArray("messageKinds")).stream().map(k -> {
            List<JsonObject> list = ofKind(r, (int) State.num(k, "type"));
            JsonObject o = k.deepCopy();
            o.addProperty("content", list.isEmpty() ? "" : State.str(list.get(0), "content"));
            o.addProperty("unreadCount", list.stream().filter(m -> State.num(m, "read") != 1).count());
            return o;
        }).collect(Collectors.toList());
    }
}
