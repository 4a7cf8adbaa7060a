/*
 * Job 22: the sample users are loaded off the main thread and bound into their rows.
 */
package com.milatra.job;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import data.user.UserInfo;
import data.user.UserRepository;
import ui.adapter.UserAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleUsersTest {
    @Test
    public void loadsTwentyUsersAndBindsARow() throws Exception {
        // Job 22: loadUsers delivers 20 users; UserAdapter puts a user's name and age into its row.
        List<List<UserInfo>> delivered = new ArrayList<>();
        UserRepository.getInstance().loadUsers(delivered::add);
        Harness.idleUntil(() -> !delivered.isEmpty());
        List<UserInfo> users = delivered.get(0);
        assertEquals(20, users.size());
        UserAdapter adapter = new UserAdapter(R.layout.item_user);
        BaseViewHolder row = adapter.onCreateViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        adapter.convert(row, users.get(7));
        assertEquals("user7", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("7", ((TextView) row.itemView.findViewById(R.id.tv_age)).getText().toString());
    }
}
