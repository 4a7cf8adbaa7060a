/*
 * Lets the user report a task as done, with a text report of at most 30 characters and at least
 * one uploaded image, and sends both to the server. initViews reads the saved token and the intent
 * extras, seeds imageUrls from the comma-separated attachFile, and wires the image list and
 * listeners. Adding an image runs picker, then onActivityResult, then compressPhoto, then
 * uploadImage, which appends the server-returned path to imageUrls; that list is shared with the
 * adapter. submitTask joins imageUrls with commas and posts it through postTask. A token-expired
 * reply to either request opens a dialog whose two buttons both log out to LoginActivity.
 */
package com.milatra.job.ui.task;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.widget.AlertDialogBuilder;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.TextInputFilter;
import com.milatra.job.util.LoadingDialogHelper;
import app.job.common.util.GlideEngine;
import com.milatra.job.util.ToastHelper;
import app.job.common.util.PathUtils;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.adapter.ShowImageHeaderAdapter;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.TaskSubmitBean;
import com.milatra.job.ui.login.LoginActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import lib.statusbar.StatusBarConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TaskSubmitActivity extends BaseActivity {

    public LinearLayout titleBar;
    public ImageView backButton;
    public TextView submitButton;
    public EditText contentEditText;
    public TextView wordCountView;
    public RecyclerView imageRecyclerView;
    public ShowImageHeaderAdapter imageAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Single record of attached image paths, handed to imageAdapter by reference in initImageList;
     * uploadImage appends to it and submitTask joins it, so it must stay a growable list.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Tags the picker launch in initImageList so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE_CHOOSE = 43;

    /**
     * Holds the split attachFile extra; when filled by Arrays.asList it is fixed-size, so it is
     * only read, never added to.
     */
    public List<String> attachFiles= new ArrayList<>();
    /**
     * Filled from the picker result; only the first entry is turned into photoPath for
     * compression.
     */
    public List<Uri> selectedUris = new ArrayList<>();
    public String photoPath = "";

    /**
     * Task id, report text and attachment list come from the launching intent; token is sent as
     * the X-Access-Token header on both requests.
     */
    public String taskId="";
    public String completionContent;
    public String token;
    public String attachFile="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_submit;
    }

    @Override
    public void initViews() {
        // Token falls back to an empty string when none was saved, and is still sent as the header
        // value.
        SharedPreferences sharedPreferences = getSharedPreferences("job", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        // Without extras, taskId and attachFile stay "" and completionContent stays null, so the
        // form opens empty.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            taskId=bundle.getString("id");
            completionContent=bundle.getString("completionContent");
            attachFile=bundle.getString("attachFile");
        }
        titleBar =findViewById(R.id.titleBar);
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setLightStatusBar(true);
        statusBarConfig.setTitleView(titleBar);
        statusBarConfig.init();

        backButton = findViewById(R.id.backButton);
        submitButton = findViewById(R.id.submitButton);
        contentEditText = findViewById(R.id.contentEditText);
        contentEditText.setFilters(new InputFilter[]{new TextInputFilter()});
        wordCountView = findViewById(R.id.wordCountView);
        // The text watcher is attached only after the setText call further down, so prefilled text
        // never fires it; this line seeds the counter for that case instead.
        if (completionContent != null && completionContent.length() > 0) {
            wordCountView.setText(completionContent.length() + "/30");
        }

        // Strings of six characters or fewer are treated as no attachments. For example
        // "a.jpg,b.png" splits into two entries that are copied one by one into imageUrls rather
        // than assigned, because the Arrays.asList list could not take later uploads.
        if(attachFile!=null&&attachFile.length()>6){
            attachFiles=Arrays.asList(attachFile.split(","));
            for (int j = 0; j <attachFiles.size() ; j++) {
                imageUrls.add(attachFiles.get(j));
            }
        }else{
            imageUrls= new ArrayList<>();
        }

        imageRecyclerView = findViewById(R.id.imageRecyclerView);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
        // Must run after imageUrls has its final instance, since the adapter keeps that reference
        // and a later reassignment would not reach it.
        initImageList();
        contentEditText.setText(completionContent);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入字符之前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入字符时

                Editable edt = contentEditText.getText();
                int len = edt.length();

                wordCountView.setText(len + "/30");

                // Trims any overflow back to 30 characters. Pasting 35 characters gives len 35,
                // the text is cut to its first 30, and setText re-enters this method with len 30,
                // which passes, so the recursion stops after one round.
                if (len > 30) {
                    ToastHelper.show(getApplicationContext(), "超出字数限制");
                    // The selection end is read before setText, which resets the cursor; it is
                    // then clamped to the new length, e.g. 35 becomes 30.
                    int selEndIndex = Selection.getSelectionEnd(edt);
                    String str = edt.toString();

                    String newStr = str.substring(0, 30);
                    contentEditText.setText(newStr);
                    edt = contentEditText.getText();

                    // 新字符串的长度
                    int newLen = edt.length();
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = edt.length();
                    }
                    // 设置新光标所在的位置
                    Selection.setSelection(edt, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入字符之后
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty or whitespace-only text before checking images; the loading dialog
                // shown on success is dismissed in postTask's callbacks.
                if(contentEditText.getText().toString().equals("")
                        ||TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
                    Toast.makeText(TaskSubmitActivity.this, "请输入完工报告", Toast.LENGTH_SHORT).show();
                }else if(imageUrls==null||imageUrls.size()<1){
                    ToastHelper.show(TaskSubmitActivity.this,"请上传相关图片");
                }else {
                    LoadingDialogHelper.show(TaskSubmitActivity.this);
                    submitTask();
                }

            }
        });

    }
    /**
     * Both storage permissions must be held before the picker opens; otherwise a settings dialog
     * is shown instead.
     */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes fall through with no action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    if (data != null) {
                        selectedUris = Matisse.obtainResult(data);
                        photoPath = PathUtils.getPath(this, selectedUris.get(0));

                        // The loading dialog opened here is dismissed by a compression failure or
                        // in uploadImage's success and failure callbacks.
                        LoadingDialogHelper.show(TaskSubmitActivity.this);
                        compressPhoto();

                    }

                    break;
                default:
                    break;
            }
        }


    }


    public final void compressPhoto() {
        // Guards the get(0) lookups; an empty pick shows a toast and nothing is uploaded.
        if (selectedUris.size() < 1) {
            Toast.makeText(this, "请选择身份证的正面照片", Toast.LENGTH_SHORT).show();
        } else {

            // The builder takes photoPath as input, 200 and the save directory as settings, and
            // the listener set below; the resulting file arrives in onSuccess(File), whose path is
            // passed to uploadImage.
            Luban.Builder builder = Luban.with(TaskSubmitActivity.this);
            builder.load(photoPath);
            builder.ignoreBy(200);
            builder.setTargetDir(getImageSaveDir());
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess(File file) {
                    uploadImage(file.getPath());

                }
                @Override
                public void onError(Throwable e) {
                    LoadingDialogHelper.dismiss();
                    Toast.makeText(TaskSubmitActivity.this, "图片压缩异常" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
            builder.launch();
        }
    }

    /**
     * Clears the logged-in flag and every value in the "job" preferences, token included; commit
     * writes synchronously so LoginActivity never sees the old token. The flags clear the task, so
     * Back cannot return here.
     */
    public final void logout() {
        MyApplication.setLoggedIn(false);
        getSharedPreferences("job", MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Builds a path ending in "/" under external storage; mkdirs returns false when the folder
     * already exists, and the path is returned either way.
     */
    public final String getImageSaveDir() {
        String path = Environment.getExternalStorageDirectory() + "/Paigongda/";
        new File(path).mkdirs();
        return path;
    }

    public final void initImageList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(manager);
        imageAdapter = new ShowImageHeaderAdapter(TaskSubmitActivity.this);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setImageUrls(imageUrls);
        imageAdapter.setItemClickListener(new ShowImageHeaderAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the slot after the last image is the "add picture" entry
                if (position == imageUrls.size()) {
                    // Only taps on the trailing add slot open the picker; taps on existing images
                    // do nothing here.
                    if (EasyPermissions.hasPermissions(TaskSubmitActivity.this, storagePermissions)) {

                        // Limits the picker to JPEG and PNG and launches it with
                        // REQUEST_CODE_CHOOSE, so the selection comes back through
                        // onActivityResult.
                        SelectionCreator creator = Matisse.from(TaskSubmitActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
                        creator.countable(true);
                        creator.maxSelectable(1);
                        creator.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
                        creator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        creator.thumbnailScale(0.85f);
                        creator.imageEngine(new GlideEngine());
                        creator.forResult(REQUEST_CODE_CHOOSE);
                    } else {

                        // Rather than asking for the permissions again, this points the user to
                        // the app settings page to grant them.
                        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(TaskSubmitActivity.this);
                        builder.setTitle("权限提示");
                        builder.setRationale("需要先获取读取文件的权限。前往应用设置页面，可修改应用权限");
                        builder.build().show();
                    }

                }
            }
        });
        imageAdapter.setDeleteListener(new ShowImageHeaderAdapter.DeleteListener() {
            @Override
            public void onDelete(View view, int position) {
                // Removal is left wholly to the adapter's removeItem.
                imageAdapter.removeItem(position);
            }
        });

    }

    /**
     * Inverse of the split in initViews: ["a","b","c"] with "," gives "a,b,c", one item gives "a",
     * and an empty list gives "".
     */
    public final String joinWithSeparator(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * The dialog cannot be cancelled, and both buttons dismiss it and log out, so every path out
     * of it ends on the login screen.
     */
    public final void showDialog(String title, String msgText) {

        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setTitleText(title);
        dialog.setMessageText(msgText);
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
     * Packs the task id, the comma-joined image paths and the trimmed report into a
     * TaskSubmitBean, then turns it into the string that postTask sends as an application/json
     * body.
     */
    public final void submitTask() {
        TaskSubmitBean taskRequestBean = new TaskSubmitBean();
        taskRequestBean.setId(taskId+"");
        taskRequestBean.setAttachFile(joinWithSeparator(imageUrls, ","));
        taskRequestBean.setCompletionContent(contentEditText.getText().toString().trim()+"");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String jsonStr = gson.toJson(taskRequestBean);
        postTask(jsonStr);
    }

    public final void postTask(String para) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        // The base URL is set on the shared RetrofitManager before every call, so this request
        // uses ApiConfig's current value.
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = retrofitManager.getRetrofit().create(TaskApi.class);


        Map<String, String> headers = new HashMap<>();
        headers.put("X-Access-Token", token);
        ApiHelper.request(taskApi.submitTask(headers, RequestBody.create(MediaType.parse("application/json"), para)), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("message");
                    // A code equal to MyApplication.SUCCESS_CODE counts as success; result 200
                    // tells the launching activity the report was sent, and this screen closes.
                    if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        ToastHelper.show(TaskSubmitActivity.this, "提交成功");
                        Intent intent = new Intent();
                        setResult(200, intent);
                        TaskSubmitActivity.this.finish();
                    } else if (jsonObject.optInt("code") == MyApplication.ERROR_CODE
                            && msg.equals("Token失效，请重新登录")) {
                        showDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(TaskSubmitActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // The loading dialog was already dismissed above, so an unparsable reply
                    // leaves the form open with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

                // Dismissed here as well so a network failure does not leave the loading dialog
                // up.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(TaskSubmitActivity.this, e.toString());
            }
        });

    }

    public final void uploadImage(String filePath) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi apiService = retrofitManager.getRetrofit().create(TaskApi.class);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Access-Token", token);

        File file = new File(filePath);  //filePath 图片地址

        // Sends the compressed file as a multipart part named "file" with its own file name, along
        // with a "fileType" part of "4".
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Call<String> call = apiService.uploadFile(headers, body, MultipartBody.Part.createFormData("fileType", "4"));  //创建 call<>
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialogHelper.dismiss();
                String s = response.body();
                try {
                    if (!response.isSuccessful()) s = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(s);

                    String msg = jsonObject.optString("message");
                    // On success the server returns the stored path in "result"; it is appended to
                    // imageUrls and the adapter refreshed, so the new image appears before the add
                    // slot.
                    if (jsonObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        Toast.makeText(TaskSubmitActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                        String filePath = jsonObject.optString("result");
                        imageUrls.add(filePath);

                        imageAdapter.refresh();

                    } else if (jsonObject.optInt("code") == MyApplication.ERROR_CODE
                            && msg.equals("Token失效，请重新登录")) {
                        showDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(TaskSubmitActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures close the loading dialog and show the error; imageUrls is left
                // unchanged.
                LoadingDialogHelper.dismiss();
                ToastHelper.show(TaskSubmitActivity.this, String.valueOf(t));
            }

        });

    }


}
