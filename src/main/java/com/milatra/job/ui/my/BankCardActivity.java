/*
 * Lets the user view and change the bank card number tied to their account. initViews reads the
 * token, wires the back and submit buttons, then shows a loading dialog and calls loadBankCard,
 * which fills the input with the number the server returns. Submitting a non-blank input calls
 * bindBankCard with the trimmed text. Both requests send a token-expiry reply to showDialog, and
 * both of its buttons call logout, so an expired session ends at the login screen.
 */
package com.milatra.job.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import net.garrobex.ApiHelper;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardActivity extends BaseActivity {

    public ImageView backButton;
    public LinearLayout  titleLayout;
    public EditText bankCardInput;
    public TextView   submitButton;

    /**
     * Read once in initViews from the "job" preferences and sent as the X-Access-Token header by
     * both requests; logout clears the stored copy.
     */
    public String  token = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard;
    }

    @Override
    public void initViews() {
        SharedPreferences   mSharedPreferences = getSharedPreferences("job" , Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token" ,"");

        titleLayout = findViewById(R.id.layoutTitle_bankCardAt);
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setTitleView(titleLayout);
        statusBar.init();


        submitButton = findViewById(R.id.submit_button);
        bankCardInput = findViewById(R.id.bankcard_code);
        backButton = findViewById(R.id.imgBack_bankCardAt);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before its length is checked, so input made only of spaces
                // is rejected with a toast and no request is sent.
                if (bankCardInput.getText().toString().trim() == null || bankCardInput.getText().toString().trim().length() <= 0){
                    ToastHelper.show(BankCardActivity.this , "请输入银行卡号");
                }else{
                    // The dialog is shown here rather than inside bindBankCard, and both of that
                    // request's callbacks dismiss it.
                    LoadingDialogHelper.show(BankCardActivity.this);
                    bindBankCard();
                }
            }
        });

        // The load starts as soon as the views are wired; if the user types before the response
        // arrives, a successful response overwrites the field.
        LoadingDialogHelper.show(this);
        loadBankCard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }


    /**
     * Fetches the account's bank card with the token header and copies "result.bankCardNo" into
     * the input field on success.
     */
    public final void loadBankCard(){
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi service = manager.getRetrofit().create(TaskApi.class);

        HashMap<String,String> head = new HashMap<>();
        head.put("X-Access-Token" , token);
        ApiHelper.request(service.getBankCard(head), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogHelper.dismiss();
                String error = String.valueOf(e);
                ToastHelper.show(BankCardActivity.this, error);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject  object = new JSONObject(data);
                    String message = object.optString("message");

                    if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                        JSONObject result = object.getJSONObject("result");
                        String  bankCard = result.optString("bankCardNo");
                        // A server value of "null" or an empty value leaves the field blank
                        // instead of showing that text.
                        if (bankCard.equals("null") || bankCard.equals("") || TextUtils.isEmpty(bankCard)){
                            bankCardInput.setText("");
                        }else{
                            bankCardInput.setText(bankCard);
                        }
                    }else if (object.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")){
                        showDialog("提示" , "登录已过期，\n请重新登录");
                    }else{
                        Toast.makeText(BankCardActivity.this , "" + message , Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks the app logged out, clears every value in the "job" preferences including the token,
     * and writes synchronously with commit before starting LoginActivity. NEW_TASK with CLEAR_TASK
     * removes this screen and the rest of the back stack, so Back cannot return to a screen
     * holding the old token.
     */
    public final void logout(){
        MyApplication.setLoggedIn(false);
        SharedPreferences   mSharedPreferences = getSharedPreferences("job" , Context.MODE_PRIVATE);
        mSharedPreferences.edit().clear().commit();
        startActivity(new Intent(this , LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The dialog cannot be closed by tapping outside it, and both buttons dismiss it and then log
     * out, so the user cannot stay on this screen once it appears.
     */
    public final void showDialog(String title , String message){
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setCancelable(false); // 点击外围不能关闭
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
     * Sends the trimmed input under "bankCardNo" with the token header; the value is read when the
     * call is made, so the caller only has to show the loading dialog first.
     */
    public final void bindBankCard(){
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi service = manager.getRetrofit().create(TaskApi.class);

        HashMap<String,String> head = new HashMap<>();
        head.put("X-Access-Token" , token);

        HashMap<String,String> data = new HashMap<>();
        data.put("bankCardNo", bankCardInput.getText().toString().trim());

        ApiHelper.request(service.bindBankCard(head , data), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogHelper.dismiss();
                String error = e.toString();
                ToastHelper.show(BankCardActivity.this, error);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject  object = new JSONObject(data);
                    String message = object.optString("message");

                    // Success only shows a toast; the field already holds the new number, so no
                    // reload follows.
                    if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                        ToastHelper.show(BankCardActivity.this , "绑定成功");
                    }else if (object.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")){
                        showDialog("提示" , "登录已过期，\n请重新登录");
                    }else{
                        Toast.makeText(BankCardActivity.this , "" + message , Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
