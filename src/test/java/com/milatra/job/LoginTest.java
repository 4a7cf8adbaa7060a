/*
 * Job 1: the app starts at login; an empty password is refused; a login opens the three tabs and
 * stores the token.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.milatra.job.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the test, and the local backend is started before it and stopped after it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void launcherLogsInAndOpensTheThreeTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent must name LoginActivity, which checks the manifest's
        // launcher entry, and the activity is then built from that intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        ((EditText) login.findViewById(R.id.phone_input)).setText("13800000001");
        // With only the phone filled in, the button stops at the password check: the test sees a
        // toast and no started activity.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.password_input)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // Login completes asynchronously. Waiting for finishing ensures the MainActivity intent
        // has been started before it is read and the token is checked.
        Harness.idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(context.getSharedPreferences("job", Context.MODE_PRIVATE).getString("token", "").isEmpty());

        // MainActivity is built from the exact intent the login started and holds three fragments.
        // Tapping the task tab shows fragments[1] and hides fragments[0], and the main looper is
        // idled so the fragment switch runs before visibility is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.getFragmentManager().getFragments().size());
        main.findViewById(R.id.tab_task).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.fragments[1].isVisible());
        assertFalse(main.fragments[0].isVisible());
    }
}
