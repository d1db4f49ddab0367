/*
 * Binds a phone number to a third-party account that arrives as a serialized LYHSettingBindInfo
 * extra, by verifying the number with an SMS code and sending one register request. The
 * verify-code button sends a code request (actionType 3) and, on success, starts a 120-second
 * resend countdown. The login button validates the phone and code, then posts a register request
 * (actionType 8, thirdPartType 1) carrying the third-party auth, name and head picture. On success
 * it saves auth and userId, broadcasts EventBus events, and observes the shared user LiveData once
 * so onUserChanged can route to identity selection or NaviActivity. Most clicks and the
 * pause/resume lifecycle also record analytics and buried-point items.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.CloseLoginRelatePageEvent;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.models.LYHGetStaticDataResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSettingBindInfo;
import com.zalralio.h_doctor.models.RequestBuriedPointsHead;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class BindLoginActivity extends BaseAcitivty implements View.OnClickListener {
	private EditText phoneEdit, verifyCodeEdit;
	private EditText passwordEdit;

	private Button loginButton;
	private TextView forgetUsernameText;

	private LinearLayout loginLayout, wechatLoginLayout;

	private TextView fastLoginText;
	private LoadingDialog loadingDialog;

	public TextView titleText, actionText;

	public TextView nameText;
	private TextView verifyCodeText;
	private ImageView portraitImage;
	private InputMethodManager inputMethodManager;

	private String mobile, verifyCode;
	private LYHSettingBindInfo bindInfo;

	private int loginPageType;

	/**
	 * Wired through ClickUtils single debouncing in findViews, so a burst of taps on the close
	 * icon finishes the page once; the click is reported to analytics after finish is requested.
	 */
	@SensorsDataInstrumented
	private void onCloseClick(View view) {
		finish();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * Handles the reply to requestVerifyCode. A null jsonObject is ignored, and the code argument
	 * is not checked. With ack 0 it starts a countdown of 120000 ms in 1000 ms ticks (120 ticks)
	 * on verifyCodeText. Otherwise it toasts the server message only when one is present.
	 */
	private void onVerifyCodeResult(int code, String raw, JSONObject jsonObject) {
		GsonParser<LYHSendVerifyCodeResponse> parser = new GsonParser<>(LYHSendVerifyCodeResponse.class);
		LYHSendVerifyCodeResponse result = null;

		if (jsonObject == null) {
			return;
		}

		result = parser.parse(jsonObject.toString());
		if (result != null && result.responseStatus.ack == 0) {
			ResendCountDownTimer verifyCodeCountDownTimer = new ResendCountDownTimer(this, 120000L, 1000, verifyCodeText);
			verifyCodeCountDownTimer.start();
		} else if (result != null && result.responseStatus != null && !StringUtils.isEmpty(result.responseStatus.errormessage)) {
			ToastUtils.showShort(result.responseStatus.errormessage);

		}
	}

	/**
	 * Static, so the lambda in getStaticDataRequest captures no activity reference; it parses raw
	 * with fastjson only when code is 0.
	 */
	private static void onStaticDataResult(int code, String raw, JSONObject jsonObject) {

		LYHGetStaticDataResponse response = null;
		if (code == 0) {
			response = JSON.parseObject(raw, LYHGetStaticDataResponse.class);
			if (response.responseStatus.ack == 0) {
				if (response.datas != null && response.datas.size() > 0) {
					"1".equals(response.datas.get(0).items.get(0).vstr);
				}
			}
		}
	}

	/**
	 * Runs for the user delivered after registration. With ack 0, a user type of 0 goes to
	 * identity selection, forwarding loginin_pagetype when the intent has it, and stores version
	 * as open. Any other type opens NaviActivity only when loginPageType is 1. Every ack-0 path
	 * then closes the login-related pages. The observer is removed on every call, including a
	 * non-zero ack, so only one delivery is ever handled.
	 */
	private void onUserChanged(User user) {
		if (user.getAck() == 0) {
			if (user.getType() == 0) {
				if (getIntent().hasExtra("loginin_pagetype")) {
					AppNavigator.goSelectIdentity(this, getIntent().getIntExtra("loginin_pagetype", 0));
				} else {
					AppNavigator.goSelectIdentity(this);
				}

				PreferenceStore.setString("version", "open");
			} else if (loginPageType == 1) {
				startActivity(new Intent(this, NaviActivity.class));
			}
			AppNavigator.closeLoginRelatePage();

		}

		if (userObserver != null) {
			UserMessenger.getUserMessenger().getUserResult().removeObserver(userObserver);
		}
	}

	/**
	 * The dismiss runs first so the dialog closes on every outcome, including a non-zero code,
	 * which shows nothing else.
	 */
	private void onRegisterResult(int code, String raw, JSONObject jsonObject) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		LYHRegisterUserResponse result = null;
		if (code == 0) {
			result = new GsonParser<>(LYHRegisterUserResponse.class).parse(jsonObject.toString());

			if (result != null && result.responseStatus != null && result.responseStatus.ack == 0) {
				Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
				EventBus.getDefault().post(new LoginActivityEvent());
				// Auth and userId are stored before startUserObserving, so the user request it
				// triggers runs after the new credentials are saved.
				AppNavigator.setAuth(result.auth, result.auth2);
				PreferenceStore.storeString("userId", result.userId);
				// Observation starts before the remaining events are posted; the success toast and
				// these events fire only for ack 0.
				startUserObserving();
				EventBus.getDefault().post(new BaseItemBean());
				EventBus.getDefault().post(new SilenceLoginEvent());
				EventBus.getDefault().post(new SufferListEvent());
				EventBus.getDefault().post(new SufferEducationEvent());
			} else if (result != null && result.responseStatus != null) {
				Toast.makeText(getApplicationContext(), "" + result.responseStatus.errormessage, Toast.LENGTH_LONG).show();
			}

		}

	}

	private void startUserObserving() {
		observeUserResult();
	}

	/**
	 * Precondition: mobile and verifyCode are the fields last written by validatePhone and
	 * validateVerifyCode, so call this only after both return true. EXTRA_BP from the intent feeds
	 * both the tracking call and the request's buried points.
	 */
	private void postRegisterRequest() {
		String oldPageId = null;
		if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
			oldPageId = getIntent().getStringExtra("EXTRA_BP");
		}
		SensorsTrackFacade.getInstance().doTrackLoginReg(1, mobile, loginButton.getText().toString(), false, oldPageId);
		LYHRegisterUserRequest request = new LYHRegisterUserRequest();
		request.head = AppNavigator.getHead(BindLoginActivity.this);
		request.mobile = mobile;
		request.verifyCode = verifyCode;
		request.actionType = 8;

		request.thirdPartType = 1;

		request.buriedPoints = RequestBuriedPointsHead.generateRegisterLoginSuccess(oldPageId);
		// Without bindInfo, the request is sent with no third-party auth, name or picture.
		LYHSettingBindInfo bindInfo = this.bindInfo;
		if (bindInfo != null) {
			request.thirdPartyAuth = bindInfo.thirdPartAuth;
			request.thirdPartyAuth2 = bindInfo.thirdPartAuth2;
			request.name = bindInfo.thirdPartName;
			request.thirdPartyHeadPic = bindInfo.thirdPartHeadPic;
		}

		HttpsRequestUtils.postJson(request, (code, raw, jsonObject) -> onRegisterResult(code, raw, jsonObject));
	}

	/**
	 * Every view must exist in activity_bind_login, or the listener calls that follow fail on
	 * null. Most clickable views share this activity as their listener, and onClick tells them
	 * apart by id.
	 */
	private void findViews() {
		phoneEdit = (EditText) findViewById(R.id.et_tele);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		forgetUsernameText = (TextView) findViewById(R.id.tv_forget_username);
		forgetUsernameText.setOnClickListener(this);
		loginLayout = (LinearLayout) findViewById(R.id.ll_login);
		fastLoginText = (TextView) findViewById(R.id.tv_fast_login);
		nameText = (TextView) findViewById(R.id.tv_name);
		portraitImage = (ImageView) findViewById(R.id.im_portrait);
		fastLoginText.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		actionText = (TextView) findViewById(R.id.tv_action);
		wechatLoginLayout = (LinearLayout) findViewById(R.id.ll_wechat_login);
		actionText.setOnClickListener(this);
		wechatLoginLayout.setOnClickListener(this);
		verifyCodeEdit = findViewById(R.id.verification_code);
		verifyCodeText = findViewById(R.id.verify_code);
		verifyCodeText.setOnClickListener(this);
		ClickUtils.applySingleDebouncing(findViewById(R.id.iv_close), v -> onCloseClick(v));

	}

	/**
	 * The phone must be trimmed, non-empty, exactly 11 characters and pass AppNavigator.isMobileNO.
	 * Each failure shows its own toast. The field mobile is overwritten even when the check fails.
	 */
	private boolean validatePhone() {
		// Trimming first means a number typed with surrounding spaces still counts as 11
		// characters.
		mobile = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(mobile)) {
			LYHDialog.showBottomToast("请输入手机号");

			return false;
		}

		if (mobile.length() != 11) {
			LYHDialog.showBottomToast("手机号长度不正确");

			return false;
		}

		boolean isMobile = AppNavigator.isMobileNO(mobile);
		if (!isMobile) {
			LYHDialog.showBottomToast("手机号码输入有误");
			return false;
		}

		return true;
	}

	/**
	 * Only an empty code after trimming is rejected; there is no length check, so any non-empty
	 * input is sent to the server.
	 */
	private boolean validateVerifyCode() {
		verifyCode = verifyCodeEdit.getText().toString().trim();
		if ("".equals(verifyCode)) {
			LYHDialog.showBottomToast("请输入正确的验证码");
			return false;
		}

		return true;
	}

	/**
	 * Uses actionType 3 and empty token and pictureCode. The reply goes to onVerifyCodeResult,
	 * which starts the countdown.
	 */
	private void requestVerifyCode(String mobile) {

		LYHSendVerifyCodeRequest request = new LYHSendVerifyCodeRequest();
		request.head = AppNavigator.getHead(this);
		request.mobile = mobile;
		request.actionType = 3;
		request.token = "";
		request.pictureCode = "";

		HttpsRequestUtils.postJson(request, (code, raw, jsonObject) -> onVerifyCodeResult(code, raw, jsonObject));

	}

	/**
	 * Kept as a field so onUserChanged can remove it; observeForever is not tied to a lifecycle,
	 * so it stays registered until removed.
	 */
	private Observer<User> userObserver;

	/**
	 * The observer is registered before requestUser so the reply cannot be missed. If the LiveData
	 * already holds a User, observeForever delivers it at once, so onUserChanged may run with that
	 * value before the new request answers.
	 */
	private void observeUserResult() {

		userObserver = new Observer<User>() {
			@Override
			public void onChanged(User user) {
				onUserChanged(user);
			}
		};
		UserMessenger.getUserMessenger().getUserResult().observeForever(userObserver);
		UserMessenger.getUserMessenger().requestUser();

	}

	@Override
	public int getContentView() {
		return R.layout.activity_bind_login;
	}

	/**
	 * Sends one item for dataforId 7 at the app's version. The reply is handled by the static
	 * onStaticDataResult.
	 */
	public void getStaticDataRequest() {
		LYHDataForItem item = new LYHDataForItem();
		item.dataforId = 7;

		item.version = AppConfig.version;
		List<LYHDataForItem> list = new ArrayList<>();
		list.add(item);

		LYHGetStaticDataRequest request = new LYHGetStaticDataRequest();
		request.head = AppNavigator.getHead(this);
		request.dataforItems = list;

		HttpsRequestUtils.postJson(request, (code, raw, jsonObject) -> onStaticDataResult(code, raw, jsonObject));
	}

	@Override
	protected void initViews() {
		// Must be set here because onClick calls hideSoftInputFromWindow on every click.
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		findViews();
		loginLayout.setOnClickListener(this);
		String oldPageId = null;
		if (getIntent() != null || getIntent().hasExtra("EXTRA_BP")) {
			oldPageId = getIntent().getStringExtra("EXTRA_BP");
		}
		// Reports the page show with the decor view and the EXTRA_BP page id, which may be null.
		SensorsTrackFacade.getInstance().doTrackLoginShow(getWindow().getDecorView(), 1, oldPageId);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);
		// Hides the keyboard for every click before dispatching by id.
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.btn_login:

			String password = passwordEdit.getText().toString().trim();
			mobile = phoneEdit.getText().toString().trim();

			// Each early return reports the click itself, because it skips the report at the end
			// of onClick.
			if (!validatePhone()) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}

			if (!validateVerifyCode()) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}

			postRegisterRequest();

			// The buried data is recorded right after the request is posted, not when the reply
			// arrives.
			AppNavigator.setBuriedData(this, 1, 2, "登录绑定页面点击登录", 2, BindLoginActivity.class.getSimpleName());

			break;

		// The login layout only hides the keyboard and records buried data with content type 1.
		case R.id.ll_login:
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			AppNavigator.setBuriedData(this, 1, 2, "登录绑定页面点击登录", 1, BindLoginActivity.class.getSimpleName());

			break;
		case R.id.tv_fast_login:

			Intent fastLoginIntent = new Intent(BindLoginActivity.this, FastLoginActivity.class);
			AppNavigator.setBuriedData(this, 1, 2, "登录绑定页面点击快速登录", 5, BindLoginActivity.class.getSimpleName());

			startActivity(fastLoginIntent);
			break;
		case R.id.tv_forget_username:

			Intent intent = new Intent(BindLoginActivity.this, FindPinActivity.class);
			AppNavigator.setBuriedData(this, 1, 2, "登录绑定页面点击忘记密码", 4, BindLoginActivity.class.getSimpleName());

			startActivity(intent);

			break;
		// Sends a code only after the phone passes validatePhone. Nothing here stops a resend
		// while the countdown runs; that depends on ResendCountDownTimer.
		case R.id.verify_code:

			mobile = phoneEdit.getText().toString().trim();

			if (!validatePhone()) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			requestVerifyCode(mobile);

			break;

		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private static final int DEFAULT_FLAG = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy; the onEventMainThread methods receive
		// LoginActivityEvent and CloseLoginRelatePageEvent.
		EventBus.getDefault().register(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setText("正在登录中");
		getStaticDataRequest();
		// titleText is used right after super.onCreate, so the views must already be bound by
		// then.
		titleText.setText("绑定手机号");
		actionText.setText("");
		actionText.setOnClickListener(this);

		Intent intent = getIntent();
		// bindInfo is read once here and later used by postRegisterRequest. The portrait falls
		// back to ic_new_default_potrait when loading fails.
		if (intent.hasExtra("bindInfo")) {
			bindInfo = (LYHSettingBindInfo) intent.getSerializableExtra("bindInfo");
			if (bindInfo != null) {
				LogUtils.d("bindInfo", JSON.toJSONString(bindInfo));
				GlideImageUtils.loadRoundPicWithErrRes(this, bindInfo.thirdPartHeadPic, portraitImage, R.drawable.ic_new_default_potrait);
				nameText.setText("Hi，" + bindInfo.thirdPartName);
			}
		}

		// Stays 0 without the extra, so only an explicit 1 makes onUserChanged open NaviActivity.
		if (getIntent().hasExtra("loginin_pagetype")) {
			loginPageType = getIntent().getIntExtra("loginin_pagetype", 0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Finishes for any LoginActivityEvent whose number is not 2. The isFinishing check skips a
	 * page that is already closing.
	 */
	public void onEventMainThread(LoginActivityEvent event) {
		if (isFinishing()) {
			return;
		}
		if (event.getNum() != 2) {
			finish();
		}
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home button closes the page and is still reported to analytics before
		// returning true.
		if (item.getItemId() == android.R.id.home) {
			finish();
			SensorsDataAutoTrackHelper.trackMenuItem(this, item);
			return true;
		}
		boolean handled = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return handled;
	}

	public void onEventMainThread(CloseLoginRelatePageEvent event) {
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume: actionType 2 marks leaving and 1 marks entering registerFastPage,
		// both with content type 5, so the two timestamps bound each visible interval.
		LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
		setBuriedItem.actionType = 2;
		setBuriedItem.currentTime = System.currentTimeMillis();
		setBuriedItem.targetObject = "registerFastPage";
		setBuriedItem.params = new ArrayList<>();
		setBuriedItem.contentType = 5;
		AppNavigator.addItem(setBuriedItem);

	}

	@Override
	public void onResume() {
		super.onResume();
		LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
		setBuriedItem.actionType = 1;
		setBuriedItem.currentTime = System.currentTimeMillis();
		setBuriedItem.targetObject = "registerFastPage";
		setBuriedItem.params = new ArrayList<>();
		setBuriedItem.contentType = 5;
		AppNavigator.addItem(setBuriedItem);
	}

}
