/*
 * The launcher. With a token already stored in the "job" preferences it goes straight on to
 * MainActivity. Otherwise it asks for phone and password; an empty field only shows a toast. The
 * login reply's result.token is stored under "token", where every screen reads it, and the main
 * screen opens; a refusal shows the server's message.
 */
package com.milatra.job.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.milatra.job.MainActivity;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;

import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies its layout through getLayoutId and does all of its setup in initViews; initData is left
 * empty.
 */
public class LoginActivity extends BaseActivity {

    public EditText phoneInput;
    public EditText passwordInput;
    public TextView loginButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // The empty default means a missing key and an empty stored token both lead to the form;
        // any non-empty string counts as logged in, with no server check.
        if (!TextUtils.isEmpty(getSharedPreferences("job", MODE_PRIVATE).getString("token", ""))) {
            openMain();
            // Returning here skips the view lookups, so the input fields stay null on this path.
            return;
        }
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);
        loginButton = findViewById(R.id.login_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    @Override
    public void initData() {

    }

    public final void login() {
        // The phone is trimmed but the password is not, so any spaces in a password are sent as
        // part of it.
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastHelper.show(this, "请输入密码");
            return;
        }
        // The client is built from the configured base URL every time login runs.
        TaskApi api = RetrofitManager.getInstance().setBaseUrl(ApiConfig.getBaseUrl()).getRetrofit().create(TaskApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        LoadingDialogHelper.show(this);
        ApiHelper.request(api.login(map), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable throwable) {
                // A network failure only closes the dialog; no message is shown and the form stays
                // open for another try.
                LoadingDialogHelper.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == MyApplication.SUCCESS_CODE) {
                        // The token is taken from the result object of a success envelope;
                        // optString gives "" when token is absent, and storing "" leads back to
                        // this form on the next launch.
                        String token = object.optJSONObject("result").optString("token");
                        // commit writes synchronously, so the token is on disk before MainActivity
                        // opens and its screens read it.
                        getSharedPreferences("job", MODE_PRIVATE).edit().putString("token", token).commit();
                        MyApplication.setLoggedIn(true);
                        openMain();
                    } else {
                        // Any code other than 200 shows the server's message and keeps the form
                        // open.
                        Toast.makeText(LoginActivity.this, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged; the dialog is already closed and
                    // the user stays on the form.
                    e.printStackTrace();
                }
            }
        });
    }

    public final void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the login screen off the back stack, so pressing back from MainActivity
        // does not return here.
        finish();
    }
}
