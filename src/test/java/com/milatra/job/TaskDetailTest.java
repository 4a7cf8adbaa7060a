/*
 * Job 8: a task's detail, opened from the task centre; accepting it through the confirm dialog.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.milatra.job.ui.task.TaskInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opens a task's detail from the task centre list under Robolectric and accepts it, with a backend
 * that Harness starts and stops around the test. The acceptance is checked three ways: through the
 * server's mytask list via Harness.call, through the centre's rows being rebuilt, and through the
 * success dialog whose confirm finishes the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    @Test
    public void acceptingStoresTheTaskReloadsTheCentreAndCloses() throws Exception {
        // Job 8: fields shown; accept stores the taken task, event 2002 reloads the centre, the success dialog closes.
        String token = Harness.login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_task).performClick();
        ViewGroup list = main.findViewById(R.id.task_list);
        Harness.idleUntil(() -> list.getChildCount() == 8);
        // Row 3 is the fourth task, T1004, the id checked in the stored record below.
        list.getChildAt(3).findViewById(R.id.content).performClick();
        TaskInfoActivity info = Robolectric.buildActivity(TaskInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Harness.idleUntil(() -> info.titleText.getText().toString().equals("公众号新媒体运营"));
        assertEquals("¥3000.00", info.feeText.getText().toString());
        assertEquals("新媒体运营", info.industryText.getText().toString());
        assertEquals("RW202404004", info.taskCodeText.getText().toString());
        assertEquals("杭州优选商贸有限公司", info.publisherText.getText().toString());
        assertEquals("发布时间：2024-04-08 11:00:00", info.publishTimeText.getText().toString());

        info.acceptButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The current first row is kept so the wait below can tell when the centre's list has been
        // rebuilt after the accept.
        View firstRow = list.getChildAt(0);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The stored record is read only after two things happen: a dialog other than the confirm
        // appears and the first row is replaced.
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm && list.getChildAt(0) != firstRow);
        JSONObject taken = Harness.call("GET", "mytask/list", null, token).getJSONObject("result").getJSONArray("records").getJSONObject(0);
        assertEquals("T1004", taken.getString("taskId"));
        // Record 0 of the member's task list is the task just taken, with bidding status 0.
        assertEquals("0", taken.getString("biddingStatus"));

        AlertDialog success = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("接单成功", shadowOf(success).getMessage().toString());
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog is what finishes the detail screen.
        Harness.idleUntil(info::isFinishing);
    }
}
