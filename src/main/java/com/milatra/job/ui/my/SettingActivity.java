/*
 * Settings screen that links to three bundled documents and offers logout. Each document row
 * starts SettingDocumentActivity with an "id" of 1, 2 or 3, which selects the asset file it reads,
 * and a "title" it shows as its heading. Logout clears the login flag and the "job" preferences,
 * then restarts the task at LoginActivity. A progress dialog is shown while the screen is set up
 * and dismissed from a separate thread after a fixed 600 ms.
 */
package com.milatra.job.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.ui.login.LoginActivity;

import com.milatra.job.util.LoadingDialogHelper;
import lib.statusbar.StatusBarConfig;

public class SettingActivity extends BaseActivity {
	public LinearLayout userNoticeItem;
	public LinearLayout registerAgreementItem;
	public LinearLayout privacyPolicyItem;
	public ImageView backButton;
	public TextView logoutText;
	public LinearLayout titleBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews() {
		titleBar = findViewById(R.id.title_bar);
		StatusBarConfig statusBar = StatusBarConfig.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setTitleView(titleBar);
		statusBar.init();
		backButton=findViewById(R.id.back_button);
		userNoticeItem=findViewById(R.id.user_notice_item);
		registerAgreementItem=findViewById(R.id.register_agreement_item);
		privacyPolicyItem=findViewById(R.id.privacy_policy_item);
		logoutText=findViewById(R.id.logout_text);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		//加载状态窗口
		LoadingDialogHelper.show(SettingActivity.this,"加载中……");

		userNoticeItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SettingActivity.this, SettingDocumentActivity.class);
				Bundle bundle = new Bundle();
				//传递Type的值
				bundle.putInt("id", 1);
				bundle.putString("title", "派工达平台须知");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		registerAgreementItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SettingActivity.this, SettingDocumentActivity.class);
				Bundle bundle = new Bundle();
				//传递Type的值
				bundle.putInt("id", 2);
				bundle.putString("title", "派工达平台注册协议");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		privacyPolicyItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SettingActivity.this, SettingDocumentActivity.class);
				Bundle bundle = new Bundle();
				//传递Type的值
				bundle.putInt("id", 3);
				bundle.putString("title", "派工达平台隐私协议");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		logoutText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//更新登录状态为false
				MyApplication.setLoggedIn(false);
				//清空配置文件
				getSharedPreferences("job", MODE_PRIVATE)
						.edit().clear().commit();
				// NEW_TASK with CLEAR_TASK clears the back stack, so Back from the login screen
				// cannot reopen settings.
				Intent intent = new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});

		//启动新线程，设置延时加载
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					//延时600毫秒
					Thread.sleep(600);
					//隐藏加载状态窗口
					LoadingDialogHelper.dismiss();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}
}
