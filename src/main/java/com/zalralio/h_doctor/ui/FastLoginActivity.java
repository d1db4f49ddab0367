/*
 * Logs the user in, or registers them, with a phone number and an SMS verification code. The
 * get-code button validates the number and sends a code request; when the server acknowledges it,
 * a 120-second resend countdown starts on the button. The login button checks the number, the code
 * length and the agreement box, records a click event and posts a register request while a
 * progress dialog shows. On success the phone, user id and auth are stored, and observeUser
 * fetches the user. handleUserResult then broadcasts refresh events, navigates according to the
 * user type and detaches the observer. Other buttons switch to password login (its result returns
 * the phone number), start third-party login or enter guest mode, and page enter and exit events
 * are recorded in onResume and onPause.
 */
package com.zalralio.h_doctor.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.RequestBuriedPointsHead;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.OneKeyLoginManager;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

public class FastLoginActivity extends SimpleBaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText passwordInput;
    private Button getMsgButton;      //获取验证码按钮
    private Button loginButton;
    private LinearLayout rootLayout;
    /**
     * Kept so the observer can be detached both in handleUserResult and in onDestroy.
     * observeForever is not tied to the screen's lifecycle, so nothing removes it automatically.
     */
    private Observer<User> userObserver;
    private boolean fromVerifyLogin;

    /**
     * Taken from the "loginin_pagetype" extra and 0 when absent. A value of 1 shows the skip-login
     * group and, after a returning user logs in, also opens NaviActivity.
     */
    private int loginPageType;
    private View skipLoginGroup;
    private AlertDialog progressDialog;   //进度条
    private ImageView logoView;           //logo图标
    /**
     * Passed to the tracking calls as the login type of this screen.
     */
    private static final int TYPE_FAST_LOGIN = 3;
    /**
     * Request code for the password-login screen; onActivityResult only handles results carrying
     * this code.
     */
    private int loginRequestCode = 1001;   //向登录页发起请求的标记码
    private CheckBox protocolCheckBox;     //协议复选框


    /**
     * Posts the register request and reacts to its result; the caller shows the progress dialog
     * right after this call returns. The tracking call uses the login button's current label as
     * one of its values.
     */
    private void registerAndLogin(String phone, String verifyCode) {
        String bucketPoint = null;
        if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
            bucketPoint = getIntent().getStringExtra("EXTRA_BP");
        }
        SensorsTrackFacade.getInstance().doTrackLoginReg(TYPE_FAST_LOGIN, phone, loginButton.getText().toString(), false, bucketPoint);

        LYHRegisterUserRequest registerUserRequest = buildRegisterRequest(phone, verifyCode);
        registerUserRequest.buriedPoints = RequestBuriedPointsHead.generateRegisterLoginSuccess(bucketPoint);
        HttpsRequestUtils.postJson(registerUserRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String body, JSONObject json) {

                // A status code of 0 means the request completed. The response's ack must also be
                // 0 for the server to have accepted the code, and only that path stores the
                // session.
                if (statusCode == 0) {
                    if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                        progressDialog.dismiss();
                    }
                    LYHRegisterUserResponse responseData = JSON.parseObject(body, LYHRegisterUserResponse.class);
                    if (responseData != null && responseData.responseStatus.ack == 0) {
                        // The phone number is stored as both "name" and "mobile", and the returned
                        // user id also becomes AppConfig.appSecret.
                        PreferenceStore.storeString("name", phone);
                        PreferenceStore.storeString("mobile", phone);
                        PreferenceStore.storeString("userId", responseData.userId);
                        MobclickAgent.onProfileSignIn("" + phone);
                        AppNavigator.setAuth(responseData.auth, responseData.auth2);
                        AppConfig.appSecret = responseData.userId;

                        onRegisterSuccess();
                    } else {
                        // Shows the server's error message when the body could be parsed, and a
                        // generic network message otherwise.
                        ToastUtils.showShort(responseData != null ? responseData.responseStatus.errormessage : "网络异常，请检查您的网络连接，或稍后再试");
                    }
                } else {
                    ToastUtils.showShort("网络异常，请检查您的网络连接，或稍后再试");
                    if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    private void sendVerifyCode(String phone) {
        SensorsTrackFacade.getInstance().doTrackGetVerifyCode(1);
        LYHSendVerifyCodeRequest sendVerifyCodeRequest = new LYHSendVerifyCodeRequest();
        sendVerifyCodeRequest.head = AppNavigator.getHead(this);
        sendVerifyCodeRequest.mobile = phone;
        // Code requests from this screen use actionType 3, with an empty token and empty picture
        // code.
        sendVerifyCodeRequest.actionType = 3;
        sendVerifyCodeRequest.token = "";
        sendVerifyCodeRequest.pictureCode = "";
        HttpsRequestUtils.postJson(sendVerifyCodeRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String body, JSONObject json) {
                GsonParser<LYHSendVerifyCodeResponse> gsonParser = new GsonParser<>(LYHSendVerifyCodeResponse.class);
                // A missing JSON body returns silently, with no toast and no countdown.
                if (json == null) {
                    return;
                }
                LYHSendVerifyCodeResponse lyhSendVerifyCodeResponse = gsonParser.parse(json.toString());
                if (lyhSendVerifyCodeResponse != null && lyhSendVerifyCodeResponse.responseStatus.ack == 0) {
                    // Counts 120000 ms in 1000 ms steps on the get-code button, which gives 120
                    // ticks before it can be used again.
                    new ResendCountDownTimer(FastLoginActivity.this, 120000, 1000, getMsgButton).start();
                } else {
                    ToastUtils.showShort(lyhSendVerifyCodeResponse != null ? lyhSendVerifyCodeResponse.responseStatus.errormessage : "网络异常，请检查您的网络连接，或稍后再试");
                }
            }
        });

    }

    /**
     * Builds the register request with actionType 5 and the device head from AppNavigator.getHead.
     * registerAndLogin then attaches the buried points.
     */
    private LYHRegisterUserRequest buildRegisterRequest(String mobile, String verifyCode) {
        LYHRegisterUserRequest registerUserRequest = new LYHRegisterUserRequest();
        registerUserRequest.head = AppNavigator.getHead(this);
        registerUserRequest.actionType = 5;
        registerUserRequest.mobile = mobile;
        registerUserRequest.verifyCode = verifyCode;

        return registerUserRequest;
    }

    private void onRegisterSuccess() {
        observeUser();
    }

    private void observeUser() {
        // The observer is registered before requestUser is called, so the result that the request
        // produces is delivered to handleUserResult.
        userObserver = user -> handleUserResult(user);
        UserMessenger.getUserMessenger().getUserResult().observeForever(userObserver);
        UserMessenger.getUserMessenger().requestUser();
    }

    private void handleUserResult(User user) {

        // When the ack is not 0, no events are posted and nothing navigates; only the observer is
        // removed.
        if (user.getAck() == 0) {
            if (user.getType() == 0) {
                OneKeyLoginManager.isNewUser = true;
            }
            // Broadcasts a series of events so that other screens can refresh after login. The
            // LoginActivityEvent is sent with num set to 1.
            BaseItemBean baseItemBean = new BaseItemBean();
            EventBus.getDefault().post(baseItemBean);
            EventBus.getDefault().post(new SufferListEvent());
            EventBus.getDefault().post(new SufferEducationEvent());
            EventBus.getDefault().post(new SilenceLoginEvent());
            FirstEvent firstEvent = new LoginActivityEvent();
            firstEvent.setNum(1);
            EventBus.getDefault().post(firstEvent);

            // Type 0 also sets isNewUser above. It sends the user to identity selection,
            // forwarding the page type when the launching intent had one.
            if (user.getType() == 0) {  //type =0代表第一次登陆，跳转身份认证页面
                ToastUtils.showShort("登录成功");
                if (getIntent().hasExtra("loginin_pagetype")) {
                    AppNavigator.goSelectIdentity(this, getIntent().getIntExtra("loginin_pagetype", 0));
                } else {
                    AppNavigator.goSelectIdentity(this);
                }
                PreferenceStore.setString("version", "open");
                AppNavigator.closeLoginRelatePage();

            } else {

                if (loginPageType == 1) {
                    Intent intent = new Intent(this, NaviActivity.class);
                    startActivity(intent);
                }
                AppNavigator.closeLoginRelatePage();  //关闭所有登录相关的页面

            }
        }
        // Detaching after the first result keeps later user updates from running this navigation
        // again.
        if (userObserver != null) {
            UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
        }
    }



    @SensorsDataInstrumented
    private void goLoginPage(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        if (getIntent().hasExtra("loginin_pagetype")) {
            intent.putExtra("loginin_pagetype", getIntent().getIntExtra("loginin_pagetype", 0));
        }

        if ((getIntent() != null) && getIntent().hasExtra("EXTRA_BP")) {
            intent.putExtra("EXTRA_BP", getIntent().getStringExtra("EXTRA_BP"));
        }

        intent.putExtra("loginin_phone_num", phoneInput.getText().toString());
        startActivityForResult(intent, loginRequestCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_fast_login);
        logoView = findViewById(R.id.im_logo);
        phoneInput = findViewById(R.id.et_phone);
        passwordInput = findViewById(R.id.et_password);
        getMsgButton = findViewById(R.id.btn_get_msg);
        loginButton = findViewById(R.id.btn_login);
        rootLayout = findViewById(R.id.layout);
        loginButton.setOnClickListener(this);
        getMsgButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        findViewById(R.id.tv_service_notify).setOnClickListener(this);
        findViewById(R.id.tv_privacy_notify).setOnClickListener(this);
        skipLoginGroup = findViewById(R.id.group_skiplogin);
        protocolCheckBox = findViewById(R.id.cb_protocol);

        findViewById(R.id.tv_switch_login).setOnClickListener(view -> {
            goLoginPage(view);
        });

        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_wechatlogin).setOnClickListener(this);
        findViewById(R.id.iv_skiplogin).setOnClickListener(this);
        findViewById(R.id.tv_skiplogin).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == loginRequestCode) {
            // Copies the returned phone number into the field and puts the cursor at its end.
            if (data != null && data.hasExtra("loginin_phone_num")) {
                phoneInput.setText(data.getStringExtra("loginin_phone_num"));
                if (!StringUtils.isEmpty(data.getStringExtra("loginin_phone_num"))) {
                    phoneInput.setSelection(data.getStringExtra("loginin_phone_num").length());
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_msg:
                // Invalid input is explained in this order: empty, then length not 11, then
                // format. For example, "1381234" gets the length message.
                if (AppNavigator.isMobileNO(phoneInput.getText().toString())) {//判断输入手机号格式是否正确
                    sendVerifyCode(phoneInput.getText().toString());
                } else {
                    if ("".equals(phoneInput.getText().toString().trim())) {
                        ToastUtils.showShort("请输入手机号");
                    } else if (phoneInput.getText().toString().trim().length() != 11) {
                        ToastUtils.showShort("手机号长度不正确");
                    } else {
                        ToastUtils.showShort("手机号格式不正确");
                    }
                }
                break;
            case R.id.btn_login:
                if (!AppNavigator.isMobileNO(phoneInput.getText().toString())) {//判断输入手机号格式是否正确
                    if ("".equals(phoneInput.getText().toString().trim())) {
                        ToastUtils.showShort("请输入手机号");
                    } else if (phoneInput.getText().toString().trim().length() != 11) {
                        ToastUtils.showShort("手机号长度不正确");
                    } else {
                        ToastUtils.showShort("手机号格式不正确");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Codes shorter than 6 characters are rejected locally; "12345" never reaches the
                // server.
                if (passwordInput.getText().toString().length() < 6) {
                    ToastUtils.showShort("请输入正确的验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                KeyboardUtils.hideSoftInput(FastLoginActivity.this);  //输入成功后，隐藏键盘

                // The agreement box is checked after the keyboard is hidden, so a refusal here
                // still closes the keyboard.
                if (!protocolCheckBox.isChecked()) {
                    ToastUtils.showShort("请同意康桥服务条款和隐私条款");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Click event: actionType 3 with contentType 5, the same content type as the page
                // enter and exit events below.
                LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                lyhSetBuriedItem.actionType = 3;                  //点击
                lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                lyhSetBuriedItem.targetObject = "registerFast";
                lyhSetBuriedItem.params = new ArrayList<>();
                lyhSetBuriedItem.contentType = 5;
                AppNavigator.addItem(lyhSetBuriedItem);

                registerAndLogin(phoneInput.getText().toString(), passwordInput.getText().toString());
                progressDialog = LYHDialog.showProgressDialog(this, "请稍后...", false);
                break;
            case R.id.layout:         //点空白处，隐藏键盘
                AppNavigator.showOrHideKeyboard(phoneInput, 0);
                break;
            case R.id.tv_privacy_notify:  //隐私条款
                AppNavigator.goWebPage(this, AppConstants.PRIVACY_POLICY_URL);
                break;
            case R.id.tv_service_notify:  //服务条款
                AppNavigator.goWebPage(this, AppConstants.SERVICE_TERMS_URL);
                break;
            // tv_action is the toolbar action view that onCreate labels and wires to this
            // listener. It opens RegisterActivity and forwards the same two extras.
            case R.id.tv_action:
                Intent intent = new Intent(this, RegisterActivity.class);
                if (getIntent().hasExtra("loginin_pagetype")) {
                    intent.putExtra("loginin_pagetype", getIntent().getIntExtra("loginin_pagetype", 0));
                }

                if ((getIntent() != null) && getIntent().hasExtra("EXTRA_BP")) {
                    intent.putExtra("EXTRA_BP", getIntent().getStringExtra("EXTRA_BP"));
                }
                startActivity(intent);
                break;
            case R.id.iv_wechat:
            case R.id.tv_wechatlogin:
                // Third-party login also requires the agreement box and passes along the
                // "EXTRA_BP" value (null when it is missing).
                if (!protocolCheckBox.isChecked()) {
                    ToastUtils.showShort("请同意康桥服务条款和隐私条款");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String bucket = null;
                if (getIntent() != null) {
                    bucket = getIntent().getStringExtra("EXTRA_BP");
                }
                OneKeyLoginManager.getInstance().thirdLogin(bucket);

                break;
            case R.id.iv_skiplogin:    //忽略登陆
            case R.id.tv_skiplogin:
                // The guest-mode event is tracked before the agreement check, so it is recorded
                // even when entry is refused.
                SensorsTrackFacade.getInstance().doPageOperate(1, "游客模式", null);        //游客登录埋点

                if (!protocolCheckBox.isChecked()) {
                    ToastUtils.showShort("请同意康桥服务条款和隐私条款");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AppNavigator.goSelectIdentityTourist(this);
                break;
            default:
                break;
        }

        // Cases that break reach this single tracking call. Cases that return early track the
        // click themselves before returning, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns the toolbar action view into the register entry at a 14 dip text size; its clicks
        // arrive in onClick as tv_action.
        actionView.setText("注册");
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        actionView.setOnClickListener(this);
        if (getIntent().hasExtra("isFromVerifyLogin")) {
            fromVerifyLogin = getIntent().getBooleanExtra("isFromVerifyLogin", false);
        }

        if (getIntent().hasExtra("loginin_pagetype")) {
            loginPageType = getIntent().getIntExtra("loginin_pagetype", 0);
        }

        if (loginPageType == 1) {
            skipLoginGroup.setVisibility(View.VISIBLE);
        } else {
            skipLoginGroup.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra("loginin_phone_num")) {
            phoneInput.setText(getIntent().getStringExtra("loginin_phone_num"));
            if (!StringUtils.isEmpty(getIntent().getStringExtra("loginin_phone_num"))) {
                phoneInput.setSelection(getIntent().getStringExtra("loginin_phone_num").length());
            }
        }
        String bucketPoint = null;
        if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
            bucketPoint = getIntent().getStringExtra("EXTRA_BP");
        }
        SensorsTrackFacade.getInstance().doTrackLoginShow(getWindow().getDecorView(), TYPE_FAST_LOGIN, bucketPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dialog dialog = progressDialog;
        // Dismissing here keeps the dialog from outliving the window, and removing the observer
        // stops a pending user result from reaching a destroyed screen.
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (userObserver != null) {
            UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
        }
    }

    /**
     * The EventBus handler that runs on the main thread. It finishes this screen whenever a
     * CloseLoginRelatePageEvent is posted.
     */
    public void onEventMainThread(CloseLoginRelatePageEvent event) {  //关闭登录相关的页面
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        // Exit event with actionType 2. It shares its target and content type with the enter event
        // in onResume, so the two bracket each visit to the page.
        lyhSetBuriedItem.actionType = 2;                  //页面退出，值为2
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "registerFastPage";
        lyhSetBuriedItem.params = new ArrayList<>();
        lyhSetBuriedItem.contentType = 5;
        AppNavigator.addItem(lyhSetBuriedItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        //埋点生成,页面进入
        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        // Enter event with actionType 1, recorded on every resume, including returns from the
        // password-login screen.
        lyhSetBuriedItem.actionType = 1;                  //页面进入，值为1
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "registerFastPage";
        lyhSetBuriedItem.params = new ArrayList<>();
        lyhSetBuriedItem.contentType = 5;
        AppNavigator.addItem(lyhSetBuriedItem);
    }


}
