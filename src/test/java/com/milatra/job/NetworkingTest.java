/*
 * Job 20: ApiHelper's string, envelope and download calls against the stand-in.
 */
package com.milatra.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;

import app.kit.common.api.DownloadApi;
import app.kit.common.api.StringApi;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.garrobex.ApiHelper;
import net.garrobex.DownloadListener;
import net.garrobex.DownloadTask;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import net.garrobex.StringResponseCallback;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {
    /**
     * Records each listener callback as text, in call order, for comparison with the expected
     * sequences.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Saves the locale at construction so tearDown can restore it after a test switches the
     * default to Germany.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        Harness.startServer();
        // Points the shared RetrofitManager at the API base URL before any service interface is
        // created from it.
        RetrofitManager.getInstance().setBaseUrl(ApiConfig.getBaseUrl());
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        Harness.stopServer();
    }

    @Test
    public void requestsGiveTheBodyOrTheExpiredEnvelope() throws Exception {
        // Job 20: requestString gives the tree; request gives the body on 200, the expired envelope on 500.
        String[] answers = new String[3];
        // requestString takes a full URL, the base URL plus the industry path.
        ApiHelper.requestString(ApiConfig.getBaseUrl() + ApiConfig.getIndustryPath(), answer(answers, 0));
        TaskApi api = RetrofitManager.getInstance().getRetrofit().create(TaskApi.class);
        // Both getUserInfo calls pass the token as a header: a valid one from login and a token
        // the server never issued.
        ApiHelper.request(api.getUserInfo(Map.of("X-Access-Token", Harness.login("13800000002"))), answer(answers, 1));
        ApiHelper.request(api.getUserInfo(Map.of("X-Access-Token", "bogus")), answer(answers, 2));
        // The three answers arrive asynchronously, each written into its own slot by answer.
        Harness.idleUntil(() -> answers[0] != null && answers[1] != null && answers[2] != null);
        JSONArray tree = new JSONObject(answers[0]).getJSONArray("result");
        assertEquals(3, tree.length());
        assertEquals("软件开发", tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("text"));
        assertEquals("13800000002", new JSONObject(answers[1]).getJSONObject("result").getString("phone"));
        // The expired envelope arrives through onSuccess, since answer would prefix "error " for
        // onError and this text has no such prefix.
        assertEquals("{\"code\":500,\"message\":\"Token失效，请重新登录\"}", answers[2]);
    }

    @Test
    public void errorStatusesReachOnError() throws Exception {
        // Rule: a status other than 500 goes to onError, and so does a 500 on a call whose result is no string.
        String[] answers = new String[2];
        // A path the server does not serve gives a 404, which reaches onError.
        ApiHelper.request(RetrofitManager.getInstance().getRetrofit().create(StringApi.class)
                .fetch(Harness.baseUrl() + "no/such"), answer(answers, 0));
        // Here the 500 reply goes to onError with the envelope as its message, because the result
        // type is ResponseBody rather than a string.
        ApiHelper.request(RetrofitManager.getInstance().getRetrofit().create(DownloadApi.class)
                .download(Harness.baseUrl() + "user/info"), new ResponseCallback<ResponseBody>() {
            @Override
            public void onError(Throwable error) {
                answers[1] = "error " + error.getMessage();
            }

            @Override
            public void onSuccess(ResponseBody body) {
                answers[1] = "success";
            }
        });
        Harness.idleUntil(() -> answers[0] != null && answers[1] != null);
        // trim removes whitespace around the text that answer builds from the throwable.
        assertEquals("error retrofit2.HttpException: HTTP 404 Not Found", answers[0].trim());
        assertEquals("error {\"code\":500,\"message\":\"Token失效，请重新登录\"}", answers[1]);
    }

    @Test
    public void downloadWritesTheFileWithItsProgress() throws Exception {
        // Job 20: download writes the served file with its progress and hands its path to onSuccess,
        // also where the locale writes decimals with a comma.
        Locale.setDefault(Locale.GERMANY);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        ApiHelper.download(Harness.baseUrl() + "files/agreement.pdf", listener(dir.getPath()));
        byte[] served;
        // Reads the same file separately over its URL to know the exact bytes the download must
        // produce.
        try (InputStream in = new URL(Harness.baseUrl() + "files/agreement.pdf").openStream()) {
            served = in.readAllBytes();
        }
        File file = new File(dir, "agreement.pdf");
        // First waits for the file to reach full length, then steps the main looper 300 ms at a
        // time until onSuccess records the absolute path.
        Harness.idleUntil(() -> file.length() == served.length);
        Harness.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return calls.contains("success " + file.getAbsolutePath());
        });
        // The callback just before success must report progress 100.
        assertEquals("progress 100", calls.get(calls.size() - 2));
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void progressUpdaterReportsSuccessOnlyWhenTheWriteHasEnded() {
        // Rule: the updater reports progress and reposts until the writer is done, then success once;
        // equal rounded sizes are not the end, and an unknown total (-1 bytes) still ends.
        DownloadTask.ProgressUpdater updater = new DownloadTask.ProgressUpdater(listener("d"), "/d/f.pdf");
        // run posts progress 50 at once. The repost 300 ms later repeats the latest value even
        // though it has not changed, which gives the second "progress 50".
        updater.update(50, 0.146f, 0.293f);
        updater.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress 50"), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("progress 50", "progress 50"), calls);
        // current equals total here (0.293 and 0.293), yet no success follows, because only done
        // ends the updater.
        updater.update(99, 0.293f, 0.293f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("progress 50", "progress 50", "progress 99"), calls);
        // -29300 with a total of -0.0 stands for an unknown size. With done set, the next tick
        // reports that progress and then success. The extra 3 seconds show that no further
        // callbacks follow.
        updater.update(-29300, 0.293f, -0.0f);
        updater.done = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("progress 50", "progress 50", "progress 99", "progress -29300", "success /d/f.pdf"), calls);
    }

    /**
     * Builds a listener that saves into dir as agreement.pdf, records progress and success in
     * calls, and fails the test on any error.
     */
    private DownloadListener listener(String dir) {
        return new DownloadListener(dir, "agreement.pdf") {
            @Override
            public void onProgress(int progress, float current, float total) {
                calls.add("progress " + progress);
            }

            @Override
            public void onSuccess(String filePath) {
                calls.add("success " + filePath);
            }

            @Override
            public void onError(String error) {
                fail(error);
            }
        };
    }

    /**
     * Stores the body from onSuccess, or "error " plus the throwable from onError, in the given
     * slot, so the test sees which path ran.
     */
    private static StringResponseCallback answer(String[] answers, int index) {
        return new StringResponseCallback() {
            @Override
            public void onSuccess(String body) {
                answers[index] = body;
            }

            @Override
            public void onError(Throwable error) {
                answers[index] = "error " + error;
            }
        };
    }
}
