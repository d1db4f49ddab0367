/*
 * Second registration step: collects a name and a password entered twice, registers the phone, SMS
 * code and invite code passed in the starting intent, then logs in with the same credentials.
 * initData copies the intent extras into fields and saves the phone under "user_phone", which
 * login() reads back. checkEditText fills the name and password fields, so it must pass before
 * register() builds its request. A successful registration leads to login(), whose success stores
 * auth and profile data, requests the user's details, posts refresh events and replaces this
 * screen with NaviActivity. Tapping outside the three inputs hides the keyboard, but only after
 * one of them was touched.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.LoginEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHLoginUserRequest;
import com.zalralio.h_doctor.models.LYHLoginUserResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class RegisterUserTwoActivity extends BaseAcitivty implements View.OnTouchListener {

	private LinearLayout rootLayout;// 根布局
	private EditText nameEdit, passwordEdit, confirmPasswordEdit;

	/**
	 * Set on a press in any of the three inputs and cleared once a touch elsewhere hides the
	 * keyboard, so a tap on the root layout hides it only after an input was touched.
	 */
	private boolean touchedEditText = false;// 触击输入框

	@Override
	public int getContentView() {
		return R.layout.activity_regist_steps_two;
	}

	@Override
	protected void initViews() {
		nameEdit = ((EditText) findViewById(R.id.name));
		passwordEdit = ((EditText) findViewById(R.id.password));
		confirmPasswordEdit = ((EditText) findViewById(R.id.confrim_password));
		rootLayout = (LinearLayout) findViewById(R.id.layout);
		registButton = (Button) findViewById(R.id.regist_button);
		backImage = (ImageView) findView(R.id.im_back);
	}

	@Override
	protected void initListeners() {
		nameEdit.setOnTouchListener(this);
		passwordEdit.setOnTouchListener(this);
		confirmPasswordEdit.setOnTouchListener(this);
		// The root layout shares this listener; its touches reach the default branch of onTouch,
		// which is what hides the keyboard.
		rootLayout.setOnTouchListener(this);
		registButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterUserTwoActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterUserTwoActivity");
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the press (ACTION_DOWN) counts, so a move or lift never changes the flag or hides
		// the keyboard.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.name:
				touchedEditText = true;
				break;
			case R.id.password:
				touchedEditText = true;
				break;
			case R.id.confrim_password:
				touchedEditText = true;
				break;

			default:
				dismissKeyboardIfTouched();
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the touched view still handles it; an
		// input still takes focus and shows its cursor.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_back:
			onBackPressed();
			break;
		case R.id.regist_button:
			// Validation runs first because it also fills the name and password fields that the
			// register request and the later login read.
			if (checkEditText()) {
				hideSoftInput();
				this.register();
			}

			break;
		default:
			break;
		}
	}

	private void register() {
		HttpsRequestUtils.postJson(this, this.buildRegisterRequest(), new OnHttpResultListener() {
			@Override
			public void onResult(int code, String msg, JSONObject result) {
				// Only result code 0 is parsed; any other code falls through this callback without
				// a message.
				if (code == 0) {
					LYHRegisterUserResponse responseInfo = new GsonParser<LYHRegisterUserResponse>(LYHRegisterUserResponse.class).parse(result.toString());
					// A null parse result and a non-zero ack both count as failure.
					if (responseInfo != null && responseInfo.responseStatus.ack == 0) {
						// 注册成功
						Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
						// Registration tokens are cached before the login call, whose success
						// stores the login response's tokens.
						FunctionUtil.setAuth(RegisterUserTwoActivity.this, responseInfo.auth, responseInfo.auth2);
						// 注册成功之后自动登录
						login();
					} else {
						Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}
	
	private void login() {
		LYHLoginUserRequest request = new LYHLoginUserRequest();
        request.head = FunctionUtil.getHead(this);
        // The account is the phone that initData saved to preferences, and the password is the one
        // checkEditText kept.
        request.mobile = (String) SharedPreferencesUtil.getParam(this, "user_phone", "");
        request.password = password;

        JSON.toJSONString(request);
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject result) {
                if (code == 0) {
                    LYHLoginUserResponse loginResponse = JSON.parseObject(result.toString(), LYHLoginUserResponse.class);
                    if (loginResponse.responseStatus.ack == 0) {
                        // The whole login response is serialised and stored here, in addition to
                        // the separate auth and auth2 entries stored below.
                        MyPreference.setAuth(JSON.toJSONString(loginResponse));
                        Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_LONG).show();
                        FunctionUtil.setAuth(RegisterUserTwoActivity.this, loginResponse.auth,loginResponse.auth2);// 缓存auth

                        // 登陆成功,用户登陆信息
                        MyPreference.storeString("name", loginResponse.name);
                        MyPreference.storeString("mobile", request.mobile);
                        MobclickAgent.onProfileSignIn("" + request.mobile); //统计用户账号

                        AppConfig.versionCode = 1;
                        AppConfig.auth = loginResponse.auth;// 存一份到内存
                        AppConfig.auth2 = loginResponse.auth2;
                        MyPreference.storeString("auth",loginResponse.auth);
                        MyPreference.storeString("auth2", loginResponse.auth2);
                        // The profile request is sent here, and the events below are posted right
                        // after it, not from its callback.
                        loadUserInfo();

                        // 登陆成功,发送刷新事件
						LoginEvent event = new LoginEvent();
						EventBus.getDefault().post(new UserInfoEvent());
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(new SilenceLoginEvent());
                        EventBus.getDefault().post(new SufferListEvent());
                        EventBus.getDefault().post(new SufferEducationEvent());
                        // finish() only marks this activity to close, so the startActivity call
                        // below still runs in this callback.
                        RegisterUserTwoActivity.this.finish();

						Intent intent = new Intent(RegisterUserTwoActivity.this, NaviActivity.class);
						startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
                }
            }
        });
	}
	
	/**
	 * Combines the intent values kept by initData with the name and password kept by
	 * checkEditText; actionType is always 1.
	 */
	private LYHRegisterUserRequest buildRegisterRequest() {
		LYHRegisterUserRequest registerRequest = new LYHRegisterUserRequest();
		registerRequest.head = FunctionUtil.getHead(this);
		registerRequest.mobile = phone;
		registerRequest.verifyCode = verifyCode;
		registerRequest.passwordNew = password;
		registerRequest.actionType = 1;
		registerRequest.name = name;
		registerRequest.inviteeCode = inviteeCode;
		return registerRequest;
	}

	/**
	 * 姓名、密码 必填的框，不能为空
	 * 
	 * @return 输入是否有效
	 */
	public boolean checkEditText() {
		boolean flag = false;
		
		// Inputs are trimmed first, so a name of only spaces counts as empty, and passwords "abc "
		// and "abc" are equal.
		name = nameEdit.getText().toString().trim();
		if ("".equals(name)) {
				Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
				return false;
		}

		String password = passwordEdit.getText().toString().trim();
		// The field is set before the checks below, so it holds the latest typed password even
		// when validation fails.
		this.password = password;
		String confirmPassword = confirmPasswordEdit.getText().toString()
				.trim();
		if ("".equals(password)) {
				Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!password.equals(confirmPassword)) {
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			return false;
		}
		flag = true;

		return flag;
	}
	
	/**
	 * phone, verifyCode and inviteeCode come from the "phone", "sms" and "invite" extras in
	 * initData and stay null when an extra is absent.
	 */
	private String phone;
	private String verifyCode;
	/**
	 * name and password are refilled by checkEditText on each tap of the register button.
	 */
	private String name;
	private String password;
	private String inviteeCode;

	private Button registButton;
    private ImageView backImage;
    /**
     * Set only by a user-info response whose ack is 0.
     */
    private LYHGetUserInfoResponse userInfoResponse;
    private LYHUserBasicInfo basicInfo;
	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		phone = intent.getStringExtra("phone");
		// Saved so that login() can read the account back from preferences.
		SharedPreferencesUtil.setParam(this, "user_phone", phone);
		verifyCode = intent.getStringExtra("sms");
		inviteeCode = intent.getStringExtra("invite");
	}
	
	
	/**
	 * 收起软键盘
	 */
	private boolean dismissKeyboardIfTouched() {
		boolean dismissed = false;
		// Clearing the flag means a second outside tap does nothing until an input is touched
		// again.
		if (touchedEditText) {
			touchedEditText = false;
			hideSoftInput();
			dismissed = true;
		}
		// Tells the caller whether the keyboard was actually hidden.
		return dismissed;
	}

	private void hideSoftInput() {
		// getCurrentFocus() is null when no view has focus; the catch absorbs that and any other
		// error, so hiding the keyboard never interrupts the caller.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
		}
	}

    private void loadUserInfo() {
        // 调用获取用户信息的接口
        LYHGetUserInfoRequest getUserInfoRequest = new LYHGetUserInfoRequest();
        getUserInfoRequest.head = FunctionUtil.getHead(RegisterUserTwoActivity.this);
        this.requestUserInfo(getUserInfoRequest);
    }

    private void requestUserInfo(LYHGetUserInfoRequest request) {
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject result) {
                if (code == 0) {
                    LYHGetUserInfoResponse responseInfo = new GsonParser<LYHGetUserInfoResponse>(LYHGetUserInfoResponse.class).parse(result.toString());
                    // On success the response is kept in the fields, stored through MyPreference
                    // and passed to FunctionUtil; a failed response changes nothing.
                    if (responseInfo != null && responseInfo.responseStatus.ack == 0) {
                        // 成功
                        userInfoResponse = responseInfo;
                        basicInfo = responseInfo.basic;
                        MyPreference.storeUserData(userInfoResponse);
                        FunctionUtil.registerGrowingio(userInfoResponse);
                    }
                }
            }
        });
    }

    /**
     * 解析科室、职称与职业
     */
    private void resolveProfessionalInfo(LYHGetUserInfoResponse response) {
        // department is taken from an inline id/name table by the first company's deptId; for
        // deptId 3 it takes the name of the entry with id 3, and with no match it stays "".
        String department = "";
        JSONArray deptArray = JSON.parseArray("[{\"id\":1, \"name\":\"\u80bf\u7624\u79d1\"}, {\"id\":2, \"name\":\"\u80bf\u7624\u5185\u79d1\"} , {\"id\":3, \"name\":\"\u80bf\u7624\u5916\u79d1\"}, {\"id\":4, \"name\":\"\u80f8\u5916\u79d1\"}, {\"id\":5, \"name\":\"\u809b\u80a0\u5916\u79d1\"}, {\"id\":6, \"name\":\"\u4e73\u817a\u5916\u79d1\"}, {\"id\":7, \"name\":\"\u653e\u7597\u79d1\"}, {\"id\":8, \"name\":\"\u5934\u9888\u5916\u79d1\"}, {\"id\":9, \"name\":\"\u5987\u7624\u79d1\"}, {\"id\":10, \"name\":\"\u75c5\u7406\u79d1\"},{\"id\":11, \"name\":\"\u68c0\u9a8c\u79d1\"},{\"id\":12, \"name\":\"\u8840\u6db2\u80bf\u7624\u79d1\"},{\"id\":13, \"name\":\"\u5916\u79d1\"},{\"id\":14, \"name\":\"\u5185\u79d1\"},{\"id\":15, \"name\":\"\u547c\u5438\u79d1\"},{\"id\":16, \"name\":\"\u6d88\u5316\u79d1\"},{\"id\":17, \"name\":\"\u4e94\u5b98\u79d1\"},{\"id\":18, \"name\":\"\u5176\u4ed6\"}]");
        if (deptArray != null) {
            for (int i = 0; i < deptArray.size(); i++) {
                // Checked on every pass: with no first company the method returns before title or
                // profession is looked up.
                if (response.professional.companies == null || response.professional.companies.size() < 1
                        || response.professional.companies.get(0) == null) {
                    return;
                }
                try {
                    if (deptArray.getJSONObject(i).getInteger("id").intValue()
                            == response.professional.companies.get(0).deptId.intValue()) {
                        department = deptArray.getJSONObject(i).getString("name");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // title is looked up the same way by medTitleId in the table from NormalConstant; the last
        // matching id wins, and with no match title keeps "".
        JSONArray titleArray = JSON.parseArray(NormalConstant.Doctor_Title_Json);
        String title = "";
        for (int i = 0; i < titleArray.size(); i++) {
            if (response.professional.companies == null || response.professional.companies.size() < 1
                    || response.professional.companies.get(0) == null) {
                return;
            }
            title = titleArray.getJSONObject(i).getIntValue("id")
                    == response.professional.companies.get(0).medTitleId.intValue()
                    ? titleArray.getJSONObject(i).getString("name") : title;
        }

        String profession = null;
        // userType 1, 2, 3, 5 and 6 map to fixed labels; 4 returns at once, and any other value
        // leaves profession null.
        switch (response.userType.intValue()) {
            case 1:
                profession = "医务工作者";
                break;
            case 2:
                profession = "企业人士";
                break;
            case 3:
                profession = "患者及家属";
                break;
            case 4:
                return;
            case 5:
                profession = "在校学生";
                break;
            case 6:
                profession = "科研教育";
                break;
            default:
                break;
        }
        if (StringUtils.isEmpty(department)) {
        }
        if (StringUtils.isEmpty(title)) {
        }
        if (StringUtils.isEmpty(profession)) {
        }
    }
}
