/*
 * Runs one download. run() passes a Callback to the call's enqueue. When onResponse(...) gets a response whose isSuccessful() is
 * true, it calls onStart and writes the body to a file on the executor; otherwise it reports an
 * error. saveToFile streams the body to dir/fileName in 4096-byte chunks and records percent and
 * megabytes in a ProgressUpdater. The main-thread Handler polls that updater every 300 ms until the
 * write has ended, then it reports success. Every listener notification from the write path is
 * posted to the main thread.
 */
package net.garrobex;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTask implements Runnable {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Call<ResponseBody> call;
    public DownloadListener listener;
    public Map<Object, Call<ResponseBody>> calls;
    public ExecutorService executor;


    public DownloadTask(Call<ResponseBody> call, DownloadListener listener, ExecutorService executor, Map<Object, Call<ResponseBody>> calls) {
        this.call = call;
        this.listener = listener;
        this.executor = executor;
        this.calls = calls;
    }

    @Override
    public void run() {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A null listener drops the response without writing anything.
                if (listener == null) return;
                if (response.isSuccessful()) {
                    listener.onStart();

                    // The write runs as a separate executor task rather than inside this callback.
                    executor.execute(()-> saveResponse(response));
                } else {
                    calls.remove(listener.getTag());
                    listener.onError(response.message());
                }
            }

            private void saveResponse(Response<ResponseBody> response) {
                saveToFile(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                calls.remove(listener.getTag());
                listener.onError(t.getMessage());
            }
        });
    }


    /**
     * write file from server
     */
    public final void saveToFile(ResponseBody body) {
        try {
            // For example, dir "/data/x" and fileName "a.apk" give "/data/x/a.apk".
            File file = new File(listener.getDir() + File.separator + listener.getFileName());

            if (!file.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }

            // An existing file is deleted first so that createNewFile can succeed; if it still
            // returns false, the error is posted and nothing is written.
            if (file.exists()) {
                file.delete();
            }

            if (!file.createNewFile()) {
                mainHandler.post(()->notifyFileMissing());
                return;
            }

            // One updater per write; it holds the absolute path that is later handed to onSuccess.
            ProgressUpdater progressUpdater = new ProgressUpdater(listener, file.getAbsolutePath());
            InputStream is = null;
            byte[] buf = new byte[4096];
            int len;
            OutputStream fos = null;

            try {
                long total = body.contentLength();
                long count = 0;
                is = body.byteStream();
                fos = new FileOutputStream(file);
                // ui thread callback listener
                mainHandler.postDelayed(progressUpdater, 300);

                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    count += len;

                    // For example, 1572864 bytes is 1.5 MB and formats as 1.500, with a point in every
                    // locale so that parseFloat reads it back.
                    DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    // bytes to megabytes, rounded to three decimals
                    float currentMbSize = Float.parseFloat(df.format((float) count / 1024 / 1024));
                    float totalMbSize = Float.parseFloat(df.format((float) total / 1024 / 1024));
                    // Percent is computed with long math before dividing: 524288 of 2097152 bytes
                    // gives 100*524288/2097152 = 25.
                    progressUpdater.update((int) (100L * count / total), currentMbSize, totalMbSize);
                }
                fos.flush();
                progressUpdater.done = true;
            } catch (IOException e) {
                // A read or write failure stops the poller and reports onFinished with the tag
                // instead of onError.
                mainHandler.post(()->notifyFinished(progressUpdater));
            } finally {
                if (is != null) is.close();

                if (fos != null) fos.close();

                // Runs whenever the write loop was reached, on success or failure; the early
                // return after createNewFile skips it.
                if (!TextUtils.isEmpty(listener.getTag()))
                    if (calls.get(listener.getTag()) != null)
                        calls.remove(listener.getTag());
            }
        } catch (IOException e) {
            // Failures outside the write loop, such as creating the file or closing the streams,
            // land here and are posted as onError.
            mainHandler.post(()->notifyError(e));
        }
    }

    private void notifyError(IOException e) {
        listener.onError(e.getMessage());
    }

    private void notifyFinished(ProgressUpdater progressUpdater) {
        mainHandler.removeCallbacks(progressUpdater);
        listener.onFinished(listener.getTag());
    }

    private void notifyFileMissing() {
        listener.onError("file path is not exit");
    }


/**
 * Shared between the writer thread, which calls update, and the main thread, which runs it; the
 * fields hold the latest percent and megabyte figures.
 */
public static class ProgressUpdater implements Runnable {
    public DownloadListener listener;
    public String filePath;
    public volatile int progress;
    public volatile float current;
    public volatile float total;
    /** Set by the writer once the last bytes are written. */
    public volatile boolean done;

    public ProgressUpdater(DownloadListener listener, String filePath) {
        this.listener = listener;
        this.filePath = filePath;
    }

    public void update(int progress, float current, float total) {
        this.progress = progress;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // Success is decided by the writer having written the last bytes, whatever the rounded
        // megabyte values or a missing content length show; until then it reports progress and
        // reposts itself every 300 ms.
        if (done) {
            listener.onProgress(progress, current, total);

            // Clears any queued copy of this runnable before onSuccess is posted.
            mainHandler.removeCallbacks(this);
            mainHandler.post(()->notifySuccess());
        } else {
            listener.onProgress(progress, current, total);
            mainHandler.postDelayed(this, 300);
        }
    }

    private void notifySuccess() {
        listener.onSuccess(filePath);
    }
}

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static DownloadListener getListener(DownloadTask task) {
        return task.listener;
    }

    public static ExecutorService getExecutor(DownloadTask task) {
        return task.executor;
    }

    /**
     * Writes the body on the calling thread rather than through the executor.
     */
    public static void saveBody(DownloadTask task, ResponseBody body) {
        task.saveToFile(body);
    }
}
