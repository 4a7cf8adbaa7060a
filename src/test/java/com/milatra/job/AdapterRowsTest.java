/*
 * The adapters' placeholder rules: an empty list shows one placeholder row with its text (the
 * image strip: only the upload tile), a filled list shows real rows.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.adapter.MySignShowAdapter;
import com.milatra.job.adapter.MyTaskAdapter;
import com.milatra.job.adapter.ShowImageHeaderAdapter;
import com.milatra.job.adapter.TaskAdapter;
import com.milatra.job.bean.MyTaskBean;
import com.milatra.job.bean.TaskCenterBean;
import com.milatra.job.bean.UserSignBean;
import com.milatra.job.util.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Attaches four list adapters to bare vertical RecyclerViews and checks the rows they produce
 * before and after data arrives. Each list view is kept for both states, so the second check also
 * shows that the adapter's setter refreshes rows already on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    private static final String EMPTY = "这里空空的，什么也没有";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A vertical linear layout stacks one row per position, so the test can read rows back by
     * child index.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        return list;
    }

    private String onlyRow(RecyclerView list, int id) {
        // Idling the main looper runs the work the setters queued, so the child count reflects the
        // latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child: an empty list must show a single placeholder row, and each filled
        // case here has one item.
        assertEquals(1, list.getChildCount());
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void emptyListsShowThePlaceholderAndFilledListsRealRows() {
        MySignShowAdapter signs = new MySignShowAdapter(context);
        RecyclerView signList = list(signs);
        assertEquals(EMPTY, onlyRow(signList, R.id.empty_text));
        // One parsed row with contract id HT1 must replace the placeholder row.
        signs.setItems(JsonHelper.parseList("[{\"agreementType\":\"1\",\"contractId\":\"HT1\"}]", UserSignBean.class));
        assertEquals("HT1", onlyRow(signList, R.id.text_contractid));

        MyTaskAdapter myTasks = new MyTaskAdapter(context);
        RecyclerView myTaskList = list(myTasks);
        assertEquals(EMPTY, onlyRow(myTaskList, R.id.empty_text));
        myTasks.setItems(JsonHelper.parseList("[{\"title\":\"T1\",\"biddingStatus\":\"0\"}]", MyTaskBean.class));
        assertEquals("T1", onlyRow(myTaskList, R.id.title));

        TaskAdapter tasks = new TaskAdapter(context);
        RecyclerView taskList = list(tasks);
        // The task adapter is given an explicit empty list before the placeholder check, while the
        // other two are checked straight after construction.
        tasks.setTasks(new ArrayList<>());
        assertEquals(EMPTY, onlyRow(taskList, R.id.message));
        tasks.setTasks(JsonHelper.parseList("[{\"title\":\"T2\"}]", TaskCenterBean.class));
        assertEquals("T2", onlyRow(taskList, R.id.title));

        ShowImageHeaderAdapter images = new ShowImageHeaderAdapter(context);
        // The urls are set before the adapter is attached, so the first layout already sees the
        // empty list.
        images.setImageUrls(new ArrayList<>());
        RecyclerView imageList = list(images);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, imageList.getChildCount());
        // The single row's delete button is hidden, which is how the test tells the upload tile
        // from an image row.
        assertEquals(View.GONE, imageList.getChildAt(0).findViewById(R.id.delete_bu).getVisibility());
        images.setImageUrls(new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")));
        shadowOf(Looper.getMainLooper()).idle();
        // Three urls give exactly three rows here, and the last one, index 2, shows its delete
        // button.
        assertEquals(3, imageList.getChildCount());
        assertEquals(View.VISIBLE, imageList.getChildAt(2).findViewById(R.id.delete_bu).getVisibility());
    }
}
