/*
 * Job 3: registration from the home card through city and provider choice to the ID card screen.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.milatra.job.fragment.HomeFragment;
import com.milatra.job.ui.register.CityChooseActivity;
import com.milatra.job.ui.register.PeopleCardActivity;
import com.milatra.job.ui.register.ServiceChooseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Walks registration under Robolectric from the home card through CityChooseActivity and
 * ServiceChooseActivity, with a backend that Harness starts and stops around each test. Each
 * screen is built from the intent that the previous screen started. After a provider is confirmed,
 * the result is checked twice: on the server through Harness.call with the login token, and in
 * MyApplication.currentUser. The second test stops the server partway, then expects a toast both
 * when a provider is chosen and when the provider list loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void cityAndProviderChoiceLeadToTheIdCardScreen() throws Exception {
        String token = Harness.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // The card is clicked only once currentUser holds registerStatus 0, the status that
        // becomes 1 after a provider is chosen.
        Harness.idleUntil(() -> "0".equals(MyApplication.currentUser.getRegisterStatus()));
        home.cardLayout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CityChooseActivity.class.getName(), next.getComponent().getClassName());

        CityChooseActivity city = Robolectric.buildActivity(CityChooseActivity.class, next).setup().get();
        city.nextView.performClick();
        assertTrue(city.isFinishing());
        next = shadowOf(city).getNextStartedActivity();
        assertEquals(ServiceChooseActivity.class.getName(), next.getComponent().getClassName());

        ServiceChooseActivity service = Robolectric.buildActivity(ServiceChooseActivity.class, next).setup().get();
        Harness.idleUntil(() -> service.providerList.getChildCount() == 2);
        // Rows follow the server's provider order, so child 1 is the second provider, whose id P02
        // is checked below.
        TextView second = service.providerList.getChildAt(1).findViewById(R.id.name);
        assertEquals("杭州云帆企业服务有限公司",
                ((TextView) service.providerList.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("杭州智联人力资源有限公司", second.getText().toString());
        second.performClick();
        // Tapping a provider opens a confirm dialog, and its positive button sends the choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(service::isFinishing);

        JSONObject info = Harness.call("GET", "user/info", null, token).getJSONObject("result");
        assertEquals("P02", info.getString("providerId"));
        assertEquals("1", info.getString("registerStatus"));
        // The server already holds P02, but currentUser is updated separately, so the test waits
        // for it rather than asserting it at once.
        Harness.idleUntil(() -> "P02".equals(MyApplication.currentUser.getProviderId()));
        assertEquals("1", MyApplication.currentUser.getRegisterStatus());
        next = shadowOf(service).getNextStartedActivity();
        assertEquals(PeopleCardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLostConnectionIsShownOnChoosingAndLoadingProviders() throws Exception {
        Harness.login("13800000001");
        // This screen is built directly rather than reached from the home card, so the current
        // user's id is set by hand before it loads.
        MyApplication.currentUser.setId("1001");
        ServiceChooseActivity service = Robolectric.buildActivity(ServiceChooseActivity.class).setup().get();
        Harness.idleUntil(() -> service.providerList.getChildCount() == 2);
        // Only the server is stopped here; tearDown still calls Harness.stopServer afterwards.
        Harness.server.stop();
        service.providerList.getChildAt(1).findViewById(R.id.name).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Clearing the toasts makes the wait below need a new toast from the second screen's load,
        // not the one left by the failed choice.
        ShadowToast.reset();
        Robolectric.buildActivity(ServiceChooseActivity.class).setup();
        Harness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
