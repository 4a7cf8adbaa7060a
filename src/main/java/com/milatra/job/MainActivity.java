/*
 * The main screen: home, task centre and "my" pages under a three-tab bar. All three fragments are
 * added once and switched by show/hide, so each stays alive (and keeps its EventBus subscription)
 * while another tab or screen is in front. The shown tab's title is highlighted.
 */
package com.milatra.job;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milatra.job.fragment.HomeFragment;
import com.milatra.job.fragment.MyFragment;
import com.milatra.job.fragment.TaskFragment;

public class MainActivity extends Activity {

    public final Fragment[] fragments = {new HomeFragment(), new TaskFragment(), new MyFragment()};
    public TextView[] tabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_task), findViewById(R.id.tab_my)};
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
    }

    public final void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.task_tab_select : R.color.task_tab_not_select));
        }
        transaction.commit();
    }
}
