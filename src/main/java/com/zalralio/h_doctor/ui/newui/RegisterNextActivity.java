/*
 * Runs the second step of sign-up: the phone number and verification code arrive as intent extras,
 * while the nickname, password and invite code are typed on this screen. Tapping next validates
 * the input and posts a register request. When the server acknowledges it, the screen logs in at
 * once with the same phone and password, stores the returned credentials and opens the identity
 * chooser, forwarding any "from" extra. The verify-code view can request a new code, which starts
 * a two-minute resend countdown. Touch handling hides the soft keyboard after an input field was
 * touched, and page enter, leave and click events are queued as tracking items.
 */
package com.zalralio.h_doctor.ui.newui;

import com.zalralio.h_doctor.data.user.User;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.models.LYHCheckVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHLoginUserRequest;
import com.zalralio.h_doctor.models.LYHLoginUserResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ChooseIdentityActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.ServiceTeamActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

@Deprecated
public class RegisterNextActivity extends SimpleBaseActivity implements View.OnTouchListener {
    private ImageView logoView;
    private CheckBox passwordVisibleCheck;

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView verifyCodeView;
    private Button nextButton;
    private LinearLayout rootLayout;
    private TextView serviceView;
    private EditText inviteCodeEdit;
    private EditText nicknameEdit;
    private EditText passwordEdit;
    private TextView haveAccountView;

    /**
     * Taken from the "phone" intent extra in onCreate, not from phoneEdit; it stays null when the
     * extra is absent, which validateInput reports as an empty number.
     */
    private String phone;
    /**
     * Set from the "code" extra; validateCodeAndPassword rejects it when it is null, empty or
     * shorter than six characters.
     */
    private String verifyCode;
    /**
     * Refreshed from passwordEdit, trimmed, each time validateInput runs; both registration and
     * the follow-up login send this value.
     */
    private String password;

    private boolean touchedInput = false; // 是否是最后触摸输入控件
    private AlertDialog loadingDialog;
    /**
     * Created on each successful code request and cancelled in onDestroy.
     */
    private ResendCountDownTimer mCountDownTimer;

    private String nickname;

    // 来源
    private String fromSource;

    @Override
    @SuppressLint("HandlerLeak")
    public void initView() {
        setContentView(R.layout.activity_register_next);
        logoView = findViewById(R.id.im_logo);
        passwordVisibleCheck = findViewById(R.id.cb_eye);

        phoneEdit = findViewById(R.id.regist_phone_number);
        codeEdit = findViewById(R.id.verification_code);
        verifyCodeView = findViewById(R.id.verify_code);
        nextButton = findViewById(R.id.next);
        rootLayout = findViewById(R.id.layout);
        serviceView = findViewById(R.id.tv_service);
        inviteCodeEdit = findViewById(R.id.et_invite_code);
        nicknameEdit = findViewById(R.id.et_nickname);
        passwordEdit = findViewById(R.id.regist_phone_password);
        haveAccountView = findViewById(R.id.tv_have);

        // Clicks and touches are routed back to this activity's onClick and onTouch.
        verifyCodeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Only the phone field, the code field and the root layout get the touch listener;
        // touching the root after one of the fields hides the keyboard (see onTouch).
        phoneEdit.setOnTouchListener(this);
        codeEdit.setOnTouchListener(this);
        rootLayout.setOnTouchListener(this);
        serviceView.setOnClickListener(this);
        haveAccountView.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        passwordVisibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked restores the masked type.
                // Both branches keep TYPE_CLASS_TEXT alongside the variation flag.
                if (isChecked) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each early return reports the click to the analytics helper itself, because returning
        // skips the shared trackViewOnClick call at the end of the method.
        switch (v.getId()) {
            case R.id.verify_code:
                /*
                 * 用户点击索要验证码
                 */
                AppNavigator.setBuriedData(this, 1, 2, "注册页面点击索要验证码", 3, "RegisterActivity");
                // A code can be requested only after the phone and nickname checks pass, so an
                // empty nickname also blocks sending a code.
                boolean validateInputResult = validateInput();
                if (!validateInputResult) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.next:
                boolean checkPass = validateInput();
                if (!checkPass) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Must run after validateInput, which refreshes the password that this check
                // reads; run first, it would test a stale or null password.
                boolean checkPass1 = validateCodeAndPassword();
                if (!checkPass1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                AppNavigator.setBuriedData(this, 1, 1, "注册页面点击注册", 1, "RegisterActivity");
                // The click item (actionType 3) is queued before the register request is sent, so
                // it is recorded even when registration fails.
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3; //1:进入 2：离开 3：点击
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "registerNormal";
                item.params = new ArrayList<>();
                item.contentType = 5;
                AppNavigator.addItem(item);

                registerUser();
                break;
            case R.id.tv_service:
                // 跳转到服务团队界面
                startActivity(new Intent(this, ServiceTeamActivity.class));
                AppNavigator.setBuriedData(this, 1, 2, "注册页面点击隐私条款", 2, "RegisterActivity");
                break;
            case R.id.layout:
                // Tapping an empty area of the layout hands the invite code field to the keyboard
                // helper.
                AppNavigator.showOrHideKeyboard(inviteCodeEdit, 0);
                break;
            case R.id.tv_have:
                // Simply closes this screen; no result is set for the caller.
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is examined. Pressing the phone or code field marks that an input was
        // touched last. Pressing any other view with this listener, which is the root layout,
        // hides the keyboard once and clears the flag. Returning false leaves the event
        // unconsumed, so focus changes and the root layout's click handler still run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.regist_phone_number:
                        touchedInput = true;
                        break;
                    case R.id.verification_code:
                        touchedInput = true;
                        break;
                    default:
                        hideKeyboardIfTouched();
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * 校验输入信息
     **/
    private boolean validateInput() {

        // The password is trimmed but the nickname is not, so a nickname made only of spaces
        // passes the empty check below.
        password = passwordEdit.getText().toString().trim();
        nickname = nicknameEdit.getText().toString();

        // 电话号码有效性检验
        if (StringUtils.isEmpty(phone)) {
            LYHDialog.showBottomToast("请输入手机号");
            return false;
        }

        // Length is checked before format. For example, a ten-digit number stops here with the
        // length message and never reaches isMobileNO.
        if (phone.length() != 11) {
            LYHDialog.showBottomToast("手机号长度不正确");
            return false;
        }

        if ("".equals(nickname)) {
            LYHDialog.showBottomToast("请输入昵称");
            return false;
        }

        boolean isRight = AppNavigator.isMobileNO(phone);
        if (!isRight) {
            LYHDialog.showBottomToast("手机号码输入有误");
            return false;
        }
        // isRight is always true here, so the method returns true only after every check has
        // passed.
        return isRight;
    }

    private boolean validateCodeAndPassword() {
        // 校验验证码是否准确
        if (StringUtils.isEmpty(verifyCode)) {
            LYHDialog.showBottomToast("请输入正确的验证码");
            return false;
        }

        // A five-character code such as "12345" is rejected here; codes of six or more characters
        // are accepted and left to the server.
        if (verifyCode.length() < 6) {
            LYHDialog.showBottomToast("请输入正确的验证码");
            return false;
        }

        // 校验密码长度
        if (StringUtils.isEmpty(password)) {
            LYHDialog.showBottomToast("请输入至少6位数密码");
            return false;
        }

        // Empty and short passwords share one message: a trimmed password of five characters
        // fails, while one of six passes.
        if (password.length() < 6) {
            LYHDialog.showBottomToast("请输入至少6位数密码");
            return false;
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("注册");

        // 获取电话号码、验证码
        Intent intent = getIntent();
        // Extras are read only when present. If the previous screen omits them, phone and
        // verifyCode stay null, and validation then shows its empty-input toasts.
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
        }

        if (intent.hasExtra("code")) {
            verifyCode = intent.getStringExtra("code");
        }

        // 获取来源
        if (getIntent().hasExtra("from")) {
            // Kept so that loginUser can forward the same "from" extra to ChooseIdentityActivity.
            fromSource = getIntent().getStringExtra("from");
        }
    }

    private void sendVerifyCode() {
        // 发送验证码
        LYHSendVerifyCodeRequest request = new LYHSendVerifyCodeRequest();
        request.head = AppNavigator.getHead(this);
        request.mobile = phone;
        request.actionType = 1;
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rspstring, JSONObject json) {
                LogUtils.d("getIdentifying_Code", "" + rspstring);
                // Status 0 means the transport call succeeded, and the ack field in the body then
                // decides the outcome. A null parse result falls through without any toast.
                if (status == 0) {
                    LYHSendVerifyCodeResponse response = JSON.parseObject(rspstring, LYHSendVerifyCodeResponse.class);
                    if (response != null) {
                        if (response.responseStatus.ack == 0) {
                            //发送成功
                            mCountDownTimer = new ResendCountDownTimer(RegisterNextActivity.this, 120000, 1000, verifyCodeView);
                            mCountDownTimer.start();
                        } else {
                            //错误提示
                            LYHDialog.showBottomToast(response.responseStatus.errormessage);
                        }
                    }
                } else {
                    //错误提示
                    LYHDialog.showBottomToast("获取验证码失败");
                }

            }
        });
    }

    private void checkVerifyCode() {

        LYHCheckVerifyCodeRequest request = new LYHCheckVerifyCodeRequest();
        request.head = AppNavigator.getHead(this);

        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rspstring, JSONObject json) {

            }
        });
    }

    /**
     * 注册账号
     **/
    private void registerUser() {
        // The request is built at call time, so it carries the password and nickname captured by
        // the validateInput call in onClick.
        HttpsRequestUtils.postJson(this, buildRegisterRequest(), new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rspstring, JSONObject json) {
                // The dismiss runs before the status check, so a dialog, if set, closes on both
                // success and failure.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (status == 0) {
                    LYHRegisterUserResponse result = JSON.parseObject(rspstring, LYHRegisterUserResponse.class);
                    if (result != null) {
                        if (result.responseStatus.ack == 0) {
                            Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
                            // Credentials from registration are stored first; loginUser later
                            // replaces them with the values from the login response.
                            AppNavigator.setAuth(RegisterNextActivity.this, result.auth, result.auth2);
                            // 缓存手机号，供随后的登录使用
                            SharedPreferencesUtil.setParam(RegisterNextActivity.this, "user_phone", phone);

                            // Posted before login starts, so subscribers learn of the new account
                            // even if the login request then fails.
                            EventBus.getDefault().post(new LoginActivityEvent());

                            // Logs in straight away with the phone number just cached and the
                            // password from validation.
                            loginUser();

                        } else {
                            // Appending an empty string turns a null errormessage into the text
                            // "null" rather than failing.
                            Toast.makeText(getApplicationContext(), result.responseStatus.errormessage + "", Toast.LENGTH_LONG).show();
                        }
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "网络异常，请检查您的网络连接，或稍后再试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 构造注册账号请求数据
     **/
    private LYHRegisterUserRequest buildRegisterRequest() {
        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
        request.head = AppNavigator.getHead(this);

        request.mobile = phone;
        request.verifyCode = verifyCode;
        request.passwordNew = password;
        request.actionType = 1;
        // 昵称
        request.name = nickname;
        // 邀请码
        request.inviteeCode = inviteCodeEdit.getText().toString();
        return request;
    }

    private void postUserInfoRequest(LYHGetUserInfoRequest request) {
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rspstring, JSONObject json) {
                if (status == 0) {
                    // Unlike the other responses in this class, this one is parsed with GsonParser
                    // from the JSONObject rather than from rspstring.
                    LYHGetUserInfoResponse result = new GsonParser<>(LYHGetUserInfoResponse.class).parse(json.toString());
                    if (result != null) {
                        if (result.responseStatus.ack == 0) {
                            // Only an acknowledged response updates the stored user data; any
                            // failure is ignored without a message.
                            PreferenceStore.storeUserData(User.fromUserInfo(result));
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取用户信息
     **/
    private void fetchUserInfo() {
        LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
        request.head = AppNavigator.getHead(this);
        // loginUser calls this and then opens the next screen at once, without waiting for the
        // result.
        postUserInfoRequest(request);
    }

    // 是否隐藏键盘
    private boolean hideKeyboardIfTouched() {
        // The flag makes hiding one-shot: a second touch on the root does nothing unless an input
        // field was touched in between.
        if (touchedInput) {
            touchedInput = false;
            hideSoftKeyboard();
            return true;
        }
        return false;
    }

    private void loginUser() {
        LYHLoginUserRequest loginRequest = new LYHLoginUserRequest();

        // 请求头
        loginRequest.head = AppNavigator.getHead(this);
        // 手机号
        String mobilePrfStr = (String) SharedPreferencesUtil.getParam(this, "user_phone", "");
        loginRequest.mobile = mobilePrfStr;
        // 密码
        loginRequest.password = password;

        String loginRequestString = JSON.toJSONString(loginRequest);

        HttpsRequestUtils.postJson(this, loginRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String rspstring, JSONObject json) {
                if (status == 0) {
                    LYHLoginUserResponse result = JSON.parseObject(json.toString(), LYHLoginUserResponse.class);
                    LogUtils.d("LYHLoginUserRequest", JSON.toJSONString(result));
                    if (result.responseStatus.ack == 0) {
                        // The whole login response is serialised and stored, and auth and auth2
                        // are also copied into AppConfig and stored under their own keys.
                        PreferenceStore.setAuth(JSON.toJSONString(result));
                        LYHDialog.showBottomToast("登录成功");
                        AppNavigator.setAuth(RegisterNextActivity.this, result.auth, result.auth2);
                        PreferenceStore.storeString("name", result.name);
                        PreferenceStore.storeString("mobile", loginRequest.mobile);
                        // Signs the analytics profile in under the mobile number.
                        MobclickAgent.onProfileSignIn(loginRequest.mobile + "");
                        AppConfig.versionCode = 1;
                        AppConfig.auth = result.auth;
                        AppConfig.auth2 = result.auth2;
                        PreferenceStore.storeString("auth", result.auth);
                        PreferenceStore.storeString("auth2", result.auth2);
                        // User info is requested while navigation continues below, so the identity
                        // screen may open before that data is stored.
                        fetchUserInfo();
                        Intent intent = new Intent(RegisterNextActivity.this, ChooseIdentityActivity.class);
                        // The source extra is forwarded only when onCreate received a non-empty
                        // one.
                        if (!StringUtils.isEmpty(fromSource)) {
                            intent.putExtra("from", fromSource);
                        }
                        startActivity(intent);
                    } else {
                        LYHDialog.showBottomToast("登录失败");
                    }
                } else {
                    LYHDialog.showBottomToast("网络异常，请检查您的网络连接，或稍后再试");
                }
            }
        });
    }

    private void hideSoftKeyboard() {
        // Any exception is swallowed, for example when getCurrentFocus returns null because no
        // view has focus, so the touch handler cannot crash here.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queues the enter event (actionType 1) for the register page; onPause queues the matching
        // leave event with actionType 2 and the same target and content type.
        LYHSetBuriedItem pageItem = new LYHSetBuriedItem();
        pageItem.actionType = 1; //1:进入 2：离开 3：点击
        pageItem.currentTime = System.currentTimeMillis();
        pageItem.targetObject = "registerPage";
        pageItem.params = new ArrayList<>();
        pageItem.contentType = 5;
        AppNavigator.addItem(pageItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating verifyCodeView after the activity is gone;
        // the null check covers screens where no code was ever sent.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        LYHSetBuriedItem pageItem = new LYHSetBuriedItem();
        pageItem.actionType = 2;
        pageItem.currentTime = System.currentTimeMillis();
        pageItem.targetObject = "registerPage";
        pageItem.params = new ArrayList<>();
        pageItem.contentType = 5;
        AppNavigator.addItem(pageItem);
    }
}
