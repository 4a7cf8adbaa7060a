/*
 * Binds each UserInfo to a list row: its name goes into tv_name, and its age, turned into text
 * with String.valueOf (7 becomes "7"), goes into tv_age.
 */
package ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milatra.job.R;

import data.user.UserInfo;

public class UserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, UserInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
    }
}
