/*
 * Shows a recorded video from the launching intent's "path" extra and lets the user upload it or
 * go back and record again. Uploading is two chained requests. uploadVideo posts the file as a
 * multipart part with the saved token header. On a success code it passes the server's "result" to
 * submitVideoUrl, which posts that URL, marks the shared currentUser's states and offers the way
 * on to SignAgreementActivity. A token-expired reply from either request leads to showDialog,
 * whose buttons clear the prefs and restart at login. token and videoPath are read once in
 * initViews and used by both requests.
 */
package com.milatra.job.ui.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.ui.login.LoginActivity;

import lib.statusbar.StatusBarConfig;
import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;

import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoBindActivity extends BaseActivity {

    public LinearLayout titleBar;
    public ImageView backButton;
    public TextView uploadButton,recordAgainButton;
    /**
     * Both start as empty strings so they are non-null before initViews runs; videoPath can still
     * become null if the extras bundle exists but lacks "path".
     */
    public String videoPath = "",token="";

    public JzvdStd videoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onBackPressed() {
        // When this player call returns true, the back press is consumed and the activity stays
        // open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Reads the same "job" prefs file that logout clears; if no token was ever stored, the
        // header carries an empty string.
        SharedPreferences sp =getSharedPreferences("job", Context.MODE_PRIVATE);
        token = sp.getString("token","");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            // VideoRecordActivity's next button puts the recorded file's path under this key.
            videoPath = bundle.getString("path");
        }

        titleBar = findViewById(R.id.title_bar);
        StatusBarConfig config = StatusBarConfig.with(this);
        config.setLightStatusBar(true);
        config.setTitleView(titleBar);
        config.init();

        backButton = findViewById(R.id.left_btn);
        uploadButton = findViewById(R.id.upload_video_btn);
        recordAgainButton = findViewById(R.id.re_record_video_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast only signals that the upload started; the result comes later through
                // the async callbacks.
                Toast.makeText(VideoBindActivity.this, "上传中……", Toast.LENGTH_LONG).show();
                uploadVideo();
            }
        });

        recordAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here means that going back from the new recording screen does not
                // return to this stale preview.
                navigateTo(VideoRecordActivity.class);
                finish();
            }
        });

        videoPlayer = findViewById(R.id.imshowplayer);
        // Hands the local file path to the player so the recording can be watched before
        // uploading.
        videoPlayer.setUp(videoPath,"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videobind;
    }

    /**
     * Clears the login flag and every saved pref, including the token; commit writes them
     * synchronously before LoginActivity starts. The CLEAR_TASK and NEW_TASK flags leave login as
     * the only activity in the task.
     */
    public final void logout() {
        MyApplication.setLoggedIn(false);
        SharedPreferences sp = getSharedPreferences("job", Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    /**
     * Not cancelable, and both buttons dismiss and call logout, so the user can only leave this
     * dialog by logging out.
     */
    public final void showDialog(String title, String content) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(content);
        dialog.setCancelable(false);
        dialog.setPositiveButton("好的", new AlertDialogBuilder.PositiveClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                logout();
            }
        });
        dialog.setNegativeButton("关闭", new AlertDialogBuilder.NegativeClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                logout();
            }
        });
        dialog.show();
    }
    /**
     * Shown only after the video URL is accepted; both buttons lead to SignAgreementActivity and
     * close this screen, so the flow only moves forward.
     */
    public final void showUploadSuccessDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText("提示");
        dialog.setMessageText("视频上传成功");
        dialog.setCancelable(false);
        dialog.setPositiveButton("下一步", new AlertDialogBuilder.PositiveClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                navigateTo(SignAgreementActivity.class);
                finish();
            }
        });
        dialog.setNegativeButton("完成", new AlertDialogBuilder.NegativeClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                navigateTo(SignAgreementActivity.class);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Second step of the upload, called only from uploadVideo's success branch with the URL the
     * server returned. It sends the token header and a one-entry body {"videoUrl": videoUrl}.
     */
    public final void submitVideoUrl(String videoUrl) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = retrofitManager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> header = new HashMap<>();
        header.put("X-Access-Token", token);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("videoUrl",videoUrl);

        ApiHelper.request(taskApi.submitVideoUrl(header, hashMap), new ResponseCallback<String>() {

            @Override
            public void onError(Throwable e) {
                LoadingDialogHelper.dismiss();
                ToastHelper.show(VideoBindActivity.this, e.toString());
            }

            @Override
            public void onSuccess(String msg) {
                LoadingDialogHelper.dismiss();

                try {
                    JSONObject obj = new JSONObject(msg);
                    String message = obj.optString("message");

                    // A "code" equal to MyApplication.SUCCESS_CODE counts as success; the shared
                    // currentUser is updated before the dialog, so later screens see the new
                    // states.
                    if (obj.optInt("code") == MyApplication.SUCCESS_CODE) {

                        MyApplication.currentUser.setRegisterStatus("1");
                        MyApplication.currentUser.setProcessState("3");
                        showUploadSuccessDialog();

                    } else if (obj.optInt("code") == MyApplication.ERROR_CODE
                            && message.equals("Token失效，请重新登录")) {
                        // Reached only when "code" equals ERROR_CODE and the message matches the
                        // token-expired text exactly; any other failure falls through to the
                        // toast.
                        showDialog("提示","登录已过期，\n请重新登录");
                    } else {
                        // optString gives "" for a missing "message", so the toast can be blank.
                        Toast.makeText(VideoBindActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, and the user gets no further
                    // feedback.
                    e.printStackTrace();
                }
            }

        });
    }
    /**
     * First step: wraps the file at videoPath in a multipart part named "file" that carries the
     * file's own name, and sends it with the token header.
     */
    public final void uploadVideo(){
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = retrofitManager.getRetrofit().create(TaskApi.class);

        HashMap<String, String> header = new HashMap<>();
        header.put("X-Access-Token", token);
        File file = new File(videoPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Call<String> call = taskApi.uploadFile(header,part);
        call.enqueue(new Callback<String>(){
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String resultData = response.body();
                try {
                    if (!response.isSuccessful()) resultData = response.errorBody().string();
                    JSONObject obj = new JSONObject(resultData);
                    String message = obj.optString("message");

                    // On success "result" holds the uploaded file's URL, which is forwarded to the
                    // second request.
                    if (obj.optInt("code") == MyApplication.SUCCESS_CODE) {

                        String videoUrl = obj.optString("result");
                        submitVideoUrl(videoUrl);

                    } else if (obj.optInt("code") == MyApplication.ERROR_CODE
                            && message.equals("Token失效，请重新登录")) {
                        // This branch checks the "code" field against ERROR_CODE together with the
                        // exact token-expired message.
                        showDialog("提示","登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(VideoBindActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure dismisses the loading dialog and shows the error.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(VideoBindActivity.this, t.toString());
            }

        });
    }

}
