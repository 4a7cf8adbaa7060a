/*
 * Job 4: the ID card photos are picked, compressed and uploaded; the fields fill and are submitted.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milatra.job.ui.login.LoginActivity;
import com.milatra.job.ui.register.PeopleCardActivity;
import com.milatra.job.ui.register.VideoRecordActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs each test, and Harness starts the local backend before every test and stops it
 * afterwards, so each test logs in and sets up its own member state.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    /**
     * Writes the given key=value text into a cache file named after the request code (41 gives
     * 41.jpg). It then taps the photo view and checks that the tap started a GET_CONTENT picker
     * for that code. Finally it answers the picker with RESULT_OK and the file's URI, so the
     * activity's result handler runs as if the user had chosen that file.
     */
    private static void pick(PeopleCardActivity card, View photo, int requestCode, String lines) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), requestCode + ".jpg");
        Files.write(file.toPath(), lines.getBytes(StandardCharsets.UTF_8));
        photo.performClick();
        // If the tap started nothing, picker is null and the asserts below throw instead of
        // passing silently.
        ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(requestCode, picker.requestCode);
        // Replays the result against the very intent and request code the picker was started with,
        // which is how Robolectric routes it to the right handler.
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void uploadedPhotosFillTheFieldsAndSubmitOpensTheVideoScreen() throws Exception {
        // The token comes from logging in this member, and the provider is chosen with it before
        // the screen is built; user/info is later read back with the same token.
        String token = Harness.login("13800000001");
        Harness.call("POST", "provider/choose", "providerId=P01", token);
        PeopleCardActivity card = Robolectric.buildActivity(PeopleCardActivity.class).setup().get();
        // Code 41 is the front side and 42 the back. Each upload finishes asynchronously, so the
        // test waits for the stored image URL before picking the next photo.
        pick(card, card.frontImageView, 41, "name=张三\nsex=男\nnation=汉\nbirth=1995-05-05\naddress=杭州市西湖区文三路2号\nidCard=330106199505052345\n");
        Harness.idleUntil(() -> !card.frontImageUrl.isEmpty());
        pick(card, card.backImageView, 42, "authority=杭州市公安局西湖分局\nvalidDate=2015.05.05-2035.05.05\n");
        Harness.idleUntil(() -> !card.backImageUrl.isEmpty());
        // The filled fields come from the picked text: name, id number and address from the front
        // file, and authority and validity from the back file.
        assertEquals("张三", card.nameInput.getText().toString());
        assertEquals("330106199505052345", card.idCardInput.getText().toString());
        assertEquals("杭州市西湖区文三路2号", card.addressInput.getText().toString());
        assertEquals("杭州市公安局西湖分局", card.authorityInput.getText().toString());
        assertEquals("2015.05.05-2035.05.05", card.validDateInput.getText().toString());

        // With the nation field emptied, submit stops at validation with a toast and shows no
        // dialog. Refilling it lets the same button reach the server.
        card.nationInput.setText("");
        card.submitButton.performClick();
        assertEquals("请输入民族", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        card.nationInput.setText("汉");
        card.submitButton.performClick();
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("信息上传成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The success dialog's positive button finishes the card screen and starts the video
        // screen. The app's current user already carries the submitted name at that point.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(card::isFinishing);
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张三", MyApplication.currentUser.getMemberName());

        // Reads the saved record back with the same token: processState is "2", and imgIdCardFront
        // equals the URL that the front upload stored in the activity.
        JSONObject info = Harness.call("GET", "user/info", null, token).getJSONObject("result");
        assertEquals("2", info.getString("processState"));
        assertEquals("张三", info.getString("memberName"));
        assertEquals("330106199505052345", info.getString("idCard"));
        assertEquals("杭州市公安局西湖分局", info.getString("authority"));
        assertEquals(card.frontImageUrl, info.getString("imgIdCardFront"));
    }

    @Test
    public void expiredLoginDuringAnUploadShowsTheDialogThatLogsOut() throws Exception {
        // Rule: each upload's HTTP 500 expired-token reply reaches the handler's dialog; its button logs out.
        RuntimeEnvironment.getApplication().getSharedPreferences("job", Context.MODE_PRIVATE)
                .edit().putString("token", "bogus").commit();
        // The "job" preferences hold a token the server never issued, so every upload this screen
        // sends comes back as the expired-login reply.
        PeopleCardActivity card = Robolectric.buildActivity(PeopleCardActivity.class).setup().get();
        pick(card, card.frontImageView, 41, "name=张三\n");
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Keeps the first dialog so that the wait after the second pick can tell a new dialog
        // apart by identity, since both carry the same message.
        AlertDialog front = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已过期，\n请重新登录", shadowOf(front).getMessage().toString());
        pick(card, card.backImageView, 42, "authority=杭州市公安局西湖分局\n");
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != front);
        assertEquals("登录已过期，\n请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLostConnectionDuringAnUploadIsShown() throws Exception {
        Harness.login("13800000001");
        PeopleCardActivity card = Robolectric.buildActivity(PeopleCardActivity.class).setup().get();
        // The server stops only after setup, so the page loads and only the upload fails to
        // connect. The test passes once any toast appears and does not check its text.
        Harness.server.stop();
        pick(card, card.frontImageView, 41, "name=张三\n");
        Harness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
