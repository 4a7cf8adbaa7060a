/*
 * Job 19: business info shows the member's business fields, a null field as blank.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;

import com.milatra.job.ui.my.UserBusinessActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessInfoTest {
    @Before
    public void setUp() throws Exception {
        String json = new String(BackendServer.class.getResourceAsStream("/backend-data.json").readAllBytes(),
                StandardCharsets.UTF_8).replace("\"openDate\": \"2024-02-20\"", "\"openDate\": null");
        Path data = Files.createTempFile("backend-data", ".json");
        data.toFile().deleteOnExit();
        Files.writeString(data, json);
        System.setProperty("java.vm.name", "Dalvik");
        Harness.server = new BackendServer(0, data.toString());
        Harness.server.start();
        System.setProperty("api.base.url", Harness.baseUrl());
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void showsTheBusinessFieldsAndANullOneBlank() throws Exception {
        Harness.login("13800000002");
        UserBusinessActivity screen = Robolectric.buildActivity(UserBusinessActivity.class).setup().get();
        Harness.idleUntil(() -> screen.memberNameView.length() > 0);
        assertEquals("李明", screen.memberNameView.getText().toString());
        assertEquals("92330102MA2AB1234X", screen.licenseNoView.getText().toString());
        assertEquals("个体工商户", screen.businessTypeView.getText().toString());
        assertEquals("长期", screen.businessOperationView.getText().toString());
        assertEquals("信息技术咨询服务；软件开发；市场营销策划", screen.businessScopeView.getText().toString());
        assertEquals("", screen.openDateView.getText().toString());
    }
}
