/*
 * Job 9: the My page shows the member's profile and opens each entry's screen.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.milatra.job.fragment.MyFragment;
import com.milatra.job.ui.my.AgreementManagerActivity;
import com.milatra.job.ui.my.BankCardActivity;
import com.milatra.job.ui.my.MyTaskActivity;
import com.milatra.job.ui.my.PersonInfoActivity;
import com.milatra.job.ui.my.SettingActivity;
import com.milatra.job.ui.my.UserBusinessActivity;
import com.milatra.job.ui.register.CityChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * Holds the controller that openMy builds so tearDown can destroy the activity; it stays null
     * if a test fails before openMy runs.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        // Destroys the activity before the server stops; the null check covers tests that never
        // reached openMy.
        if (main != null) main.destroy();
        Harness.stopServer();
    }

    @Test
    public void myPageShowsProfileAndOpensEachEntry() throws Exception {
        // Job 9: profile texts, each entry's screen, and registration at status 5 to business info.
        Harness.login("13800000002");
        MyFragment my = openMy();
        // The profile loads asynchronously, so the test waits for the name text to arrive before
        // reading the phone, time and business texts.
        Harness.idleUntil(() -> my.nameText.getText().toString().equals("李明"));
        assertEquals("联系电话：13800000002", my.phoneText.getText().toString());
        assertEquals("2024-02-10 14:30:00", my.timeText.getText().toString());
        assertEquals("杭州市上城区李明信息技术服务部", my.typeText.getText().toString());
        // entries and screens are parallel arrays: tapping the i-th entry must start the i-th
        // activity. Each check consumes the next started intent, so a tap that starts nothing
        // makes getComponent throw on null.
        View[] entries = {my.agreementLayout, my.bankCardLayout, my.personInfoLayout, my.settingLayout,
                my.myTaskLayout, my.registerLayout};
        Class<?>[] screens = {AgreementManagerActivity.class, BankCardActivity.class, PersonInfoActivity.class,
                SettingActivity.class, MyTaskActivity.class, UserBusinessActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void unregisteredMemberShowsNoBusinessAndStartsAtTheCity() throws Exception {
        // Job 9: no business shows "未注册", and registration at status 0 without provider picks a city.
        Harness.login("13800000001");
        MyFragment my = openMy();
        // This member has no business, so the type text shows the unregistered label. The register
        // entry starts the city chooser rather than the business screen.
        Harness.idleUntil(() -> my.phoneText.getText().toString().equals("联系电话：13800000001"));
        assertEquals("未注册", my.typeText.getText().toString());
        my.registerLayout.performClick();
        assertEquals(CityChooseActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds MainActivity, taps the My tab and returns fragments[2] cast to MyFragment; the caller
     * reads that fragment's views directly and uses main for started intents.
     */
    private MyFragment openMy() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_my).performClick();
        return (MyFragment) main.get().fragments[2];
    }
}
