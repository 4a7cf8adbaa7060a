/*
 * Job 14: person info shows the ID card section when the member has an ID card (and hides it when
 * not); a tap on a card image opens the preview on that image.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milatra.job.ui.my.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives PersonInfoActivity under Robolectric against a backend that Harness starts before each
 * test and stops after it. Each test logs in a different member before building the screen, so the
 * member decides whether the ID card section appears.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void idCardSectionShownAndImageOpensThePreview() throws Exception {
        Harness.login("13800000002");
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The section turning visible marks that the member's data has arrived, so the field
        // checks below run only after that.
        Harness.idleUntil(() -> screen.idCardLayout.getVisibility() == View.VISIBLE);
        assertEquals("李明", screen.nameText.getText().toString());
        assertEquals("330102199001011234", screen.idCardText.getText().toString());
        assertEquals("310002", screen.postCodeText.getText().toString());

        screen.backImage.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview's content root holds the image at child 0 and a counter at child 1; a
        // reading of 2/2 means the back image opened the second of two images.
        ViewGroup content = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/2", ((TextView) content.getChildAt(1)).getText().toString());
        Harness.idleUntil(() -> ((ImageView) content.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void idCardSectionHiddenWithoutAnIdCard() throws Exception {
        Harness.login("13800000001");
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // With no ID card the section stays GONE whether or not the data has loaded, so a
        // non-empty phone field is what marks the load as done.
        Harness.idleUntil(() -> screen.phoneText.length() > 0);
        assertEquals("13800000001", screen.phoneText.getText().toString());
        assertEquals(View.GONE, screen.idCardLayout.getVisibility());
    }
}
