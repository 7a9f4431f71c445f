package com.obrirel.lekang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.obrirel.lekang.activity.InvoiceDetailActivity;
import com.obrirel.lekang.activity.InvoicePdfPreviewActivity;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J27InvoicesTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = new Backend();
        backend.signIn();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void issuedInvoiceShowsItsDetailOpensThePdfAndIsSentByEmail() {
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new Intent(app, InvoiceDetailActivity.class).putExtra("invoiceNo", "INV20240001")).setup().get();
        Backend.waitUntil(() -> this.<TextView>view(detail, R.id.tv_price).getText().length() > 0);
        assertEquals("杭州乐康餐饮有限公司", this.<TextView>view(detail, R.id.tv_title_name).getText().toString());
        assertEquals("¥86.50", this.<TextView>view(detail, R.id.tv_price).getText().toString());
        assertEquals("电子发票", this.<TextView>view(detail, R.id.tv_type_name).getText().toString());

        detail.findViewById(R.id.stv_submit).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(InvoicePdfPreviewActivity.class.getName(), next.getComponent().getClassName());
        InvoicePdfPreviewActivity pdf = Robolectric.buildActivity(InvoicePdfPreviewActivity.class, next).setup().get();
        PDFView pdfView = pdf.findViewById(R.id.pdfView);
        Backend.waitUntil(() -> pdfView.getPageCount() == 2);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "INV20240001.pdf");
        assertEquals(new File("stubs/server/files/INV20240001.pdf").length(), saved.length());

        sendEmail(pdf, "finance@lekang");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        sendEmail(pdf, "boss@lekang.example");
        Backend.waitUntil(() -> "已发送至邮箱:boss@lekang.example".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("boss@lekang.example"), backend.server.invoiceEmails("INV20240001"));
    }

    /** Taps 发送至邮箱, types the address into the popup and confirms. */
    private void sendEmail(InvoicePdfPreviewActivity pdf, String address) {
        pdf.findViewById(R.id.stv_email).performClick();
        Backend.waitUntil(() -> popupField() != null);
        EditText field = popupField();
        field.setText(address);
        find(field.getRootView(), R.id.tv_bottom_title).performClick();
        Backend.waitUntil(() -> popupField() == null);
    }

    /** The e-mail field of the popup on screen, or null. */
    private static EditText popupField() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            View field = find(root, R.id.et_content);
            if (field != null && field.isShown()) return (EditText) field;
        }
        return null;
    }

    /** findViewById by walking the tree (a popup's window root doesn't look into its children). */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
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
}
