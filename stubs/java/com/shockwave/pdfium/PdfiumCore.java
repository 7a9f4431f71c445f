// Stand-in for pdfium-android's PdfiumCore (its renderer is native code a desktop JVM can't load): reads a PDF's page
// count and page sizes from the file itself and renders every page blank.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The stream is left open: the descriptor is closed with the document.
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    /** Counts the page objects; a page's size is its own MediaBox, or the first one when pages share it. */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        PdfDocument document = new PdfDocument();
        Matcher page = PAGE.matcher(text);
        while (page.find()) document.pageCount++;
        Matcher box = MEDIA_BOX.matcher(text);
        while (box.find()) {
            document.mediaBoxes.add(new float[]{Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                    Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))});
        }
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageCount;
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // This returns the index itself, whereas the library opens the native page and returns a
        // pointer to it.
        return pageIndex;
    }

    /** The page size in pixels at the screen's density (points are 1/72 inch); US Letter when the file names none. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] box = doc.mediaBoxes.isEmpty() ? new float[]{612, 792}
                : doc.mediaBoxes.get(doc.mediaBoxes.size() == doc.pageCount ? index : 0);
        return new Size((int) (box[0] * dpi / 72), (int) (box[1] * dpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX,
                                 int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
        doc.parcelFileDescriptor = null;
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<Object> getTableOfContents(PdfDocument doc) {
        // This is always empty here, whereas the library returns the file's bookmarks.
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        // This is always empty here, whereas the library reads the page's link annotations.
        return new ArrayList<>();
    }

    /** Scales a rectangle in page points onto the drawn page area. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate,
                                 RectF coords) {
        Size page = getPageSize(doc, pageIndex);
        // The rotate argument is ignored here, unlike the library.
        float sx = sizeX * dpi / 72f / page.getWidth(), sy = sizeY * dpi / 72f / page.getHeight();
        return new RectF(startX + coords.left * sx, startY + sizeY - coords.top * sy,
                startX + coords.right * sx, startY + sizeY - coords.bottom * sy);
    }
}
