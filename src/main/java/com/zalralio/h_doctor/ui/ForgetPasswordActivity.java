/*
 * Implements the same phone, code and new-password reset flow as FindPinActivity, through the
 * getContentView, initViews, initData and initListeners hooks of BaseAcitivty. Validation here
 * skips the 11-character rule and gives separate toasts for empty and short inputs. The reset
 * callback handles replies differently, and there is no password-visibility toggle or page
 * analytics. checkVerifyCode posts a head-only request and keeps the parsed reply in
 * checkCodeResponse.
 */
package com.zalralio.h_doctor.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHCheckVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHCheckVerifyCodeResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeRequest;
import com.zalralio.h_doctor.models.LYHSendVerifyCodeResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ResendCountDownTimer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 忘记密码 ForgetPasswordActivity
 * 
 */
@Deprecated
public class ForgetPasswordActivity extends BaseAcitivty implements View.OnTouchListener {
	
	private EditText phoneInput;
	private EditText codeInput;
	private TextView verifyCodeView;
	private Button nextButton;
	private LinearLayout rootLayout;
	/**
	 * Set by checkPhone and read by requestVerifyCode and submitReset, so a passing check must
	 * come before either request.
	 */
	private String mobileNumber;
	private String verifyCode;
	/**
	 * Written by the checkVerifyCode callback whenever the request returns result 0.
	 */
	private LYHCheckVerifyCodeResponse checkCodeResponse;
	private EditText newPasswordInput;
	private Dialog loadingDialog;
	private ImageView backImage;
	private ImageView logoImage;
	
	/**
	 * Unlike FindPinActivity, there is no 11-digit length rule here, only the empty check and
	 * AppNavigator.isMobileNO. Stores the trimmed number in mobileNumber for later requests.
	 */
	private boolean checkPhone() {
		mobileNumber = phoneInput.getText().toString().trim();
		if ("".equals(mobileNumber)) {
			LYHDialog.showBottomToast("请输入手机号");
			return false;
		}else {
			boolean isMobileNo = AppNavigator.isMobileNO(mobileNumber);
			if (!isMobileNo) {
				LYHDialog.showBottomToast("手机号码输入有误");
			}
			return isMobileNo;
		}
	}
	
	/**
	 * Trims only for the empty test. An empty code, a code under 6 characters, an empty password
	 * and a password under 6 characters each get their own toast; for example, "12345" as the code
	 * gets the short-code message.
	 */
	private boolean checkInputs() {
		verifyCode = codeInput.getText().toString().trim();

		if ("".equals(verifyCode)) {
			LYHDialog.showBottomToast("验证码不能为空");
			return false;
		}else if(codeInput.getText().toString().length()<6){
			LYHDialog.showBottomToast("验证码不能小于6位");
			return false;
		}

		
		String newPassword = newPasswordInput.getText().toString();

		if (TextUtils.isEmpty(newPassword)) {
			LYHDialog.showBottomToast("请输入新密码");
			return false;
		}else if(newPassword.length()<6){
			LYHDialog.showBottomToast("密码不少于六位");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Posts mobileNumber with actionType 2. On result 0 and ack 0 it starts the
	 * ResendCountDownTimer with 120000 and 1000; on any other ack it shows the server's
	 * errormessage.
	 */
	private void requestVerifyCode() {
		LYHSendVerifyCodeRequest sendVerifyCodeRequest = new LYHSendVerifyCodeRequest();
		sendVerifyCodeRequest.head = AppNavigator.getHead(ForgetPasswordActivity.this);
		sendVerifyCodeRequest.mobile = mobileNumber;
		sendVerifyCodeRequest.actionType = 2;
		LogUtils.d("request", JSON.toJSONString(sendVerifyCodeRequest));
		HttpsRequestUtils.postJson(sendVerifyCodeRequest, new OnHttpResultListener() {
			
			@Override
			public void onResult(int doHttpResult, String responseText, JSONObject jsonObject) {
				if(doHttpResult == 0){
					LYHSendVerifyCodeResponse response = JSON.parseObject(responseText, LYHSendVerifyCodeResponse.class);
					if(response != null && response.responseStatus.ack == 0){
						new ResendCountDownTimer(ForgetPasswordActivity.this,
								120 * 1000, 1000, verifyCodeView).start();
					}else if(response != null) {
						LYHDialog.showBottomToast(response.responseStatus.errormessage);
					}
				}
			}
		});
	}
	
	/**
	 * Sends only the request header. On ack 0 it passes the reply's picture to
	 * AppNavigator.stringtoBitmap, and any exception from that call is caught and ignored.
	 */
	private void checkVerifyCode() {
		LYHCheckVerifyCodeRequest checkVerifyCodeRequest = new LYHCheckVerifyCodeRequest();
		checkVerifyCodeRequest.head = AppNavigator.getHead(ForgetPasswordActivity.this);

		HttpsRequestUtils.postJson(checkVerifyCodeRequest, new OnHttpResultListener() {
			
			@Override
			public void onResult(int doHttpResult, String responseText, JSONObject jsonObject) {
				if (doHttpResult == 0) {
					GsonParser<LYHCheckVerifyCodeResponse> gp = new GsonParser<LYHCheckVerifyCodeResponse>(LYHCheckVerifyCodeResponse.class);
					checkCodeResponse = gp.parse(jsonObject.toString());
					if (checkCodeResponse != null && checkCodeResponse.responseStatus.ack == 0) {
						try {
							AppNavigator.stringtoBitmap(checkCodeResponse.picture);
						} catch (Exception e) {
						}
					}
				}
				
			}
		});
	}
	
	/**
	 * Set by onTouch when either field is pressed, and cleared before hiding so the keyboard is
	 * hidden once per press.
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
	 * Requires mobileNumber from a passing checkPhone. It sends the password and code as typed,
	 * with actionType 2, behind a loading dialog.
	 */
	private void submitReset() {
		loadingDialog = Util.createLoadingDialog(this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(this);
		}
		loadingDialog.show();
		LYHRegisterUserRequest request = new LYHRegisterUserRequest();
		request.head = AppNavigator.getHead(ForgetPasswordActivity.this);
		request.mobile = mobileNumber;
		
		request.passwordNew = newPasswordInput.getText().toString();

		request.verifyCode = codeInput.getText().toString();
		request.actionType= 2;

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int doHttpResult, String text, JSONObject jsonObject) {
				// Closed before any branch so the dialog never stays open after a reply.
				if(loadingDialog!=null){
					loadingDialog.dismiss();
				}
				LogUtils.d("LYHRegisterUserRequest", jsonObject.toString());
				// Only result 1 stops here; any other result value goes on to parsing, and no
				// network-error toast is shown.
				if (doHttpResult == 1) {
					return;
				}
				
				GsonParser<LYHRegisterUserResponse> gp = new GsonParser<LYHRegisterUserResponse>(LYHRegisterUserResponse.class);
				LYHRegisterUserResponse response = gp.parse(jsonObject.toString());
				// On ack 0 it shows a success toast and closes the screen. On another ack it shows
				// the server's message.
				if (response != null && response.responseStatus.ack == 0) {
					LYHDialog.showBottomToast("重置成功...");
					finish();

				}else if(response != null) {
					LYHDialog.showBottomToast(response.responseStatus.errormessage);
				}
			}
		});
	}

	/**
	 * If no view is focused, getCurrentFocus is null and the resulting exception is swallowed,
	 * leaving the keyboard as it is.
	 */
	private void hideSoftKeyboard() {
		try {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {

		}
	}
	
	@Override
	public int getContentView() {
		// Uses the same layout as FindPinActivity, so the view ids below match that screen.
		return R.layout.activity_forget_password;
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void initViews() {
		logoImage = (ImageView) findViewById(R.id.im_logo);
		phoneInput = (EditText) findViewById(R.id.regist_phone_number);
		codeInput = (EditText) findViewById(R.id.verification_code);
		verifyCodeView = (TextView) findViewById(R.id.verify_code);
		nextButton = (Button) findViewById(R.id.next);
		rootLayout = (LinearLayout) findViewById(R.id.layout);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		backImage = (ImageView) findView(R.id.im_back);

	}

	@Override
	protected void initData() {
	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.verify_code:
			// Records the click before returning, because the tracking call at the end is skipped
			// on early returns.
			if (!checkPhone()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			requestVerifyCode();
			break;
			
		case R.id.next:
			// Validating the phone first refreshes mobileNumber before checkInputs and submitReset
			// run.
			if (!checkPhone()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			if (!checkInputs()){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			submitReset();
			break;
			
		// Tapping the root layout hands codeInput and 0 to AppNavigator.showOrHideKeyboard.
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
        // Every case that breaks out of the switch reaches this call, so each click is tracked
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Reacts only to ACTION_DOWN and always returns false, so the fields still receive the touch
	 * and take focus normally.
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
				// For any view other than the two fields, the keyboard is hidden if a field press
				// left the flag set.
				if (hideKeyboardIfNeeded()) {
					return false;
				}
				break;
			}
			break;
		}

		return false;
	}

	@Override
	protected void initListeners() {
		verifyCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		phoneInput.setOnTouchListener(this);
		codeInput.setOnTouchListener(this);
		rootLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}

}
