/*
 * Provides one shared repository whose loadUsers builds a user list off the main thread and hands
 * it to a SuccessCallback. The work runs in an AsyncTask, so the callback and then onUsersLoaded
 * run afterwards on the main thread.
 */
package data.user;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class UserRepository {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static UserRepository instance;

    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }


    public void loadUsers(SuccessCallback<List<UserInfo>> successCallback) {
        // Builds a sample user list on a background thread after a short delay
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, List<UserInfo>> task = new AsyncTask<Void, Void, List<UserInfo>>() {
            @Override public List<UserInfo> doInBackground(Void... voids) {

                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                List<UserInfo> list = new ArrayList<>();
                // Produces twenty entries, from user0 with age 0 through user19 with age 19.
                for (int i = 0; i < 20; i++) {
                    list.add(new UserInfo("user" + i, i));
                }

                return list;
            }

            @Override public void onPostExecute(List<UserInfo> users) {
                successCallback.onSuccess(users);
                onUsersLoaded(users);
            }
        };

        task.execute();
    }

    // Called after the users have been delivered; does nothing
    public final void onUsersLoaded(List<UserInfo> users) {
    }
}
