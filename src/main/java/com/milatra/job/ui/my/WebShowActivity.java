/*
 * Shows a web page inside the app under one of two fixed headings, both taken from the launching
 * Intent's extras. initViews reads the "url" and "title" extras, binds the header views and picks
 * the heading from the title value. It then calls initWebSettings, which configures the WebView
 * and loads the url. onDestroy detaches and destroys the WebView before the activity goes away.
 */
package com.milatra.job.ui.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;

import lib.statusbar.StatusBarConfig;

public class WebShowActivity extends BaseActivity {
    public LinearLayout headerLayout;
    public ImageView backButton;
    public TextView titleView;

    /**
     * Both fields keep their empty defaults when the Intent has no extras at all; a missing or null
     * title extra also leaves title empty.
     */
    public String url = "";
    public String title = "";

    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_show;
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title", "");
        }

        headerLayout = findViewById(R.id.header_layout);
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setTitleView(headerLayout);
        statusBar.init();

        backButton = findViewById(R.id.back_img);
        titleView = findViewById(R.id.header_title);
        webView = findViewById(R.id.webview);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only a title extra of exactly "1" gives the business contract heading; any other value
        // gives the agency agreement heading.
        if(title.equals("1")){
            titleView.setText("业务合同");
        }else {
            titleView.setText("代办协议");
        }
        initWebSettings();
    }


    @Override
    public void initData() {

    }

    /**
     * Must run after webView is bound in initViews, and it both configures the view and starts
     * loading url.
     */
    public final void initWebSettings() {
        //获取WebView的设置
        WebSettings webSettings = webView.getSettings();

        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);  //使用宽视口
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        webSettings.setSupportZoom(true); // 支持缩放，默认为true。是下面那个的前提
        // Built-in zoom enables pinch zoom, while the next line hides the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件

        //缓存的使用
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //设置可访问文件
        webSettings.setAllowFileAccess(true);

        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // This second setCacheMode call replaces the LOAD_CACHE_ELSE_NETWORK set above, so pages
        // are fetched without using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存

        //加载url
        webView.loadUrl(url);
        // 为webView设置WebViewClient对象
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroy() {
        // The null check plus nulling the field below makes this teardown run at most once per
        // instance.
        if (webView != null) {
            //清除WebView历史记录
            webView.clearHistory();

            //从父布局中移除子布局
            ((ViewGroup) webView.getParent()).removeView(webView);

            //销毁WebView
            webView.destroy();
            // Dropping the reference after destroy keeps later code from touching a destroyed
            // WebView.
            webView = null;
        }
        super.onDestroy();
    }
}
