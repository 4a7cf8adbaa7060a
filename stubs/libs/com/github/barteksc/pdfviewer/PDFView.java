/*
 * Stand-in for the PDF renderer PDFView: a TextView that, once a file is loaded through the
 * configurator from B(file), shows that file's name.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b B(File file) {
        return new b(file);
    }

    /**
     * The renderer's options (i, l, h, f, g, k) have nothing to act on in this stand-in; j() loads.
     */
    public final class b {

        private final File file;

        private b(File file) {
            this.file = file;
        }

        public b i(boolean value) {
            return this;
        }

        public b l(boolean value) {
            return this;
        }

        public b h(boolean value) {
            return this;
        }

        public b f(int value) {
            return this;
        }

        public b g(boolean value) {
            return this;
        }

        public b k(Object value) {
            return this;
        }

        public void j() {
            setText(file.getName());
        }
    }
}
