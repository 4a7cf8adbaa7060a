/*
 * Static entry points for string fetches through StringApi, generic calls with a ResponseCallback,
 * and downloads handed to DownloadManager. The variants without a Retrofit take it from RetrofitManager,
 * which throws unless a base URL was set.
 */
package net.garrobex;

import app.kit.common.api.StringApi;

import com.milatra.job.bean.ErrorBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiHelper {
    public static void requestStringWith(Retrofit retrofit, String url, StringResponseCallback callback) {
        retrofit.create( StringApi.class)
                .fetch(url).enqueue(new StringCallbackAdapter(callback));
    }

     public static void requestString(String url, StringResponseCallback callback) {
        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        requestStringWith(retrofit, url, callback);
    }

    public static <T> void request(Call<T> call, ResponseCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A null callback is allowed; the result is then ignored.
                if (response.isSuccessful()) {
                    if (callback!=null){
                        callback.onSuccess(response.body());
                    }
                    return;
                }
                // Status 500 becomes an ErrorBean with code 500 and a fixed message, turned into a
                // string by Gson's toJson and passed to onSuccess, or to onError where the call's
                // result is not a string. Any other status for which isSuccessful() is false goes to
                // onError.
                if (response.code() == 500) {
                    ErrorBean bean = new ErrorBean();
                    bean.setCode(500);
                    bean.setMessage("Token失效，请重新登录");
                    String json = new com.google.gson.Gson().toJson(bean);
                    if (callback != null) {
                        try {
                            callback.onSuccess((T) json);
                        } catch (ClassCastException e) {
                            callback.onError(new Throwable(json));
                        }
                    }
                } else if (callback != null) {
                    callback.onError(new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (callback!=null)callback.onError(t);
            }
        });
    }

    public static void download(String url, DownloadListener listener) {
        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        downloadWith(retrofit, url, listener);
    }

    public static void downloadWith(Retrofit retrofit, String url, DownloadListener listener) {
        DownloadManager.getInstance().download(retrofit, url, listener);
    }

}
