/*
 * Shows the logged-in user's profile and ID card details fetched from the server. initViews reads
 * the stored "token" from the "job" preferences, binds the views, hides the ID card section, shows
 * a loading dialog and calls loadUserInfo. That method sends the token as the "X-Access-Token"
 * entry of the request map and fills the views from the JSON "result". The front and back image
 * views open a preview over the shared imageList at index 0 or 1. When the server reports an
 * expired token, showDialog asks the user to log in again and logout clears the stored state and
 * returns to the login screen.
 */
package com.milatra.job.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.UserViewInfo;
import com.milatra.job.ui.login.LoginActivity;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import app.job.common.util.ImagePreviewLoader;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;
import com.bumptech.glide.Glide;
import lib.statusbar.StatusBarConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {

	public TextView nameText;
	public TextView phoneText;
	public TextView idCardText;
	public ImageView backButton;
	public ImageView frontImage;
	public ImageView backImage;

	public String token = "";
	public LinearLayout titleBar;
	public LinearLayout idCardLayout;


	/**
	 * Filled in loadUserInfo with the front image URL first and the back image URL second, so
	 * index 0 is the front and index 1 the back, which the two click handlers depend on.
	 */
	public List<UserViewInfo> imageList = new ArrayList<>();


	public TextView sexText;
	public TextView nationText;
	public TextView addressText;
	public TextView authorityText;
	public TextView validDateText;
	public TextView postCodeText;

	@Override
	public void initViews() {
		// Falls back to an empty string when no token has been saved, and the request is still
		// sent with it.
		token = getSharedPreferences
				("job", MODE_PRIVATE).getString("token", "");
		titleBar = findViewById(R.id.title_bar);
		StatusBarConfig statusBar = StatusBarConfig.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setTitleView(titleBar);
		statusBar.init();
		backButton = findViewById(R.id.back_button);
		idCardLayout = findViewById(R.id.id_card_layout);
		ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
		backImage = findViewById(R.id.back_image);
		frontImage = findViewById(R.id.front_image);
		nameText = findViewById(R.id.name);
		phoneText = findViewById(R.id.phone);
		idCardText = findViewById(R.id.id_card);
		sexText = findViewById(R.id.sex);
		nationText = findViewById(R.id.nation);
		addressText = findViewById(R.id.address);
		authorityText = findViewById(R.id.authority);
		validDateText = findViewById(R.id.valid_date);
		postCodeText = findViewById(R.id.post_code);
		// Stays hidden unless the response carries an ID card number, so users without one see
		// only name and phone.
		idCardLayout.setVisibility(View.GONE);

		// Shown before the request; both onError and onSuccess in loadUserInfo dismiss it.
		LoadingDialogHelper.show(PersonInfoActivity.this);
		loadUserInfo();

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		frontImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Index 0 opens the preview on the front image, the first entry added to
				// imageList.
				GPreviewBuilder builder = GPreviewBuilder.from(PersonInfoActivity.this);
				builder.setData(imageList);
				builder.setCurrentIndex(0);
				builder.setSingleFling(true);
				builder.setFullscreen(true);
				builder.setType(GPreviewBuilder.IndicatorType.Number);
				builder.start();
			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GPreviewBuilder builder = GPreviewBuilder.from(PersonInfoActivity.this);
				builder.setData(imageList);
				// Index 1 is the back image, the second entry added to imageList.
				builder.setCurrentIndex(1);
				builder.setSingleFling(true);
				builder.setFullscreen(true);
				builder.setType(GPreviewBuilder.IndicatorType.Number);
				builder.start();
			}
		});
	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_person_info;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	//加载用户信息
	public final void loadUserInfo() {
		RetrofitManager instance = RetrofitManager.getInstance();
		// The base URL is set on the shared RetrofitManager before TaskApi is created, so the
		// service targets ApiConfig.getBaseUrl().
		instance.setBaseUrl(ApiConfig.getBaseUrl());
		TaskApi taskApi = instance.getRetrofit().create(TaskApi.class);

		HashMap<String, String> params = new HashMap<>();
		params.put("X-Access-Token", token);
		ApiHelper.request(taskApi.getUserInfo(params), new ResponseCallback<String>() {
			@Override
			public void onError(Throwable e) {
				//隐藏加载状态窗口
				LoadingDialogHelper.dismiss();
				ToastHelper.show(PersonInfoActivity.this, String.valueOf(e));
			}

			@Override
			public void onSuccess(String s) {
				//隐藏加载状态窗口
				LoadingDialogHelper.dismiss();
				//请求成功，重置界面数据
				try {
					JSONObject jsonObject = new JSONObject(s);
					String message = jsonObject.optString("message");

					// A code equal to MyApplication.SUCCESS_CODE counts as success. A code equal to
					// ERROR_CODE together with the exact token-expired message triggers re-login,
					// and any other response shows its message as a toast.
					if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
						JSONObject resultJson = jsonObject.getJSONObject("result");
						String id = resultJson.optString("id");
						String createBy = resultJson.optString("createBy");
						String createTime = resultJson.optString("createTime");
						String memberId = resultJson.optString("memberId");
						String phone = resultJson.optString("phone");
						String memberName = resultJson.optString("memberName");
						String registerStatus = resultJson.optString("registerStatus");
						String processState = resultJson.optString("processState");
						String signRegisterStatus = resultJson.optString("signRegisterStatus");
						String authorizationDocument = resultJson.optString("authorizationDocument");
						String status = resultJson.optString("status");
						String idCard = resultJson.optString("idCard");
						String frontImageUrl = resultJson.optString("imgIdCardFront");
						String backImageUrl = resultJson.optString("imgIdCardBack");

						String sex = resultJson.optString("sex");
						String nation = resultJson.optString("nation");
						String address = resultJson.optString("address");
						String authority = resultJson.optString("authority");
						String validDate = resultJson.optString("validDate");
						String postCode = resultJson.optString("postCode");
						// optString returns "" for a missing key, so these fields show blank
						// rather than failing.
						nameText.setText("" + memberName);
						phoneText.setText("" + phone);
						// optString turns a JSON null into the text "null" and a missing key into
						// "", so both are checked here to decide whether the ID card section appears.
						if (!TextUtils.isEmpty(idCard) && !idCard.equals("null")) {
							idCardLayout.setVisibility(View.VISIBLE);

							sexText.setText(sex);
							nationText.setText(nation);
							addressText.setText(address);
							authorityText.setText(authority);
							validDateText.setText(validDate);
							// A missing postCode yields "" and a JSON null yields "null"; both end
							// up as blank text.
							if (postCode.equals("null") || postCode.equals("") || TextUtils.isEmpty(postCode)) {
								postCodeText.setText("");
							}else {
								postCodeText.setText(postCode);
							}


							idCardText.setText(idCard);
							if (frontImage != null && !frontImage.equals("null")) {
								// Each image loaded here is also appended to imageList, front
								// before back, keeping the preview indices aligned with the click
								// handlers.
								Glide.with(PersonInfoActivity.this).load(frontImageUrl).into(frontImage);

								UserViewInfo userViewInfo = new UserViewInfo(frontImageUrl);
								imageList.add(userViewInfo);

							}
							if (backImage != null && !backImage.equals("null")) {
								Glide.with(PersonInfoActivity.this).load(backImageUrl).into(backImage);
								UserViewInfo userViewInfo = new UserViewInfo(backImageUrl);
								imageList.add(userViewInfo);
							}
						}

					} else if (jsonObject.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")) {

						// Only the token-expired case leads to showDialog and, through either
						// button, to logout.
						showDialog("提示", "登录已过期，\n请重新登录");
					} else {
						Toast.makeText(PersonInfoActivity.this, "" + message, Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					ToastHelper.show(PersonInfoActivity.this, String.valueOf(e));
				}
			}
		});
	}

	/**
	 * The dialog cannot be cancelled, and both buttons dismiss it and call logout, so once it
	 * appears the user always ends up on the login screen.
	 */
	public final void showDialog(String title, String message){
		AlertDialogBuilder dialog=new AlertDialogBuilder(PersonInfoActivity.this);
		dialog.setTitleText(title);
		dialog.setMessageText(message);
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
	 * Clears the login flag and every key in the "job" preferences, including the token; commit
	 * writes synchronously, so the data is gone before LoginActivity starts. NEW_TASK with
	 * CLEAR_TASK removes the existing activities, so Back cannot return here.
	 */
	public final void logout() {
		//更新登录状态为false
		MyApplication.setLoggedIn(false);
		//清空配置文件
		getSharedPreferences("job", MODE_PRIVATE)
				.edit().clear().commit();
		Intent intent = new Intent(PersonInfoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
}
