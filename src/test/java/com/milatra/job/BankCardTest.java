/*
 * Job 13: the bank card screen shows the stored number, refuses an empty one and binds a new one, or
 * says why it could not.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milatra.job.ui.my.BankCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Two tests on the bank card screen, each against a fresh local backend with the same logged-in
 * member. The first covers the stored number, the empty-input refusal and a successful bind
 * checked on the backend; the second stops the backend before submitting so the bind request
 * fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void showsRefusesEmptyAndBindsANewNumber() throws Exception {
        String token = Harness.login("13800000002");
        BankCardActivity screen = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // The stored number is filled in only after the card request answers, so the test waits
        // for any text.
        Harness.idleUntil(() -> screen.bankCardInput.length() > 0);
        assertEquals("6222021202001234567", screen.bankCardInput.getText().toString());

        screen.bankCardInput.setText("");
        screen.submitButton.performClick();
        // The refusal toast is read with no idling, so the empty check must happen before any
        // request is sent.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        screen.bankCardInput.setText("6222021202009876543");
        screen.submitButton.performClick();
        Harness.idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new number is read back from the backend over HTTP, not from the screen.
        assertEquals("6222021202009876543",
                Harness.call("GET", "bank/card", null, token).getJSONObject("result").getString("bankCardNo"));
    }

    @Test
    public void aBindThatFailsOnTheNetworkSaysSo() throws Exception {
        Harness.login("13800000002");
        BankCardActivity screen = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Harness.idleUntil(() -> screen.bankCardInput.length() > 0);
        // Stopping the server after the number has loaded leaves the screen built but makes the
        // submit fail at the connection.
        Harness.server.stop();
        screen.bankCardInput.setText("6222021202009876543");
        screen.submitButton.performClick();
        Harness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the word Exception is required in the toast, not a full message.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Exception"));
    }
}
