/*
 * Shows the signed-agreement list for the logged-in user and opens the file of the agreement the
 * user taps. initViews reads the token from the "job" preferences, wires the list and its click
 * handler, shows a loading dialog and calls loadAgreements. The success callback of loadAgreements
 * parses the result, drops entries without a usable file URL, caches the remaining list and hands
 * it to the adapter. The agreements field is shared between that callback and the click handler,
 * which looks up the tapped row by position, so the adapter's rows and this list must stay in the
 * same order.
 */
package com.milatra.job.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.adapter.MySignShowAdapter;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.UserSignBean;

import lib.cache.SignCache;
import lib.statusbar.StatusBarConfig;
import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.listener.OnItemClickListener;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import net.garrobex.ApiHelper;
import com.milatra.job.util.JsonHelper;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgreementManagerActivity extends BaseActivity {

    public ImageView backButton;
    public LinearLayout  titleLayout;
    public String  token = "";

    public RecyclerView  recyclerView;
    public LinearLayoutManager  layoutManager;
    public MySignShowAdapter adapter;
    /**
     * Starts empty and is replaced by the parsed list on each successful load, so it matches what
     * the adapter was last given.
     */
    public List<UserSignBean> agreements = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreementmanager;
    }

    @Override
    public void initViews() {

        backButton = findViewById(R.id.imgBack_agreementManagerAt);
        titleLayout = findViewById(R.id.layoutTitle_agreementManagerAt);
        SharedPreferences   mSharedPreferences = getSharedPreferences("job" , Context.MODE_PRIVATE);
        // Falls back to an empty string when no token is stored; it is read once here and sent as
        // the X-Access-Token header by loadAgreements, so initViews must run before any load.
        token = mSharedPreferences.getString("token" ,"");
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setTitleView(titleLayout);
        statusBar.init();

        recyclerView = findViewById(R.id.rv_agreementManagerAt);
        layoutManager = new LinearLayoutManager(this ,  LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MySignShowAdapter(this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementManagerActivity.this.finish();
            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A URL counts as missing when it is null, empty or the literal text "null", the
                // same test the filter in loadAgreements uses; such a row only shows a short toast
                // and opens nothing.
                if (agreements.get(position).getViewPdfUrl() != null &&  !agreements.get(position).getViewPdfUrl().equals("")  && !agreements.get(position).getViewPdfUrl().equals("null")){
                    // The choice is a substring test, so "a.pdf?v=1" opens PdfShowActivity while
                    // "page.html" opens WebShowActivity; both screens get the URL under "url" and
                    // the agreement type under "title".
                    if (agreements.get(position).getViewPdfUrl().contains(".pdf")){
                        Intent   intent = new Intent(AgreementManagerActivity.this , PdfShowActivity.class);
                        Bundle  bundle = new Bundle();
                        bundle.putString("url" , agreements.get(position).getViewPdfUrl());
                        bundle.putString("title" , agreements.get(position).getAgreementType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        Intent   intent = new Intent(AgreementManagerActivity.this , WebShowActivity.class);
                        Bundle  bundle = new Bundle();
                        bundle.putString("url" , agreements.get(position).getViewPdfUrl());
                        bundle.putString("title" , agreements.get(position).getAgreementType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }else{
                    Toast.makeText(AgreementManagerActivity.this , "文件获取失败" , Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The dialog is shown before the request and dismissed first thing in both callbacks, so a
        // failed or malformed response does not leave it on screen.
        LoadingDialogHelper.show(this);
        loadAgreements();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }


    /**
     * Points the shared RetrofitManager at ApiConfig's base URL before creating the TaskApi
     * service, then requests the sign list with the stored token as the only header; results
     * arrive only through the callback below.
     */
    public final void loadAgreements(){
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi service = manager.getRetrofit().create(TaskApi.class);

        HashMap<String,String> head = new HashMap<>();
        head.put("X-Access-Token" , token);
        ApiHelper.request(service.getSignList(head), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogHelper.dismiss();
                String error = String.valueOf(e);
                ToastHelper.show(AgreementManagerActivity.this, error);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.dismiss();
                // A body that is not valid JSON is only logged here, and the list and adapter keep
                // their previous contents.
                try {
                    JSONObject  object = new JSONObject(data);
                    String message = object.optString("message");

                    // Only a code equal to MyApplication.SUCCESS_CODE is handled as success.
                    if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                        JSONArray array = object.optJSONArray("result");
                        // A missing or empty "result" array takes the else branch, which empties
                        // the list so that both the cache and the screen end up with no
                        // agreements.
                        if (array != null && array.length() > 0){
                            agreements = JsonHelper.parseList(array.toString(), UserSignBean.class);
                            // drop agreements without a viewable file
                            Iterator<UserSignBean> it = agreements.iterator();
                            while (it.hasNext()){
                                UserSignBean sign = it.next();
                                if (sign.getViewPdfUrl() == null || sign.getViewPdfUrl().equals("") || sign.getViewPdfUrl().equals("null")){
                                    it.remove();
                                }
                            }
                        }else{
                            agreements.clear();
                        }
                        // Saving happens after filtering, so the cache holds exactly the rows the
                        // adapter receives on the next line.
                        new SignCache().save(agreements);
                        adapter.setItems(agreements);
                    }else if (object.optInt("code") != MyApplication.ERROR_CODE || !message.equals("Token失效，请重新登录")){
                        Toast.makeText(AgreementManagerActivity.this , "" + message , Toast.LENGTH_SHORT).show();
                    }else{
                        ToastHelper.show(AgreementManagerActivity.this, "登录已过期，\n请重新登录");
                        logout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
