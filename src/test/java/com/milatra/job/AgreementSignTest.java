/*
 * Job 6: the agreement is signed in the web view and the result screen shows the status.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.milatra.job.ui.register.SignAgreementActivity;
import com.milatra.job.ui.register.SignResultActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the signing screen against a fresh local backend: a member logs in and is taken through
 * the earlier registration steps over HTTP, then the page's signing link and its redirect are
 * handed to the screen's WebViewClient. A second test opens the result screen directly with each
 * status extra and checks its text and icon.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementSignTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    /**
     * Runs the ID card and video steps on the backend, then gives the app's in-memory user id
     * 1001, register status 1 and process state 3 before the signing screen is built.
     */
    private static void submitVideo(String token) throws Exception {
        Harness.submitIdCard(token);
        Harness.call("POST", "video/submit", "videoUrl=/files/v.mp4", token);
        MyApplication.currentUser.setId("1001");
        MyApplication.currentUser.setRegisterStatus("1");
        MyApplication.currentUser.setProcessState("3");
    }

    @Test
    public void signingRedirectOpensTheResultScreen() throws Exception {
        String token = Harness.login("13800000001");
        submitVideo(token);
        SignAgreementActivity sign = Robolectric.buildActivity(SignAgreementActivity.class).setup().get();
        // The page url is loaded asynchronously, so the test idles until the web view reports one.
        Harness.idleUntil(() -> shadowOf(sign.webView).getLastLoadedUrl() != null);
        String page = shadowOf(sign.webView).getLastLoadedUrl();
        assertTrue(page.startsWith(Harness.baseUrl() + "sign/page/"));

        // The signing page is fetched over plain HTTP outside the web view, and the regex pulls
        // the href of the element with id sign.
        String html = new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("id=\"sign\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        HttpURLConnection confirm = (HttpURLConnection) new URL(link.group(1)).openConnection();
        // Redirects are not followed so the test can assert the 302 and read its Location header.
        confirm.setInstanceFollowRedirects(false);
        assertEquals(302, confirm.getResponseCode());
        WebViewClient client = shadowOf(sign.webView).getWebViewClient();
        // The signing link itself is left to the web view: the client returns false and the screen
        // keeps running.
        assertFalse(client.shouldOverrideUrlLoading(sign.webView, link.group(1)));
        assertFalse(sign.isFinishing());
        // The redirect target is taken over: the client returns true, the screen finishes and
        // starts the result screen with status 2.
        assertTrue(client.shouldOverrideUrlLoading(sign.webView, confirm.getHeaderField("Location")));

        assertTrue(sign.isFinishing());
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(SignResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("status", 0));
        // Both the in-memory user and the backend's user/info must report register status 2
        // afterwards.
        assertEquals("2", MyApplication.currentUser.getRegisterStatus());
        assertEquals("2", Harness.call("GET", "user/info", null, token).getJSONObject("result").getString("registerStatus"));
    }

    @Test
    public void resultScreenShowsReviewProcessingAndRejection() {
        String[] texts = {"审核中，请耐心等待", "办理中，请耐心等待", "审核被拒绝"};
        int[] icons = {R.drawable.status_ing, R.drawable.status_ing, R.drawable.status_fail};
        // Status runs 2 to 4 and indexes both arrays at status minus 2; status 4 reads index 2,
        // the failure icon, while 2 and 3 share the in-progress icon.
        for (int status = 2; status <= 4; status++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignResultActivity.class).putExtra("status", status);
            SignResultActivity result = Robolectric.buildActivity(SignResultActivity.class, intent).setup().get();
            assertEquals(texts[status - 2], result.statusText.getText().toString());
            assertEquals(icons[status - 2], shadowOf(result.statusIcon.getDrawable()).getCreatedFromResId());
        }
    }
}
