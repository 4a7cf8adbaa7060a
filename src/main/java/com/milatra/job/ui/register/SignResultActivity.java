/*
 * Shows the outcome of agreement signing from an int "status" extra. Statuses 2 and 3 show the
 * in-progress icon with review or processing text, and 4 shows the failure icon with a rejection
 * message.
 */
package com.milatra.job.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;

import lib.statusbar.StatusBarConfig;

/**
 * 页面——— 查看协议签署结果页面
 */
public class SignResultActivity extends BaseActivity {

    public ImageView backButton;
    public ImageView statusIcon;
    public TextView statusText;
    public LinearLayout titleBar;
    /**
     * Stays 0 when the intent has no extras, and 0 or any value other than 2, 3 or 4 leaves the
     * icon and text as the layout defines them.
     */
    public int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_result;
    }

    @Override
    public void initViews() {
        // getExtras can be null for an intent without extras, hence the check;
        // SignAgreementActivity sends 2, which picks the first branch below.
        Bundle bundle  =  getIntent().getExtras();
        if (bundle!=null){
            status  =  bundle.getInt("status");
        }
        titleBar = findViewById(R.id.sign_result_title_bar);
        backButton = findViewById(R.id.sign_result_back);
        statusText = findViewById(R.id.status_text);
        statusIcon = findViewById(R.id.status_icon);

        //沉浸式代码
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setLightStatusBar(true);
        statusBarConfig.setTitleView(titleBar);
        statusBarConfig.init();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after the views are looked up, since every branch writes to statusIcon and
        // statusText.
        if (status ==2){
            statusIcon.setImageResource(R.drawable.status_ing);
            statusText.setText("审核中，请耐心等待");
        }else if (status ==3){
            statusIcon.setImageResource(R.drawable.status_ing);
            statusText.setText("办理中，请耐心等待");
        }else if (status ==4){
            statusIcon.setImageResource(R.drawable.status_fail);
            statusText.setText("审核被拒绝");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
