/*
 * Screen where a user registers a new account tied to third-party bind info and is then logged
 * straight in. The two check methods read the phone, password and code fields into shared fields,
 * so checkPhoneInput must run before checkCodeAndPassword. The submit click shows a progress
 * dialog and calls registerAndBind. On success, registerAndBind stores the phone under
 * "user_phone" and calls loginUser, which reads it back, stores the auth values, loads user info,
 * posts refresh events and opens ChooseIdentityActivity. Touch handling tracks whether the
 * keyboard was opened so that a tap on the background layout can hide it.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.data.user.User;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHLoginUserRequest;
import com.zalralio.h_doctor.models.LYHLoginUserResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHSettingBindInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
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

import org.json.JSONObject;

public class BindRegisterActivity extends SimpleBaseActivity implements View.OnTouchListener {
	private EditText mRegistPhoneNumber;
	private EditText mIdentifyingCodeNumber; // 验证码
	private TextView mVerifyCodeButton; // 获取验证码
	private Button mCommitButton; // 提交按钮
	private LinearLayout mLayout;
	private String mobile;
	private String verifyCode;
	private String password;
	private TextView tvService;
	private EditText mRegistPasswordNumber; // 注册密码

	private TextView tv_have;



	/**
	 * Set to true by a press on the phone or code field; a press on mLayout hides the keyboard and
	 * resets it. The password field has no touch listener, so pressing it leaves the flag
	 * unchanged.
	 */
	private boolean isKeyWork = false;
	/**
	 * Created in onClick just before registerAndBind and dismissed in its callback whatever the
	 * result code.
	 */
	private AlertDialog progressDialog;


	/**
	 * 读取输入的密码，并验证输入手机号有效性
	 *
	 * @return true 有效；false 无效
	 */
	private boolean checkPhoneInput() {
		// The password is read here and not in checkCodeAndPassword, so that method sees a stale
		// or null password unless this one ran first.
		password = mRegistPasswordNumber.getText().toString().trim();
		mobile = mRegistPhoneNumber.getText().toString().trim();
		// Input is trimmed first, so a value of only spaces counts as empty.
		if ("".equals(mobile)) {
			LYHDialog.showBottomToast("请输入手机号");
			return false;
		}
		if (!AppNavigator.isMobileNO(mobile)) {
			LYHDialog.showBottomToast("手机号码输入有误");
			return false;
		}
		return true;
	}

	/**
	 * 验证输入验证码、密码有效性
	 *
	 * @return true 有效；false 无效
	 */
	private boolean checkCodeAndPassword() {
		verifyCode = mIdentifyingCodeNumber.getText().toString().trim();
		if ("".equals(verifyCode)) {
			LYHDialog.showBottomToast("验证码不能为空");
			return false;
		}
		if (StringUtils.isEmpty(password)) {
			LYHDialog.showBottomToast("请输入密码");
			return false;
		}
		// The length is counted after trimming, so "12345" (5 characters) is rejected and "123456"
		// passes.
		if (password.length() < 6) {
			LYHDialog.showBottomToast("密码不少于六位");
			return false;
		}
		return true;
	}

	/**
	 * 请求验证码
	 */
	private void requestVerifyCode() {
		LYHSendVerifyCodeRequest request = new LYHSendVerifyCodeRequest();
		request.head = AppNavigator.getHead(this);
		request.mobile = mobile;
		request.actionType = 1;
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String reason, JSONObject result) {
				LogUtils.d("getIdentifying_Code",   "" + reason);
				if (code == 0) {
					LYHSendVerifyCodeResponse response = JSON.parseObject(reason, LYHSendVerifyCodeResponse.class);
					// An ack of 0 means the server sent the code; the timer then runs for 1000 *
					// 120 = 120000 ms with a tick every 1000 ms, driving mVerifyCodeButton.
					if (response != null && response.responseStatus.ack == 0) {
						new ResendCountDownTimer(BindRegisterActivity.this, 1000 * 120, 1000, mVerifyCodeButton).start();
					} else {
						// 验证码发送失败
						LYHDialog.showBottomToast(response != null ? response.responseStatus.errormessage : "获取验证码失败");
					}
				} else {
					// A non-zero transport code never reaches the parser, so only the generic
					// message is shown.
					LYHDialog.showBottomToast("获取验证码失败");
				}
			}
		});

	}

	/**
	 * The parsed profile is stored only when the code and ack are both 0; any other outcome is
	 * dropped without a message.
	 */
	private void postUserInfoRequest(LYHGetUserInfoRequest request) {
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String str, JSONObject json) {
				if (code == 0) {
					GsonParser<LYHGetUserInfoResponse> parser = new GsonParser<>(LYHGetUserInfoResponse.class);
					LYHGetUserInfoResponse response = parser.parse(json.toString());
					if (response != null && response.responseStatus.ack == 0) {
						PreferenceStore.storeUserData(User.fromUserInfo(response));
					}

				}
			}

		});
	}

	private void loadUserInfo() {
		LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
		request.head = AppNavigator.getHead(BindRegisterActivity.this);
		postUserInfoRequest(request);

	}

	/**
	 * Returns true only when the flag was set, in which case it hides the keyboard and clears the
	 * flag.
	 */
	private boolean consumeKeyBoardPendingState() {
		if (isKeyWork) {
			isKeyWork = false;
			hideKeyboard();
			return true;
		}

		return false;
	}
	/** 登录请求 */
	private void loginUser() {
		LYHLoginUserRequest loginRequest = new LYHLoginUserRequest();
		loginRequest.head = AppNavigator.getHead(BindRegisterActivity.this);

		// The phone comes from the "user_phone" preference, which registerAndBind writes just
		// before calling this, and not from the mobile field; it falls back to "" if the key is
		// absent.
		loginRequest.mobile = (String)SharedPreferencesUtil.getParam(BindRegisterActivity.this,"user_phone","");
		loginRequest.password = password;

		HttpsRequestUtils.postJson(this, loginRequest, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String reason, JSONObject result) {
				if (code == 0) {
					LYHLoginUserResponse response = JSON.parseObject(result.toString(),LYHLoginUserResponse.class);

					if (response.responseStatus.ack == 0) {
						// 登录成功后，需要请求服务端另外一个接口，获取用户信息
						PreferenceStore.setAuth(JSON.toJSONString(response));
						LYHDialog.showBottomToast("登录成功");

						// The auth pair is saved in several places: AppNavigator, the AppConfig
						// statics and the "auth"/"auth2" preference keys, plus the full response
						// JSON through setAuth.
						AppNavigator.setAuth(BindRegisterActivity.this, response.auth, response.auth2);
						PreferenceStore.storeString("name", response.name);
						PreferenceStore.storeString("mobile", loginRequest.mobile);
						MobclickAgent.onProfileSignIn("" + loginRequest.mobile);
						// 记录登录状态
						AppConfig.versionCode = 1;
						AppConfig.auth = response.auth;
						AppConfig.auth2 = response.auth2;
						PreferenceStore.storeString("auth", AppConfig.auth);
						PreferenceStore.storeString("auth2", response.auth2);

						// 请求用户信息
						loadUserInfo();

						// 使用 EventBus 通知更新一些信息、退出当前界面
						BaseItemBean loginStateEvent = new BaseItemBean();
						// These events are posted before ChooseIdentityActivity starts, so
						// listeners on other screens refresh their state first; finish then
						// removes this screen.
						EventBus.getDefault().post(loginStateEvent);
						EventBus.getDefault().post(new SilenceLoginEvent());
						EventBus.getDefault().post(new SufferListEvent());
						EventBus.getDefault().post(new SufferEducationEvent());
						Intent intent = new Intent(BindRegisterActivity.this, ChooseIdentityActivity.class);// 登录成功
						startActivity(intent);
						finish();
					}else {
						LYHDialog.showBottomToast("登录失败");
					}
				}else {
					LYHDialog.showBottomToast("登录失败");
				}
			}
		});
	}
	/**
	 * getCurrentFocus returns null when no view has focus, and the resulting exception is
	 * swallowed here along with any other.
	 */
	private void hideKeyboard() {
		try {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
		} catch (Exception e) {
		}
	}

	private LYHIfAuthorizedResponse data;
	private LYHSettingBindInfo bindInfo;

	/**
	 * Sends the values gathered by the two check methods. When bindInfo is null, the name and
	 * third-party fields are left unset and the request is still sent.
	 */
	private void registerAndBind() {
		LYHRegisterUserRequest request = new LYHRegisterUserRequest();
		request.head = AppNavigator.getHead(BindRegisterActivity.this);
		request.mobile = mobile;
		request.verifyCode = verifyCode;
		request.passwordNew = password;
		request.actionType = 8;
		request.thirdPartType =7;
		if (bindInfo != null) {
			request.name = bindInfo.thirdPartName;
			request.thirdPartyAuth = bindInfo.thirdPartAuth;
			request.thirdPartyHeadPic = bindInfo.thirdPartHeadPic;
		}
		JSON.toJSONString(request);
		JSON.toJSONString(request);

		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String reason, JSONObject result) {
				// The dialog is dismissed before the result is checked, so it closes on every
				// outcome. A non-zero code shows no message.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if (code == 0) {
					GsonParser<LYHRegisterUserResponse> parser = new GsonParser<LYHRegisterUserResponse>(LYHRegisterUserResponse.class);
					LYHRegisterUserResponse response = parser.parse(result.toString());
					if (response != null && response.responseStatus.ack == 0) {
						Toast.makeText(getApplicationContext(), "注册绑定成功", Toast.LENGTH_LONG).show();
						// 记录已注册成功
						AppNavigator.setAuth(BindRegisterActivity.this, response.auth, response.auth2);

						// Written before loginUser is called, because loginUser reads the phone
						// from this preference.
						SharedPreferencesUtil.setParam(BindRegisterActivity.this,"user_phone",mobile);
						// 发送事件（注册成功后，直接登录）
						EventBus.getDefault().post(new LoginActivityEvent());
						loginUser();
					} else {
						Toast.makeText(getApplicationContext(), "注册绑定失败" + (response != null ? response.responseStatus.errormessage : ""), Toast.LENGTH_LONG).show();
					}
				}
			}


		});
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void initView() {

		// mLayout gets both a touch and a click listener; its touches drive the keyboard logic in
		// onTouch.
		setContentView(R.layout.activity_bind_register);


		mRegistPhoneNumber = (EditText) findViewById(R.id.regist_phone_number);
		mIdentifyingCodeNumber = (EditText) findViewById(R.id.verification_code);
		mVerifyCodeButton = (TextView) findViewById(R.id.verify_code);
		mCommitButton = (Button) findViewById(R.id.next);
		mLayout = (LinearLayout) findViewById(R.id.layout);
		tvService = (TextView) findViewById(R.id.tv_service);
		mRegistPasswordNumber= (EditText) findViewById(R.id.regist_phone_password);

		tv_have= (TextView) findViewById(R.id.tv_have);


		// Every click listener is this activity, so all clicks are routed by view id in onClick.
		mVerifyCodeButton.setOnClickListener(this);
		mCommitButton.setOnClickListener(this);
		mRegistPhoneNumber.setOnTouchListener(this);
		mIdentifyingCodeNumber.setOnTouchListener(this);
		mLayout.setOnTouchListener(this);
		tvService.setOnClickListener(this);
		tv_have.setOnClickListener(this);
		mLayout.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.verify_code:// 获取验证码
				AppNavigator.setBuriedData(this,1,2,"注册绑定页面点击索要验证码",3,"BindRegisterActivity");

				// The empty branch is taken when validation fails; the check method has already
				// shown the toast.
				if (!checkPhoneInput()) {
				} else {
					requestVerifyCode();// 请求验证码的网络请求。
				}

				break;
			case R.id.next:
				// Phone validation must run first, since it loads the password that
				// checkCodeAndPassword tests.
				if (!checkPhoneInput()) {
				} else if (!checkCodeAndPassword()) {
				} else {
					AppNavigator.setBuriedData(this,1,1,"注册绑定页面点击注册",1,"BindRegisterActivity");

					progressDialog = LYHDialog.showProgressDialog(this,"正在注册绑定...",true
					);
					registerAndBind();
				}
				break;
			case R.id.tv_service:
				// 点击隐私条款。
				startActivity(new Intent(this, ServiceTeamActivity.class));
				AppNavigator.setBuriedData(this,1,2,"注册绑定页面点击隐私条款",2,"BindRegisterActivity");

				break;
			case R.id.tv_have:
				finish();
				break;

			default:
				break;

		}
		// Reached after every case, including failed validation, so each click is recorded once.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("注册绑定");
		Intent intent = getIntent();
		// bindInfo is supplied by BindWeChatActivity; without the extra it stays null and
		// registration sends no third-party data.
		if (intent.hasExtra("bindInfo")) {
			bindInfo = (LYHSettingBindInfo) intent.getSerializableExtra("bindInfo");
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		//取消友盟页面统计
		MobclickAgent.onPageEnd("BindRegisterActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟页面统计
		MobclickAgent.onPageStart("BindRegisterActivity");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.regist_phone_number:
					isKeyWork = true;
					break;
				case R.id.verification_code:
					isKeyWork = true;
					break;
				default:
					consumeKeyBoardPendingState();
					break;
			}
		}
		// Returning false leaves the event unconsumed, so the fields still get focus and show the
		// cursor.
		return false;
	}


}
