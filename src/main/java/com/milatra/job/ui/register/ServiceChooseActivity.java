/*
 * Lists service providers for a fixed city code and lets the signed-in user pick one. initViews
 * reads the stored token and wires the RecyclerView and adapter, then calls loadServices; its
 * reply fills the shared services list, which item clicks index into. A click stores the provider
 * id and opens a confirmation dialog, and confirming calls selectProvider, which posts the choice
 * with the current user's id and moves on to PeopleCardActivity. Both requests treat code
 * MyApplication.SUCCESS_CODE as success. A reply with code ERROR_CODE and the exact token-expired
 * message goes to showDialog, which ends the session.
 */
package com.milatra.job.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.adapter.ServiceProviderAdapter;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.MyEvent;
import com.milatra.job.bean.ServiceBean;
import com.milatra.job.ui.login.LoginActivity;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.listener.OnItemClickListener;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.JsonHelper;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;
import lib.statusbar.StatusBarConfig;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  页面——— 选服务商页面
 */
public class ServiceChooseActivity extends BaseActivity {

    public ImageView backButton;
    public LinearLayout titleBar;
    public RecyclerView providerList;
    public LinearLayoutManager layoutManager;
    public ServiceProviderAdapter providerAdapter;
    /**
     * Same list object the adapter is given, so an adapter position indexes straight into it;
     * replaced by each successful non-empty load.
     */
    public List<ServiceBean> services = new ArrayList<>();
    /**
     * Read from the "job" preferences in initViews and sent as the X-Access-Token header on both
     * requests; empty when nothing is stored.
     */
    public String token ="";
    /**
     * Set by an item click and read by the confirm dialog; stays empty until a row is tapped,
     * which is the case the non-empty check in showConfirmDialog covers.
     */
    public String selectedProviderId ="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_choose;
    }

    @Override
    public void initViews() {

        // 取出本地登录存储数据
        token = getSharedPreferences("job", MODE_PRIVATE
        ).getString("token", "");

        titleBar = findViewById(R.id.service_choose_title_bar);
        //沉浸式代码
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setLightStatusBar(true);
        statusBarConfig.setTitleView(titleBar);
        statusBarConfig.init();

        backButton = findViewById(R.id.service_choose_back);
        providerList = findViewById(R.id.provider_list);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        providerList.setLayoutManager(layoutManager);

        // The adapter must exist before loadServices runs, because the success callback hands the
        // parsed list to it.
        providerAdapter = new ServiceProviderAdapter(this);
        providerList.setAdapter(providerAdapter);

        // 加载动画
        LoadingDialogHelper.show(this);
        // Needs token to be read first, since it goes into the request header; the loading dialog
        // shown just above is dismissed in both callbacks.
        loadServices();

        providerAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Relies on services and the adapter holding the same list: tapping row 2 reads
                // services.get(2), so the id kept here and the name shown in the dialog come from
                // one entry.
                selectedProviderId = services.get(position).getId();
                showConfirmDialog(services.get(position).getProviderName());
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the provider list and refreshes the adapter. A success code fills services from the
     * "result" array, and an absent or empty array clears it so no rows show. Code ERROR_CODE with
     * the exact token-expired message opens the logout dialog, and any other reply shows its
     * message as a toast. Malformed JSON is only printed, and the list keeps its previous
     * contents.
     */
    public final void loadServices() {

        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi api = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Access-Token", token);
        HashMap<String, String> json = new HashMap<>();
        json.put("CityCode", "001407");
        ApiHelper.request(
                api.getServiceProviders(headers, json),
                new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialogHelper.dismiss();
                        ToastHelper.show(ServiceChooseActivity.this, throwable.toString());
                    }

                    @Override
                    public void onSuccess(String json) {
                        LoadingDialogHelper.dismiss();
                        try {
                            JSONObject object = new JSONObject(json);
                            String message = object.optString("message");
                            if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                                JSONArray jsonArray = object.optJSONArray("result");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    // A new list object replaces services here, so later item
                                    // clicks read whatever was parsed last.
                                    services = JsonHelper.parseList(jsonArray.toString(), ServiceBean.class);
                                } else {
                                    // Clearing keeps the instance the adapter already holds, so
                                    // the screen shows an empty list instead of stale rows.
                                    services.clear();
                                }
                                providerAdapter.setProviders(services);
                            }else if (object.optInt("code") == MyApplication.ERROR_CODE
                                    && message.equals("Token失效，请重新登录")){
                                showDialog("提示","登录已过期，\n请重新登录");
                            }else {
                                Toast.makeText(ServiceChooseActivity.this,""+message,Toast.LENGTH_SHORT).show();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Used for an expired token; both buttons dismiss the dialog and call logout, so either
     * choice ends the session.
     */
    public final void showDialog(String title, String message){
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setTitleText(title);
        dialogBuilder.setMessageText(message);
        dialogBuilder.setPositiveButton("好的", new AlertDialogBuilder.PositiveClickListener() {
            @Override
            public void onClick() {
                dialogBuilder.dismiss();
                logout();
            }
        });
        dialogBuilder.setNegativeButton("关闭",
                new AlertDialogBuilder.NegativeClickListener() {
                    @Override
                    public void onClick() {
                        dialogBuilder.dismiss();
                        logout();
                    }
                }
        );
        dialogBuilder.show();
    }
    /**
     * Clears the global logged-in flag and wipes every key in the "job" preferences, not only the
     * token, with a synchronous commit. It then starts LoginActivity with NEW_TASK and CLEAR_TASK,
     * which removes this screen and everything under it without calling finish.
     */
    public final void logout(){
        // 全局设置为未登录
        MyApplication.setLoggedIn(false);
        // 删除本地存储登录信息
        getSharedPreferences("job", MODE_PRIVATE
        )
                .edit()
                .clear()
                .commit();
        // 回到登录页
        startActivity(new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    /**
     * Confirm sends the choice only when selectedProviderId is non-empty and otherwise shows a
     * toast; the dialog closes either way. Cancel only closes it, leaving selectedProviderId at
     * the last tapped row.
     */
    public final void showConfirmDialog(String providerName) {
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setTitleText("是否确认选择该服务商:");
        dialogBuilder.setMessageText(""+providerName);
        dialogBuilder.setNegativeButton("取消",
                new AlertDialogBuilder.NegativeClickListener() {
                    @Override
                    public void onClick() {
                        dialogBuilder.dismiss();
                    }
                }
        );
        dialogBuilder.setPositiveButton("确认",
                new AlertDialogBuilder.PositiveClickListener() {
                    @Override
                    public void onClick() {
                        if (selectedProviderId !=null && selectedProviderId.length()>0){
                            selectProvider();
                        }else {
                            ToastHelper.show(ServiceChooseActivity.this,"请选择服务商");
                        }
                        dialogBuilder.dismiss();
                    }
                });
        dialogBuilder.show();
    }

    /**
     * Posts providerId and sohoId, so MyApplication.currentUser must already be set. A success
     * code leads to PeopleCardActivity. The expired-token and toast branches match loadServices.
     */
    public final void selectProvider() {
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi api = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Access-Token", token);

        HashMap<String, String> json = new HashMap<>();
        json.put("providerId", selectedProviderId);

        json.put("sohoId", MyApplication.currentUser.getId());

        ApiHelper.request(
                api.chooseProvider(headers, json),
                new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialogHelper.dismiss();
                        ToastHelper.show(ServiceChooseActivity.this, throwable.toString());
                    }

                    @Override
                    public void onSuccess(String json) {
                        LoadingDialogHelper.dismiss();
                        try {
                            JSONObject object = new JSONObject(json);
                            String message = object.optString("message");
                            if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                                EventBus.getDefault().post(new MyEvent(2001));
                                Intent intent   =   new Intent(ServiceChooseActivity.this, PeopleCardActivity.class);
                                startActivity(intent);
                                // Finishing here means pressing back from PeopleCardActivity does
                                // not return to the provider list.
                                finish();
                            }else if (object.optInt("code") == MyApplication.ERROR_CODE
                                    && message.equals("Token失效，请重新登录")){
                                showDialog("提示","登录已过期，\n请重新登录");
                            }else {
                                Toast.makeText(ServiceChooseActivity.this,""+message,Toast.LENGTH_SHORT).show();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

}
