/*
 * Static entry points for string fetches through StringApi, generic calls with a ResponseCallback,
 * and downloads handed to DownloadManager. The variants without a q take it from RetrofitManager,
 * which throws unless a base URL was set.
 */
package net.garrobex;

import app.kit.common.api.StringApi;

import com.milatra.job.bean.ErrorBean;

import m.b;
import m.d_2;
import m.p;
import m.q;

public class ApiHelper {
    public static void requestStringWith(q retrofit, String url, StringResponseCallback callback) {
        retrofit.b( StringApi.class)
                .fetch(url).E(new StringCallbackAdapter(callback));
    }

     public static void requestString(String url, StringResponseCallback callback) {
        q retrofit = RetrofitManager.getInstance().getRetrofit();
        requestStringWith(retrofit, url, callback);
    }

    public static <T> void request(b<T> call, ResponseCallback<T> callback) {
        call.E(new d_2<T>() {
            @Override
            public void a(b<T> call, p<T> response) {
                // A null callback is allowed; the result is then ignored.
                if (response.e()) {
                    if (callback!=null){
                        callback.onSuccess(response.a());
                    }
                    return;
                }
                // Status 500 becomes an ErrorBean with code 500 and a fixed message, turned into a
                // string by d.h.a.d_2's o and passed to onSuccess. Any other status for which e()
                // is false reaches neither callback.
                if (response.b() == 500) {
                    ErrorBean bean = new ErrorBean();
                    bean.setCode(500);
                    bean.setMessage("Token失效，请重新登录");
                    String json = new d.h.a.d_2().o(bean);
                    if (callback != null) callback.onSuccess((T) json);
                }

            }

            @Override
            public void b(b<T> call, Throwable t) {
                if (callback!=null)callback.onError(t);
            }
        });
    }

    public static void download(String url, DownloadListener listener) {
        q retrofit = RetrofitManager.getInstance().getRetrofit();
        downloadWith(retrofit, url, listener);
    }

    public static void downloadWith(q retrofit, String url, DownloadListener listener) {
        DownloadManager.getInstance().download(retrofit, url, listener);
    }

}
