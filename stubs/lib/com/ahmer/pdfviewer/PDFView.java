// Stand-in for com.ahmer.pdfviewer.PDFView (a PDF renderer, not served): a plain view that opens the named asset and shows no pages.
package com.ahmer.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring the document to show: the PDF file of that name in the app's assets. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public final class Configurator {
        private final String name;

        private Configurator(String name) {
            this.name = name;
        }

        /** Page swiping: this plain view shows no pages, so there is nothing to swipe. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /** Opens the asset and checks that it is a PDF; a missing or non-PDF asset is logged. No page is drawn. */
        public void load() {
            byte[] header = new byte[5];
            int read;
            try (InputStream in = getContext().getAssets().open(name)) {
                read = in.read(header);
            } catch (IOException e) {
                Log.e("PDFView", "cannot open asset " + name, e);
                return;
            }
            if (read < 5 || !"%PDF-".equals(new String(header, 0, 5, StandardCharsets.US_ASCII))) {
                Log.e("PDFView", "not a PDF: " + name);
                return;
            }
            invalidate();
        }
    }
}
