/*
 * Runs a password-reset screen where the user enters a mobile number, requests a verification code
 * for it, and submits that code with a new password. onClick validates with checkPhone before
 * either request, and with checkInputs as well before submitReset. Both requests go through
 * HttpsRequestUtils.postJson, and their callbacks show toasts, start the resend countdown or
 * finish the activity. checkPhone stores the trimmed number in mobileNumber, which both requests
 * read, so validation must come first. onTouch and hideKeyboardIfNeeded share the
 * pendingKeyboardHide flag.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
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

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHCheckVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.EdgeBaseActivity;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Acts as the click and touch listener for its own views; bindListeners does the wiring.
 */
public class FindPinActivity extends EdgeBaseActivity implements View.OnTouchListener,View.OnClickListener{
	
	private EditText phoneInput;
	private EditText codeInput;
	private TextView verifyCodeView;
	private Button nextButton;
	private LinearLayout rootLayout;
	/**
	 * Written by every checkPhone call, even a failing one, and read by requestVerifyCode and
	 * submitReset, so those must run only after a passing check.
	 */
	private String mobileNumber;
	private String verifyCode;
	private LYHCheckVerifyCodeResponse checkCodeResponse;
	private EditText newPasswordInput;
	/**
	 * Created anew by each submitReset and dismissed in that request's callback.
	 */
	private Dialog loadingDialog;
	private ImageView backImage;
	private CheckBox eyeCheckBox;

	@Override
	public void initView() {
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.activity_forget_password);
		phoneInput = (EditText) findViewById(R.id.regist_phone_number);
		codeInput = (EditText) findViewById(R.id.verification_code);
		verifyCodeView = (TextView) findViewById(R.id.verify_code);
		nextButton = (Button) findViewById(R.id.next);
		rootLayout = (LinearLayout) findViewById(R.id.layout);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		backImage = (ImageView) findViewById(R.id.im_back);
		eyeCheckBox = (CheckBox) findViewById(R.id.cb_eye);
		// When checked, the password field shows plain text (VISIBLE_PASSWORD variation); when
		// unchecked, it is masked again. TYPE_CLASS_TEXT is kept in both cases because a variation
		// needs a class.
		eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}else {
					newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
			}
		});
		// Must follow the lookups above, since bindListeners dereferences these fields.
		bindListeners();

	}

	/**
	 * Checks run in order and each failure shows one toast: empty, then length other than 11, then
	 * AppNavigator.isMobileNO. For example, " 1380013800 " trims to 10 characters and fails the
	 * length check.
	 */
	private boolean checkPhone() {
		mobileNumber = phoneInput.getText().toString().trim();
		if ("".equals(mobileNumber)) {
			LYHDialog.showBottomToast("请输入手机号");
			return false;
		}
		else if (mobileNumber.length() != 11){
			LYHDialog.showBottomToast("手机号长度不正确");
			return false;
		}
		else {
			boolean isMobileNo = AppNavigator.isMobileNO(mobileNumber);
			if (!isMobileNo) {
				LYHDialog.showBottomToast("手机号码输入有误");
			}
			return isMobileNo;
		}
	}
	
	/**
	 * Rejects an empty code or one under 6 characters, then an empty password or one under 6
	 * characters. Both failures of a kind share one toast, so "12345" as password gets the same
	 * message as an empty one.
	 */
	private boolean checkInputs() {
		verifyCode = codeInput.getText().toString().trim();

		if ("".equals(verifyCode)) {
			LYHDialog.showBottomToast("请输入正确的验证码");
			return false;
		}else if(codeInput.getText().toString().length()<6){
			LYHDialog.showBottomToast("请输入正确的验证码");
			return false;
		}

		
		// The password is not trimmed, so spaces count toward the six characters and are sent as
		// typed.
		String newPassword = newPasswordInput.getText().toString();

		if (TextUtils.isEmpty(newPassword)) {
			LYHDialog.showBottomToast("请输入至少6位数密码");
			return false;
		}else if(newPassword.length()<6){
			LYHDialog.showBottomToast("请输入至少6位数密码");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Posts the trimmed mobileNumber with the AppNavigator.getHead header and actionType 2. The
	 * callback acts only when doHttpResult is 0.
	 */
	private void requestVerifyCode() {
		LYHSendVerifyCodeRequest sendVerifyCodeRequest = new LYHSendVerifyCodeRequest();
		sendVerifyCodeRequest.head = AppNavigator.getHead(FindPinActivity.this);
		sendVerifyCodeRequest.mobile = mobileNumber;
		sendVerifyCodeRequest.actionType = 2;
		LogUtils.d("request", JSON.toJSONString(sendVerifyCodeRequest));
		HttpsRequestUtils.postJson(sendVerifyCodeRequest, new OnHttpResultListener() {
			
			@Override
			public void onResult(int doHttpResult, String responseText, JSONObject jsonObject) {
				if(doHttpResult == 0){
					LYHSendVerifyCodeResponse response = JSON.parseObject(responseText, LYHSendVerifyCodeResponse.class);
					// On ack 0 it starts a ResendCountDownTimer on verifyCodeView with 120 * 1000
					// = 120000 and 1000. Any other ack shows the server's errormessage. A null
					// response shows nothing.
					if(response != null && response.responseStatus.ack == 0){
						new ResendCountDownTimer(FindPinActivity.this,
								120 * 1000, 1000, verifyCodeView).start();
					}else if (response != null) {
						LYHDialog.showBottomToast(response.responseStatus.errormessage);
					}
				}
			}
		});
	}
	
	/**
	 * Set when one of the two input fields is pressed. hideKeyboardIfNeeded clears it, so one
	 * press leads to at most one hide.
	 */
	private boolean pendingKeyboardHide = false;
	private boolean hideKeyboardIfNeeded() {
		if (pendingKeyboardHide) {
			pendingKeyboardHide = false;
			hideSoftKeyboard();
			return true;
		}
		return false;
	}
	
	/**
	 * Sends mobileNumber with the new password and code exactly as typed, plus actionType 2,
	 * behind a loading dialog. It relies on checkPhone having just refreshed mobileNumber.
	 */
	private void submitReset() {
		loadingDialog = Util.createLoadingDialog(this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(this);
		}
		loadingDialog.show();
		LYHRegisterUserRequest request = new LYHRegisterUserRequest();
		request.head = AppNavigator.getHead(FindPinActivity.this);
		request.mobile = mobileNumber;
		
		request.passwordNew = newPasswordInput.getText().toString();

		request.verifyCode = codeInput.getText().toString();
		request.actionType= 2;

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int doHttpResult, String text, JSONObject jsonObject) {
				// Dismissed first so the dialog closes on every outcome, including an empty body.
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				
				// With no JSON body there is nothing to parse, and no toast is shown.
				if(jsonObject == null){
					return;
				}
				
				GsonParser<LYHRegisterUserResponse> gp = new GsonParser<LYHRegisterUserResponse>(LYHRegisterUserResponse.class);
				LYHRegisterUserResponse response = gp.parse(jsonObject.toString());
				// Result 0 with ack 0 shows success and finishes. Result 0 with another ack shows
				// the server's message. Any nonzero result shows the network-error toast.
				if (doHttpResult == 0) {
					if (response != null && response.responseStatus.ack == 0) {
						LYHDialog.showBottomToast("重置密码成功");
						finish();
					}else if (response != null) {
						LYHDialog.showBottomToast(response.responseStatus.errormessage);
					}
				}else{
					LYHDialog.showBottomToast("网络异常，请检查您的网络连接，或稍后再试");
				}
			}
		});
	}

	/**
	 * getCurrentFocus returns null when no view has focus, and the exception that follows is
	 * caught, so the call then does nothing.
	 */
	private void hideSoftKeyboard() {
		try {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {

		}
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.verify_code:
			// Each early return records the click itself, because the shared tracking call at the
			// end is skipped.
			if (!checkPhone()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			//获取验证码埋点
			SensorsTrackFacade.getInstance().doTrackGetVerifyCode(4);
			requestVerifyCode();
			break;
			
		case R.id.next:
			if (!checkPhone()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			// checkPhone runs first so mobileNumber is current before submitReset reads it.
			if (!checkInputs()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			submitReset();
			break;
			
		// A tap on the root layout hands codeInput and 0 to AppNavigator.showOrHideKeyboard.
		case R.id.layout:
			AppNavigator.showOrHideKeyboard(
					codeInput, 0);
			break;
			
		case R.id.im_back:
			onBackPressed();
			break;
			
		default:
			break;
		}

        // Reached by every case that breaks, including default, so each click is recorded once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onPageStart in onResume so the two calls pair up.
		MobclickAgent.onPageEnd("FindPinActivity");
	};
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FindPinActivity"); //统计页面
	}

	/**
	 * Only ACTION_DOWN is examined. Every branch returns false, so the touched view still handles
	 * the event itself, for example focusing and placing the cursor.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.regist_phone_number:
				pendingKeyboardHide = true;
				return false;
			case R.id.verification_code:
				pendingKeyboardHide = true;
				return false;
			default:
				// For any other view, the keyboard is hidden only if a field press left the flag
				// set.
				if (hideKeyboardIfNeeded()) {
					return false;
				}
				break;
			}
			break;
		}

		return false;
	}


	/**
	 * The verify-code view, next button, root layout and back image get click events. Only the
	 * phone and code fields get touch events.
	 */
	protected void bindListeners() {
		verifyCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneInput.setOnTouchListener(this);
		codeInput.setOnTouchListener(this);
		rootLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}
}
