/*
 * Covers the invoice screens: the tabbed list, the H5 invoicing form shown in WebViewActivity, the
 * detail screen, and the PDF and picture previews, all for an account signed in by phone number.
 * setUp routes bindService on the application shadow to the binder of a real
 * MainProcessCommandService, which the page side needs before its commands reach the app. Each
 * list tab is an InvoiceFragment found by the tag "f" plus its position, and the rows, row and
 * recycler helpers reach its adapter and laid-out rows through that tag. The e-mail popup is found
 * by searching every window root held by WindowManagerGlobal.
 */
package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.web_view.WebViewActivity;
import com.dalsalix.web_view.mainprocess.MainProcessCommandService;
import com.github.barteksc.pdfviewer.PDFView;
import com.obrirel.lekang.activity.InvoiceDetailActivity;
import com.obrirel.lekang.activity.InvoiceListActivity;
import com.obrirel.lekang.activity.InvoicePdfPreviewActivity;
import com.obrirel.lekang.activity.InvoicePicturePreviewActivity;
import com.obrirel.lekang.adapter.InvoiceAdapter;
import com.obrirel.lekang.fragment.InvoiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J27InvoicesTest {
    private Backend backend;
    /**
     * Kept so a test can grant permissions on the same application shadow that setUp configured.
     */
    private Application app;

    @Before
    public void setUp() {
        backend = new Backend();
        backend.signIn("13900139000");
        app = RuntimeEnvironment.getApplication();
        // The system's part of bindService: hand the page side the binder MainProcessCommandService returns.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainProcessCommandService.class),
                Robolectric.setupService(MainProcessCommandService.class).onBind(new Intent(app, MainProcessCommandService.class)));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listShowsOrdersByInvoiceStateAndTheH5FormIssuesOne() {
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        // The adapter is fetched once and kept, because the wait after issuing checks that this
        // same adapter's data has become empty.
        InvoiceAdapter toIssue = rows(list, 0);
        Backend.waitUntil(() -> toIssue.getData().size() == 1);
        assertEquals("LK20240503001", toIssue.getItem(0).getNumber());
        // row idles the main looper before asking for the view holder, so the first row is laid
        // out by the time its status is read.
        assertEquals("未开发票", text(row(list, 0, 0), R.id.tv_status));

        row(list, 0, 0).findViewById(R.id.stv_go).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        // The request number and token are expected in the extras; the failure message prints both
        // the data string and the extras so a failure shows where they went.
        assertTrue(form.getDataString() + form.getExtras(), String.valueOf(form.getExtras()).contains("requestNo=LK20240503001&token="));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, form).setup().get();
        // webView returns null until the page's view tree holds a BaseWebView, so this wait makes
        // sure the web view exists before a command is posted to it.
        Backend.waitUntil(() -> J41PageCommandsTest.webView(page) != null);
        // The page's part: the form is submitted, then the page tells the app.
        String invoiceNo = backend.server.issueInvoice("LK20240503001", "杭州乐康餐饮有限公司", "91330106MA2CF1234X", "finance@lekang.example");
        // The server has already issued the invoice, so when this command makes the page finish
        // and the to-issue tab reload, that tab comes back empty.
        J41PageCommandsTest.webView(page).post("InvoicingSuccess", "");
        Backend.waitUntil(() -> page.isFinishing() && toIssue.getData().isEmpty());

        // Selecting the second tab creates fragment f1; its single row must carry the number that
        // issueInvoice returned.
        select(list, "开票中");
        InvoiceAdapter issuing = rows(list, 1);
        Backend.waitUntil(() -> issuing.getData().size() == 1);
        assertEquals(invoiceNo, issuing.getItem(0).getInvoiceNo());
        assertEquals("开票中", text(row(list, 1, 0), R.id.tv_status));
    }

    @Test
    public void issuedInvoiceShowsItsDetailOpensThePdfAndIsSentByEmail() {
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        select(list, "已开发票");
        InvoiceAdapter issued = rows(list, 2);
        // The issued tab holds two invoices: index 1 (LK20240501001) opens a PDF here, and index 0
        // opens pictures in the next test.
        Backend.waitUntil(() -> issued.getData().size() == 2);
        assertEquals("LK20240501001", issued.getItem(1).getNumber());
        row(list, 2, 1).findViewById(R.id.stv_look_detail).performClick();
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The price starts empty and is filled when the detail loads, so a non-empty price is the
        // sign that the fields below are ready to check.
        Backend.waitUntil(() -> this.<TextView>view(detail, R.id.tv_price).getText().length() > 0);
        assertEquals("杭州乐康餐饮有限公司", this.<TextView>view(detail, R.id.tv_title_name).getText().toString());
        assertEquals("¥33.90", this.<TextView>view(detail, R.id.tv_price).getText().toString());
        assertEquals("电子发票", this.<TextView>view(detail, R.id.tv_type_name).getText().toString());

        detail.findViewById(R.id.stv_submit).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // For this invoice the submit button leads to the PDF screen, not the picture preview.
        assertEquals(InvoicePdfPreviewActivity.class.getName(), next.getComponent().getClassName());
        InvoicePdfPreviewActivity pdf = Robolectric.buildActivity(InvoicePdfPreviewActivity.class, next).setup().get();
        PDFView pdfView = pdf.findViewById(R.id.pdfView);
        // A page count of 2 shows that the PDF was both downloaded and parsed.
        Backend.waitUntil(() -> pdfView.getPageCount() == 2);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "INV20240001.pdf");
        // The copy saved in Downloads must be exactly as long as the file the server serves from
        // its files folder, so a partial save fails here.
        assertEquals(new File("stubs/server/files/INV20240001.pdf").length(), saved.length());

        // The first address is rejected with a toast, and the final assertion shows that only the
        // second one ever reached the server.
        sendEmail(pdf, "finance@lekang");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        sendEmail(pdf, "boss@lekang.example");
        Backend.waitUntil(() -> "已发送至邮箱:boss@lekang.example".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("boss@lekang.example"), backend.server.invoiceEmails("INV20240001"));
    }

    @Test
    public void anInvoiceOfThreePicturesIsSavedWholeToTheAlbum() {
        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        select(list, "已开发票");
        Backend.waitUntil(() -> rows(list, 2).getData().size() == 2);
        row(list, 2, 0).findViewById(R.id.stv_look_detail).performClick();
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> this.<TextView>view(detail, R.id.tv_price).getText().length() > 0);
        detail.findViewById(R.id.stv_submit).performClick();
        InvoicePicturePreviewActivity preview = Robolectric.buildActivity(InvoicePicturePreviewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // Storage permissions are granted just before the save, so the save runs with storage
        // access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.stv_save).performClick();
        // Idling lets the save complete before the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The three pages are saved under 我的发票_ plus their own names, with the second and third
        // ending in -2 and -3; a file that is missing or empty has length 0 and fails.
        for (String name : List.of("INV20240002", "INV20240002-2", "INV20240002-3")) {
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "我的发票_" + name + ".jpg");
            assertTrue(name, saved.length() > 0);
        }
        assertEquals("已存入相册", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 发送至邮箱, types the address into the popup and confirms. */
    private void sendEmail(InvoicePdfPreviewActivity pdf, String address) {
        // The helper waits for the field to appear and then to disappear, so the caller checks the
        // toast only after the popup has closed.
        pdf.findViewById(R.id.stv_email).performClick();
        Backend.waitUntil(() -> popupField() != null);
        EditText field = popupField();
        field.setText(address);
        find(field.getRootView(), R.id.tv_bottom_title).performClick();
        Backend.waitUntil(() -> popupField() == null);
    }

    /** The e-mail field of the popup on screen, or null. */
    private static EditText popupField() {
        // WindowManagerGlobal's private mViews list holds the root view of every attached window;
        // it is read by reflection.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            View field = find(root, R.id.et_content);
            // isShown skips a field inside a window that is no longer visible, so a dismissed
            // popup counts as gone and the method returns null.
            if (field != null && field.isShown()) return (EditText) field;
        }
        return null;
    }

    /** findViewById by walking the tree (a popup's window root doesn't look into its children). */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        // The loop condition also tests the type, so for a plain View the walk ends after its own
        // id check.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(android.app.Activity a, int id) {
        return (V) a.findViewById(id);
    }

    /** Taps the tab with this title. */
    private static void select(InvoiceListActivity list, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText finds the tab's TextView and the click goes to its grandparent, the
        // tab itself; if no tab has this title, get(0) throws.
        list.findViewById(R.id.slide_tab_layout).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The invoice rows of the tab at this position. */
    private static InvoiceAdapter rows(InvoiceListActivity list, int tab) {
        return (InvoiceAdapter) recycler(list, tab).getAdapter();
    }

    private static View row(InvoiceListActivity list, int tab, int position) {
        RecyclerView recycler = recycler(list, tab);
        // Idling lets pending layout run first; findViewHolderForAdapterPosition returns null for
        // a row that is not laid out, and reading itemView then throws.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView recycler(InvoiceListActivity list, int tab) {
        // A tab that has never been created has no fragment under its tag, so the cast result is
        // null and requireView fails.
        InvoiceFragment page = (InvoiceFragment) list.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page.requireView().findViewById(R.id.recycler_view);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
