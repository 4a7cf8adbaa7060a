/*
 * Job 5: the declaration video is recorded, previewed, uploaded and its URL submitted.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.milatra.job.ui.register.SignAgreementActivity;
import com.milatra.job.ui.register.VideoBindActivity;
import com.milatra.job.ui.register.VideoRecordActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the activities on the JVM, and the assertions read the shadows of the camera,
 * media recorder, dialogs and toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Each test gets a fresh Harness server, which tearDown stops again.
     */
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void recordedVideoIsUploadedAndLeadsToTheAgreement() throws Exception {
        // The login token is kept to read the user's record back from the server at the end.
        String token = Harness.login("13800000001");
        Harness.submitIdCard(token);
        // The declaration text checked below must begin with a phrase built from this member name.
        MyApplication.currentUser.setMemberName("张三");
        // Storage is reported mounted before the activity is built, since setup() runs its
        // creation.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        // setup() brings the activity to resumed, and the dialog it has shown by then is accepted
        // before the declaration text is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(record.declarationText.getText().toString().startsWith("我叫张三，"));

        // The preview camera is kept aside because starting a take must release it, which its
        // shadow shows next.
        Camera preview = record.camera;
        record.recordButton.performClick();
        assertTrue(shadowOf(preview).isReleased());
        assertEquals("正在录制中,再次点击结束录制", record.recordButton.getText().toString());
        // The recorder must be recording into the activity's filePath, the same path later handed
        // to the bind screen.
        ShadowMediaRecorder recorder = shadowOf(record.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(record.filePath, recorder.getOutputPath());
        // Pressing next during a take must only show a toast and leave the screen open.
        record.nextButton.performClick();
        assertEquals("请先暂停录制", ShadowToast.getTextOfLatestToast());
        // The second press stops the take, and the button then offers a retake.
        record.recordButton.performClick();
        assertEquals("重新录制", record.recordButton.getText().toString());
        record.nextButton.performClick();
        assertTrue(record.isFinishing());
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(VideoBindActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("path");
        assertEquals(record.filePath, path);

        // A few bytes are written at the recorded path so the upload step has a file with content.
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Built from the captured intent, so the bind screen receives the same path extra.
        VideoBindActivity bind = Robolectric.buildActivity(VideoBindActivity.class, next).setup().get();
        bind.uploadButton.performClick();
        // The upload is waited for with Harness.idleUntil until the latest dialog shows the
        // success message.
        Harness.idleUntil(() -> "视频上传成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The screen's finish is waited for in the same way before the next activity is checked.
        Harness.idleUntil(bind::isFinishing);
        assertEquals(SignAgreementActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // Both the server's record and the in-memory user must have moved to process state 3.
        JSONObject info = Harness.call("GET", "user/info", null, token).getJSONObject("result");
        assertEquals("3", info.getString("processState"));
        assertEquals("3", MyApplication.currentUser.getProcessState());
    }

    @Test
    public void aTakeStoppedAfterTheSurfaceWentAwayEnds() {
        // No login is done here; only the name and the mounted storage are set before the activity
        // is built.
        MyApplication.currentUser.setMemberName("张三");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        record.recordButton.performClick();
        // While the take runs, each callback on the shadow surface holder is told the surface was
        // destroyed, and stopping afterwards must still end the take with the retake label.
        for (SurfaceHolder.Callback callback : shadowOf(record.previewSurface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(record.previewSurface.getHolder());
        }
        record.recordButton.performClick();
        assertEquals("重新录制", record.recordButton.getText().toString());
    }
}
