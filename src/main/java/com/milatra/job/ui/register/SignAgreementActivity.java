/*
 * Shows the agreement-signing page for the current user inside a WebView. initViews reads the
 * token and sets up the WebView. loadAgreement then asks the server for a signing URL, sending the
 * user's id and a return address, and loads the URL it gets back. AgreementWebViewClient watches
 * navigation: when signing redirects to that return address with a query, it sets the user's
 * register status to "2" and hands over to SignResultActivity with status 2. An expired-token
 * reply shows a dialog that logs the user out, and onDestroy tears down the WebView, which the
 * load callback checks for.
 */
package com.milatra.job.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.ui.login.LoginActivity;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;
import lib.statusbar.StatusBarConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面——— 签署协议页面
 */
public class SignAgreementActivity extends BaseActivity {

    public ImageView backButton; //返回
    public LinearLayout titleBar;
    public WebView webView; //签署协议

    /**
     * Read in initViews before loadAgreement, which puts it in the X-Access-Token header.
     */
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_agreement;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.sign_agreement_title_bar);
        backButton = findViewById(R.id.sign_agreement_back);

        //沉浸式代码
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setLightStatusBar(true);
        statusBarConfig.setTitleView(titleBar);
        statusBarConfig.init();

        // Must be looked up before initWebView and loadAgreement, which both dereference it.
        webView = findViewById(R.id.webView);
        // 取出本地登录存储数据
        token = getSharedPreferences("job", MODE_PRIVATE
        ).getString("token", "");

        // 加载动画
        LoadingDialogHelper.show(this);

        initWebView();
        loadAgreement();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears the logged-in flag and wipes all "job" preferences synchronously. It then restarts
     * the task at LoginActivity, so this activity goes away without calling finish.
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

    public final void showDialog(String title, String message){
        final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
        dialogBuilder.setTitleText(title);
        dialogBuilder.setMessageText(message);
        // Not cancelable, so the user can only leave through one of the two buttons, and both log
        // out.
        dialogBuilder.setCancelable(false);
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

    @Override
    public void initData() {

    }

    /**
     * Requests the signing URL. The returnUrlWeb value is where the signing page redirects when
     * done, and it must stay in step with the substring check in shouldOverrideUrlLoading. A
     * success code loads the "result" string. Otherwise the expired-token dialog or a toast with
     * the server message follows.
     */
    public final void loadAgreement() {

        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());

        TaskApi api = manager.getRetrofit().create(TaskApi.class);

        HashMap<String, String> headers = new HashMap<>();
        //token
        headers.put("X-Access-Token", token);

        HashMap<String, String> json = new HashMap<>();
        json.put("returnUrlWeb", "https://www.baidu.com");
        json.put("sohoId", MyApplication.currentUser.getId());
        ApiHelper.request(
                api.getSignUrl(headers, json),
                new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialogHelper.dismiss();
                        ToastHelper.show(SignAgreementActivity.this, throwable.toString());
                    }

                    @Override
                    public void onSuccess(String json) {
                        LoadingDialogHelper.dismiss();
                        try {
                            JSONObject object = new JSONObject(json);
                            String message = object.optString("message");
                            if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                                String result = object.optString("result");
                                // 页面已销毁时不再加载
                                if (webView != null) {
                                    webView.loadUrl(result);
                                }
                            }else if (object.optInt("code") == MyApplication.ERROR_CODE
                                    && message.equals("Token失效，请重新登录")){
                                showDialog("提示","登录已过期，\n请重新登录");
                            }else {
                                ToastHelper.show(SignAgreementActivity.this,message);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Enables JavaScript and a wide viewport with overview mode. Pinch zoom works without
     * on-screen controls. File access, windows opened by scripts and UTF-8 default text are also
     * turned on. setCacheMode is called twice, and the later LOAD_NO_CACHE is the mode in effect.
     * The client attached last is what detects the end of signing.
     */
    public final void initWebView() {
        WebSettings settings = webView.getSettings();

        //设置支持javascript
        settings.setJavaScriptEnabled(true);
        //适应屏幕宽度
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //允许访问文件数据
        settings.setAllowFileAccess(true);
        //设置允许js弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持加载图片
        settings.setLoadsImagesAutomatically(true);
        //utf-8编码
        settings.setDefaultTextEncodingName("utf-8");
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new AgreementWebViewClient());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears history and detaches the view from its parent before destroying it. Nulling the
        // field makes a loadAgreement reply that arrives late skip loadUrl.
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Detects the redirect to the return address that ends the signing flow.
     */
    public class AgreementWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Re-applies the JavaScript setting after each page finishes, before the default
            // handling.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 签署完成后会跳转到回调地址
            if (url !=null && url.contains("www.baidu.com/?")){
                // A substring test: a redirect to the return host followed by "/?", such as one
                // ending in "/?x=1", matches, while the bare host without "/?" does not and loads
                // normally.
                MyApplication.currentUser.setRegisterStatus("2");
                Intent intent = new Intent(SignAgreementActivity.this, SignResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status",2);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();

                // Returning true keeps the WebView from loading the return page itself, since this
                // screen is finishing.
                return true;
            }
            // All other URLs get the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
