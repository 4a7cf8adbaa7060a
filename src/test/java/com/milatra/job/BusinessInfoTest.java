/*
 * Job 19: business info shows the member's business fields, a null field as blank, and
 * a success without a result as blank fields.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;

import com.milatra.job.ui.my.UserBusinessActivity;
import com.milatra.job.util.LoadingDialogHelper;

import fi.iki.elonen.NanoHTTPD;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/**
 * Checks the business info screen twice: once against a backend whose data has one field set to
 * null, and once against a one-reply server whose success carries no result.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessInfoTest {
    @Before
    public void setUp() throws Exception {
        // The null comes from text replacement on the bundled backend data, so it depends on the
        // resource holding the openDate entry with exactly this spacing; if the text differs
        // nothing is replaced and the blank-date check fails.
        Harness.startServer(new String(BackendServer.class.getResourceAsStream("/backend-data.json").readAllBytes(),
                StandardCharsets.UTF_8).replace("\"openDate\": \"2024-02-20\"", "\"openDate\": null"));
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void showsTheBusinessFieldsAndANullOneBlank() throws Exception {
        Harness.login("13800000002");
        UserBusinessActivity screen = Robolectric.buildActivity(UserBusinessActivity.class).setup().get();
        // The member name is the field waited on; once it has text the other fields are checked.
        Harness.idleUntil(() -> screen.memberNameView.length() > 0);
        assertEquals("李明", screen.memberNameView.getText().toString());
        assertEquals("92330102MA2AB1234X", screen.licenseNoView.getText().toString());
        assertEquals("个体工商户", screen.businessTypeView.getText().toString());
        assertEquals("长期", screen.businessOperationView.getText().toString());
        assertEquals("信息技术咨询服务；软件开发；市场营销策划", screen.businessScopeView.getText().toString());
        assertEquals("", screen.openDateView.getText().toString());
    }

    @Test
    public void aSuccessWithoutAResultLeavesTheFieldsBlank() throws Exception {
        // Port 0 lets the system choose a free port; every request, whatever its path, gets the
        // same success envelope with a null result.
        NanoHTTPD backend = new NanoHTTPD(0) {
            @Override
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse(Response.Status.OK, "application/json",
                        "{\"success\":true,\"message\":\"操作成功\",\"code\":200,\"result\":null}");
            }
        };
        backend.start();
        // Overrides the base url that setUp pointed at the fresh backend, so the screen's request
        // reaches this server instead; no login is done, so no token is stored.
        System.setProperty("api.base.url", "http://127.0.0.1:" + backend.getListeningPort() + "/");
        UserBusinessActivity screen = Robolectric.buildActivity(UserBusinessActivity.class).setup().get();
        // The wait ends when the loading dialog helper has been cleared, the test's sign that the
        // request has been handled.
        Harness.idleUntil(() -> LoadingDialogHelper.builder == null);
        // Stopped before the checks, since the reply has already been handled.
        backend.stop();
        assertEquals("", screen.memberNameView.getText().toString());
    }
}
