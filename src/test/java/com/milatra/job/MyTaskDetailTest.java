/*
 * Job 17: a taken task's detail, its report and the way to the submit screen; then the status
 * mappings of the "my tasks" rows and of the detail.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milatra.job.ui.my.MyTaskActivity;
import com.milatra.job.ui.task.MyTaskInfoActivity;
import com.milatra.job.ui.task.TaskSubmitActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

/**
 * Each test starts from a fresh backend; the status test later restarts it with its own task data.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTaskDetailTest {
    @Before
    public void setUp() throws Exception {
        Harness.startServer();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    /**
     * Builds the detail screen with the task member id in the "id" extra; the screen loads that
     * task's detail itself.
     */
    private static MyTaskInfoActivity open(String taskMemberId) {
        return Robolectric.buildActivity(MyTaskInfoActivity.class, new Intent().putExtra("id", taskMemberId)).setup().get();
    }

    /**
     * Reads the text of the TextView with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as not shown.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailShowsTheReportAndReturnsTheSubmitResult() throws Exception {
        // Job 17: status, completion section and images; submit opens the submit screen; its 200 result closes with 200.
        Harness.login("13800000002");
        MyTaskInfoActivity info = open("TM0003");
        // Waits until the single completion image row is bound with its image view, not merely
        // until a child exists.
        Harness.idleUntil(() -> info.imageRecyclerView.getChildCount() == 1
                && info.imageRecyclerView.getChildAt(0).findViewById(R.id.item_image) != null);
        assertEquals("审核驳回", info.statusText.getText().toString());
        assertTrue(info.completionLayout.isShown());
        assertEquals("已发放传单五百份。", info.completionContentText.getText().toString());
        assertEquals("照片不清晰，请重新提交", info.remarkText.getText().toString());

        // Submit starts TaskSubmitActivity for a result and passes the id, the completion text and
        // the photo's full URL, which is Harness.baseUrl plus the file path.
        info.submitButton.performClick();
        ShadowActivity.IntentForResult submit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(TaskSubmitActivity.class.getName(), submit.intent.getComponent().getClassName());
        assertEquals("TM0003", submit.intent.getStringExtra("id"));
        assertEquals("已发放传单五百份。", submit.intent.getStringExtra("completionContent"));
        assertEquals(Harness.baseUrl() + "files/task-photo-3.png", submit.intent.getStringExtra("attachFile"));
        // A result code of 200 from the submit screen makes the detail finish and pass 200 on as
        // its own result.
        shadowOf(info).receiveResult(submit.intent, 200, new Intent());
        assertTrue(info.isFinishing());
        assertEquals(200, shadowOf(info).getResultCode());
    }

    @Test
    public void photoTapOpensThePreviewInAFreshApp() throws Exception {
        // Job 17: a fresh app (no person info opened) previews the tapped completion photo with its number.
        Harness.login("13800000002");
        MyTaskInfoActivity info = open("TM0001");
        Harness.idleUntil(() -> info.imageRecyclerView.getChildCount() == 2);
        info.imageRecyclerView.getChildAt(1).findViewById(R.id.item_image).performClick();
        // The preview dialog's content root holds the image at index 0 and a counter at index 1.
        // Tapping the second of two photos (index 1) gives 1+1 over 2, which is "2/2".
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/2", ((TextView) content.getChildAt(1)).getText().toString());
        // The image loads asynchronously, so its drawable is awaited only after the counter has
        // been checked.
        Harness.idleUntil(() -> ((ImageView) content.getChildAt(0)).getDrawable() != null);
    }

    /**
     * Each case holds biddingStatus, completionStatus and settlementStatus, then the expected row
     * summary and the expected detail status. For example, {"1","2","0"} hides the bidding
     * section, shows the success section with its three texts and the review section, and gives a
     * detail status with no submit button.
     */
    @Test
    public void statusCodesMapToTextsInTheRowsAndTheDetail() throws Exception {
        // MyTaskAdapter's and MyTaskInfoActivity's status mappings, unmapped codes shown raw after a prefix.
        String[][] cases = {
                {"0", "0", "0", "竞标中||", "竞标中"},
                {"2", "0", "0", "竞标失败||", "竞标失败"},
                {"9", "0", "0", "||", "竞标码：9"},
                {"1", "0", "0", "|未完成,待支付,交付任务|", "未完成"},
                {"1", "1", "1", "|已完成,支付中,交付任务|", "已完成"},
                {"1", "3", "3", "|审核驳回,支付失败,交付任务|R", "审核驳回"},
                {"1", "8", "4", "|,已撤回,交付任务|", "完工码：8"},
                {"1", "2", "0", "|审核通过,待支付,查看详情|R", "待结算 -"},
                {"1", "2", "1", "|审核通过,支付中,查看详情|R", "结算中 -"},
                {"1", "2", "2", "|审核通过,支付成功,查看详情|R", "结算成功 -"},
                {"1", "2", "3", "|审核通过,支付失败,查看详情|R", "结算失败 -"},
                {"1", "2", "4", "|审核通过,已撤回,查看详情|R", "已撤回 -"},
                {"1", "2", "7", "|审核通过,支付码：7,查看详情|R", "结算码：7 -"}};
        // Loads the backend's own data file from BackendServer's classpath and replaces
        // memberTasks with one task per case, each for member 1002 and task T1001.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray taken = new JsonArray();
        for (int i = 0; i < cases.length; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("taskMemberId", "X" + i);
            task.addProperty("memberId", "1002");
            task.addProperty("taskId", "T1001");
            // Times fall as i grows, from 50 for X0 to 38 for X12, and the check below expects row
            // i to hold case i.
            task.addProperty("subcontractTime", "" + (50 - i));
            task.addProperty("biddingStatus", cases[i][0]);
            task.addProperty("completionStatus", cases[i][1]);
            task.addProperty("settlementStatus", cases[i][2]);
            taken.add(task);
        }
        data.add("memberTasks", taken);
        // The server is restarted with the altered data, and login comes after the restart so it
        // runs against the server that holds these tasks.
        Harness.stopServer();
        Harness.startServer(data.toString());
        Harness.login("13800000002");

        MyTaskActivity list = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        // Waits until all 13 rows are laid out, since each row is read by child position.
        Harness.idleUntil(() -> list.recyclerView.getChildCount() == cases.length);
        for (int i = 0; i < cases.length; i++) {
            View row = list.recyclerView.getChildAt(i);
            // Builds "bidding|completion,settlement,action|R" from what is visible. A hidden
            // section contributes an empty part, so a row with only bidding shown reads "text||".
            String seen = (shown(row, R.id.bidding_layout) ? text(row, R.id.bidding_status_text) : "") + "|"
                    + (shown(row, R.id.success_layout) ? text(row, R.id.completion_text) + "," + text(row, R.id.settlement_text)
                    + "," + text(row, R.id.action_button) : "") + "|" + (shown(row, R.id.review_layout) ? "R" : "");
            assertEquals(cases[i][3], seen);
            MyTaskInfoActivity info = open("X" + i);
            Harness.idleUntil(() -> info.statusText.length() > 0);
            // Appends " -" when the submit button is GONE, so the expected detail text also
            // encodes the button's visibility. For example, the "2","0" settlement case must show
            // its status with no submit button.
            assertEquals(cases[i][4], info.statusText.getText() + (info.submitButton.getVisibility() == View.GONE ? " -" : ""));
        }
    }
}
