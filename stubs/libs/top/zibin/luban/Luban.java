/*
 * Stand-in for Luban: with(context) starts a builder whose launch(), off the main thread, passes
 * a picture at or under the size limit (in KB) on unchanged, or scales a larger one down and saves
 * it as a JPEG in the target folder; the listener hears the outcome on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static final class Builder {

        private final Handler main = new Handler(Looper.getMainLooper());
        private String path;
        private int ignoreKb;
        private String targetDir;
        private OnCompressListener listener;

        private Builder() {
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int ignoreKb) {
            this.ignoreKb = ignoreKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            listener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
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
