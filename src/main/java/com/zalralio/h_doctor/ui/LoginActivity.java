/*
 * Drives the phone-and-password sign-in screen. It reads launch extras into fields and checks the
 * phone number, the password and the terms checkbox when the login button is tapped. It then posts
 * a login request and, on success, saves the returned credentials, subscribes to UserMessenger's
 * user result and requests the user. When that result comes back with ack 0, it posts EventBus
 * events, may open NaviActivity, asks AppNavigator to close login-related pages and removes its
 * observer. Other controls lead to password recovery, SMS login, registration, WeChat login, guest
 * mode and the terms pages, and each passes EXTRA_BP along when present.
 */
package com.zalralio.h_doctor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.CloseLoginRelatePageEvent;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.SensorsTracker;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHLoginUserRequest;
import com.zalralio.h_doctor.models.LYHLoginUserResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSettingBindInfo;
import com.zalralio.h_doctor.models.RequestBuriedPointsHead;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.OneKeyLoginManager;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Registered with EventBus from onCreate until onDestroy, so both onEventMainThread methods
 * receive LoginActivityEvent and CloseLoginRelatePageEvent while the page exists.
 */
public class LoginActivity extends BaseAcitivty implements View.OnClickListener {
    //页面点击的内容
    private static final int BURIED_PAGE_LOGIN = 2;
    /**
     * Action and content codes written into buried-point items and setBuriedData calls:
     * ACTION_CLICK marks button taps, and ACTION_RESUME and ACTION_PAUSE mark the onResume and
     * onPause items.
     */
    private static final int ACTION_CLICK = 3;
    private static final int ACTION_FOUR = 4;
    private static final int CONTENT_TYPE_PAGE = 5;
    private static final int ACTION_RESUME = 1;
    private static final int ACTION_PAUSE = 2;

    private Button loginButton;
    private EditText et_tele;//用户名输入框
    private EditText passwordEditText;//用户密码输入框
    private String tele;
    private String pwd;
    private TextView tv_forget_username, tv_fast_login;
    /**
     * Read only in onClick. While it is true, the login button runs the checks below and may log
     * in.
     */
    boolean validateInput = true;
    private LinearLayout ll_login;

    private LoadingDialog loadingDialog;

    /**
     * Copied from the "type" extra and forwarded to RegisterActivity only when it is greater than
     * zero.
     */
    private int registerType;
    /**
     * A value of 1 shows the skip-login group and sends a successful login on to NaviActivity. Any
     * other value, or a missing extra, leaves it at 0.
     */
    private int pageType;//页面跳转类型
    public TextView tv_action;

    public TextView tv_title;
    private LYHSettingBindInfo bindInfo;
    private ImageView iv_logo; // 应用图标
    private CheckBox passWdEye;
    private CheckBox cb_protocol;
    private View skipLoginGroup;

    /**
     * Kept so onUserResult can remove the exact observer that observeForever registered.
     */
    private Observer<User> userObserver;
    private boolean loginInProgress;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("type")) {
            registerType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("loginin_pagetype")) {
            pageType = getIntent().getIntExtra("loginin_pagetype", 0);
        }
        if (getIntent().hasExtra("loginin_phone_num")) {
            String telePhone = getIntent().getStringExtra("loginin_phone_num");
            // A non-empty number is prefilled and the cursor is placed after its last character;
            // an 11-character number puts the selection at 11.
            if (!StringUtils.isEmpty(telePhone)) {
                et_tele.setText(telePhone);
                if (!StringUtils.isEmpty(telePhone)) {
                    et_tele.setSelection(telePhone.length());
                }
            }
        }

        // Guest entry is shown only when pageType is 1 and is hidden in every other case.
        skipLoginGroup.setVisibility(pageType == 1 ? View.VISIBLE : View.GONE);
        loadingDialog = new LoadingDialog(this);
        // The dialog text is set only while the activity is neither finishing nor destroyed.
        if (isActivityAlive(this)) {
            loadingDialog.setText("正在登录中");
        }
        // Paired with the unregister in onDestroy, so events stop once the page is gone.
        EventBus.getDefault().register(this);
        // Sent on every creation; the reply goes to handleStaticData.
        getStaticDataRequest();
        // tv_action becomes the register link, which is handled by this activity's onClick.
        tv_action.setText("注册");
        tv_action.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv_action.setOnClickListener(this);
    }

    /**
     * Static, so the callback at the request site keeps no reference to the activity. It parses
     * the reply only when statusCode is 0 and ack is 0.
     */
    private static void handleStaticData(int statusCode, String response, JSONObject res) {
        if (statusCode == 0) {
            LYHGetStaticDataResponse respon = JSON.parseObject(response,
                    LYHGetStaticDataResponse.class);
            if (respon.responseStatus.ack == 0) {
                if (respon.datas != null && respon.datas.size() > 0) {
                    if ("1".equals(respon.datas.get(0).items.get(0).vstr)) {
                        // 结果未使用
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A number of 2 is ignored and any other number closes the page; nothing happens once the page
     * is already finishing.
     */
    public void onEventMainThread(LoginActivityEvent loginActivityEvent) {
        if (isFinishing()) {
            return;
        }
        switch (loginActivityEvent.getNum()) {
            case 2:
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login_new;
    }

    /**
     * Requests one static data item with id 7, versioned by AppConfig.version. The reply goes
     * to handleStaticData.
     */
    public void getStaticDataRequest() {
        LYHDataForItem item = new LYHDataForItem();
        item.dataforId = 7;
        item.version = AppConfig.version; // 版本

        List<LYHDataForItem> datas = new ArrayList<>();
        datas.add(item);

        LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
        request.head = AppNavigator.getHead(this);
        request.dataforItems = datas;

        HttpsRequestUtils.postJson(request, (statusCode, response, res) -> handleStaticData(statusCode, response, res));
    }

    @Override
    protected void initViews() {
        // The toolbar becomes the action bar with a back arrow, and onOptionsItemSelected finishes
        // the page when android.R.id.home is selected.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitleTextColor(Color.parseColor("#" + "fb4444"));
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("登录");
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_8_1);
        bindViews();
        String bp = null;
        if (getIntent() != null || !getIntent().hasExtra("EXTRA_BP")) {
            bp = getIntent().getStringExtra("EXTRA_BP");
        }
        SensorsTracker sensorsTracker = SensorsTrackFacade.getInstance();
        // Logs the login page display along with bp, which holds the EXTRA_BP value or null.
        sensorsTracker.doTrackLoginShow(getWindow().getDecorView(), 2, bp);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch that breaks reaches the trackViewOnClick call at the end. The early returns
        // make that call themselves, so each click is tracked exactly once.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_forget_username:
                Intent intentForget = new Intent(this, FindPinActivity.class); //修改密码
                AppNavigator.setBuriedData(this, 1, BURIED_PAGE_LOGIN, "登陆页面点击忘记密码", ACTION_FOUR, "LoginActivity");
                startActivity(intentForget);
                break;
            case R.id.ll_login:
                // Tapping the login row only records a buried point.
                AppNavigator.setBuriedData(this, 1, BURIED_PAGE_LOGIN, "登陆页面点击登录", 1, "LoginActivity");
                break;
            case R.id.btn_login:
                // Both fields are trimmed first, so input made only of spaces counts as empty.
                String pwd = passwordEditText.getText().toString().trim();
                String tele = et_tele.getText().toString().trim();
                if (validateInput) {
                    // Phone failures are reported in this order: empty, then length other than 11,
                    // then any other format failure. For example, "1380013" gets the wrong-length
                    // message.
                    if (!AppNavigator.isMobileNO(et_tele.getText().toString().trim())) {
                        if ("".equals(et_tele.getText().toString().trim())) {
                            AppNavigator.hideHuaWeiInput(passwordEditText);
                            ToastUtils.showShort("请输入手机号");
                        }
                        else if (et_tele.getText().toString().trim().length() != 11) {
                            AppNavigator.hideHuaWeiInput(passwordEditText);
                            ToastUtils.showShort("手机号长度不正确");
                        } else {
                            AppNavigator.hideHuaWeiInput(passwordEditText);
                            ToastUtils.showShort("手机号格式不正确");
                        }
                    } else if (StringUtils.isEmpty(passwordEditText.getText().toString().trim())) {
                        AppNavigator.hideHuaWeiInput(passwordEditText);
                        ToastUtils.showShort("请输入登录密码");
                    } else if (!StringUtils.isEmpty(tele) && !StringUtils.isEmpty(pwd)) {
                        KeyboardUtils.hideSoftInput(this);
                        // Login needs the terms box checked. Without it the click is tracked and
                        // the method returns, which also skips the buried point after the checks.
                        if (!cb_protocol.isChecked()) {
                            ToastUtils.showShort("请同意康途服务条款和隐私条款");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Shown only for a live activity, and dismissed again in the login
                        // callback.
                        if (isActivityAlive(this)) {
                            loadingDialog.show();
                        }
                        doLogin(tele, pwd);
                    }
                }
                // Recorded after every login tap whatever the outcome of the checks, except on the
                // unchecked-terms return.
                AppNavigator.setBuriedData(this, 1, BURIED_PAGE_LOGIN, "登陆页面点击登录", 2, "LoginActivity");
                break;
            case R.id.tv_fast_login:
                // Records the SMS-login tap as a buried item with the param "SMS".
                LYHSetBuriedItem aset_fast_login = new LYHSetBuriedItem();
                aset_fast_login.actionType = ACTION_CLICK;
                aset_fast_login.currentTime = System.currentTimeMillis();
                aset_fast_login.targetObject = "loginInPage";
                List<String> aparams_fast_login = new ArrayList<>();
                aparams_fast_login.add("SMS");
                aset_fast_login.params = aparams_fast_login;
                aset_fast_login.contentType = CONTENT_TYPE_PAGE;
                AppNavigator.addItem(aset_fast_login);

                // If the second entry in ActivityUtils' activity list is a FastLoginActivity, the
                // typed number is sent back as a RESULT_OK result and this page finishes instead
                // of starting another FastLoginActivity.
                List<Activity> activities = ActivityUtils.getActivityList();
                if (activities != null && activities.size() > 1 && activities.get(1) != null
                        && TextUtils.equals(activities.get(1).getClass().getSimpleName(),
                        FastLoginActivity.class.getSimpleName())) {
                    Intent intent = new Intent();
                    intent.putExtra("loginin_phone_num", et_tele.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                // Otherwise a new FastLoginActivity is started with EXTRA_BP when present and the
                // untrimmed phone text.
                Intent intentFastlogin = new Intent(this, FastLoginActivity.class);
                if (getIntent() != null && getIntent().hasExtra("EXTRA_BP")) {
                    intentFastlogin.putExtra("EXTRA_BP", getIntent().getStringExtra("EXTRA_BP"));
                }
                intentFastlogin.putExtra("loginin_phone_num", et_tele.getText().toString());
                startActivity(intentFastlogin);
                break;
            case R.id.tv_action:
                LYHSetBuriedItem aset1 = new LYHSetBuriedItem();
                aset1.actionType = ACTION_CLICK;
                aset1.currentTime = System.currentTimeMillis();
                aset1.targetObject = "loginInPage";
                List<String> aparams1 = new ArrayList<>();
                aparams1.add("register");
                aset1.params = aparams1;
                aset1.contentType = CONTENT_TYPE_PAGE;
                AppNavigator.addItem(aset1);
                // RegisterActivity gets type only when it is positive, plus loginin_pagetype and
                // EXTRA_BP when the launch intent carried them.
                Intent intent = new Intent(this, RegisterActivity.class);
                if (registerType > 0) {
                    intent.putExtra("type", registerType);
                }
                if (getIntent().hasExtra("loginin_pagetype")) {
                    intent.putExtra("loginin_pagetype", getIntent().getIntExtra("loginin_pagetype", 0x00));
                }
                if (getIntent() != null && getIntent().hasExtra("EXTRA_BP")) {
                    intent.putExtra("EXTRA_BP", getIntent().getStringExtra("EXTRA_BP"));
                }
                startActivity(intent);
                break;
            case R.id.tv_service_notify: {
                AppNavigator.goWebPage(this, AppConstants.SERVICE_TERMS_URL);
            }
            break;
            case R.id.tv_privacy_notify: {
                AppNavigator.goWebPage(this, AppConstants.PRIVACY_POLICY_URL);
            }
            break;
            case R.id.iv_wechat:
            case R.id.tv_wechatlogin:
                // The WeChat icon and its label share this path, and both are recorded with the
                // param "wechat".
                LYHSetBuriedItem aset3 = new LYHSetBuriedItem();
                aset3.actionType = ACTION_CLICK;
                aset3.currentTime = System.currentTimeMillis();
                aset3.targetObject = "loginInPage";
                List<String> aparams3 = new ArrayList<>();
                aparams3.add("wechat");
                aset3.params = aparams3;
                aset3.contentType = CONTENT_TYPE_PAGE;
                AppNavigator.addItem(aset3);
                // Third-party login also requires the terms box to be checked.
                if (!cb_protocol.isChecked()) {
                    AppNavigator.hideHuaWeiInput(passwordEditText);
                    ToastUtils.showShort("请同意康途服务条款和隐私条款");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                OneKeyLoginManager.getInstance().thirdLogin(getIntent() != null ? getIntent().getStringExtra("EXTRA_BP") : null);
                break;
            case R.id.iv_skiplogin:
            case R.id.tv_skiplogin: {
                SensorsTracker sensorsTracker = SensorsTrackFacade.getInstance();
                // The guest-mode tap is tracked before the terms check, so it is logged even when
                // it is refused.
                sensorsTracker.doPageOperate(1, "游客模式", null);
                if (!cb_protocol.isChecked()) {
                    AppNavigator.hideHuaWeiInput(passwordEditText);
                    ToastUtils.showShort("请同意康途服务条款和隐私条款");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AppNavigator.goSelectIdentityTourist(this);
            }
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the mobile number and password with buried points built from EXTRA_BP. The callback
     * first dismisses the loading dialog. On status 0 with ack 0 it saves credentials and starts
     * the user fetch; otherwise it shows the server's error message or a network-error toast.
     */
    private void doLogin(final String tele, final String pwd2) {
        String originBuriedPointId = null;
        if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
            originBuriedPointId = getIntent().getStringExtra("EXTRA_BP");
        }
        SensorsTracker sensorsTracker = SensorsTrackFacade.getInstance();
        // Tracks the login attempt using the button's current label text.
        sensorsTracker.doTrackLoginReg(2, tele, loginButton.getText().toString(), false, originBuriedPointId);
        LYHLoginUserRequest request = new LYHLoginUserRequest();
        request.head = AppNavigator.getHead(this);
        request.mobile = tele;
        request.password = pwd2;
        request.buriedPoints = RequestBuriedPointsHead.generateRegisterLoginSuccess(originBuriedPointId);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {//登录
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResult(int statusCode, String response, JSONObject res) {
                if (isActivityAlive(LoginActivity.this)) {
                    if (loadingDialog != null || loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                if (statusCode == 0) {
                    // The body is parsed from res.toString(), not from the response string.
                    LYHLoginUserResponse res1 = JSON.parseObject(res.toString(), LYHLoginUserResponse.class);

                    if (res1.responseStatus.ack == 0) {
                        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();

                        // auth and auth2 go to both AppNavigator and PreferenceStore, and userId
                        // goes to AppConfig.appSecret and PreferenceStore.
                        AppNavigator.setAuth(res1.auth, res1.auth2);
                        PreferenceStore.storeString("name", res1.name);//用户名
                        PreferenceStore.storeString("mobile", tele);//手机号码
                        // 将友盟统计的用户id设为手机号
                        MobclickAgent.onProfileSignIn(tele + "");
                        AppConfig.appSecret = res1.userId;//用户id
                        PreferenceStore.storeString("auth", res1.auth);//身份验证信息
                        PreferenceStore.storeString("auth2", res1.auth2);
                        PreferenceStore.storeString("userId", res1.userId);
                        sendBroadcast(new Intent("app.milazo.net.update"));
                        // The rest of the login work waits for the user result in onUserResult.
                        observeUserResult();
                    } else {
                        ToastUtils.showShort(res1.responseStatus.errormessage);
                    }
                } else {
                    ToastUtils.showShort("网络异常，请检查您的网络连接，或稍后再试");
                }
            }
        });
    }

    /**
     * Looks up the views and makes this activity the click listener for each clickable one. The
     * eye checkbox instead switches the password between visible and masked.
     */
    private void bindViews() {
        et_tele = (EditText) findViewById(R.id.et_tele);
        passwordEditText = (EditText) findViewById(R.id.et_pwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        iv_logo = (ImageView) findViewById(R.id.im_logo);
        passWdEye = (CheckBox) findViewById(R.id.cb_eye);
        loginButton.setOnClickListener(this);

        tv_forget_username = (TextView) findViewById(R.id.tv_forget_username);
        tv_forget_username.setOnClickListener(this);
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        tv_fast_login = (TextView) findViewById(R.id.tv_fast_login);
        tv_fast_login.setOnClickListener(this);
        ImageView weChat = findViewById(R.id.iv_wechat);
        weChat.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_action = (TextView) findViewById(R.id.tv_action);
        tv_action.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        findViewById(R.id.tv_service_notify).setOnClickListener(this);
        findViewById(R.id.tv_privacy_notify).setOnClickListener(this);
        cb_protocol = (CheckBox) findViewById(R.id.cb_protocol);
        passWdEye.setOnCheckedChangeListener((v, checked) -> togglePasswordVisibility(v, checked));
        skipLoginGroup = findViewById(R.id.group_skiplogin);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_wechatlogin).setOnClickListener(this);
        findViewById(R.id.iv_skiplogin).setOnClickListener(this);
        findViewById(R.id.tv_skiplogin).setOnClickListener(this);
    }

    /**
     * The observer is stored before subscribing because onUserResult removes it by reference.
     * observeForever delivers the result without needing a lifecycle owner.
     */
    private void observeUserResult() {
        userObserver = user -> onUserResult(user);
        UserMessenger.getUserMessenger().getUserResult().observeForever(userObserver);
        UserMessenger.getUserMessenger().requestUser();
    }

    /**
     * Only ack 0 counts as success, and a user of type 0 sets OneKeyLoginManager.isNewUser. On
     * success it posts six EventBus events. The observer is removed in every case, so each login
     * handles one user result.
     */
    private void onUserResult(User user) {
        if (user.getAck() == 0) {
            if (user.getType() == 0) {

                OneKeyLoginManager.isNewUser = true;
            }
            BaseItemBean baseItemBean = new BaseItemBean();
            EventBus.getDefault().post(baseItemBean);
            EventBus.getDefault().post(new SilenceLoginEvent());
            EventBus.getDefault().post(new SufferListEvent());
            EventBus.getDefault().post(new SufferEducationEvent());
            EventBus.getDefault().post(new UpdataSubscribeEvent());
            EventBus.getDefault().post(new ScheduleBean());
            // When the page was opened with pageType 1, NaviActivity is started before the
            // login-related pages are closed.
            if (pageType == 1) {
                startActivity(new Intent(LoginActivity.this, NaviActivity.class));
            }
            AppNavigator.closeLoginRelatePage();
        }
        if (userObserver != null) {
            UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
        }
    }

    /**
     * Returns true unless the activity is destroyed or finishing. The cast means the argument must
     * be an Activity, and isDestroyed needs API 17 (JELLY_BEAN_MR1).
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isActivityAlive(Context activity) {
        return !(((Activity) activity).isDestroyed()
                || ((Activity) activity).isFinishing());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume and pause adds a buried item with empty params, and they bracket the
        // MobclickAgent page timing for "LoginActivity".
        LYHSetBuriedItem aset_resume = new LYHSetBuriedItem();
        aset_resume.actionType = ACTION_RESUME;
        aset_resume.currentTime = System.currentTimeMillis();
        aset_resume.targetObject = "loginInPage";
        List<String> aparams_resume = new ArrayList<>();
        aset_resume.params = aparams_resume;
        aset_resume.contentType = CONTENT_TYPE_PAGE;
        AppNavigator.addItem(aset_resume);
        MobclickAgent.onPageStart("LoginActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        LYHSetBuriedItem aset_pause = new LYHSetBuriedItem();
        aset_pause.actionType = ACTION_PAUSE;
        aset_pause.currentTime = System.currentTimeMillis();
        aset_pause.targetObject = "loginInPage";
        List<String> aparams_pause = new ArrayList<>();
        aset_pause.params = aparams_pause;
        aset_pause.contentType = CONTENT_TYPE_PAGE;
        AppNavigator.addItem(aset_pause);
        MobclickAgent.onPageEnd("LoginActivity");
    }

    /**
     * Closes this page whenever a close event for login-related pages arrives.
     */
    public void onEventMainThread(CloseLoginRelatePageEvent closeLoginRelatePageEvent) {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow finishes the page. Both paths track the menu item before
        // returning.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);

            return true;
        }
        boolean r = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);

        return r;
    }

    /**
     * 切换明文——密文显示
     */
    @SensorsDataInstrumented
    private void togglePasswordVisibility(CompoundButton v, boolean isChecked) {
        // Checked uses the visible-password variation and unchecked the masked one; both keep
        // TYPE_CLASS_TEXT.
        if (isChecked) {
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
