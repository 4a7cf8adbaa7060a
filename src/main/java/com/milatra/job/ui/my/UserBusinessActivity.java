/*
 * Shows the signed-in user's business registration details fetched from the server, and sends the
 * user back to login when the server reports an expired token. initViews reads the saved token,
 * binds the header and the detail TextViews, shows a loading dialog and starts loadBusinessInfo.
 * The response callback hides that dialog on both paths. It then fills the views, shows a re-login
 * dialog, or toasts the server message. Both dialog buttons lead to logout, which wipes the
 * stored session and restarts the task at LoginActivity.
 */
package com.milatra.job.ui.my;

import android.content.Context;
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
import com.milatra.job.ui.login.LoginActivity;

import lib.statusbar.StatusBarConfig;
import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBusinessActivity extends BaseActivity {
    public LinearLayout headerLayout;
    public ImageView backButton;
    /**
     * Starts empty and is replaced in initViews before any request, so loadBusinessInfo always
     * sends whatever the "job" preferences held, possibly an empty string.
     */
    public String token = "";

    /**
     * These are written only on a success response; on any other outcome they keep whatever text
     * the layout gives them.
     */
    public TextView memberNameView, licenseNoView, businessTypeView, businessFormView, businessOperationView, openDateView, businessScopeView, operatorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_business;
    }

    @Override
    public void initViews() {
        SharedPreferences sp = getSharedPreferences("job", Context.MODE_PRIVATE);
        // An empty default means a user with no saved token still triggers the request, and the
        // server's reply decides what happens next.
        token = sp.getString("token", "");

        headerLayout = findViewById(R.id.header_layout);
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setTitleView(headerLayout);
        statusBar.init();
        backButton = findViewById(R.id.back_img);

        memberNameView = findViewById(R.id.member_name_view);
        operatorView = findViewById(R.id.operator_name_view);
        licenseNoView = findViewById(R.id.business_license_num_view);
        businessTypeView = findViewById(R.id.business_type_view);
        businessFormView = findViewById(R.id.business_form_view);
        businessOperationView = findViewById(R.id.business_operation_view);
        openDateView = findViewById(R.id.open_date_view);
        businessScopeView = findViewById(R.id.business_scope_view);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The dialog must be shown before the request starts, since both onError and onSuccess
        // begin by hiding it.
        LoadingDialogHelper.show(this);
        loadBusinessInfo();
    }


    @Override
    public void initData() {

    }


    /**
     * Ends the session locally: marks the app as logged out, empties the "job" preferences and
     * opens LoginActivity as the only screen left.
     */
    public final void logout(){
        MyApplication.setLoggedIn(false);
        SharedPreferences sp = getSharedPreferences("job", Context.MODE_PRIVATE);
        // commit writes synchronously and clear removes every key in the file, including the
        // token, so LoginActivity never sees the old session.
        sp.edit().clear().commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops this activity and everything under it, so Back from the
        // login screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Builds the API from RetrofitManager with the base URL from ApiConfig and requests the
     * business info, authenticated only by the token header. The JSON reply is then routed by its
     * code field.
     */
    public final void loadBusinessInfo(){
        RetrofitManager manager=RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi api=manager.getRetrofit().create(TaskApi.class);
        HashMap<String,String> headers=new HashMap<String,String>();
        // The token goes only in this header; no query or body parameters are sent.
        headers.put("X-Access-Token", token);
        ApiHelper.request(api.getBusinessInfo(headers), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable e) {
                // A transport failure closes the loading dialog and shows the error.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(UserBusinessActivity.this, String.valueOf(e));
            }

            @Override
            public void onSuccess(String res) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject json=new JSONObject(res);
                    // optInt yields 0 when "code" is missing or not numeric, so such replies fall
                    // through to the toast branch.
                    int code = json.optInt("code");
                    String message=json.optString("message");
                    if (code == MyApplication.SUCCESS_CODE) {
                        JSONObject data = json.getJSONObject("result");
                        String memberName = data.optString("memberName");
                        String businessLicenseNumber = data.optString("businessLicenseNo");
                        String businessType = data.optString("businessType");
                        String businessForm = data.optString("businessForm");
                        String businessOperationEndDate = data.optString("businessOperation");
                        String openDate = data.optString("openDate");
                        String businessScope = data.optString("businessScope");

                        // 空值或"null"显示为空串
                        String memberName2 = memberName == null || memberName.equals("") || memberName.equals("null") ? "" : memberName;
                        // optString gives "" for a missing key, and a JSON null comes through as
                        // the text "null". For example, "openDate": null arrives as "null" and is
                        // shown as blank rather than the word.
                        String businessLicenseNumber2 = businessLicenseNumber == null || businessLicenseNumber.equals("") || businessLicenseNumber.equals("null") ? "" : businessLicenseNumber;
                        String businessType2 = businessType == null || businessType.equals("") || businessType.equals("null") ? "" : businessType;
                        String businessForm2 = businessForm == null || businessForm.equals("") || businessForm.equals("null") ? "" : businessForm;
                        String businessOperationEndDate2 = businessOperationEndDate == null || businessOperationEndDate.equals("") || businessOperationEndDate.equals("null") ? "" : businessOperationEndDate;
                        String openDate2 = openDate == null || openDate.equals("") || openDate.equals("null") ? "" : openDate;
                        String businessScope2 = businessScope == null || businessScope.equals("") || businessScope.equals("null") ? "" : businessScope;

                        memberNameView.setText(memberName2);
                        licenseNoView.setText(businessLicenseNumber2);
                        businessTypeView.setText(businessType2);
                        businessFormView.setText(businessForm2);
                        businessOperationView.setText(businessOperationEndDate2);
                        openDateView.setText(openDate2);
                        businessScopeView.setText(businessScope2);
                        // The operator field only ever shows this fixed label; the response is
                        // never read for an operator name.
                        operatorView.setText("经营者：");
                    }else if(json.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")){
                        showAlertDialog("提示","登录已过期，\n请重新登录");
                    }else {
                        // The "" prefix keeps the toast text a String; a missing message shows an
                        // empty toast.
                        Toast.makeText(UserBusinessActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, or a success without a result, is only logged,
                    // and the loading dialog is already closed at this point.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a modal notice whose only outcome is logging out, whichever button is pressed.
     */
    public final void showAlertDialog(String title, String msg) {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(msg);
        // Not cancelable, so Back or an outside tap cannot dismiss it and skip logout.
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
                // The negative button does the same as the positive one, so closing still logs the
                // user out.
                logout();
            }
        });
        dialog.show();
    }
}
