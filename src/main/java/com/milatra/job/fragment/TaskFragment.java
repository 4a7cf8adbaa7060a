/*
 * Shows a searchable, filterable, paged list of tasks fetched from a server, and opens a detail
 * screen for a tapped task. Filter state lives in shared fields (title, twoIndustryId, orderBy,
 * feeMin, feeMax, pageNo), which the search box, three drop-down panels and the refresh callbacks
 * write. After writing them they call loadTasks to replace the list, or loadMoreTasks to append
 * the next page. Both request methods build the same body from those fields, so a field must be
 * set before the call for the request to carry it. The industry tree from getAllIndustries is
 * cached in industryCates and read only when the industry panel is built. filterState records
 * which of the three tabs is highlighted.
 */
package com.milatra.job.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.adapter.LeftAdapter;
import com.milatra.job.adapter.RightAdapter;
import com.milatra.job.adapter.TaskAdapter;
import com.milatra.job.bean.IndustryCateBean;
import com.milatra.job.bean.MyEvent;
import com.milatra.job.bean.TaskCenterBean;
import com.milatra.job.ui.task.TaskInfoActivity;

import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.milatra.job.api.ApiConfig;
import support.app.common.api.TaskApi;
import com.milatra.job.listener.OnItemClickListener;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import net.garrobex.StringResponseCallback;
import com.milatra.job.util.JsonHelper;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.TextInputFilter;
import com.milatra.job.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskFragment extends Fragment implements View.OnClickListener {

    /**
     * Which filter tab is highlighted: 0 none, 1 type, 2 time, 3 price. onClick toggles it and
     * switchTabHighlight paints it.
     */
    private int filterState = 0;
    private EditText searchEdit;
    private LinearLayout typeFilterLayout;
    private LinearLayout timeFilterLayout;
    private LinearLayout priceFilterLayout;
    private TextView typeTab;
    private TextView timeTab;
    private TextView priceTab;
    private ImageView typeArrow;
    private ImageView timeArrow;
    private ImageView priceArrow;
    private RecyclerView taskList;
    private LinearLayoutManager listLayoutManager;
    private TaskAdapter taskAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows on screen: the adapter is handed this list, so pages that loadMoreTasks appends land in
     * it too. The item click handler reads the task id from this list by adapter position.
     */
    private List<TaskCenterBean> tasks = new ArrayList<>();
    /**
     * Holds only the latest appended page; each loadMoreTasks success replaces or clears it.
     */
    private List<TaskCenterBean> moreTasks = new ArrayList<>();
    /**
     * Sort choice shown in the time panel: 0 ascending, 1 descending. It starts at 1, so
     * descending is checked the first time the panel opens, even though orderBy starts empty.
     */
    private int orderType = 1;
    private List<IndustryCateBean> industryCates = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Index into industryCates of the industry whose children the panel's right list shows: the
     * first when a panel is built, then the left row last tapped. The right-list click looks up
     * children through it.
     */
    private int selectedIndustry = 0;

    /**
     * Request filters sent as-is in every list request. An empty string is sent when a filter is
     * unset, and reset() returns them all to empty.
     */
    private String orderBy = "";
    private String feeMin = "";
    private String feeMax = "";
    private String title = "";
    private String twoIndustryId = "";
    /**
     * 1-based page number sent with each request. loadTasks sets it to 1, pull-up increments it
     * before loadMoreTasks, and loadMoreTasks steps it back on errors and non-success responses.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Read once in initView from preferences and sent as the X-Access-Token header; it stays empty
     * if none is stored.
     */
    private String token = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // register(this) runs only when isRegistered(this) returns false, so re-creating the view does not repeat
        // it. onDestroy pairs this with unregister(this) under the opposite check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // attachToRoot is false because the Fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        // initView also starts both network loads, so they run again on every view creation.
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done in onDestroy rather than onDestroyView, so the registration from onCreateView spans
        // view re-creations until the fragment itself is destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Annotated with @Subscribe and receives MyEvent. Only code 2002 acts: every filter is cleared,
     * pageNo returns to 1 and the first page is reloaded.
     */
    @Subscribe
    public void onEventMainThread(MyEvent event) {
        if (event.getCode() == 2002) {
            reset();
            loadTasks();
        }
    }

    private void initView(View view) {
        // Preferences file "job" in private mode. The token is read only here, so a token stored
        // later is seen only when the view is rebuilt.
        SharedPreferences sp = getActivity().getSharedPreferences("job", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        listLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        taskList = view.findViewById(R.id.task_list);
        taskList.setLayoutManager(listLayoutManager);
        searchEdit = view.findViewById(R.id.task_search);
        refreshLayout = view.findViewById(R.id.task_refresh);
        typeFilterLayout = view.findViewById(R.id.task_type_filter);
        timeFilterLayout = view.findViewById(R.id.task_time_filter);
        priceFilterLayout = view.findViewById(R.id.task_price_filter);
        typeTab = view.findViewById(R.id.task_type_tab);
        timeTab = view.findViewById(R.id.task_time_tab);
        priceTab = view.findViewById(R.id.task_price_tab);
        typeArrow = view.findViewById(R.id.task_type_arrow);
        timeArrow = view.findViewById(R.id.task_time_arrow);
        priceArrow = view.findViewById(R.id.task_price_arrow);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // Refresh callback: finishRefresh(500) is called on the passed layout, then every filter,
        // including search text and chosen industry, is cleared and page 1 reloads into tasks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                reset();
                loadTasks();
            }
        });

        // Load-more callback: pageNo is advanced before the request so loadMoreTasks
        // asks for the next page. For example, after the first load pageNo goes from 1 to 2, and
        // the body asks for page 2 with pageSize 20.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                pageNo ++;
                loadMoreTasks();
            }
        });

        // Typed text passes through TextInputFilter before it reaches the field, so title only
        // holds text that filter let through.
        searchEdit.setFilters(new InputFilter[]{new TextInputFilter()});
        taskAdapter = new TaskAdapter(getContext());
        taskList.setAdapter(taskAdapter);
        taskAdapter.setTasks(tasks);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the IME search action is consumed by returning true; other actions return
                // false so their default handling runs.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text becomes title, and loadTasks sends it together with
                    // page 1 and any other filters. Those other filters are not cleared here.
                    title = searchEdit.getText().toString().trim();
                    loadTasks();
                    return true;
                }
                return false;
            }

        });

        // The list loads first, then the tab listeners are bound, then industries are fetched.
        // Each tab click builds a new panel from whatever industryCates holds at that moment.
        loadTasks();
        eventBind();
        getAllIndustries();
        taskAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), TaskInfoActivity.class);
                Bundle bundle = new Bundle();

                // The id is taken from tasks at the clicked position and passed to
                // TaskInfoActivity under the key "id".
                bundle.putString("id", tasks.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void eventBind() {
        typeFilterLayout.setOnClickListener(this);
        timeFilterLayout.setOnClickListener(this);
        priceFilterLayout.setOnClickListener(this);
    }

    /**
     * Fetches page 1 with the current filter fields and replaces the adapter content with it; it
     * does not append. loadMoreTasks is the appending counterpart.
     */
    private void loadTasks() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        // The base URL is set on the shared RetrofitManager on every call, before getRetrofit(),
        // so each request uses ApiConfig.getBaseUrl() as it is at call time.
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi userApi = retrofitManager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Access-Token", token);
        // Body keys mirror the fields one to one. pageNo and pageSize go as integers, the rest as
        // strings, which are empty when unset.
        HashMap<String, Object> body = new HashMap<>();
        body.put("feeMax", feeMax);
        body.put("feeMin", feeMin);
        body.put("orderBy", orderBy);
        body.put("title", title);
        body.put("twoIndustryId", twoIndustryId);
        // A replacing load always asks for page 1; pull-up counts on from there.
        pageNo = 1;
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        ApiHelper.request(userApi.getTaskList(headers, body), new ResponseCallback<String>() {

            @Override
            public void onError(Throwable e) {
                // A failed request dismisses the loading dialog and shows the error; tasks and the
                // adapter keep their values.
                LoadingDialogHelper.dismiss();
                String s = e.toString();
                ToastHelper.show(getActivity(), s);
            }

            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.dismiss();
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(response);
                    String message = responseObject.optString("message");
                    // Only a code equal to MyApplication.SUCCESS_CODE takes the parsing path.
                    if (responseObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        JSONObject jsonObject = responseObject.optJSONObject("result");
                        JSONArray jsonArray = jsonObject.optJSONArray("records");
                        // When records is missing or empty, tasks is cleared, so the list shows
                        // empty.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            tasks = JsonHelper.parseList(jsonArray.toString(), TaskCenterBean.class);
                        } else {
                            tasks.clear();
                        }
                        taskAdapter.setTasks(tasks);
                    } else if (responseObject.optInt("code") == MyApplication.ERROR_CODE) {
                        if (message.equals("Token失效，请重新登录")) {

                        } else {

                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the adapter is not touched.
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Sends the same request as loadTasks, but expects pageNo already advanced by the pull-up
     * callback. Successful rows are appended through addTasks to the adapter's list, which is tasks.
     */
    private void loadMoreTasks() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi userApi = retrofitManager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Access-Token", token);
        HashMap<String, Object> body = new HashMap<>();
        body.put("feeMax", feeMax);
        body.put("feeMin", feeMin);
        body.put("orderBy", orderBy);
        body.put("title", title);
        body.put("twoIndustryId", twoIndustryId);
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        ApiHelper.request(userApi.getTaskList(headers, body), new ResponseCallback<String>() {

            @Override
            public void onError(Throwable e) {
                // Like the non-success branches below, this path steps pageNo back, so the next
                // pull-up asks for the same page again; the error is shown as a toast.
                LoadingDialogHelper.dismiss();
                String s = e.toString();
                ToastHelper.show(getActivity(), s);
                pageNo--;
            }

            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.dismiss();
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(response);
                    String message = responseObject.optString("message");
                    if (responseObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        JSONObject jsonObject = responseObject.optJSONObject("result");
                        JSONArray jsonArray = jsonObject.optJSONArray("records");
                        // An empty page clears moreTasks, so addTasks gets an empty list instead
                        // of the previous page again. For example, if page 3 returns no records,
                        // page 2 is not appended a second time.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            moreTasks = JsonHelper.parseList(jsonArray.toString(), TaskCenterBean.class);

                        } else {
                            moreTasks.clear();
                        }
                        taskAdapter.addTasks(moreTasks);
                    } else if (responseObject.optInt("code") == MyApplication.ERROR_CODE
                            && message.equals("Token失效，请重新登录")) {
                        // undo the page increment made before this request
                        pageNo--;
                    } else {
                        // Any other response steps pageNo back, so the next pull-up requests the
                        // same page again, and the server message is shown as a toast.
                        pageNo--;
                        Toast.makeText(getContext(), message + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * Fetches the industry tree from ApiConfig's industry path without the token header and stores
     * it in industryCates for the industry panel. Non-success codes and errors keep the previous
     * list.
     */
    private void getAllIndustries() {
        ApiHelper.requestString(ApiConfig.getBaseUrl() + ApiConfig.getIndustryPath(), new StringResponseCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    responseObject.optString("message");
                    // Each top-level IndustryCateBean carries the children list that the panel's
                    // right list shows.
                    if (responseObject.optInt("code") == MyApplication.SUCCESS_CODE) {
                        JSONArray jsonArray = responseObject.optJSONArray("result");
                        industryCates = JsonHelper.parseList(jsonArray.toString(), IndustryCateBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Clears every request filter, including title, and returns to page 1. The search box text and
     * orderType are not touched, so the time panel still checks the earlier choice.
     */
    private void reset() {
        feeMax = "";
        feeMin = "";
        title = "";
        twoIndustryId = "";
        pageNo = 1;
        orderBy = "";
    }

    /**
     * States 1 to 3 highlight the matching tab's text and arrow and grey the other two. Any other
     * value, such as 0 or the 4 sent when a panel is dismissed, greys all three.
     */
    private void switchTabHighlight(int state) {
        if (state == 1) {
            typeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_select));
            typeArrow.setImageResource(R.mipmap.task_type_tab_select_icon);
            timeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            timeArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
            priceTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            priceArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
        } else if (state == 2) {
            typeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            typeArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
            timeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_select));
            timeArrow.setImageResource(R.mipmap.task_type_tab_select_icon);
            priceTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            priceArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
        } else if (state == 3) {
            typeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            typeArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
            timeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            timeArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
            priceTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_select));
            priceArrow.setImageResource(R.mipmap.task_type_tab_select_icon);
        } else {
            typeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            typeArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
            timeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            timeArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
            priceTab.setTextColor(ContextCompat.getColor(getContext(), R.color.task_tab_not_select));
            priceArrow.setImageResource(R.mipmap.task_tab_not_select_arrow_icon);
        }
    }


    /**
     * Each tab click toggles filterState: clicking the same tab gives 0, clicking another tab
     * switches to it. For example, type (1) then type again gives 0 and all tabs grey. A new panel
     * is built and shown on every click, whatever the toggle result.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.task_type_filter:
                if (filterState == 1) {
                    filterState = 0;
                } else {
                    filterState = 1;
                }
                switchTabHighlight(filterState);
                XPopup.Builder type = new XPopup.Builder(getContext());
                type.atView(typeFilterLayout);
                // A fresh panel instance per click, so its views and listeners are rebuilt and
                // read the current fragment fields.
                BasePopupView typeContentView = new DoubleListPartShadowPopupView(getContext());
                type.asCustom(typeContentView);
                typeContentView.show();
                break;
            case R.id.task_time_filter:
                if (filterState == 2) {
                    filterState = 0;
                } else {
                    filterState = 2;
                }
                switchTabHighlight(filterState);
                XPopup.Builder time = new XPopup.Builder(getContext());
                time.atView(typeFilterLayout);
                BasePopupView timeContentView = new TimeOrderPartShadowPopupView(getContext());
                time.asCustom(timeContentView);
                timeContentView.show();
                break;
            case R.id.task_price_filter:
                if (filterState == 3) {
                    filterState = 0;
                } else {
                    filterState = 3;
                }
                switchTabHighlight(filterState);
                XPopup.Builder price = new XPopup.Builder(getContext());
                price.atView(typeFilterLayout);
                BasePopupView priceContentView = new MoneyPartShadowPopupView(getContext());
                price.asCustom(priceContentView);
                priceContentView.show();
                break;
        }
    }

    /**
     * Two-level industry picker. The left list shows industryCates and the right list shows the
     * selected industry's children. Picking a child sets twoIndustryId and reloads the task list.
     */
    public class DoubleListPartShadowPopupView extends PartShadowPopupView {

        private RecyclerView leftList;
        private RecyclerView rightList;
        private LinearLayoutManager leftLayoutManager;
        private LinearLayoutManager rightLayoutManager;

        public DoubleListPartShadowPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.double_list_pop;
        }

        /**
         * After super.onCreate(), the views are looked up in the double_list_pop layout and both
         * lists are wired.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            leftList = findViewById(R.id.double_left_list);
            rightList = findViewById(R.id.double_right_list);
            leftLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rightLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            leftList.setLayoutManager(leftLayoutManager);
            rightList.setLayoutManager(rightLayoutManager);
            // leftAdapter and rightAdapter are fragment fields and are replaced each time a panel
            // is built.
            leftAdapter = new LeftAdapter(industryCates, getContext());
            leftList.setAdapter(leftAdapter);
            // When industries are loaded, the right list starts on the first industry's children,
            // and selectedIndustry with it. Otherwise rightAdapter gets null and is not attached,
            // but it still exists so its listener can be set below.
            if (industryCates != null && industryCates.size() > 0) {
                selectedIndustry = 0;
                rightAdapter = new RightAdapter(industryCates.get(0).getChildren(), getContext());
                rightList.setAdapter(rightAdapter);
            } else {
                rightAdapter = new RightAdapter(null, getContext());
            }
            leftAdapter.setListener(new LeftAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    leftAdapter.setSelectedPosition(position);
                    // Stored in the fragment field so the right-list click looks up children of
                    // this same industry.
                    selectedIndustry = position;
                    rightAdapter.setChildren(industryCates.get(selectedIndustry).getChildren());
                }
            });
            rightAdapter.setListener(new RightAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // For example, left row 2 then right row 0 sets twoIndustryId to
                    // industryCates.get(2).getChildren().get(0).getId(). Other filters are kept.
                    // Clearing tasks first means an empty response leaves the list empty.
                    twoIndustryId = industryCates.get(selectedIndustry).getChildren().get(position).getId();
                    tasks.clear();
                    dismiss();
                    loadTasks();
                }
            });
        }

        /**
         * Greys every tab through state 4 but leaves filterState as it was, so the next click on
         * the same tab toggles it to 0.
         */
        @Override
        public void onDismiss() {
            super.onDismiss();
            switchTabHighlight(4);
        }

        @Override
        public void onShow() {
            super.onShow();
        }
    }

    /**
     * Sort panel mapping the two options to orderType 0 or 1 and orderBy "asc" or "desc".
     */
    public class TimeOrderPartShadowPopupView extends PartShadowPopupView {

        private TextView ascText;
        private TextView descText;
        private ImageView ascCheck;
        private ImageView descCheck;

        public TimeOrderPartShadowPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.time_order_pop;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            ascText = findViewById(R.id.task_time_order_asc_text);
            descText = findViewById(R.id.task_time_order_desc_text);
            ascCheck = findViewById(R.id.time_order_asc_check);
            descCheck = findViewById(R.id.time_order_desc_check);
            // Called before the listeners are set so the check marks reflect the orderType kept
            // from the last choice.
            setOrderView();
            ascText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // orderType is set before setOrderView so the check moves at once. orderBy is
                    // set before loadTasks so the request carries it. Clearing tasks first
                    // means an empty response shows an empty list.
                    tasks.clear();
                    orderType = 0;
                    setOrderView();
                    orderBy = "asc";
                    dismiss();
                    loadTasks();
                }
            });
            descText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tasks.clear();
                    orderType = 1;
                    setOrderView();
                    orderBy = "desc";
                    dismiss();
                    loadTasks();
                }
            });
        }

        /**
         * orderType 0 highlights the ascending row, 1 the descending row, and any other value
         * neither.
         */
        private void setOrderView() {
            if (orderType == 0) {
                ascText.setTextColor(Color.parseColor("#118fff"));
                ascCheck.setVisibility(View.VISIBLE);
                descText.setTextColor(Color.parseColor("#333333"));
                descCheck.setVisibility(View.GONE);
            } else if (orderType == 1) {
                ascText.setTextColor(Color.parseColor("#333333"));
                ascCheck.setVisibility(View.GONE);
                descText.setTextColor(Color.parseColor("#118fff"));
                descCheck.setVisibility(View.VISIBLE);
            } else {
                ascText.setTextColor(Color.parseColor("#333333"));
                ascCheck.setVisibility(View.GONE);
                descText.setTextColor(Color.parseColor("#333333"));
                descCheck.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            switchTabHighlight(4);
        }

        @Override
        public void onShow() {
            super.onShow();
        }
    }

    /**
     * Price range panel. Presets fill the two edit fields; confirm copies the trimmed text into
     * feeMin and feeMax and reloads.
     */
    public class MoneyPartShadowPopupView extends PartShadowPopupView {

        private TextView presetLow;
        private TextView presetMid;
        private TextView presetHigh;
        private TextView resetButton;
        private TextView confirmButton;
        private EditText minPriceEdit;
        private EditText maxPriceEdit;

        public MoneyPartShadowPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.money_pop;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            resetButton = findViewById(R.id.task_money_reset_button);
            confirmButton = findViewById(R.id.task_money_confirm_button);
            presetLow = findViewById(R.id.money_preset_low);
            presetMid = findViewById(R.id.money_preset_mid);
            presetHigh = findViewById(R.id.money_preset_high);
            maxPriceEdit = findViewById(R.id.money_max_price_edit);
            minPriceEdit = findViewById(R.id.money_min_price_edit);
            confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Unlike the other panels, tasks is not cleared before this reload.
                    feeMin = minPriceEdit.getText().toString().trim();
                    feeMax = maxPriceEdit.getText().toString().trim();
                    loadTasks();
                }
            });

            resetButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 10, which falls through to the else branch of selectPreset and clears
                    // both fields.
                    selectPreset(10);
                }
            });

            presetLow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPreset(0);
                }
            });
            presetMid.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPreset(1);
                }
            });
            presetHigh.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPreset(2);
                }
            });
        }

        /**
         * 0 fills "1" to "999", 1 fills "10000" to "20000", 2 fills "20000" with an empty max, and
         * any other value clears both fields.
         */
        private void selectPreset(int state) {
            if (state == 0) {
                minPriceEdit.setText("1");
                maxPriceEdit.setText("999");
            } else if (state == 1) {
                minPriceEdit.setText("10000");
                maxPriceEdit.setText("20000");
            } else if (state == 2) {
                minPriceEdit.setText("20000");
                maxPriceEdit.setText("");
            } else {
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
            }
        }

        /**
         * Greys every tab like the other panels; filterState keeps its value.
         */
        @Override
        public void onDismiss() {
            super.onDismiss();
            switchTabHighlight(4);
        }

        @Override
        public void onShow() {
            super.onShow();
        }
    }
}
