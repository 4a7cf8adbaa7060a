/*
 * Job 2: the home card follows registerStatus, a tap routes by it, and an expired login logs out.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.milatra.job.bean.MyEvent;
import com.milatra.job.fragment.HomeFragment;
import com.milatra.job.ui.login.LoginActivity;
import com.milatra.job.ui.register.CityChooseActivity;
import com.milatra.job.ui.register.PeopleCardActivity;
import com.milatra.job.ui.register.SignAgreementActivity;
import com.milatra.job.ui.register.SignResultActivity;
import com.milatra.job.ui.register.VideoRecordActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens MainActivity, takes its first fragment as the home screen and drives a member's
 * registration through the local backend. Each step is made over HTTP, then a reload event makes
 * the home screen fetch the user again, and a tap on the card shows which screen the status routes
 * to. Other tests cover the finished state and the expired-login paths, which must clear the
 * stored preferences and restart at login in a cleared task.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Held so tearDown can destroy the activity; it stays null if a test fails before opening
     * home.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        if (main != null) main.destroy();
        Harness.stopServer();
    }

    @Test
    public void cardFollowsRegisterStatus() throws Exception {
        // Job 2: status 0 to 4, reached through the stand-in, set the card's texts and its tap route.
        String token = Harness.login("13800000001");
        HomeFragment home = openHome();
        // The provider code being set is the sign that the first user load has finished.
        Harness.idleUntil(() -> MyApplication.currentUser.getProviderCode() != null);
        // A new member with no provider is routed to city choice.
        assertEquals(CityChooseActivity.class.getName(), tap(home).getComponent().getClassName());
        Harness.call("POST", "provider/choose", "providerId=P01", token);
        // Each tapAfterReload pairs a status with a process state: status 1 with state 1 routes to
        // the ID card screen, state 2 to video recording and state 3 to signing.
        assertEquals(PeopleCardActivity.class.getName(), tapAfterReload(home, "1", "1").getComponent().getClassName());
        send(Harness.baseUrl() + "idcard/submit", "{\"name\":\"张三\",\"idCard\":\"1\",\"imgIdCardFront\":\"f\",\"imgIdCardBack\":\"b\"}", token);
        assertEquals(VideoRecordActivity.class.getName(), tapAfterReload(home, "1", "2").getComponent().getClassName());
        Harness.call("POST", "video/submit", "videoUrl=v", token);
        assertEquals(SignAgreementActivity.class.getName(), tapAfterReload(home, "1", "3").getComponent().getClassName());
        // The signing url's page path is swapped for confirm and requested without following
        // redirects, after which the reload expects status 2 with state 3.
        send(Harness.call("POST", "sign/url", "returnUrlWeb=x", token).getString("result").replace("page", "confirm"), null, token);
        Intent result = tapAfterReload(home, "2", "3");
        assertEquals(SignResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("status", 0));
        assertEquals("审核中", home.statusText.getText().toString());
        assertEquals("材料审核中，请耐心等待", home.tipText.getText().toString());
        // Statuses 3 and 4 are set on the in-memory user only, with no backend call;
        // updateRegisterStatusText redraws the texts from it.
        String[][] later = {{"3", "办理中", "业务办理中，请耐心等待"}, {"4", "审核失败", "审核失败，可重新提交……"}};
        for (String[] state : later) {
            MyApplication.currentUser.setRegisterStatus(state[0]);
            home.updateRegisterStatusText();
            assertEquals(state[1], home.statusText.getText().toString());
            assertEquals(state[2], home.tipText.getText().toString());
            // The tap's status extra is the status number itself, 3 or 4.
            assertEquals(Integer.parseInt(state[0]), tap(home).getIntExtra("status", 0));
        }
    }

    @Test
    public void finishedRegistrationHidesTheCard() throws Exception {
        // Job 2: a registered member (status 5) sees the success texts and no card.
        Harness.login("13800000002");
        HomeFragment home = openHome();
        // Waiting on the status text covers both the user load and the redraw.
        Harness.idleUntil(() -> home.statusText.getText().toString().equals("办理成功"));
        assertEquals("恭喜，可以接任务了", home.tipText.getText().toString());
        assertEquals(View.GONE, home.cardLayout.getVisibility());
    }

    @Test
    public void expiredTokenDialogLogsOut() throws Exception {
        // Job 2: a bogus token brings the home screen's fixed dialog, whose button logs out to login.
        prefs().edit().putString("token", "bogus").commit();
        HomeFragment home = openHome();
        // The wait looks for the non-cancelable dialog that a rejected token brings, not for any
        // dialog.
        Harness.idleUntil(() -> homeDialog() != null);
        assertEquals("登录已过期，\n请重新登录", shadowOf(homeDialog()).getMessage().toString());
        homeDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLoggedOut(home.getActivity());
    }

    @Test
    public void otherExpiredLoginBranchesLogOut() throws Exception {
        // Rule: the card's missing-status dialog and BaseActivity.logout also clear and open login.
        Harness.login("13800000001");
        HomeFragment home = openHome();
        Harness.idleUntil(() -> MyApplication.currentUser.getProviderCode() != null);
        // Setting the literal string null, not a Java null, makes the tap bring up a dialog whose
        // negative button logs out.
        MyApplication.currentUser.setRegisterStatus("null");
        home.cardLayout.performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertLoggedOut(home.getActivity());

        prefs().edit().putString("token", "bogus").commit();
        PeopleCardActivity card = Robolectric.buildActivity(PeopleCardActivity.class).setup().get();
        card.postIdCardInfo("{}");
        // Compared against the first dialog so the wait ends only on the new dialog raised by the
        // rejected token.
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLoggedOut(card);
    }

    private HomeFragment openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home fragment is read from index 0 after setup has created and resumed the activity.
        return (HomeFragment) main.get().fragments[0];
    }

    private static Intent tap(HomeFragment home) {
        home.cardLayout.performClick();
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    private static Intent tapAfterReload(HomeFragment home, String status, String state) throws Exception {
        // Event code 2001 is what makes the home screen reload the user; the wait requires both
        // values to match before tapping, so a stale user cannot decide the route.
        EventBus.getDefault().post(new MyEvent(2001));
        Harness.idleUntil(() -> status.equals(MyApplication.currentUser.getRegisterStatus())
                && state.equals(MyApplication.currentUser.getProcessState()));
        return tap(home);
    }

    private static void send(String url, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, and getResponseCode is what sends the request; without a
        // json body the call goes out as a GET.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("X-Access-Token", token);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
    }

    private static AlertDialog homeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The expired-login dialog is picked as the first shown AlertDialog that cannot be
            // cancelled.
            if (dialog instanceof AlertDialog && !shadowOf(dialog).isCancelable()) return (AlertDialog) dialog;
        }
        return null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("job", Context.MODE_PRIVATE);
    }

    private static void assertLoggedOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly new task plus clear task, so any extra flag fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // An empty preferences file means the token and every other entry under job has been
        // removed.
        assertTrue(prefs().getAll().isEmpty());
    }
}
