/*
 * Keeps the last list of signed agreements the agreement screen showed, as Gson JSON under
 * "sign_list" in the "job" preferences (so logging out, which clears them, drops it too).
 */
package lib.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.milatra.job.MyApplication;
import com.milatra.job.bean.UserSignBean;

import java.util.List;

public class SignCache {
    public void save(List<UserSignBean> signs) {
        MyApplication.instance.getSharedPreferences("job", Context.MODE_PRIVATE)
                .edit().putString("sign_list", new Gson().toJson(signs)).apply();
    }
}
