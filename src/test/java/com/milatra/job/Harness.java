/*
 * Shared by the tests: a fresh backend stand-in a test, a member logged in the way the app stores
 * it, plain HTTP calls to check what the stand-in holds, and a bounded wait on the main looper.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.milatra.job.bean.UserBean;
import com.milatra.job.util.LoadingDialogHelper;
import com.previewlibrary.ZoomMediaLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendServer;

public final class Harness {
    public static BackendServer server;

    /** Starts a stand-in with its own fresh data and points the app's setting at it. */
    public static void startServer() throws Exception {
        startServer(null);
    }

    /** The same, on the given data (backend-data.json's form) instead of the stand-in's own. */
    public static void startServer(String json) throws Exception {
        // Retrofit hands its callbacks to the main looper on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        // A fresh app start: no loading dialog, user or subscriber left from an earlier test.
        LoadingDialogHelper.builder = null;
        MyApplication.currentUser = new UserBean();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        String dataFile = null;
        if (json != null) {
            File file = File.createTempFile("backend-data", ".json");
            file.deleteOnExit();
            Files.writeString(file.toPath(), json);
            dataFile = file.getPath();
        }
        server = new BackendServer(0, dataFile);
        server.start();
        System.setProperty("api.base.url", baseUrl());
    }

    /** Chooses a provider and submits the ID card, the registration's first two steps. */
    public static void submitIdCard(String token) throws Exception {
        call("POST", "provider/choose", "providerId=P01", token);
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + "idcard/submit").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("X-Access-Token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"name\":\"张三\",\"idCard\":\"330106199505052345\",\"imgIdCardFront\":\"/files/f.png\","
                    + "\"imgIdCardBack\":\"/files/b.png\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    public static void stopServer() {
        server.stop();
        // The preview's loader registry outlives the app; the next test's app starts without one.
        ZoomMediaLoader.getInstance().init(null);
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + server.getListeningPort() + "/";
    }

    /** Logs the member in over HTTP and stores the token where every screen reads it. */
    public static String login(String phone) throws Exception {
        JSONObject reply = call("POST", "sys/login", "phone=" + phone + "&password=123456", null);
        String token = reply.getJSONObject("result").getString("token");
        RuntimeEnvironment.getApplication().getSharedPreferences("job", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        return token;
    }

    /** A form POST (or a GET with a query) to the stand-in; the envelope it answers. */
    public static JSONObject call(String method, String path, String form, String token) throws Exception {
        boolean get = method.equals("GET");
        URL url = new URL(baseUrl() + path + (get && form != null ? "?" + form : ""));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("X-Access-Token", token);
        if (!get && form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return new JSONObject(bytes.toString(StandardCharsets.UTF_8));
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting on the main looper");
            Thread.sleep(20);
        }
    }
}
