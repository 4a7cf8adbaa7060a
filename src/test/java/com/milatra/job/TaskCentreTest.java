/*
 * Job 7: the task centre (second tab): rows, search, industry, time order and price range, the tab
 * highlight, a row opening the detail, paging; then the filter state and reset rules.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milatra.job.bean.MyEvent;
import com.milatra.job.ui.task.TaskInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

/**
 * Exercises the task centre tab of MainActivity under Robolectric; setUp starts a backend through
 * Harness, logs in and opens the task tab. The shown titles are read straight from the task_list
 * rows. Helpers stand in for user actions (search, price, industry, pull-up) and for waits on the
 * listed titles, so each filter step is followed by the exact title order the backend should
 * return. The paging test restarts the backend with 48 generated tasks and points api.base.url at
 * a closed port around chosen loads.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {
    /**
     * Built in setUp and rebuilt by the paging test after it restarts the backend; every helper
     * reads its views from this field.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.startServer();
        Harness.login("13800000002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_task).performClick();
    }

    @After
    public void tearDown() {
        Harness.stopServer();
    }

    /**
     * Rows without a title view are skipped, so only task rows are added to the list.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        ViewGroup list = main.findViewById(R.id.task_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private void expect(String... titles) throws InterruptedException {
        // Comparing whole lists checks both the titles and their order; called with no titles, it
        // waits for an empty list.
        Harness.idleUntil(() -> titles().equals(Arrays.asList(titles)));
    }

    private void tap(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        Harness.idleUntil(() -> true);
    }

    private void tapRow(int listId, int row, int id) throws InterruptedException {
        ViewGroup list = main.findViewById(listId);
        // row is zero-based, so row 30 waits for at least 31 children.
        Harness.idleUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(id).performClick();
    }

    private void search(String text) {
        EditText search = main.findViewById(R.id.task_search);
        search.setText(text);
        // Focus is put on the field, then the search action is fired at it directly in place of a
        // keyboard.
        shadowOf(main).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void price(String min, String max) throws InterruptedException {
        ((EditText) main.findViewById(R.id.money_min_price_edit)).setText(min);
        ((EditText) main.findViewById(R.id.money_max_price_edit)).setText(max);
        tap(R.id.task_money_confirm_button);
    }

    private void industry(int left, int right) throws InterruptedException {
        tap(R.id.task_type_filter);
        tapRow(R.id.double_left_list, left, R.id.cate_title);
        tapRow(R.id.double_right_list, right, R.id.cate_child_title);
    }

    private void pullUp() throws Exception {
        SmartRefreshLayout layout = main.findViewById(R.id.task_refresh);
        // The load-more listener is a private field, so it is read by reflection and called
        // directly in place of a drag gesture.
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
    }

    /**
     * Lets lambdas and method references that throw checked exceptions, such as this::pullUp, be
     * passed to failing.
     */
    private interface Act { void run() throws Exception; }

    /** Acts with the app pointed at a closed port, waits for the error toast, then points it back. */
    private void failing(Act act) throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        // Counting toasts instead of reading the latest text lets a repeat of the same error
        // message still count as new.
        int toasts = ShadowToast.shownToastCount();
        act.run();
        Harness.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        System.setProperty("api.base.url", Harness.baseUrl());
    }

    private String lit() {
        String lit = "";
        for (int id : new int[]{R.id.task_type_tab, R.id.task_time_tab, R.id.task_price_tab}) {
            // One digit per tab, in the order type, time, price, and a digit is 1 when that tab's
            // text has the selected colour; for example, 010 means only the time tab is lit.
            lit += ((TextView) main.findViewById(id)).getCurrentTextColor() == main.getColor(R.color.task_tab_select) ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void centreFiltersRowsAndOpensTheDetail() throws Exception {
        // Job 7: each filter reloads the rows with it, the tab lights while its panel is open, a row opens its detail.
        Harness.idleUntil(() -> titles().size() == 8);
        search("开");
        expect("企业官网首页开发", "商场开业推广地推", "小程序商城开发");
        tap(R.id.task_time_filter);
        assertEquals("010", lit());
        tap(R.id.task_time_order_desc_text);
        expect("商场开业推广地推", "小程序商城开发", "企业官网首页开发");
        assertEquals("000", lit());
        tap(R.id.task_price_filter);
        price("500", "9000");
        expect("商场开业推广地推", "企业官网首页开发");
        industry(1, 0);
        expect("商场开业推广地推");
        tapRow(R.id.task_list, 0, R.id.content);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1002", detail.getStringExtra("id"));
        // Opened again, the panel shows the first industry; its first child filters by that child.
        tap(R.id.task_type_filter);
        tapRow(R.id.double_right_list, 0, R.id.cate_child_title);
        expect("企业官网首页开发");
    }

    @Test
    public void tabStateTogglesAndResetClearsEveryFilter() throws Exception {
        // Rules: the tab highlight switches and toggles (state kept after a panel closes); reset clears every filter.
        Harness.idleUntil(() -> titles().size() == 8);
        search("开");
        expect("企业官网首页开发", "商场开业推广地推", "小程序商城开发");
        tap(R.id.task_time_filter);
        tap(R.id.task_price_filter);
        // Opening the price panel while the time panel is open moves the highlight to price.
        assertEquals("001", lit());
        price("500", "9000");
        expect("企业官网首页开发", "商场开业推广地推");
        assertEquals("000", lit());
        tap(R.id.task_price_filter);
        // Tapping price again after the confirm leaves nothing lit, because the tap toggles the
        // state that was kept when the panel closed.
        assertEquals("000", lit());
        tap(R.id.task_time_order_desc_text);
        expect("商场开业推广地推", "企业官网首页开发");
        industry(1, 0);
        expect("商场开业推广地推");
        // Event 2002 clears every filter, so all eight tasks come back.
        EventBus.getDefault().post(new MyEvent(2002));
        expect("企业官网首页开发", "商场开业推广地推", "图片数据标注", "公众号新媒体运营", "小程序商城开发",
                "新品发布会推广", "写字楼日常保洁", "同城文件配送");
    }

    @Test
    public void pagesAppendAndEachReplacingLoadStartsOnPageOne() throws Exception {
        // Job 7 on 48 tasks (pages of 20): pull-up appends the next page, even after a failed first load; a
        // failed page shows the error and is asked again; a search starts on page one; no match shows no rows.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray tasks = data.getAsJsonArray("tasks");
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // The file holds eight tasks; from index 8 on, each entry is a deep copy of task i % 8
            // with its own id, so index 30 is a copy of task 6 with id T2030.
            if (i >= 8) tasks.add(tasks.get(i % 8).getAsJsonObject().deepCopy());
            tasks.get(i).getAsJsonObject().addProperty("id", "T" + (2000 + i));
            all.add(tasks.get(i).getAsJsonObject().get("title").getAsString());
        }
        Harness.stopServer();
        Harness.startServer(data.toString());
        Harness.login("13800000002");
        // The first load, made as the tab opens, goes to a closed port and fails; the real URL is
        // restored before anything else loads.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_task).performClick();
        System.setProperty("api.base.url", Harness.baseUrl());
        pullUp();
        // That failed load did not stop paging: the pull-up fetched page two alone, titles 20 to
        // 39.
        expect(all.subList(20, 40).toArray(new String[0]));
        search("");
        // An empty search is a replacing load, so it starts again from page one.
        expect(all.subList(0, 20).toArray(new String[0]));
        failing(this::pullUp);
        pullUp();
        // The page that failed is asked for again and appended after page one, giving 40 rows.
        expect(all.subList(0, 40).toArray(new String[0]));
        tapRow(R.id.task_list, 30, R.id.content);
        assertEquals("T2030", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        failing(() -> search("开"));
        search("无此任务");
        expect();
    }
}
