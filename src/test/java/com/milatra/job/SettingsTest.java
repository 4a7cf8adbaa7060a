/*
 * Jobs 15 and 21: the settings documents and logout, and the loading dialog on the settings screen.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.milatra.job.fragment.MyFragment;
import com.milatra.job.ui.login.LoginActivity;
import com.milatra.job.ui.my.SettingActivity;
import com.milatra.job.ui.my.SettingDocumentActivity;
import com.milatra.job.util.LoadingDialogHelper;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks SettingActivity under Robolectric with a backend that Harness starts and stops around
 * each test. The first test opens each settings document in turn, compares its text with the asset
 * file and then logs out. The second follows the static LoadingDialogHelper.builder through one
 * load. The third checks the bounds rule of BaseActivity.isTouchInside on hand-placed views.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void settingsShowDocumentsAndLogOut() throws Exception {
        // Job 15: each document opened from settings shows its asset text; logout clears and opens login.
        Harness.login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MyFragment) main.fragments[2]).settingLayout.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // items, titles and files are parallel arrays: index i pairs a settings row with the title
        // its document screen should show and the asset whose text it should load.
        View[] items = {settings.userNoticeItem, settings.registerAgreementItem, settings.privacyPolicyItem};
        String[] titles = {"派工达平台须知", "派工达平台注册协议", "派工达平台隐私协议"};
        String[] files = {"pingtaixuzhi.txt", "zhucexieyi.txt", "yinsizhengce.txt"};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            SettingDocumentActivity document = Robolectric.buildActivity(SettingDocumentActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            // The expected text is read from the same asset and decoded as UTF-8, so the check
            // holds whatever the file contains.
            String text = new String(settings.getAssets().open(files[i]).readAllBytes(), StandardCharsets.UTF_8);
            Harness.idleUntil(() -> document.contentText.getText().toString().equals(text));
            assertEquals(titles[i], document.titleText.getText().toString());
        }
        settings.logoutText.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After logout the job preferences file has no entries at all.
        assertTrue(settings.getSharedPreferences("job", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void loadingDialogShowsItsTextUntilTheLoadEnds() throws Exception {
        // Job 21: the settings screen's loading dialog shows its text and goes when the load ends.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dialog is reached through the helper's static builder, which is set while a dialog
        // is up and is null again once the dialog is dismissed, as checked below.
        Dialog dialog = LoadingDialogHelper.builder.dialog;
        TextView text = dialog.findViewById(R.id.loading_text);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("加载中……", text.getText().toString());
        Harness.idleUntil(() -> !dialog.isShowing());
        assertNull(LoadingDialogHelper.builder);
        LoadingDialogHelper.show(settings);
        // When shown through show(activity) with no text, the dialog hides its text view.
        assertEquals(View.GONE, LoadingDialogHelper.builder.dialog.findViewById(R.id.loading_text).getVisibility());
    }

    @Test
    public void touchCountsOnlyStrictlyInsideAView() {
        // Rule: BaseActivity.isTouchInside excludes the edges and ignores null or empty views.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View view = new View(activity);
        // The view spans 50 by 40 pixels; its screen position is read next, and the touches are
        // placed relative to that position.
        view.layout(100, 200, 150, 240);
        // The first view is never laid out, so its size is zero; it must not match, and the centre
        // touch must still be found in the second view.
        View[] views = {new View(activity), view};
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(activity.isTouchInside(views, touch(at[0] + 25, at[1] + 20)));
        // Each pair sits halfway along one edge: left at x+0, right at x+50, top at y+0 and bottom
        // at y+40, and none of them counts as inside.
        int[][] edges = {{at[0], at[1] + 20}, {at[0] + 50, at[1] + 20}, {at[0] + 25, at[1]}, {at[0] + 25, at[1] + 40}};
        for (int[] edge : edges) {
            assertFalse(activity.isTouchInside(views, touch(edge[0], edge[1])));
        }
        assertFalse(activity.isTouchInside(null, touch(at[0] + 25, at[1] + 20)));
        assertFalse(activity.isTouchInside(new View[0], touch(at[0] + 25, at[1] + 20)));
    }

    private static MotionEvent touch(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
