/*
 * Stand-in for Luban (called d_2 in this code): j(context) starts a builder that, off the main
 * thread, passes a picture at or under the size limit (in KB) on unchanged, or scales a larger one
 * down and saves it as a JPEG in the target folder; the listener hears the outcome on the main
 * thread.
 */
package n.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class d_2 {

    private d_2() {
    }

    public static b j(Context context) {
        return new b();
    }

    public static final class b {

        private final Handler main = new Handler(Looper.getMainLooper());
        private String path;
        private int ignoreKb;
        private String targetDir;
        private e_2 listener;

        private b() {
        }

        public b j(String path) {
            this.path = path;
            return this;
        }

        public b h(int ignoreKb) {
            this.ignoreKb = ignoreKb;
            return this;
        }

        public b l(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public b k(e_2 listener) {
            this.listener = listener;
            return this;
        }

        public void i() {
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.a(result);
                            }
                        });
                    } catch (final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress() throws IOException {
            File source = new File(path);
            long limit = ignoreKb * 1024L;
            if (source.length() <= limit) {
                return source;
            }
            // Halving each side roughly quarters the file, so the sample size is the power of two
            // whose square first covers the size ratio.
            int sampleSize = 1;
            while ((long) sampleSize * sampleSize * limit < source.length()) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            File dir = new File(targetDir);
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return target;
        }
    }
}
