/*
 * The backend's calls. Every call answers the JSON envelope as a string; the headers map carries
 * X-Access-Token.
 */
package com.milatra.job.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Every call returns the raw body as a String, so the Retrofit instance needs a converter that
 * yields strings; callers such as LoginActivity parse the body with JSONObject.
 */
public interface TaskApi {
    /**
     * The map entries are sent as form fields; login takes no headers because no token exists yet.
     */
    @FormUrlEncoded
    @POST("sys/login")
    Call<String> login(@FieldMap Map<String, String> data);

    @GET("user/info")
    Call<String> getUserInfo(@HeaderMap Map<String, String> headers);

    @GET("bank/card")
    Call<String> getBankCard(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("bank/bind")
    Call<String> bindBankCard(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> data);

    /**
     * Each QueryMap entry becomes one parameter in the URL's query string.
     */
    @GET("mytask/list")
    Call<String> getTaskList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> data);

    @GET("mytask/detail")
    Call<String> getTaskDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("sign/list")
    Call<String> getSignList(@HeaderMap Map<String, String> headers);

    @GET("business/info")
    Call<String> getBusinessInfo(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST("provider/list")
    Call<String> getServiceProviders(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("provider/choose")
    Call<String> chooseProvider(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> json);

    @FormUrlEncoded
    @POST("sign/url")
    Call<String> getSignUrl(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> json);

    /**
     * The caller builds both parts, and each part carries its own name and body.
     */
    @Multipart
    @POST("idcard/upload")
    Call<String> uploadIdCard(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file, @Part MultipartBody.Part type);

    @POST("idcard/submit")
    Call<String> submitIdCard(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @Multipart
    @POST("file/upload")
    Call<String> uploadFile(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    /**
     * This overload reaches the same endpoint with a second part, fileType; callers choose a
     * version by its parameter count.
     */
    @Multipart
    @POST("file/upload")
    Call<String> uploadFile(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file, @Part MultipartBody.Part fileType);

    @FormUrlEncoded
    @POST("video/submit")
    Call<String> submitVideoUrl(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> json);

    /**
     * As with submitIdCard, the caller's body passes through unchanged.
     */
    @POST("mytask/submit")
    Call<String> submitTask(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
