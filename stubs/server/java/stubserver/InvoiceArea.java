// Part of the replacement backend that stands in for the shop's server: the invoices made for the user's orders.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** invoice/*: an invoice's detail, its file(s) named by the server's own address, and sending it by e-mail. */
final class InvoiceArea {
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    private final State st;
    private final StubServer server;

    InvoiceArea(StubServer s) {
        st = s.state;
        server = s;
        s.get("invoice/detail", true, r -> detail(st.invoice(r.user, r.need("invoiceNo"))));
        s.get("invoice/send-email", true, r -> {
            State.Invoice i = st.invoice(r.user, r.need("invoiceNo"));
            String email = r.need("email").trim();
            if (!EMAIL.matcher(email).matches()) throw new StubServer.Fail(1, "邮箱格式不正确");
            if (i.status != 2) throw new StubServer.Fail(1, "发票尚未开具");
            st.sentEmails.add(new String[]{i.invoiceNo, email});
            r.message = "发送成功";
            return null;
        });
    }

    /** An InvoiceDetail answer; each ';'-separated file the server holds is named by its full URL. */
    private JsonObject detail(State.Invoice i) {
        JsonObject o = StubServer.GSON.toJsonTree(i).getAsJsonObject();
        o.addProperty("invoicePcUrl", Arrays.stream(i.invoicePcUrl.split(";")).filter(u -> !u.isEmpty())
                .map(u -> u.startsWith("http") ? u : server.baseUrl() + u).collect(Collectors.joining(";")));
        return o;
    }
}
