/*
 * Runs the identity-card step of registration: the user picks a front and a back photo of the
 * card, and each pick is compressed into a local directory and then uploaded with a FRONT or BACK
 * type field. A successful upload fills the text fields from the server's "result" object and
 * keeps the returned image URL in frontImageUrl or backImageUrl. Submitting checks that both URLs
 * are set and that every field is filled, then posts all values as JSON with the saved token as a
 * header. A success moves on to VideoRecordActivity, and a token-expired reply ends in logout(). A
 * loading dialog is shown before each picked photo is compressed and before submitting, and every
 * compression-error, success and failure callback dismisses it.
 */
package com.milatra.job.ui.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.IDCardBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import app.job.common.util.GlideEngine;
import com.milatra.job.util.LoadingDialogHelper;
import app.job.common.util.PathUtils;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.widget.AlertDialogBuilder;

import com.google.gson.Gson;
import lib.statusbar.StatusBarConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PeopleCardActivity extends BaseActivity {

    public LinearLayout titleBar;
    public ImageView backButton;
    public ImageView frontImageView;
    public ImageView backImageView;
    public EditText nameInput;
    public EditText idCardInput;
    public EditText sexInput;
    public EditText nationInput;
    public EditText birthInput;
    public EditText addressInput;
    public EditText authorityInput;
    public EditText validDateInput;
    public TextView submitButton;
    /**
     * Uris returned for request code 41; onActivityResult replaces the list on every successful
     * pick, and compressFrontImage refuses to start while it is empty.
     */
    public List<Uri> frontUris = new ArrayList<>();
    /**
     * File path resolved from the first front Uri; both the preview and the compression read it,
     * and it stays empty until a front photo is picked.
     */
    public String frontImagePath = "";
    public List<Uri> backUris = new ArrayList<>();
    public String backImagePath = "";
    /**
     * Read from the "job" preferences in initViews and sent as the X-Access-Token header by all
     * three requests; it stays empty when no token was saved.
     */
    public String token = "";
    /**
     * Set only by a successful front upload, from result.url. The submit check treats "", null and
     * the text "null" as not uploaded, because org.json's optString returns "null" when the key
     * holds JSON null.
     */
    public String frontImageUrl = "";
    /**
     * Same contract as frontImageUrl, but filled by a successful back upload.
     */
    public String backImageUrl = "";

    /**
     * Builds the compression output directory under external storage. mkdirs returns false when
     * the directory already exists, so its result does not change what is returned, and the same
     * path comes back on every call.
     */
    public final String getStorageDir() {
        //压缩后图片的存放目录
        String storageDir = Environment.getExternalStorageDirectory() + "/AppImages/";
        File file = new File(storageDir);
        file.mkdirs();
        return storageDir;
    }

    /**
     * 选择身份证正面照片
     */
    public final void openFrontImagePicker() {
        // The selection started here comes back to onActivityResult under request code 41, and
        // there only the first returned Uri is used.
        SelectionCreator selection = Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        selection.countable(true);
        selection.maxSelectable(1);//图片选取的数目
        selection.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new GlideEngine());//自定义图片加载引擎
        // This code must match case 41 in onActivityResult. If the two differ, the result falls
        // into the default branch and the picked photo is silently ignored.
        selection.forResult(41);//请求码

    }

    /**
     * 选择身份证反面照片
     */
    public final void openBackImagePicker() {
        // Identical to the front picker except for the request code, so a change to one picker's
        // settings usually belongs in both.
        SelectionCreator selection = Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        selection.countable(true);
        selection.maxSelectable(1);//图片选取的数目
        selection.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selection.thumbnailScale(0.85f);
        selection.imageEngine(new GlideEngine());//自定义图片加载引擎
        // Must match case 42 in onActivityResult, the branch that stores backImagePath and starts
        // compressBackImage.
        selection.forResult(42);//请求码
    }

    /**
     * 显示提示弹框
     */
    public final void showMessageDialog(String title, String content) {
        // Used for the token-expired reply. The dialog cannot be cancelled from outside and both
        // buttons dismiss it and call logout(), so every way out ends in logout.
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(content);
        //设置是否可以通过点击外部取消弹窗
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
     * 显示上传成功弹框
     */
    public final void showUploadSuccessDialog() {
        // Shown only after postIdCardInfo gets the success code. Both buttons run the same steps,
        // so closing the dialog also moves the user on.
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText("提示");
        dialog.setMessageText("信息上传成功");
        //设置是否可以通过点击外部取消弹窗
        dialog.setCancelable(false);
        dialog.setPositiveButton("下一步", new AlertDialogBuilder.PositiveClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // Register status "1" and process state "2" are written to
                // MyApplication.currentUser before VideoRecordActivity opens. finish() then
                // removes this screen, so going back does not return to the card form.
                MyApplication.currentUser.setRegisterStatus("1");
                MyApplication.currentUser.setProcessState("2");
                navigateTo(VideoRecordActivity.class);
                finish();
            }
        });
        dialog.setNegativeButton("关闭", new AlertDialogBuilder.NegativeClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                MyApplication.currentUser.setRegisterStatus("1");
                MyApplication.currentUser.setProcessState("2");
                navigateTo(VideoRecordActivity.class);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 提交身份验证信息
     */
    public final void submitCardInfo() {
        // Runs only after the submit listener has checked every field and shown the loading
        // dialog. It copies the trimmed text as it stands now, which may include user edits made
        // after the uploads filled the fields, plus the two uploaded image URLs.
        IDCardBean idCardBean = new IDCardBean();
        idCardBean.setAddress(addressInput.getText().toString().trim());
        idCardBean.setNation(nationInput.getText().toString().trim());
        idCardBean.setSex(sexInput.getText().toString().trim());
        idCardBean.setName(nameInput.getText().toString().trim());
        idCardBean.setBirth(birthInput.getText().toString().trim());
        idCardBean.setImgIdCardFront(frontImageUrl);
        idCardBean.setIdCard(idCardInput.getText().toString().trim());
        idCardBean.setImgIdCardBack(backImageUrl);
        idCardBean.setAuthority(authorityInput.getText().toString().trim());
        idCardBean.setValidDate(validDateInput.getText().toString().trim());
        // The string returned by Gson.toJson for the bean is what postIdCardInfo sends as the
        // application/json request body.
        Gson jsonHelper = new Gson();
        String jsonString = jsonHelper.toJson(idCardBean);
        postIdCardInfo(jsonString);

    }

    /**
     * 压缩身份证正面照片
     */
    public final void compressFrontImage() {
        // With no picked Uri this only shows a toast and never reaches compression or upload.
        if (frontUris.size() < 1) {
            Toast.makeText(this, "请选择身份证的正面照片", Toast.LENGTH_SHORT).show();
        } else {
            // The builder takes the source path, the value 200, the directory from getStorageDir
            // and a callback, and launch() starts it. The callback's onSuccess(File) passes the
            // output file's path straight to uploadFrontImage, so compression and upload run back
            // to back under one loading dialog.
            Luban.Builder builder = Luban.with(this);
            builder.load(frontImagePath);                      // 传入要压缩的图片路径
            builder.ignoreBy(200);
            builder.setTargetDir(getStorageDir());
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    String path = file.getPath();
                    uploadFrontImage(path);
                }

                @Override
                public void onError(Throwable e) {
                    LoadingDialogHelper.dismiss();
                    Toast.makeText(PeopleCardActivity.this, "图片压缩异常" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
            builder.launch();    //启动压缩
        }
    }

    /**
     * 压缩身份证反面照片
     */
    public final void compressBackImage() {
        // Same chain as the front side, but ending in uploadBackImage and with no empty-selection
        // check; it reads backImagePath as set by case 42 of onActivityResult.
        Luban.Builder builder = Luban.with(this);
        builder.load(backImagePath);                      // 传入要压缩的图片路径
        builder.ignoreBy(200);
        builder.setTargetDir(getStorageDir());
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String path = file.getPath();
                uploadBackImage(path);
            }

            @Override
            public void onError(Throwable e) {
                // Closes the loading dialog here because no upload callback will run after a
                // compression failure.
                LoadingDialogHelper.dismiss();
                Toast.makeText(PeopleCardActivity.this, "图片压缩异常" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        builder.launch();    //启动压缩
    }

    /**
     * 提交身份证信息
     */
    public final void postIdCardInfo(String idCardInfoJson) {
        // 创建 网络请求接口 的实例
        RetrofitManager manager = RetrofitManager.getInstance();
        // Every request sets the base URL on the RetrofitManager instance first and only then
        // builds TaskApi from its retrofit, so it always uses ApiConfig.getBaseUrl().
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> map = new HashMap<>();
        // The same header map shape is built in all three requests; with no saved token the header
        // value is an empty string.
        map.put("X-Access-Token", token);//上传tocken
        //创建json格式的body
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), idCardInfoJson);
        //对发送的请求封装
        ApiHelper.request(taskApi.submitIdCard(map, requestBody), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before parsing, so the loading dialog closes even when the body is not
                // valid JSON and the catch only prints the trace.
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.optString("message");
                    // There are three outcomes. The success code stores the name and shows the
                    // success dialog. The error code with exactly the message "Token失效，请重新登录"
                    // leads to logout. Anything else, for example the error code with a different
                    // message, only shows the server message as a toast.
                    if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        // The member name is read again from the input at response time rather
                        // than taken from the bean that was sent.
                        MyApplication.currentUser.setMemberName(nameInput.getText().toString().trim());
                        showUploadSuccessDialog();
                    } else if (jsonObject.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")) {
                        showMessageDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(PeopleCardActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request closes the loading dialog and shows the error; the user can
                // tap submit again.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(PeopleCardActivity.this, throwable.toString());
            }
        });
    }

    /**
     * 上传身份证正面照片
     */
    public final void uploadFrontImage(String path) {
        // 创建 网络请求接口 的实例
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("X-Access-Token", token);
        File file = new File(path);
        //构建body
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        MultipartBody.Part typePart = MultipartBody.Part.createFormData("type", "FRONT");
        retrofit2.Call<String> call = taskApi.uploadIdCard(map, body, typePart);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                // Dismissed first so the loading dialog, open since the photo was picked, closes
                // on every response.
                LoadingDialogHelper.dismiss();
                String responseStr = response.body();
                try {
                    if (!response.isSuccessful()) responseStr = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String message = jsonObject.optString("message");
                    // On success six fields are filled from result, replacing anything typed
                    // earlier. A missing key makes optString return "", which blanks that field,
                    // so the submit check may then stop on it.
                    if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        Toast.makeText(PeopleCardActivity.this, "证件照正面上传成功", Toast.LENGTH_SHORT).show();
                        JSONObject objectJSON = jsonObject.optJSONObject("result");
                        String address = objectJSON.optString("address");
                        String nation = objectJSON.optString("nation");
                        String sex = objectJSON.optString("sex");
                        String idCard = objectJSON.optString("idCard");
                        String name = objectJSON.optString("name");
                        String birth = objectJSON.optString("birth");
                        //获取身份证正面图片网络url
                        frontImageUrl = objectJSON.optString("url");
                        nameInput.setText(name);
                        addressInput.setText(address);
                        nationInput.setText(nation);
                        sexInput.setText(sex);
                        idCardInput.setText(idCard);
                        birthInput.setText(birth);
                    } else if (jsonObject.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")) {
                        showMessageDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(PeopleCardActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // The failure callback closes the loading dialog and shows the error; frontImageUrl
                // keeps its earlier value, empty if no upload has succeeded yet.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(PeopleCardActivity.this, String.valueOf(t));
            }
        });
    }

    /**
     * 上传身份证反面照片
     */
    public final void uploadBackImage(String path) {
        // 创建 网络请求接口 的实例
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = manager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("X-Access-Token", token);
        File file = new File(path);
        //构建body
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Same request as the front upload with the type field set to BACK.
        MultipartBody.Part typePart = MultipartBody.Part.createFormData("type", "BACK");
        retrofit2.Call<String> call = taskApi.uploadIdCard(map, body, typePart);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                LoadingDialogHelper.dismiss();
                String responseStr = response.body();
                try {
                    if (!response.isSuccessful()) responseStr = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String message = jsonObject.optString("message");
                    if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        Toast.makeText(PeopleCardActivity.this, "证件照背面上传成功", Toast.LENGTH_SHORT).show();
                        // The back side fills only the valid-date and authority fields, besides
                        // storing its URL in backImageUrl.
                        JSONObject objectJSON = jsonObject.optJSONObject("result");
                        String validDate = objectJSON.optString("validDate");
                        String authority = objectJSON.optString("authority");
                        //获取身份证反面图片网络url
                        backImageUrl = objectJSON.optString("url");
                        validDateInput.setText(validDate);
                        authorityInput.setText(authority);
                    } else if (jsonObject.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")) {
                        showMessageDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(PeopleCardActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // As with the front upload, a failure leaves backImageUrl unchanged, closes the
                // loading dialog and shows the error.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(PeopleCardActivity.this, String.valueOf(t));
            }
        });
    }

    //设置证件照片的点击事件
    @Override
    public void initData() {
        // Tapping a photo starts that side's picker. Picking again replaces the earlier path, and
        // a later successful upload overwrites the stored URL and the filled fields.
        frontImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择身份证正面照片
                openFrontImagePicker();  //Matisse

            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择身份证反面照片
                openBackImagePicker();  //Matisse
            }
        });
    }


    //对控件进行操作
    @Override
    public void initViews() {
        // The token is loaded here, before any listener that can start a request is set, so all
        // three requests read the saved value.
        SharedPreferences preferences = getSharedPreferences("job", Context.MODE_PRIVATE);
        token = preferences.getString("token", "");

        titleBar = findViewById(R.id.lilayout);
        StatusBarConfig config = StatusBarConfig.with(this);
        config.setLightStatusBar(true);
        config.setTitleView(titleBar);
        config.init();

        backButton = findViewById(R.id.ivBack);
        frontImageView = findViewById(R.id.ivFront);
        backImageView = findViewById(R.id.ivBack1);
        nameInput = findViewById(R.id.etName);
        idCardInput = findViewById(R.id.etIDCard);
        sexInput = findViewById(R.id.etSex);
        nationInput = findViewById(R.id.etNation);
        birthInput = findViewById(R.id.etBirth);
        addressInput = findViewById(R.id.etAddress);
        authorityInput = findViewById(R.id.etWhoSign);
        validDateInput = findViewById(R.id.etValidDate);
        submitButton = findViewById(R.id.tvSubmit);


        // The back arrow only finishes this screen; picked photos, uploaded URLs and typed fields
        // are not kept.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.判断输入框内容是否正确
                if (frontImageUrl == null || frontImageUrl.equals("") || frontImageUrl.equals("null")) {
                    Toast.makeText(PeopleCardActivity.this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                } else if (backImageUrl == null || backImageUrl.equals("") || backImageUrl.equals("null")) {
                    Toast.makeText(PeopleCardActivity.this, "请上传身份证背面照片", Toast.LENGTH_SHORT).show();
                } else if (nameInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入姓名");
                } else if (idCardInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入身份证号码");
                } else if (sexInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入性别");
                } else if (nationInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入民族");
                } else if (birthInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入出生日期");
                } else if (addressInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入地址");
                } else if (authorityInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入签发机关");
                } else if (validDateInput.getText().toString().trim().equals("")) {
                    ToastHelper.show(PeopleCardActivity.this, "请输入有效日期");
                } else {
                    //2.上传（提交）认证信息
                    LoadingDialogHelper.show(PeopleCardActivity.this);
                    // Called only when every check above has passed.
                    submitCardInfo();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, keeping the previous path, preview and uploaded URL for
        // that side.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 41 is the front picker and 42 the back picker; any other request code is ignored.
        switch (requestCode) {
            case 41:
                if (data != null) {
                    //取出选择的图片，显示后压缩上传
                    frontUris = Matisse.obtainResult(data);
                    frontImagePath = PathUtils.getPath(this, frontUris.get(0));
                    com.bumptech.glide.Glide.with(this).load(frontImagePath).into(frontImageView);
                    // Shown before compression starts; closed later by the compression error
                    // callback or by either upload callback.
                    LoadingDialogHelper.show(PeopleCardActivity.this);
                    compressFrontImage();
                }
                break;
            case 42:
                if (data != null) {
                    //取出选择的图片，显示后压缩上传
                    backUris = Matisse.obtainResult(data);
                    // Same steps as the front case, storing into backUris and backImagePath and
                    // previewing in backImageView.
                    backImagePath = PathUtils.getPath(this, backUris.get(0));
                    com.bumptech.glide.Glide.with(this).load(backImagePath).into(backImageView);
                    LoadingDialogHelper.show(PeopleCardActivity.this);
                    // The loading dialog shown just above is closed by compressBackImage's error
                    // callback or by either uploadBackImage callback.
                    compressBackImage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 绑定布局文件
     */
    @Override
    public int getLayoutId() {
        // Layout supplying every view id that initViews looks up.
        return R.layout.activity_people_card;
    }
}
