/*
 * The app's Application, named in the manifest. It holds what every screen shares: the signed-in
 * user (currentUser, filled by the screens from the user-info reply), the logged-in flag, and the
 * two envelope codes the screens compare with: SUCCESS_CODE (200, success) and ERROR_CODE (500,
 * an error; with the token-expired message, the login expired). instance gives helpers without
 * a Context of their own the application context.
 * onCreate registers the image preview's loader, which every screen's preview draws through.
 */
package com.milatra.job;

import android.app.Application;

import com.milatra.job.bean.UserBean;
import com.previewlibrary.ZoomMediaLoader;

import app.job.common.util.ImagePreviewLoader;

public class MyApplication extends Application {

    public static final int SUCCESS_CODE = 200;
    public static final int ERROR_CODE = 500;

    public static UserBean currentUser = new UserBean();
    public static MyApplication instance;

    private static boolean loggedIn;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
    }

    public static void setLoggedIn(boolean loggedIn) {
        MyApplication.loggedIn = loggedIn;
    }
}
