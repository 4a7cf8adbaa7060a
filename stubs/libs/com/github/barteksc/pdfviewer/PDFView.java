/*
 * Stand-in for the PDF renderer PDFView: a TextView that, once a file is loaded through the
 * Configurator from fromFile(file), shows that file's name.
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

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * The renderer's options have nothing to act on in this stand-in; load() loads.
     */
    public final class Configurator {

        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean value) {
            return this;
        }

        public Configurator swipeHorizontal(boolean value) {
            return this;
        }

        public Configurator enableDoubletap(boolean value) {
            return this;
        }

        public Configurator defaultPage(int value) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean value) {
            return this;
        }

        public Configurator password(String value) {
            return this;
        }

        public void load() {
            setText(file.getName());
        }
    }
}
