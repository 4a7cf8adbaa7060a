/*
 * Builds the Retrofit used for requests. getRetrofit needs a base URL set earlier through setBaseUrl. It
 * builds a fresh OkHttpClient with a logging interceptor at BODY level and the SSL parameters from
 * HttpsHelper, then returns a Retrofit cached per base URL. The base URL, client and cache are static, so
 * every caller shares them.
 */
package net.garrobex;

import android.text.TextUtils;

import app.kit.common.https.HttpsHelper;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * retrofit util
 */

public class RetrofitManager {
    public static RetrofitManager instance;
    public static OkHttpClient okHttpClient;
    public static String baseUrl;
    public static Map<String, Retrofit> retrofitCache = new HashMap<>();

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the shared static field, so the value applies to every caller, and returns this for
     * chaining.
     */
    public RetrofitManager setBaseUrl(String baseUrl){
        this.baseUrl = baseUrl;
        return this;
    }

    public final void checkBaseUrl() {
        // Null and empty both count as unset.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerException("please set setBaseUrl first：RetrofitManager.getInstance().setBaseUrl(url)");
        }
    }

    public Retrofit getRetrofit() {
        checkBaseUrl();

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });

        HttpsHelper.SslParams config = HttpsHelper.getSslParams();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(logInterceptor);
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.sslSocketFactory(config.sslSocketFactory,config.trustManager);//添加Https支持

        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20,TimeUnit.SECONDS);
        builder.connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

        // A new OkHttpClient is built on every call and replaces the static field.
        okHttpClient = builder.build();

        // Only the first call for a base URL builds a Retrofit, using the OkHttpClient from that call; later calls
        // return the cached Retrofit, which keeps its original OkHttpClient.
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if(retrofit == null){
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            retrofitCache.put(baseUrl, retrofit);
        }
        return retrofit;
    }

}
