/*
 * Runs a phone-number registration screen: it validates the phone and code fields, requests an SMS
 * verification code that starts a resend countdown, and submits a register request. A successful
 * response stores the phone, user id and auth tokens, then registers a forever observer on the
 * shared user result and asks for the user. When that result arrives, onUserLoaded broadcasts
 * refresh events over EventBus and either finishes the login of an existing account or sends a new
 * user to identity selection. Intent extras read in onCreate pick among those branches. Lifecycle
 * callbacks and the register click queue tracking items under one page key, and touches on the two
 * inputs arm a flag that hides the keyboard on the next touch elsewhere.
 */
package com.zalralio.h_doctor.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.CloseLoginRelatePageEvent;
import com.zalralio.h_doctor.bean.FirstEvent;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHCheckVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHRecord35RegisterRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.RequestBuriedPointsHead;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.OneKeyLoginManager;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class RegisterActivity extends SimpleBaseActivity implements View.OnTouchListener {

    /**
     * Filled by checkPhoneEditInput and checkVerifyCodeEditInput each time they run, so the
     * request builders read the trimmed values from the latest validation rather than the raw
     * fields.
     */
    private String phone, verifyCode;
    private ImageView backButton;
    private EditText phoneInput, codeInput, inviteCodeInput;
    private TextView verifyCodeView, serviceView;
    private Button nextButton;
    private LinearLayout rootLayout;
    /**
     * 上个页面标识
     */
    private String fromPage;

    private boolean isFromVerifyLogin;
    private CheckBox protocolCheckBox;
    //注册的阶段
    private static final int REGISTER_STAGE = 5;
    /**
     * Taken from the "type" extra; only the value 1 makes a new registration send the stage record
     * in onUserLoaded.
     */
    private int pageType;
    /**
     * Taken from "loginin_pagetype"; when it is 1, binding an existing account opens NaviActivity
     * before the login pages close.
     */
    private int loginInPageType;
    //触摸手机号或验证码输入框后置为true，之后触摸其他区域时隐藏键盘
    private boolean hideKeyboard = false;

    /**
     * Set by waitForUserLogin and removed both in onUserLoaded and in onDestroy, because an
     * observer added with observeForever is not tied to this activity's lifecycle.
     */
    private Observer<User> userObserver;


    /**
     * Trims the field into phone, then checks in order: empty, length exactly 11, then the mobile
     * pattern. It shows one toast and stops at the first failure; a 10-digit entry, for example,
     * fails on length without reaching isMobileNO.
     */
    private boolean checkPhoneEditInput() {
        phone = phoneInput.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showShort("手机号长度不正确");
            return false;
        }
        if (!AppNavigator.isMobileNO(phone)) {
            ToastUtils.showShort("手机号码输入有误");
            return false;
        }
        return true;
    }

    /**
     * Any trimmed code of 6 or more characters passes; empty and shorter codes get the same toast.
     */
    private boolean checkVerifyCodeEditInput() {
        verifyCode = codeInput.getText().toString().trim();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入正确的验证码");
            return false;
        } else if (verifyCode.length() < 6) {
            ToastUtils.showShort("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * 埋点注册Record35
     */
    private void postRegisterRecord() {
        LYHRecord35RegisterRequest registerRequest = new LYHRecord35RegisterRequest();
        registerRequest.head = AppNavigator.getHead();
        registerRequest.stage = REGISTER_STAGE;
        registerRequest.type = 1;
        HttpsRequestUtils.postJson(registerRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject object) {
            }
        });
    }

    /**
     * The caller must run checkPhoneEditInput first, because mobile is read from the phone field
     * that check fills.
     */
    private void requestVerifyCode() {
        SensorsTrackFacade.getInstance().doTrackGetVerifyCode(2);

        LYHSendVerifyCodeRequest request = new LYHSendVerifyCodeRequest();
        request.head = AppNavigator.getHead(this);
        request.mobile = phone;
        request.actionType = 3;
        request.token = "";
        request.pictureCode = "";
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject object) {
                if (code == 0) {
                    LYHSendVerifyCodeResponse sendVerifyCodeResponse = JSON.parseObject(response, LYHSendVerifyCodeResponse.class);
                    // An ack of 0 means the code was sent and starts ResendCountDownTimer on
                    // verifyCodeView for 2 * 60 * 1000 = 120000 ms with 1000 ms ticks. Any other
                    // ack shows the server's error message; a response that parses to null shows
                    // nothing.
                    if (sendVerifyCodeResponse != null && sendVerifyCodeResponse.responseStatus.ack.intValue() == 0) {
                        new ResendCountDownTimer(RegisterActivity.this, 2 * 60 * 1000, 1000, verifyCodeView).start();
                    } else if (sendVerifyCodeResponse != null) {
                        ToastUtils.showShort(sendVerifyCodeResponse.responseStatus.errormessage);
                    }
                } else {
                    ToastUtils.showShort("获取验证码失败");
                }
            }
        });

    }

    private void checkVerifyCode() {
        LYHCheckVerifyCodeRequest lyhCheckVerifyCode = new LYHCheckVerifyCodeRequest();
        lyhCheckVerifyCode.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(lyhCheckVerifyCode, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject object) {
            }
        });
    }

    /**
     * 注册成功后等待用户信息返回再继续处理
     */
    private void waitForUserLogin(LYHRegisterUserResponse registerResponse) {


        // The observer is kept in a field so onUserLoaded or onDestroy can remove it. observeForever does not
        // follow this activity's lifecycle, so it stays registered until one of those removals. It is
        // registered before requestUser so the result of that request is not missed.
        userObserver = user -> onUserLoaded(registerResponse, user);
        UserMessenger.getUserMessenger().getUserResult().observeForever(userObserver);
        //调用获取用户信息接口
        UserMessenger.getUserMessenger().requestUser();
    }


    /**
     * Consumes the flag armed by onTouch: it hides the keyboard at most once per arming and
     * reports whether it did.
     */
    private boolean hideKeyboardIfPending() {
        if (hideKeyboard) {
            hideKeyboard = false;
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Runs on each user result delivered to the observer; an ack of 0 counts as success. Before
     * branching, it posts BaseItemBean, SufferListEvent, SufferEducationEvent and a
     * LoginActivityEvent carrying num 1.
     */
    private void onUserLoaded(LYHRegisterUserResponse registerResponse, User user) {
        if (user.getAck() == 0) {
            BaseItemBean a = new BaseItemBean();
            EventBus.getDefault().post(a);

            EventBus.getDefault().post(new SufferListEvent());

            EventBus.getDefault().post(new SufferEducationEvent());

            FirstEvent event = new LoginActivityEvent();
            event.setNum(1);
            EventBus.getDefault().post(event);
            // A value of 1 means the phone was bound to an existing account; null or any other
            // value goes down the new-registration branch.
            Number bindExistAccount = registerResponse.bindExistAccount;
            if (bindExistAccount != null && bindExistAccount.intValue() == 1) {
                //已注册
                ToastUtils.showShort("登录成功");
                EventBus.getDefault().post(new SilenceLoginEvent());
                if (loginInPageType == 1) {
                    startActivity(new Intent(this, NaviActivity.class));
                }
                //关闭登录相关的页面
                AppNavigator.closeLoginRelatePage();
            } else {
                //新注册用户
                ToastUtils.showShort("注册成功");
                //注册数据埋点
                if (pageType == 1) {
                    postRegisterRecord();
                }

                EventBus.getDefault().post(new SilenceLoginEvent());

                // Forwards loginin_pagetype to identity selection only when the extra exists;
                // otherwise it uses the overload without it.
                if (getIntent().hasExtra("loginin_pagetype")) {
                    AppNavigator.goSelectIdentity(this, getIntent().getIntExtra("loginin_pagetype", 0));
                } else {
                    AppNavigator.goSelectIdentity(this);
                }
                //版本变更
                PreferenceStore.setString("version", "open");
                //新注册用户，阿里云日志记录
                BuryUtils.aliBury(AnalyticsEvents.userRegisterChannelAppAndroid);

                AppNavigator.closeLoginRelatePage();
            }
        } else {
            ToastUtils.showShort("网络异常，请检查您的网络连接，或稍后再试");
        }
        // Removes the observer whatever the ack was, so later user results no longer reach this
        // handler. The field itself is cleared only in onDestroy.
        if (userObserver != null) {
            UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
        }
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(this, NoBottomBarWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * getCurrentFocus can return null when no view has focus; the resulting exception is caught,
     * so a touch with nothing focused just leaves the keyboard alone.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        // Each of the four tappable views goes through a 1500 ms single-click debounce, so a
        // second tap within that window is dropped; this keeps a double tap from sending two code
        // or register requests.
        setContentView(R.layout.activity_regist_steps_one);
        backButton = (ImageView) findViewById(R.id.im_back);
        phoneInput = (EditText) findViewById(R.id.regist_phone_number);
        codeInput = (EditText) findViewById(R.id.verification_code);
        verifyCodeView = (TextView) findViewById(R.id.verify_code);
        nextButton = (Button) findViewById(R.id.next);
        rootLayout = (LinearLayout) findViewById(R.id.layout);
        inviteCodeInput = findViewById(R.id.et_invite_code);
        serviceView = (TextView) findViewById(R.id.tv_service);
        ClickUtils.applySingleDebouncing(serviceView, 1500L, view -> onServiceClick(view));
        ClickUtils.applySingleDebouncing(findViewById(R.id.tv_privacy), 1500L, view -> onPrivacyClick(view));
        ClickUtils.applySingleDebouncing(verifyCodeView, 1500L, view -> onVerifyCodeClick(view));
        ClickUtils.applySingleDebouncing(nextButton, 1500L, view -> onRegisterClick(view));
        // Both inputs and the root layout send touches to onTouch, while the root and the back
        // button also send clicks to onClick.
        phoneInput.setOnTouchListener(this);
        codeInput.setOnTouchListener(this);
        rootLayout.setOnTouchListener(this);
        rootLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        protocolCheckBox = findViewById(R.id.cb_protocol);
        //新注册页面曝光
        BuryUtils.aliBury(AnalyticsEvents.registerShow);
        String bpString = null;
        if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
            bpString = getIntent().getStringExtra("EXTRA_BP");
        }
        // Passes the EXTRA_BP string, or null, together with stage 5 to the screen-show tracking.
        SensorsTrackFacade.getInstance().doTrackLoginShow(getWindow().getDecorView(), REGISTER_STAGE, bpString);
    }

    private void onServiceClick(View v) {
        openWebPage(AppConstants.SERVICE_TERMS_URL);
    }

    private void onPrivacyClick(View v) {
        openWebPage(AppConstants.PRIVACY_POLICY_URL);
    }

    private void onVerifyCodeClick(View v) {
        if (checkPhoneEditInput()) {
            requestVerifyCode();
        }
    }

    /**
     * Validation runs in the order phone, code, then the agreement checkbox. The tracking item is
     * queued and submitRegister is called only after all three pass.
     */
    private void onRegisterClick(View v) {
        SensorsTrackFacade.getInstance().doPageOperate(1, "注册", null);
        //注册
        if (!checkPhoneEditInput()) return;
        if (!checkVerifyCodeEditInput()) return;

        if (!protocolCheckBox.isChecked()) {
            ToastUtils.showShort("请同意良医汇服务条款和隐私条款");
            return;
        }

        // Queues an actionType 3 item for "verifycodePage", alongside the actionType 1 and 2 items
        // queued in onResume and onPause.
        LYHSetBuriedItem a = new LYHSetBuriedItem();
        a.actionType = 3;
        a.currentTime = System.currentTimeMillis();
        a.targetObject = "verifycodePage";
        List<String> codeParam = new ArrayList<>();
        codeParam.add("verifycode");
        a.params = codeParam;
        a.contentType = 5;
        AppNavigator.addItem(a);

        submitRegister();
        //新注册按钮阿里云埋点
        BuryUtils.aliBury(AnalyticsEvents.registerFinish);
    }

    private void submitRegister() {
        // Runs the checks again so phone and verifyCode are refreshed right before the request is
        // built.
        if (!checkPhoneEditInput()) return;
        if (!checkVerifyCodeEditInput()) return;

        //神策埋点
        String bpString = null;
        if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
            bpString = getIntent().getStringExtra("EXTRA_BP");
        }
        // The last argument only records whether an invite code was typed; the code itself goes
        // into the request below.
        SensorsTrackFacade.getInstance().doTrackLoginReg(
                REGISTER_STAGE, phone,
                nextButton.getText().toString(),
                !StringUtils.isEmpty(inviteCodeInput.getText().toString()), bpString
        );

        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
        request.head = AppNavigator.getHead(this);
        request.actionType = 5;
        request.mobile = phone;
        request.verifyCode = verifyCode;
        // Sent as typed, untrimmed and possibly empty.
        request.inviteeCode = inviteCodeInput.getText().toString();


        //埋点参数
        if (getIntent() != null && getIntent().hasExtra("mcode")) {
            request.taskCode = getIntent().getStringExtra("mcode");
        }

        // If the login-success list comes back null, the task-finish list for page_source becomes
        // the whole list; otherwise it is appended to it.
        request.buriedPoints = RequestBuriedPointsHead.generateRegisterLoginSuccess(bpString);
        if (getIntent() != null && getIntent().hasExtra("page_source")) {
            List<RequestBuriedPointsHead> requestBuriedPoints =
                    RequestBuriedPointsHead.generateTaskFinish(getIntent().getStringExtra("page_source"));
            if (request.buriedPoints != null) {
                request.buriedPoints.addAll(requestBuriedPoints);
            } else {
                request.buriedPoints = requestBuriedPoints;
            }
        }
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject object) {
                if (code == 0) {
                    LYHRegisterUserResponse registerResponse = JSON.parseObject(response, LYHRegisterUserResponse.class);
                    // On success, the phone, the user id and both auth values are stored before
                    // waitForUserLogin. This way the user request issued there follows the new
                    // credentials. A non-zero ack shows the server message; a null parse shows
                    // nothing.
                    if (registerResponse != null && registerResponse.responseStatus.ack.intValue() == 0) {
                        OneKeyLoginManager.isNewUser = true;
                        PreferenceStore.storeString("name", phone);
                        PreferenceStore.storeString("mobile", phone);
                        PreferenceStore.storeString("userId", registerResponse.userId);
                        MobclickAgent.onProfileSignIn("" + phone);
                        AppNavigator.setAuth(registerResponse.auth, registerResponse.auth2);
                        // The user id from the response is also written into AppConfig.appSecret.
                        AppConfig.appSecret = registerResponse.userId;
                        waitForUserLogin(registerResponse);
                    } else if (registerResponse != null) {
                        ToastUtils.showShort(registerResponse.responseStatus.errormessage);
                    }
                } else {
                    ToastUtils.showShort("网络异常，请检查您的网络连接，或稍后再试");
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

        // A click on the root layout passes inviteCodeInput to showOrHideKeyboard with mode 0; the
        // back image finishes the screen.
        switch (view.getId()) {
            case R.id.layout:
                AppNavigator.showOrHideKeyboard(inviteCodeInput, 0);
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are copied only when present, so missing keys keep the field defaults of null,
        // false and 0.
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("from")) {
            fromPage = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("isFromVerifyLogin")) {
            isFromVerifyLogin = getIntent().getBooleanExtra("isFromVerifyLogin", false);
        }

        if (getIntent().hasExtra("type")) {
            pageType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("loginin_pagetype")) {
            loginInPageType = getIntent().getIntExtra("loginin_pagetype", 0);
        }
    }

    /**
     * 接收eventbus
     *
     * @param event
     */
    public void onEventMainThread(CloseLoginRelatePageEvent event) {
        // Handled on the main thread; this event closes the screen whatever state the registration
        // is in.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Queues an actionType 2 item for the same page key each time the screen leaves the
        // foreground.
        LYHSetBuriedItem a = new LYHSetBuriedItem();
        a.actionType = 2;
        a.currentTime = System.currentTimeMillis();
        a.targetObject = "verifycodePage";
        a.params = new ArrayList<>();
        a.contentType = 5;
        AppNavigator.addItem(a);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Queues an actionType 1 item each time the screen comes to the foreground, so every
        // resume and pause add a pair of items.
        LYHSetBuriedItem a = new LYHSetBuriedItem();
        a.actionType = 1;
        a.currentTime = System.currentTimeMillis();
        a.targetObject = "verifycodePage";
        a.params = new ArrayList<>();
        a.contentType = 5;
        AppNavigator.addItem(a);

    }

    @Override
    public void onDestroy() {
        // Covers the case where the screen closes before any user result arrives, so the forever
        // observer never outlives the activity.
        if (userObserver != null) {
            UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
            userObserver = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN counts. Touching the phone or code input arms the flag, and any other
        // touched view, in practice the root layout, hides the keyboard if the flag is armed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.regist_phone_number:
                    hideKeyboard = true;
                    break;
                case R.id.verification_code:
                    hideKeyboard = true;
                    break;
                default:
                    hideKeyboardIfPending();
                    break;
            }
        }
        // Returns false so the event keeps going to the view's own handling, letting the EditText
        // take focus and the root layout's click still fire.
        return false;
    }
}
