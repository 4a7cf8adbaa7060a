/*
 * Job 10: the signed agreements list drops rows without a file; a PDF row opens the PDF screen,
 * another row the web screen, each with the url and title extras.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.milatra.job.ui.my.AgreementManagerActivity;
import com.milatra.job.ui.my.PdfShowActivity;
import com.milatra.job.ui.my.WebShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Logs in the member with signed agreements, opens the agreement list and waits until a contract
 * id row is laid out. It then checks the row count and taps each row's container, reading the
 * started activity's class and its url and title extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementsTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void listDropsRowsWithoutAFileAndOpensPdfOrWebPage() throws Exception {
        Harness.login("13800000002");
        AgreementManagerActivity screen = Robolectric.buildActivity(AgreementManagerActivity.class).setup().get();
        // Rows arrive only after the list request answers, so the wait is on a row view appearing.
        Harness.idleUntil(() -> screen.recyclerView.findViewById(R.id.text_contractid) != null);
        // Exactly two rows must remain from this member's data.
        assertEquals(2, screen.recyclerView.getChildCount());
        TextView id = screen.recyclerView.getChildAt(1).findViewById(R.id.text_contractid);
        assertEquals("HT2024030002", id.getText().toString());

        screen.recyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        // getNextStartedActivity removes the intent it returns, so the second tap's check sees
        // only the second start.
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfShowActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(Harness.baseUrl() + "files/agreement.pdf", pdf.getStringExtra("url"));
        // The title extra is "2" for the PDF row and "1" for the web row; both urls are built on
        // the backend's base url.
        assertEquals("2", pdf.getStringExtra("title"));

        screen.recyclerView.getChildAt(1).findViewById(R.id.container).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebShowActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Harness.baseUrl() + "agreements/HT2024030002.html", web.getStringExtra("url"));
        assertEquals("1", web.getStringExtra("title"));
    }
}
