/*
 * Shows the profile screen: the user's name, phone, creation time and business type, plus entries
 * to the agreement, bank card, personal info, settings, task and registration screens. When the
 * view is created it reads the token, shows a loading dialog, routes all entry taps through the
 * fragment's own onClick and fetches the user info. The fetch fills the labels and part of the
 * shared MyApplication.currentUser. The registration entry reads that shared user to choose the
 * next step, and a MyEvent with code 2003 triggers a new fetch. An expired-token reply or a
 * missing status opens a dialog whose buttons log out.
 */
package com.milatra.job.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.milatra.job.MyApplication;
import com.milatra.job.R;
import com.milatra.job.bean.MyEvent;
import com.milatra.job.ui.login.LoginActivity;
import com.milatra.job.ui.my.AgreementManagerActivity;
import com.milatra.job.ui.my.BankCardActivity;
import com.milatra.job.ui.my.MyTaskActivity;
import com.milatra.job.ui.my.PersonInfoActivity;
import com.milatra.job.ui.my.SettingActivity;
import com.milatra.job.ui.my.UserBusinessActivity;
import com.milatra.job.ui.register.CityChooseActivity;
import com.milatra.job.ui.register.PeopleCardActivity;
import com.milatra.job.ui.register.SignAgreementActivity;
import com.milatra.job.ui.register.SignResultActivity;
import com.milatra.job.ui.register.VideoRecordActivity;

import com.milatra.job.api.ApiConfig;
import com.milatra.job.api.TaskApi;
import com.milatra.job.widget.AlertDialogBuilder;
import net.garrobex.ApiHelper;
import net.garrobex.ResponseCallback;
import net.garrobex.RetrofitManager;
import com.milatra.job.util.LoadingDialogHelper;
import com.milatra.job.util.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends Fragment implements View.OnClickListener {

    /**
     * The entry rows that receive taps; each is bound in initViews and registered with this
     * fragment as listener in initClick.
     */
    public LinearLayout agreementLayout, bankCardLayout, personInfoLayout, settingLayout, myTaskLayout, businessLayout,registerLayout;
    public TextView nameText,typeText;
    /**
     * Loaded from the "job" preferences in initViews and sent as the X-Access-Token header; it
     * stays empty if nothing was saved.
     */
    public String token = "";


    public MyFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Guarded because EventBus rejects a second registration of the same subscriber, and
        // unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        initViews(view);

        return view;
    }

    /**
     * Also binds timeText and phoneText, which are declared further down in the class; they must
     * be bound here, before loadUserInfo's success callback writes to them.
     */
    public final void initViews(View view) {
        SharedPreferences config = getActivity().getSharedPreferences("job", Context.MODE_PRIVATE);
        token = config.getString("token", "");
        nameText = view.findViewById(R.id.nameText);
        phoneText = view.findViewById(R.id.phoneText);
        typeText = view.findViewById(R.id.typeText);
        timeText = view.findViewById(R.id.timeText);
        CircleImageView picIMG = view.findViewById(R.id.picIMG);
        ImageView typeLogoIMG = view.findViewById(R.id.typeLogoIMG);
        ImageView vipImage = view.findViewById(R.id.vipImage);
        agreementLayout = view.findViewById(R.id.agreementLayout);
        bankCardLayout = view.findViewById(R.id.bankCardLayout);
        personInfoLayout = view.findViewById(R.id.personInfoLayout);
        registerLayout = view.findViewById(R.id.registerLayout);
        settingLayout = view.findViewById(R.id.settingLayout);
        myTaskLayout = view.findViewById(R.id.myTaskLayout);
        businessLayout = view.findViewById(R.id.businessLayout);

        // Both callbacks of loadUserInfo dismiss this dialog, so it stays up until the first
        // response or error.
        LoadingDialogHelper.show(getContext());

        // Listeners are attached before the fetch starts, so the entries respond while the data is
        // still loading.
        initClick();

        loadUserInfo();
    }

    /**
     * Every entry shares this fragment as its listener; onClick tells them apart by view id.
     */
    public final void initClick() {
        agreementLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        myTaskLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        registerLayout.setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register, so a fragment that was never registered does not throw
        // here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Most entries open their screen directly; only registerLayout depends on user state,
        // through navigateByRegisterStatus.
        switch (v.getId()) {
            case R.id.agreementLayout:
                Intent agreementIntent = new Intent(getContext(), AgreementManagerActivity.class);
                startActivity(agreementIntent);
                break;
            case R.id.bankCardLayout:
                Intent bankCardIntent = new Intent(getContext(), BankCardActivity.class);
                startActivity(bankCardIntent);
                break;
            case R.id.personInfoLayout:
                Intent personInfoIntent = new Intent(getContext(), PersonInfoActivity.class);
                startActivity(personInfoIntent);
                break;
            case R.id.settingLayout:
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.myTaskLayout:
                Intent myTaskIntent = new Intent(getContext(), MyTaskActivity.class);
                startActivity(myTaskIntent);
                break;
            case R.id.businessLayout:
                startActivity(new Intent(getContext(), UserBusinessActivity.class));
                break;
            case R.id.registerLayout:
                navigateByRegisterStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the HomeFragment version, this one doesn't call setCancelable(false), so whether back
     * can close it depends on AlertDialogBuilder's default; both buttons still log out.
     */
    public final void showDialog(String title, String content) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
        dialog.setTitleText(title);
        dialog.setMessageText(content);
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
     * Clears the entire "job" preferences file with a synchronous commit before starting
     * LoginActivity in a cleared task, so back cannot return to this screen.
     */
    public final void logout() {
        MyApplication.setLoggedIn(false);
        SharedPreferences preferences = getActivity().getSharedPreferences("job", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        startActivity(new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // Sets the shared RetrofitManager's base URL before building TaskApi, so this request goes
        // to ApiConfig's host whatever base URL was set before.
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        retrofitManager.setBaseUrl(ApiConfig.getBaseUrl());
        TaskApi taskApi = retrofitManager.getRetrofit().create(TaskApi.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("X-Access-Token", token);
        ApiHelper.request(taskApi.getUserInfo(map), new ResponseCallback<String>() {

            @Override
            public void onError(Throwable e) {
                // An error closes the dialog and shows the error; the labels and currentUser keep
                // their previous values.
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
                    // Success is a code equal to MyApplication.SUCCESS_CODE; optString returns ""
                    // for missing keys and the text "null" for JSON nulls.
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

                        // individualBusiness feeds the typeText label below.
                        String businessOperation = result.optString("businessOperation");
                        String individualBusiness = result.optString("individualBusiness");

                        // Only the first eleven fields are copied into currentUser. Provider id,
                        // code and name stay as last stored, for example by HomeFragment's
                        // loadUserInfo, and navigateByRegisterStatus reads those stored values.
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


                        // A missing key shows as an empty label, since optString returned "".
                        timeText.setText("" + createTime);
                        nameText.setText("" + memberName);
                        phoneText.setText("联系电话：" + phone);
                        // A JSON null arrives as the text "null", so both it and an empty value
                        // show the unregistered label; any other text is shown as it is.
                        if (individualBusiness == null || individualBusiness.equals("") || individualBusiness.equals("null")) {
                            typeText.setText("未注册");
                        } else {
                            typeText.setText("" + individualBusiness);
                        }

                    } else if (obj.optInt("code") == MyApplication.ERROR_CODE
                            && message.equals("Token失效，请重新登录")) {
                        // Only this exact message together with ERROR_CODE leads to the
                        // logout dialog; other failures show the server message as a toast.
                        showDialog("提示", "登录已过期，\n请重新登录");
                    } else {
                        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that isn't valid JSON is only printed; the dialog was already
                    // dismissed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Declared here but bound in initViews; its text comes from createTime on a successful load.
     */
    public TextView timeText;

    public TextView phoneText;

    @Subscribe
    public void onEventMainThread(MyEvent event) {
        // With no thread mode given, EventBus calls this on the posting thread; only code 2003
        // triggers a reload here.
        if (event.getCode() == 2003) {
            loadUserInfo();
        }
    }


    /**
     * 根据状态跳转到对应阶段
     */
    public final void navigateByRegisterStatus() {

        // Only a null or empty status counts as an expired login here. A literal "null" passes
        // this check and matches none of the branches below, so the tap does nothing.
        if (MyApplication.currentUser.getRegisterStatus() != null
                && MyApplication.currentUser.getRegisterStatus().length() > 0) {
            // For status "0", the user goes to PeopleCardActivity only when all three provider
            // fields are set (none null, empty or "null"); otherwise the user picks a city first.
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
                // For status "1", processState 1, 2 and 3 select the ID card, video and agreement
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

                // Statuses "2", "3" and "4" open SignResultActivity with the status as the int
                // extra "status"; for example, "4" is sent as 4.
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
                // Unlike the home card, a finished registration here opens UserBusinessActivity
                // instead of showing a toast.
                startActivity(new Intent(getContext(), UserBusinessActivity.class));
            }
        } else {
            showDialog("提示", "登录已过期，\n请重新登录");
        }
    }


}
