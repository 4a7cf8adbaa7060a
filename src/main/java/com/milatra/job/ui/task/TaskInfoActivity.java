/*
 * Shows one task's details from the server and lets the signed-in user accept it. initViews reads
 * the saved token and the "id" extra, binds the views, then starts loadTaskDetail; the accept
 * button goes through a confirm dialog to requestAcceptTask. Both requests send the token as the
 * X-Access-Token header and the task id as the "id" parameter, and both handle the reply the same
 * way. A success code fills the screen or reports success; an error code with the token-expired
 * message opens a dialog that logs out; anything else becomes a toast. The token and taskId fields
 * are set once in initViews and read by both requests.
 */
package com.milatra.job.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.MyEvent;
import com.milatra.job.ui.login.LoginActivity;

import lib.statusbar.StatusBarConfig;
import org.greenrobot.eventbus.EventBus;
import com.milatra.job.api.ApiConfig;
import support.app.common.api.TaskApi;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.LoadingDialogHelper;
import base.support.common.util.MoneyFormatter;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfoActivity extends BaseActivity {

    /**
     * Read from the "job" preferences in initViews, or an empty string when none is saved; sent
     * unchanged as the access header.
     */
    public String token;
    /**
     * Stays null when the intent has no extras or no "id" entry, and is then put into the request
     * map as null.
     */
    public String taskId;
    public LinearLayout titleBarLayout;
    public ImageView backButton;
    /**
     * acceptButton is a TextView, not a Button; only its click listener is used.
     */
    public TextView titleText,publishTimeText,industryText,publisherText,feeText,statusText,contentText,taskCodeText,registerTimeText,acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_info;
    }

    @Override
    public void initViews() {
        // The same "job" preferences file that logout wipes, so a logout also removes this
        // token.
        SharedPreferences sp = getSharedPreferences("job", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");


        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, taskId keeps its previous value, which is null on first creation.
        if (bundle != null) {
            taskId = bundle.getString("id");
        }

        titleBarLayout = findViewById(R.id.titleBarLayout);
        backButton = findViewById(R.id.backResultBtn);

        // status bar styling, using the title bar layout
        StatusBarConfig bar = StatusBarConfig.with(this);
        bar.setLightStatusBar(true);
        bar.setTitleView(titleBarLayout);
        bar.init();
        titleText = findViewById(R.id.titleText);

        statusText = findViewById(R.id.statusText);
        taskCodeText = findViewById(R.id.taskCodeText);//任务号
        feeText = findViewById(R.id.feeText);
        industryText = findViewById(R.id.industryText);
        publishTimeText = findViewById(R.id.publishTimeText);
        contentText = findViewById(R.id.contentText);//任务内容
        publisherText = findViewById(R.id.publisherText);//发布人

        registerTimeText = findViewById(R.id.registerTimeText);
        acceptButton = findViewById(R.id.acceptButton);

        // Back closes the screen with no result and sends no request.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called only after every text field is assigned, because the response callback writes
        // straight into those fields.
        loadTaskDetail();


        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAcceptConfirmDialog();
            }
        });

    }

    /**
     * Nothing is sent unless the user confirms; the negative button only closes the dialog.
     */
    public final void  showAcceptConfirmDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText("派工达");
        dialog.setMessageText("确认接单此项任务？");
        dialog.setPositiveButton("确认", new AlertDialogBuilder.PositiveClickListener(){
            @Override
            public void onClick() {
                // The dialog is closed before the request starts, so a slow reply never leaves it
                // on screen.
                dialog.dismiss();
                requestAcceptTask();
            }
        });
        dialog.setNegativeButton("取消", new AlertDialogBuilder.NegativeClickListener(){

            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both buttons log out, so this dialog is a dead end that always ends on the login screen.
     */
    public final void  showMessageDialog(final String title,String message) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setPositiveButton("好的", new AlertDialogBuilder.PositiveClickListener(){
            @Override
            public void onClick() {
                dialog.dismiss();
                logout();
            }
        });
        dialog.setNegativeButton("关闭", new AlertDialogBuilder.NegativeClickListener(){
            @Override
            public void onClick() {
                dialog.dismiss();
                logout();
            }
        });
        dialog.show();
    }

    /**
     * Clears the logged-in flag, then erases every key in "job" with a synchronous commit, so the
     * token is gone before LoginActivity starts. NEW_TASK with CLEAR_TASK drops the current task
     * stack, so Back cannot return here.
     */
    public final void logout(){
        MyApplication.setLoggedIn(false);
        SharedPreferences sp = getSharedPreferences("job", Activity.MODE_PRIVATE);
        sp.edit().clear().commit();
        Intent intent = new Intent(TaskInfoActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Either button closes the dialog and finishes the activity, returning to the previous screen.
     */
    public final void  showAcceptSuccessDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText("派工达提示");
        dialog.setMessageText("接单成功" );
        dialog.setPositiveButton("好的", new AlertDialogBuilder.PositiveClickListener(){
            @Override
            public void onClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNegativeButton("关闭", new AlertDialogBuilder.NegativeClickListener(){
            @Override
            public void onClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    public final void requestAcceptTask(){
        RetrofitManager manager = RetrofitManager.getInstance();
        // Sets the base URL on the shared RetrofitManager instance before each client is built, so
        // every request uses the current ApiConfig value.
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi api = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("X-Access-Token",token);
        HashMap<String, String> map = new HashMap<>();
        map.put("id",taskId);
        ApiHelper.request(api.acceptTask(stringMap,map), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable throwable) {
                // A network failure closes the loading dialog and shows the error; the task stays
                // unaccepted.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(TaskInfoActivity.this, throwable.toString());
            }

            @Override
            public void onSuccess(String result){
                LoadingDialogHelper.dismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String message = jsonObject.optString("message");
                    // optInt returns 0 when "code" is absent, so a reply without a code is judged
                    // by how 0 compares with the known codes.
                    if(jsonObject.optInt("code")==MyApplication.SUCCESS_CODE){
                        // post MyEvent 2002
                        EventBus.getDefault().post(new MyEvent(2002));
                        showAcceptSuccessDialog();
                    }else if(jsonObject.optInt("code")==MyApplication.ERROR_CODE&&message.equals("Token失效，请重新登录")){
                        showMessageDialog("提示","登录已过期，\n请重新登录");
                    }else{
                        ToastHelper.show(TaskInfoActivity.this,""+message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    public final void loadTaskDetail() {
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi api = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("X-Access-Token",token);
        HashMap<String, String> map = new HashMap<>();
        map.put("id",taskId);
        // Same reply handling as requestAcceptTask, but success fills the detail fields instead of
        // opening a dialog.
        ApiHelper.request(api.getTaskDetail(stringMap,map), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable throwable) {
                LoadingDialogHelper.dismiss();
                ToastHelper.show(TaskInfoActivity.this, throwable.toString());
            }

            @Override
            public void onSuccess(String result){
                LoadingDialogHelper.dismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String message = jsonObject.optString("message");
                    if(jsonObject.optInt("code")==MyApplication.SUCCESS_CODE){

                        // The task fields come from the nested "result" object, not from the
                        // top-level reply.
                        JSONObject task = jsonObject.getJSONObject("result");

                        String publishTime = task.optString("createTime");
                        String title = task.optString("title");
                        String industry = task.optString("twoIndustryName");
                        String content = task.optString("content");
                        // optDouble gives NaN when "fee" is missing or not numeric, and that value
                        // still goes to MoneyFormatter.
                        double money = task.optDouble("fee");
                        String taskCode = task.optString("taskCode");
                        String createBy = task.optString("createBy");
                        // The register time comes from "merchantRegisterTime", not from the task's
                        // own creation time.
                        String registerTime = task.optString("merchantRegisterTime");//登记时间

                        titleText.setText(title);
                        publishTimeText.setText("发布时间："+publishTime);
                        industryText.setText(industry);
                        contentText.setText(content);//内容
                        taskCodeText.setText(taskCode);
                        publisherText.setText(createBy);
                        registerTimeText.setText("注册时间："+registerTime);
                        feeText.setText("\u00a5"+ MoneyFormatter.format(money));
                        // The status is always this fixed text; no status field is read from the
                        // reply.
                        statusText.setText("竞标中");
                    }else if(jsonObject.optInt("code")==MyApplication.ERROR_CODE&&message.equals("Token失效，请重新登录")){
                        showMessageDialog("提示","登录已过期，\n请重新登录");

                    }else{
                        // This path calls Toast directly, while requestAcceptTask uses ToastHelper
                        // for the same case.
                        Toast.makeText(TaskInfoActivity.this,""+message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Left empty because loading starts at the end of initViews.
     */
    @Override
    public void initData() {

    }
}
