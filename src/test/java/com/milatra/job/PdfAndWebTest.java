/*
 * Jobs 11 and 12: an agreement's PDF is downloaded into storage and handed to the viewer; an
 * agreement's web page is loaded under the heading its title picks, the agency heading when it has
 * no type.
 */
package com.milatra.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.milatra.job.ui.my.AgreementManagerActivity;
import com.milatra.job.ui.my.PdfShowActivity;
import com.milatra.job.ui.my.WebShowActivity;
import com.milatra.job.util.LoadingDialogHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts the backend and logs in the member who holds the agreements.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfAndWebTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
        Harness.login("13800000002");
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    /**
     * Opens the agreement list, waits until a row with its contract id is bound, taps the given
     * row's container and returns the intent it started; row 0 opens the PDF screen and row 1 the
     * web screen.
     */
    private Intent tapAgreement(int row) throws Exception {
        AgreementManagerActivity list = Robolectric.buildActivity(AgreementManagerActivity.class).setup().get();
        Harness.idleUntil(() -> list.recyclerView.findViewById(R.id.text_contractid) != null);
        list.recyclerView.getChildAt(row).findViewById(R.id.container).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void pdfIsDownloadedAndShownInTheViewer() throws Exception {
        Intent intent = tapAgreement(0);
        PdfShowActivity screen = Robolectric.buildActivity(PdfShowActivity.class, intent).setup().get();
        assertEquals("代办协议", screen.titleText.getText().toString());
        byte[] pdf;
        // Fetches the URL carried in the "url" extra directly, so the saved file can be compared
        // byte for byte.
        try (InputStream in = new URL(intent.getStringExtra("url")).openStream()) {
            pdf = in.readAllBytes();
        }
        File dir = new File(screen.saveDir);
        // Waits for exactly one full-length file in saveDir. It then steps the main looper until
        // pdfView shows text, which is the name of that file inside saveDir.
        Harness.idleUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() == pdf.length);
        Harness.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return screen.pdfView.getText().length() > 0;
        });
        assertArrayEquals(pdf, Files.readAllBytes(new File(dir, screen.pdfView.getText().toString()).toPath()));
    }

    @Test
    public void webPageIsLoadedUnderItsHeading() throws Exception {
        WebShowActivity screen = Robolectric.buildActivity(WebShowActivity.class, tapAgreement(1)).setup().get();
        assertEquals("业务合同", screen.titleView.getText().toString());
        assertEquals(Harness.baseUrl() + "agreements/HT2024030002.html", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void anAgreementWithoutATypeOpensUnderTheAgencyHeading() throws Exception {
        // With the "title" extra set to null, each screen falls back to the agency heading.
        PdfShowActivity pdf = Robolectric.buildActivity(PdfShowActivity.class, tapAgreement(0).putExtra("title", (String) null)).setup().get();
        assertEquals("代办协议", pdf.titleText.getText().toString());
        // Waits for the static LoadingDialogHelper.builder to be cleared after the PDF screen's
        // load before the web screen is built.
        Harness.idleUntil(() -> LoadingDialogHelper.builder == null);
        WebShowActivity web = Robolectric.buildActivity(WebShowActivity.class, tapAgreement(1).putExtra("title", (String) null)).setup().get();
        assertEquals("代办协议", web.titleView.getText().toString());
    }
}
