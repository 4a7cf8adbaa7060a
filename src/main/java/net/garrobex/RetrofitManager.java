/*
 * Builds the q used for requests. getRetrofit needs a base URL set earlier through setBaseUrl. It
 * builds a fresh a0 with a logging interceptor at BODY level and the SSL parameters from
 * HttpsHelper, then returns a q cached per base URL. The base URL, client and cache are static, so
 * every caller shares them.
 */
package net.garrobex;

import android.text.TextUtils;

import app.kit.common.https.HttpsHelper;

import i.a0;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import m.q;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * retrofit util
 */

public class RetrofitManager {
    public static RetrofitManager instance;
    public static a0 okHttpClient;
    public static String baseUrl;
    public static Map<String, q> retrofitCache = new HashMap<>();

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

    public q getRetrofit() {
        checkBaseUrl();

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                String line = "retrofitBack----" + message;
            }
        });

        HttpsHelper.SslParams config = HttpsHelper.getSslParams();
        a0.a builder = new a0.a();

        builder.a(logInterceptor);
        logInterceptor.d(HttpLoggingInterceptor.Level.BODY);

        builder.I(config.sslSocketFactory,config.trustManager);//添加Https支持

        builder.c(20, TimeUnit.SECONDS);
        builder.J(20,TimeUnit.SECONDS);
        builder.d(new i.k_2(8, 15, TimeUnit.SECONDS));

        // A new a0 is built on every call and replaces the static field.
        okHttpClient = builder.b();

        // Only the first call for a base URL builds a q, using the a0 from that call; later calls
        // return the cached q, which keeps its original a0.
        q retrofit = retrofitCache.get(baseUrl);
        if(retrofit == null){
            retrofit = new q.b()
                    .f(okHttpClient)
                    .b(baseUrl)
                    .a(m.v.a.k_2.f())
                    .d();
            retrofitCache.put(baseUrl, retrofit);
        }
        return retrofit;
    }

}
