/*
 * Shows the detail of one of the user's tasks and lets them open the submission screen for it.
 * initViews reads the task id from the "id" extra and the token from the "job" preferences, binds
 * every view, shows the loading dialog and then calls loadTaskDetail, whose success callback fills
 * the text views, the status label, the completion section and the image gallery. A response code
 * equal to MyApplication.ERROR_CODE with the token-expired message opens a dialog whose buttons
 * both call logout. When the submit screen returns result 200 for request 200, this activity passes
 * resultCode back to its own caller and finishes.
 */
package com.milatra.job.ui.task;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewBuilder;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.adapter.ImageGalleryAdapter;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.UserViewInfo;
import com.milatra.job.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.widget.AlertDialogBuilder;
import com.milatra.job.listener.OnItemClickListener;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import base.support.common.util.MoneyFormatter;
import lib.job.common.util.RefreshEvent;
import lib.statusbar.StatusBarConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的任务详情
 */
public class MyTaskInfoActivity extends BaseActivity {

    /**
     * Starts as "" and is replaced by the "id" extra; it is sent as taskMemberId and forwarded to
     * the submit screen.
     */
    public String taskId = "";
    public String token;
    /**
     * Raw comma-separated attachment list from the last successful load, set to "" when the
     * response carries no usable value; forwarded unchanged to the submit screen.
     */
    public String attachFile = "";
    /**
     * Replaced on every successful load by the split of attachFile; it is also the list the image
     * adapter shows.
     */
    public List<String> attachFiles = new ArrayList<>();
    /**
     * Stays null until a load succeeds, then holds the completion text or "".
     */
    public String completionContent;
    /**
     * Value handed to setResult in onActivityResult, separate from the onActivityResult parameter
     * of the same name.
     */
    public int resultCode = 200;

    public LinearLayout titleBar;
    public TextView titleText;
    public ImageView backButton;
    public TextView statusText;
    public TextView taskCodeText; //任务编号
    public TextView priceText;  //价格
    public TextView industryText; //行业
    public TextView publishTimeText; //发布时间
    public TextView contentText; //需求内容
    public TextView merchantNameText; //商户名称
    public TextView registerTimeText; //注册时间

    /**
     * Made visible only when both attachments and completion content are non-empty.
     */
    public LinearLayout completionLayout; //完成模块
    public TextView completionContentText; //完成内容
    public TextView remarkText; //备注
    public RecyclerView imageRecyclerView;
    public LinearLayoutManager layoutManager;
    public ImageGalleryAdapter imageAdapter;
    /**
     * Preview entries built in the same order as the adapter items, so an adapter position indexes
     * this list directly.
     */
    public List<UserViewInfo> imageInfos = new ArrayList<>();


    /**
     * Made visible on each successful load and hidden only when completionStatus is "2".
     */
    public TextView submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Clears the login flag and the "job" preferences (commit writes synchronously, so the token
     * is gone before login starts), then starts LoginActivity with CLEAR_TASK and NEW_TASK so the
     * back stack holding this screen is discarded.
     */
    public final void logout() {
        MyApplication.setLoggedIn(false);
        SharedPreferences sp = getSharedPreferences("job", MODE_PRIVATE);
        sp.edit().clear().commit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    //任务详情
    public final void loadTaskDetail() {
        // The shared RetrofitManager is pointed at ApiConfig's base URL before the service is
        // created. Both callbacks dismiss the loading dialog that initViews shows.
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi iApiService = retrofitManager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> header = new HashMap<>();
        header.put("X-Access-Token", token);
        HashMap<String, String> params = new HashMap<>();
        params.put("taskMemberId", taskId);
        ApiHelper.request(iApiService.getTaskDetail(header, params), new ResponseCallback<String>() {

            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.optString("message");
                    // Only a code equal to MyApplication.SUCCESS_CODE fills the screen; any other
                    // code goes to the error branch.
                    if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        JSONObject data = jsonObject.getJSONObject("result");
                        String subcontractTime = data.optString("subcontractTime");
                        String title = data.optString("title");
                        String twoIndustryName = data.optString("twoIndustryName");
                        String content = data.optString("content");
                        double fee = data.optDouble("fee");
                        String taskCode = data.optString("taskCode");
                        attachFile = data.optString("attachFile");
                        String merchantName = data.optString("merchantName");
                        String merchantRegisterTime = data.optString("merchantRegisterTime");
                        completionContent = data.optString("completionContent");
                        String remark = data.optString("remark");

                        // Android's optString returns the text "null" for a JSON null and "" for a
                        // missing key, so both collapse to "" here and in the attachFile check
                        // below.
                        if (completionContent.equals("null") || completionContent.equals(null) || completionContent.equals("") || completionContent == null) {
                            completionContent = "";
                        }
                        if (attachFile.equals("null") || attachFile.equals(null) || attachFile.equals("") || attachFile == null) {
                            attachFile = "";
                        }
                        //0竞标中 2竞标失败，1时看完工状态
                        String biddingStatus = data.optString("biddingStatus");
                        //0未完成 1已完成 2看结算状态 3审核驳回
                        String completionStatus = data.optString("completionStatus");
                        //0待结算、1结算中、2结算成功、3结算失败 4已撤回
                        String settlementStatus = data.optString("settlementStatus");

                        // Reset to visible first so that only the settlement branch below can hide
                        // it.
                        submitButton.setVisibility(View.VISIBLE);
                        // Statuses nest: completionStatus is read only when biddingStatus is "1",
                        // and settlementStatus only when completionStatus is "2". An unknown code
                        // shows a prefix plus the raw value, e.g. bidding "1", completion "2",
                        // settlement "5" gives "结算码：5" and hides the submit button.
                        if (biddingStatus.equals("0")) {
                            statusText.setText("竞标中");

                        } else if (biddingStatus.equals("2")) {
                            statusText.setText("竞标失败");
                        } else if (biddingStatus.equals("1")) {
                            if (completionStatus.equals("0")) {
                                statusText.setText("未完成");
                            } else if (completionStatus.equals("1")) {
                                statusText.setText("已完成");
                            } else if (completionStatus.equals("2")) {
                                if (settlementStatus.equals("0")) {
                                    statusText.setText("待结算");

                                } else if (settlementStatus.equals("1")) {
                                    statusText.setText("结算中");

                                } else if (settlementStatus.equals("2")) {
                                    statusText.setText("结算成功");

                                } else if (settlementStatus.equals("3")) {
                                    statusText.setText("结算失败");

                                } else if (settlementStatus.equals("4")) {
                                    statusText.setText("已撤回");

                                } else {
                                    statusText.setText("结算码：" + settlementStatus);
                                }
                                submitButton.setVisibility(View.GONE);
                            } else if (completionStatus.equals("3")) {
                                statusText.setText("审核驳回");
                            } else {
                                statusText.setText("完工码：" + completionStatus);
                            }
                        } else {
                            statusText.setText("竞标码：" + biddingStatus);
                        }

                        // After the normalisation above this means both values came back
                        // non-empty; if either is empty the layout is left as it was.
                        if (attachFile != null && !attachFile.equals("null") && !attachFile.equals(null) && !attachFile.equals("")
                                && completionContent != null && !completionContent.equals("null") && !completionContent.equals(null) && !completionContent.equals("")) {
                            completionLayout.setVisibility(View.VISIBLE);
                        }
                        titleText.setText(title);
                        publishTimeText.setText("发布时间：" + subcontractTime);
                        industryText.setText(twoIndustryName);
                        contentText.setText(content);
                        taskCodeText.setText(taskCode);
                        merchantNameText.setText(merchantName);
                        registerTimeText.setText("注册时间：" + merchantRegisterTime);
                        // The fee is shown with a yen sign and formatted by MoneyFormatter.
                        priceText.setText("¥" + MoneyFormatter.format(fee));
                        completionContentText.setText(completionContent);

                        // An empty or null remark is shown as "无".
                        if (remark.equals("null") || remark.equals(null) || remark.equals("") || remark == null) {
                            remarkText.setText("无");
                        } else {
                            remarkText.setText(remark);
                        }

                        attachFiles = new ArrayList<>();
                        // Splits on commas into a fixed-size list, e.g. "a.jpg,b.jpg" gives two
                        // gallery items.
                        attachFiles = Arrays.asList(attachFile.split(","));
                        imageAdapter.setItems(attachFiles);

                        // One preview entry per file, appended in adapter order so click positions
                        // line up.
                        for (int i = 0; i < attachFiles.size(); i++) {
                            UserViewInfo info = new UserViewInfo(attachFiles.get(i));
                            imageInfos.add(info);
                        }


                    } else {
                        // Expiry needs both the code to equal MyApplication.ERROR_CODE and the
                        // message to match exactly; any other failure just toasts the server
                        // message.
                        if (jsonObject.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")) {
                            showConfirmDialog("提示", "登录已过期，\n请重新登录");
                        } else {
                            Toast.makeText(MyTaskInfoActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // Thrown while parsing the response or for a success without a result; the
                    // dialog is already dismissed, so the screen stays unfilled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure dismisses the dialog and shows the error.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(MyTaskInfoActivity.this, e.toString());
            }
        });
    }

    /**
     * The dialog cannot be cancelled, and both buttons dismiss it and then call logout, so it
     * always ends in a logout.
     */
    public final void showConfirmDialog(String title, String content) {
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


    @Override
    public void initViews() {
        // The id must be read before loadTaskDetail runs; with no extras taskId stays "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("id");
        }
        SharedPreferences prefs = getSharedPreferences("job", MODE_PRIVATE);
        // Read from the same "job" preferences that logout clears; "" when no token is stored.
        token = prefs.getString("token", "");

        titleBar = findViewById(R.id.title_bar);
        // Makes the status bar immersive with titleBar as its title bar.
        StatusBarConfig statusBarConfig = StatusBarConfig.with(MyTaskInfoActivity.this);
        statusBarConfig.setLightStatusBar(true);
        statusBarConfig.setTitleView(titleBar);
        statusBarConfig.init();
        // A RefreshEvent is posted on the message bus every time this screen sets up its views.
        EventBus.getDefault().post(new RefreshEvent());

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_text);

        statusText = findViewById(R.id.task_info_status);
        taskCodeText = findViewById(R.id.task_info_task_code);
        priceText = findViewById(R.id.task_info_price);
        industryText = findViewById(R.id.task_info_industry);
        publishTimeText = findViewById(R.id.task_info_publish_time);
        contentText = findViewById(R.id.task_info_content);
        merchantNameText = findViewById(R.id.task_info_merchant_name);
        registerTimeText = findViewById(R.id.task_info_register_time);

        completionLayout = findViewById(R.id.my_task_info_completion_layout);
        completionContentText = findViewById(R.id.task_info_completion_content);
        remarkText = findViewById(R.id.my_task_info_remark);
        imageRecyclerView = findViewById(R.id.image_recycler_view);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ImageGalleryAdapter(this);
        imageRecyclerView.setAdapter(imageAdapter);


        submitButton = findViewById(R.id.task_info_submit);
        // Every view the callback writes is bound above this point, which is why the dialog and
        // request come only after the binding.
        LoadingDialogHelper.show(this);

        loadTaskDetail();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTaskInfoActivity.this.finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id and the completion values from the last successful load so the
                // submit screen receives them; request code 200 is the one checked in
                // onActivityResult.
                Intent intent = new Intent(MyTaskInfoActivity.this, TaskSubmitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", taskId);
                bundle.putString("completionContent", completionContent);
                bundle.putString("attachFile", attachFile);
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }
        });

        imageAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the preview on imageInfos starting at the clicked position, with a number
                // indicator.
                GPreviewBuilder builder = GPreviewBuilder.from(MyTaskInfoActivity.this);
                builder.setData(imageInfos);
                builder.setCurrentIndex(position);
                builder.setSingleFling(true);
                builder.setFullscreen(true);
                builder.setType(GPreviewBuilder.IndicatorType.Number);
                builder.start();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both codes are 200; it then returns this.resultCode to this screen's
        // caller and closes, while any other result leaves the screen open.
        if (requestCode == 200 && resultCode == 200) {
            Intent resultIntent = new Intent();
            setResult(this.resultCode, resultIntent);
            finish();


        }
    }
}
