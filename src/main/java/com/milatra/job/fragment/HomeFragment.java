/*
 * Shows the home screen: an image carousel of two bundled drawables and a registration card whose
 * status text follows the current user's registerStatus. When the view is created it reads the
 * saved token from the "job" preferences, shows a progress indicator and fetches the user info.
 * The response is copied into the shared MyApplication.currentUser, and that copy then drives
 * updateRegisterStatusText. Tapping the card calls navigateByRegisterStatus, which reads the same
 * shared user to pick the next registration screen. Pull-to-refresh, and any EventBus MyEvent with
 * code 2001, run the fetch again; an expired-token reply or a missing status opens a dialog whose
 * buttons both log out.
 */
package com.milatra.job.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.bean.BannerBean;
import com.milatra.job.bean.MyEvent;
import com.milatra.job.ui.login.LoginActivity;
import com.milatra.job.ui.register.CityChooseActivity;
import com.milatra.job.ui.register.PeopleCardActivity;
import com.milatra.job.ui.register.SignAgreementActivity;
import com.milatra.job.ui.register.SignResultActivity;
import com.milatra.job.ui.register.VideoRecordActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.widget.AlertDialogBuilder;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:首页
 */
public class HomeFragment extends Fragment {

    public Banner bannerView;
    public LinearLayout cardLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Backs the carousel adapter: initViews fills it before initBanner hands it to the adapter, so
     * the two steps must keep that order or the carousel starts empty.
     */
    public List<BannerBean> bannerBeans = new ArrayList<>();
    public TextView statusText;
    public TextView tipText;
    /**
     * Read from preferences in initViews and sent as the X-Access-Token header on every user-info
     * request; it stays empty if no token was ever saved.
     */
    public String token = "";

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, and unregistering only
        // happens in onDestroy, so a recreated view of a living fragment must skip this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        return view;
    }

    /**
     * Reads the token first because loadUserInfo puts it in the request header, then binds views
     * and listeners, starts the first load and sets up the carousel and card.
     */
    public final void initViews(View view) {
        SharedPreferences config = getActivity().getSharedPreferences("job", Context.MODE_PRIVATE);
        token = config.getString("token", "");

        bannerView = view.findViewById(R.id.bannerView);
        cardLayout = view.findViewById(R.id.cardLayout);

        statusText = view.findViewById(R.id.statusText);
        tipText = view.findViewById(R.id.tipText);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // A pull calls finishRefresh(500) and reloads the user info; unlike the first load, it
        // shows no progress indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                loadUserInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Each entry uses a local drawable with 0 and an empty string for its other arguments;
        // onBindView below only reads getImgResourceId. A recreated view starts the list afresh.
        bannerBeans.clear();
        bannerBeans.add(new BannerBean(R.drawable.b3, 0, ""));
        bannerBeans.add(new BannerBean(R.drawable.b4, 0, ""));

        // Both callbacks of loadUserInfo dismiss this indicator, so it stays up until the first
        // response or error arrives.
        LoadingDialogHelper.show(getContext(), "加载中");
        loadUserInfo();

        initBanner();
        initCardClick();
    }

    /**
     * Each page loads its drawable id through Glide with 30-pixel rounded corners;
     * addBannerLifecycleObserver ties the carousel to this fragment's lifecycle.
     */
    public final void initBanner() {
        BannerImageAdapter<BannerBean> bannerImageAdapter = new BannerImageAdapter<BannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView).load(data.getImgResourceId()).apply(
                        RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
            }
        };
        bannerView.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
    }

    public final void initCardClick() {
        // The whole card is one tap target, and its destination is decided at tap time from the
        // current registerStatus, not from what was shown when the card was bound.
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateByRegisterStatus();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the carousel while the fragment is hidden; onDestroy releases it fully.
        bannerView.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerView.destroy();
        // Mirrors the guarded register in onCreateView, so unregistering twice cannot throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Only code 2001
     * triggers a reload here; other codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(MyEvent event) {
        if (event.getCode() == 2001) {
            loadUserInfo();
        }
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // Sets the shared RetrofitManager's base URL to ApiConfig.getBaseUrl() before building
        // TaskApi, so this request uses that host whatever base URL was set earlier.
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = retrofitManager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("X-Access-Token", token);
        ApiHelper.request(taskApi.getUserInfo(map), new ResponseCallback<String>() {

            @Override
            public void onError(Throwable e) {
                // An error closes the progress indicator and shows the error; currentUser and the
                // status texts keep their previous values.
                LoadingDialogHelper.dismiss();
                String result = String.valueOf(e);
                ToastHelper.show(getActivity(), result);
            }

            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    String message = obj.optString("message");
                    // Success is a code equal to MyApplication.SUCCESS_CODE. optString gives "" for
                    // a missing key and the text "null" for a JSON null, e.g. {"providerCode":null}
                    // stores "null", which is why later checks compare against "null".
                    if (obj.optInt("code") == MyApplication.SUCCESS_CODE) {
                        JSONObject result = obj.optJSONObject("result");
                        String id = result.optString("id");
                        String createBy = result.optString("createBy");
                        String createTime = result.optString("createTime");
                        String memberId = result.optString("memberId");
                        String phone = result.optString("phone");
                        String memberName = result.optString("memberName");
                        String registerStatus = result.optString("registerStatus");
                        String processState = result.optString("processState");
                        String signRegisterStatus = result.optString("signRegisterStatus");
                        String authorizationDocument = result.optString("authorizationDocument");
                        String status = result.optString("status");
                        String providerId = result.optString("providerId");
                        String providerCode = result.optString("providerCode");
                        String providerName = result.optString("providerName");
                        // These values overwrite the shared currentUser that
                        // navigateByRegisterStatus reads on the next card tap.
                        MyApplication.currentUser.setId(id);
                        MyApplication.currentUser.setCreateBy(createBy);
                        MyApplication.currentUser.setCreateTime(createTime);
                        MyApplication.currentUser.setMemberId(memberId);
                        MyApplication.currentUser.setPhone(phone);
                        MyApplication.currentUser.setMemberName(memberName);
                        MyApplication.currentUser.setRegisterStatus(registerStatus);
                        MyApplication.currentUser.setProcessState(processState);
                        MyApplication.currentUser.setSignRegisterStatus(signRegisterStatus);
                        MyApplication.currentUser.setAuthorizationDocument(authorizationDocument);
                        MyApplication.currentUser.setStatus(status);
                        MyApplication.currentUser.setProviderId(providerId);
                        MyApplication.currentUser.setProviderCode(providerCode);
                        MyApplication.currentUser.setProviderName(providerName);

                        // Runs only after currentUser is filled, so the card reflects the status
                        // just received.
                        updateRegisterStatusText();

                    } else if (obj.optInt("code") == MyApplication.ERROR_CODE
                            && message.equals("Token失效，请重新登录")) {
                        // Shown only when the code equals MyApplication.ERROR_CODE and the message
                        // matches this exact text; any other non-success reply shows the server
                        // message as a toast instead.
                        showDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that isn't valid JSON is only printed; the indicator was already
                    // dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps registerStatus "2" through "5" onto fixed status and tip texts. For "0", "1" or any
     * other value, the texts already on screen are left unchanged.
     */
    public final void updateRegisterStatusText() {
        if (MyApplication.currentUser.getRegisterStatus().equals("0")) {
            if (MyApplication.currentUser.getProviderCode() != null
                    && !MyApplication.currentUser.getProviderCode().equals("null")) {
                if (MyApplication.currentUser.getProviderCode() != null
                        && !MyApplication.currentUser.getProviderCode().equals("null")) {
                    if (MyApplication.currentUser.getProviderCode() != null
                            && !MyApplication.currentUser.getProviderCode().equals("null")) {

                    }
                }
            }

        } else if (MyApplication.currentUser.getRegisterStatus().equals("1")) {
            if (MyApplication.currentUser.getProcessState().equals("1") || MyApplication.currentUser.getProcessState().equals("2")) {

            } else if (MyApplication.currentUser.getProcessState().equals("3")) {

            }

        } else if (MyApplication.currentUser.getRegisterStatus().equals("2")) {
            statusText.setText("审核中");
            tipText.setText("材料审核中，请耐心等待");
        } else if (MyApplication.currentUser.getRegisterStatus().equals("3")) {
            statusText.setText("办理中");
            tipText.setText("业务办理中，请耐心等待");
        } else if (MyApplication.currentUser.getRegisterStatus().equals("4")) {
            statusText.setText("审核失败");
            tipText.setText("审核失败，可重新提交……");
        } else if (MyApplication.currentUser.getRegisterStatus().equals("5")) {
            // Hiding the card also removes this screen's only route into navigateByRegisterStatus.
            cardLayout.setVisibility(View.GONE);
            statusText.setText("办理成功");
            tipText.setText("恭喜，可以接任务了");
        }
    }

    /**
     * 根据状态跳转到对应阶段
     */
    public final void navigateByRegisterStatus() {

        // A null, empty or literal "null" status counts as an expired login and opens the logout
        // dialog. For example, a reply whose registerStatus was JSON null stored "null" and lands
        // in the else branch.
        if (MyApplication.currentUser.getRegisterStatus() != null
                && !MyApplication.currentUser.getRegisterStatus().equals("")
                && !MyApplication.currentUser.getRegisterStatus().equals("null")
                && MyApplication.currentUser.getRegisterStatus().length() >= 0) {
            // For status "0", if providerCode, providerName and providerId are all set (none null,
            // empty or "null"), the user goes to PeopleCardActivity; if any one is missing, the
            // user picks a city first.
            if (MyApplication.currentUser.getRegisterStatus().equals("0")) {
                if (MyApplication.currentUser.getProviderCode() != null
                        && !MyApplication.currentUser.getProviderCode().equals("null")
                        && !MyApplication.currentUser.getProviderCode().equals("")
                        && MyApplication.currentUser.getProviderName() != null
                        && !MyApplication.currentUser.getProviderName().equals("null")
                        && !MyApplication.currentUser.getProviderName().equals("")
                        && MyApplication.currentUser.getProviderId() != null
                        && !MyApplication.currentUser.getProviderId().equals("null")
                        && !MyApplication.currentUser.getProviderId().equals("")) {
                    Intent intent = new Intent(getContext(), PeopleCardActivity.class);
                    startActivity(intent);
                } else {
                    //请选择所在地市，以匹配对应平台
                    Intent intent = new Intent(getContext(), CityChooseActivity.class);
                    startActivity(intent);

                }
            } else if (MyApplication.currentUser.getRegisterStatus().equals("1")) {
                // For status "1", processState 1, 2 and 3 open the ID card, video and agreement
                // screens; any other processState does nothing.
                if (MyApplication.currentUser.getProcessState().equals("1")) {
                    Intent intent = new Intent(getContext(), PeopleCardActivity.class);
                    startActivity(intent);

                } else if (MyApplication.currentUser.getProcessState().equals("2")) {
                    Intent intent = new Intent(getContext(), VideoRecordActivity.class);
                    startActivity(intent);

                } else if (MyApplication.currentUser.getProcessState().equals("3")) {
                    Intent intent = new Intent(getContext(), SignAgreementActivity.class);
                    startActivity(intent);

                }
            } else if (MyApplication.currentUser.getRegisterStatus().equals("2")) {

                // Statuses "2", "3" and "4" all open SignResultActivity with the status as the int
                // extra "status"; for example, "3" is sent as 3.
                Intent intent = new Intent(getContext(), SignResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (MyApplication.currentUser.getRegisterStatus().equals("3")) {

                Intent intent = new Intent(getContext(), SignResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 3);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (MyApplication.currentUser.getRegisterStatus().equals("4")) {

                Intent intent = new Intent(getContext(), SignResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 4);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (MyApplication.currentUser.getRegisterStatus().equals("5")) {
                // Status "5" only shows a toast; any status not listed here does nothing.
                Toast.makeText(getContext(), "个体工商户已办理完成", Toast.LENGTH_SHORT).show();
            }
        } else {
            showDialog("提示", "登录已过期，\n请重新登录");
        }
    }

    /**
     * Not cancelable, so back or outside taps can't close it; both buttons dismiss it and log out,
     * so once it is shown, the user always leaves this screen.
     */
    public final void showDialog(String title, String content) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
        dialog.setTitleText(title);
        dialog.setMessageText(content);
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
     * Clears the whole "job" preferences file, token included; commit writes synchronously, so the
     * data is gone before LoginActivity starts. NEW_TASK|CLEAR_TASK empties the current task so
     * back cannot return here.
     */
    public final void logout() {
        MyApplication.setLoggedIn(false);
        SharedPreferences preferences = getActivity().getSharedPreferences("job", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        startActivity(new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
