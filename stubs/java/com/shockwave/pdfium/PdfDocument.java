// Stand-in for pdfium-android's PdfDocument (see PdfiumCore): the page count and page sizes read from the file.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    int pageCount;
    final List<float[]> mediaBoxes = new ArrayList<>();
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument() {
    }

    /**
     * This is empty here, unlike the library's Meta, which carries the title, author and other
     * document details.
     */
    public static class Meta {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
