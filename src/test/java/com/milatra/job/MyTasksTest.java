/*
 * Job 16: "my tasks", opened from the My tab: rows by status, the search, a row opening its detail;
 * then the load-more rule.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.milatra.job.ui.my.MyTaskActivity;
import com.milatra.job.ui.task.MyTaskInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every test starts with the member who has five taken tasks logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTasksTest {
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
     * Collects the title of each row currently attached to the RecyclerView, in order; only
     * laid-out children are counted.
     */
    private static List<String> titles(MyTaskActivity tasks) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tasks.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) tasks.recyclerView.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns a view by id inside the row at child position row.
     */
    private static View find(MyTaskActivity tasks, int row, int id) {
        return tasks.recyclerView.getChildAt(row).findViewById(id);
    }

    @Test
    public void rowsShowTheirStatusAndASearchNarrowsThem() throws Exception {
        // Job 16: status sections per row; a search narrows the rows; a row opens its detail with its task member id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        main.findViewById(R.id.myTaskLayout).performClick();
        // Builds MyTaskActivity from the exact intent that the My tab's task entry started.
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Harness.idleUntil(() -> tasks.recyclerView.getChildCount() == 5);
        // Row 0 is still in bidding and has no success section. Row 2 shows the success section
        // with its settlement text and the review section, and row 3 has no review section.
        assertEquals(View.VISIBLE, find(tasks, 0, R.id.bidding_layout).getVisibility());
        assertEquals("竞标中", ((TextView) find(tasks, 0, R.id.bidding_status_text)).getText().toString());
        assertEquals(View.GONE, find(tasks, 0, R.id.success_layout).getVisibility());
        assertEquals(View.VISIBLE, find(tasks, 2, R.id.success_layout).getVisibility());
        assertEquals("待支付", ((TextView) find(tasks, 2, R.id.settlement_text)).getText().toString());
        assertEquals(View.VISIBLE, find(tasks, 2, R.id.review_layout).getVisibility());
        assertEquals(View.GONE, find(tasks, 3, R.id.review_layout).getVisibility());

        tasks.searchInput.setText("开发");
        // Focuses the input and fires the search editor action, which narrows the list to the two
        // titles containing the keyword.
        shadowOf(tasks).setCurrentFocus(tasks.searchInput);
        tasks.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.idleUntil(() -> titles(tasks).equals(Arrays.asList("小程序商城开发", "企业官网首页开发")));
        // After the search, row 1's action button opens the detail with TM0001 as its "id" extra.
        find(tasks, 1, R.id.action_button).performClick();
        Intent detail = shadowOf(tasks).getNextStartedActivity();
        assertEquals(MyTaskInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TM0001", detail.getStringExtra("id"));
    }

    @Test
    public void loadMoreAppendsOnlyThePageJustFetched() throws Exception {
        // loadMoreTasks: each further page appends that page; an empty page steps pageNo back and adds nothing.
        ActivityController<MyTaskActivity> controller = Robolectric.buildActivity(MyTaskActivity.class);
        MyTaskActivity tasks = controller.get();
        // pageSize is set on the unstarted activity, before setup triggers the first load, so page
        // 1 returns 2 of the 5 tasks.
        tasks.pageSize = 2;
        controller.setup();
        List<String> all = Arrays.asList("小程序商城开发", "新品发布会推广", "商场开业推广地推", "图片数据标注",
                "企业官网首页开发");
        Harness.idleUntil(() -> titles(tasks).equals(all.subList(0, 2)));
        // The caller advances pageNo before each loadMoreTasks. Pages 2 and 3 return 2 tasks and
        // then 1, and each is appended exactly once.
        tasks.pageNo++;
        tasks.loadMoreTasks();
        Harness.idleUntil(() -> titles(tasks).equals(all.subList(0, 4)));
        tasks.pageNo++;
        tasks.loadMoreTasks();
        Harness.idleUntil(() -> titles(tasks).equals(all));
        // Page 4 is empty: loadMoreTasks steps pageNo back from 4 to 3 and adds no rows, so the
        // five titles stay unchanged.
        tasks.pageNo++;
        tasks.loadMoreTasks();
        Harness.idleUntil(() -> tasks.pageNo == 3);
        assertEquals(all, titles(tasks));
    }
}
