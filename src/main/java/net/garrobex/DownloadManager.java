/*
 * Starts downloads. It gets a Call<ResponseBody> from DownloadApi through the given Retrofit, records it under the
 * listener's tag, and runs a DownloadTask for it on a shared cached thread pool. The pending map
 * is shared with every task, and each task removes its tag once writing ends.
 */
package net.garrobex;

import android.text.TextUtils;

import app.kit.common.api.DownloadApi;

import okhttp3.ResponseBody;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * download util
 */
public class DownloadManager {
    /**
     * Keyed by listener tag; only the first call for a tag is kept, and DownloadTask removes the
     * entry after saving or on an error. Synchronized, since writer threads remove entries.
     */
    public static Map<Object, Call<ResponseBody>> pendingCalls = Collections.synchronizedMap(new HashMap<>());
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static DownloadManager instance;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public void download(Retrofit retrofit, String url, DownloadListener listener) {
        Call<ResponseBody> call = retrofit.create(DownloadApi.class).download(url);
        cachePendingCall(listener.getTag(), call);
        executor.execute(new DownloadTask(call, listener, executor, pendingCalls));
    }

    /**
     * keep the call under the listener's tag, if it has one
     */
    public final void cachePendingCall(String tag, Call<ResponseBody> call) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (pendingCalls.get(tag) == null)
            pendingCalls.put(tag, call);
    }

}
