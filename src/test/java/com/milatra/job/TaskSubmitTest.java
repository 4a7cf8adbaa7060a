/*
 * Job 18: the task report: the 30-character limit, photos picked, compressed, uploaded and deleted,
 * the refusals, and the report stored; a failed compression or upload ends the wait.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milatra.job.ui.task.TaskSubmitActivity;
import com.milatra.job.util.LoadingDialogHelper;

import java.io.File;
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
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives TaskSubmitActivity under Robolectric with a backend that Harness starts and stops around
 * each test. A photo is picked by answering the screen's ACTION_GET_CONTENT request with a file
 * written to the cache directory. The image list holds one cell per photo plus a trailing add
 * cell, and the waits count these cells. The first test checks the text rules and refusals, then
 * stores a report and reads it back from the server; the second makes compression and then upload
 * fail and checks that the wait ends each time.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskSubmitTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    private static void pick(TaskSubmitActivity submit, String name, byte[] bytes) throws Exception {
        // The add cell sits after the current photos, at index imageUrls.size().
        submit.imageRecyclerView.getChildAt(submit.imageUrls.size()).findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(submit.getCacheDir(), name);
        Files.write(photo.toPath(), bytes);
        // The result is delivered as if the picker had returned the file's URI with RESULT_OK.
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void addPhoto(TaskSubmitActivity submit, String name) throws Exception {
        int count = submit.imageUrls.size();
        pick(submit, name, new byte[]{1, 2, 3});
        // count photos, plus the new one, plus the add cell make count + 2 children.
        Harness.idleUntil(() -> submit.imageRecyclerView.getChildCount() == count + 2);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportWithPhotosIsStoredAndReturns200() throws Exception {
        // Job 18: limit and counter, refusals, a photo added and deleted, the report and photos stored, result 200.
        String token = Harness.login("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Empty completion content and attachments start the screen with no report text and no
        // photos.
        Intent intent = new Intent().putExtra("id", "TM0002").putExtra("completionContent", "").putExtra("attachFile", "");
        TaskSubmitActivity submit = Robolectric.buildActivity(TaskSubmitActivity.class, intent).setup().get();
        Harness.idleUntil(() -> submit.imageRecyclerView.getChildCount() == 1);

        // This text is 35 characters; the field keeps the first 30 and shows the limit toast.
        submit.contentEditText.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五");
        assertEquals("超出字数限制", ShadowToast.getTextOfLatestToast());
        assertEquals(30, submit.contentEditText.length());
        assertEquals("30/30", submit.wordCountView.getText().toString());
        // A single space counts as no report.
        submit.contentEditText.setText(" ");
        submit.submitButton.performClick();
        assertEquals("请输入完工报告", ShadowToast.getTextOfLatestToast());
        submit.contentEditText.setText("已按要求完成全部工作");
        assertEquals("10/30", submit.wordCountView.getText().toString());
        submit.submitButton.performClick();
        assertEquals("请上传相关图片", ShadowToast.getTextOfLatestToast());

        addPhoto(submit, "first.png");
        addPhoto(submit, "second.png");
        // The second photo's URL is taken before the first photo is deleted, so the stored
        // attachments can be compared with it.
        String second = submit.imageUrls.get(1);
        assertEquals(View.VISIBLE, submit.imageRecyclerView.getChildAt(0).findViewById(R.id.delete_bu).getVisibility());
        submit.imageRecyclerView.getChildAt(0).findViewById(R.id.delete_bu).performClick();
        // One photo and the add cell remain.
        Harness.idleUntil(() -> submit.imageRecyclerView.getChildCount() == 2);
        submit.submitButton.performClick();
        Harness.idleUntil(submit::isFinishing);
        // The screen finishes with result code 200 once the report is accepted.
        assertEquals(200, shadowOf(submit).getResultCode());
        JSONObject stored = Harness.call("GET", "mytask/detail", "taskMemberId=TM0002", token).getJSONObject("result");
        assertEquals("已按要求完成全部工作", stored.getString("completionContent"));
        assertEquals(second, stored.getString("attachFile"));
    }

    @Test
    public void aFailedCompressionOrAnExpiredUploadEndsTheWait() throws Exception {
        // A picked file that is no picture closes the loading dialog; an upload answered with HTTP 500 shows the re-login dialog.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device, such a file decodes to null
        RuntimeEnvironment.getApplication().getSharedPreferences("job", Context.MODE_PRIVATE)
                .edit().putString("token", "bogus").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TaskSubmitActivity submit = Robolectric.buildActivity(TaskSubmitActivity.class).setup().get();
        Harness.idleUntil(() -> submit.imageRecyclerView.getChildCount() == 1);
        pick(submit, "notes.png", new byte[300 * 1024]);
        Harness.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片压缩异常"));
        // A null builder means the loading dialog has been dismissed after the failed compression.
        assertNull(LoadingDialogHelper.builder);
        pick(submit, "photo.png", new byte[]{1, 2, 3});
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录已过期，\n请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
