/*
 * Lists the user's tasks page by page, with an optional title search, and opens a task's details
 * on tap. loadTasks fetches page pageNo for the current keyword and replaces both the tasks list
 * and the adapter contents. loadMoreTasks fetches the page the load-more handler has just advanced
 * to, and steps pageNo back when that page comes back empty. The fields pageNo, keyword and tasks
 * are shared by the refresh, load-more, search and activity-result handlers. Returning from the
 * detail screen with result code 200 reloads from page one, and a token-expiry reply in either
 * load leads through showDialog to logout.
 */
package com.milatra.job.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.adapter.MyTaskAdapter;
import com.milatra.job.base.BaseActivity;
import com.milatra.job.bean.MyTaskBean;
import com.milatra.job.ui.login.LoginActivity;
import com.milatra.job.ui.task.MyTaskInfoActivity;

import lib.statusbar.StatusBarConfig;
import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.listener.OnItemClickListener;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import net.garrobex.ApiHelper;
import com.milatra.job.util.JsonHelper;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;
import com.milatra.job.util.TextInputFilter;
import com.milatra.job.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskActivity extends BaseActivity {

    public ImageView backButton;
    public LinearLayout  titleLayout;

    public RecyclerView  recyclerView;

    public LinearLayoutManager  layoutManager;

    public MyTaskAdapter adapter;

    /**
     * Rows from the last loadTasks response; the click handler reads task ids from this list by
     * position.
     */
    public List<MyTaskBean > tasks = new ArrayList<>();
    /**
     * Holds the rows of the latest load-more page and is emptied when that page has no records.
     */
    public List<MyTaskBean > moreTasks = new ArrayList<>();

    public EditText  searchInput;
    /**
     * One-based page number sent as "pageNo"; refresh and the detail result reset it to 1, and
     * load-more raises it by one.
     */
    public int pageNo = 1;
    /**
     * Sent unchanged as "pageSize" with every page request.
     */
    public int pageSize = 20;
    /**
     * Trimmed search text sent as "title"; it stays empty until a search is submitted, and refresh
     * resets it to empty.
     */
    public String keyword = "";

    public SmartRefreshLayout refreshLayout;


    /**
     * Starts null and is set in initViews from the "job" preferences, falling back to an empty
     * string.
     */
    public String  token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mytask;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {


        SharedPreferences   mSharedPreferences = getSharedPreferences("job" , Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token" ,"");

        titleLayout = findViewById(R.id.layoutTitle_myTaskAt);
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setTitleView(titleLayout);
        statusBar.init();
        backButton = findViewById(R.id.imgBack_myTaskAt);


        layoutManager = new LinearLayoutManager(this,   LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.rv_myTaskAt);
        recyclerView.setLayoutManager(layoutManager);
        searchInput = findViewById(R.id.search_input);

        refreshLayout = findViewById(R.id.refresh_layout);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTaskActivity.this.finish();
            }
        });


        // The later setEnableLoadMore(false) overrides the true just above it, so both the
        // pull-to-refresh and pull-to-load gestures start disabled.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 300 ms whether or not the request has finished.
                refreshLayout.finishRefresh(300);

                // Refresh clears the search box and the keyword and returns to page 1, so the
                // reload asks for the first page with an empty title.
                searchInput.setText("");
                keyword = "";
                pageNo = 1;
                loadTasks();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the call because loadMoreTasks sends the field as it is.
                // From page 1 the request asks for page 2, and an empty reply steps pageNo back to
                // 1, so the next pull asks for page 2 again.
                refreshLayout.finishLoadMore(300);
                pageNo ++;
                loadMoreTasks();
            }
        });


        // 设置edittext的输入过滤器
        searchInput.setFilters(new InputFilter[]{new TextInputFilter()});

        adapter = new MyTaskAdapter(this);
        recyclerView.setAdapter(adapter);


        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                    Intent  intent = new Intent(MyTaskActivity.this , MyTaskInfoActivity.class);

                    Bundle  bundle = new Bundle();
                    // The position indexes into tasks, so the adapter must hold the same rows in
                    // the same order; the detail screen gets the task member id under "id".
                    bundle.putString("id", tasks.get(position).getTaskMemberId());
                    intent.putExtras(bundle);

                    // Request code 200 is matched in onActivityResult, which reloads the list when
                    // the detail screen returns.
                    MyTaskActivity.this.startActivityForResult(intent , 200);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行具体操作,隐藏键盘
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)
                            searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(MyTaskActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // The keyword is taken from the trimmed input when Search is pressed and is
                    // kept for later pages and reloads.
                    keyword = searchInput.getText().toString().trim();
                    loadTasks();
                    // Returning true consumes the Search action; any other action returns false
                    // and keeps the editor's default behaviour.
                    return true;
                }
                return false;
            }
        });


        // The first load asks for page 1 with an empty keyword, and either callback dismisses the
        // dialog.
        LoadingDialogHelper.show(this);
        loadTasks();
    }


    @Override
    public void initData() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 200; the reload keeps the current
        // keyword but restarts at page 1.
        if (requestCode == 200 && resultCode == 200){
            LoadingDialogHelper.show(this);
            pageNo = 1;
            loadTasks();
        }
    }

    /**
     * Sends keyword, pageNo and pageSize as strings with the token header. On success it replaces
     * tasks with the parsed "result.records" array before handing that list to the adapter.
     */
    public final void loadTasks(){
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi service = manager.getRetrofit().create(TaskApi.class);

        HashMap<String,String>  head = new HashMap<>();
        head.put("X-Access-Token" , token );

        HashMap<String, String> data = new HashMap<>();
        data.put("title", keyword);
        data.put("pageNo" , "" + pageNo);
        data.put("pageSize" , "" + pageSize);
        ApiHelper.request(service.getTaskList(head , data), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogHelper.dismiss();
                String error = e.toString();
                ToastHelper.show(MyTaskActivity.this, error);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject  object = new JSONObject(data);
                    String message = object.optString("message");

                    if (object.optInt("code") == MyApplication.SUCCESS_CODE){
                        JSONArray array = object.getJSONObject("result").optJSONArray("records");
                        // Missing or empty records clear the list, so a search with no hits leaves
                        // the screen empty.
                        if (array != null && array.length() > 0){
                            tasks = JsonHelper.parseList(array.toString(), MyTaskBean.class );
                        }else{
                            tasks.clear();
                        }
                        adapter.setItems(tasks);
                    }else if (object.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")){
                        showDialog("提示" , "登录已过期，\n请重新登录");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same request as loadTasks, but for the page the load-more handler has already
     * advanced to; it never reassigns the tasks field.
     */
    public final void loadMoreTasks(){
        RetrofitManager manager = RetrofitManager.getInstance();
        manager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi service = manager.getRetrofit().create(TaskApi.class);

        HashMap<String,String>  head = new HashMap<>();
        head.put("X-Access-Token" , token );

        HashMap<String, String> data = new HashMap<>();
        data.put("title", keyword);
        data.put("pageNo" , "" + pageNo);
        data.put("pageSize" , "" + pageSize);
        ApiHelper.request(service.getTaskList(head , data), new ResponseCallback<String>() {
            @Override
            public void onError(Throwable e) {
                LoadingDialogHelper.dismiss();
                String error = e.toString();
                ToastHelper.show(MyTaskActivity.this, error);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject  object = new JSONObject(data);
                    String message = object.optString("message");

                    if (object.optInt("code") == MyApplication.SUCCESS_CODE){

                        JSONArray array = object.getJSONObject("result").optJSONArray("records");

                        // A non-empty page is parsed into moreTasks and appended to the shown rows.
                        if (array != null && array.length() > 0){
                            moreTasks = JsonHelper.parseList(array.toString(), MyTaskBean.class );
                        }else{
                            // no further page: step back to the last loaded one
                            pageNo --;
                            moreTasks.clear();
                        }
                        adapter.addItems(moreTasks);
                    }else if (object.optInt("code") == MyApplication.ERROR_CODE && message.equals("Token失效，请重新登录")){
                        showDialog("提示" , "登录已过期，\n请重新登录");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks the app logged out, clears all "job" preferences including the token with a
     * synchronous commit, then starts LoginActivity with NEW_TASK and CLEAR_TASK so the back
     * stack, including this list, is discarded.
     */
    public final void logout(){
        MyApplication.setLoggedIn(false);
        SharedPreferences   mSharedPreferences = getSharedPreferences("job" , Context.MODE_PRIVATE);
        mSharedPreferences.edit().clear().commit();
        startActivity(new Intent(this , LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, and both buttons dismiss it and call
     * logout, so once it appears the user can only go on to the login screen.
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
}
