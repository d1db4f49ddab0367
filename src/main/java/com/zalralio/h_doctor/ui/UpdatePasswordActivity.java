/*
 * Lets a signed-in user change their password. The user types the current password in the first
 * field and the new one in the second. check() validates both before updatePassword() builds a
 * request, and postUpdateRequest() sends it and reacts to the reply. Touches are tracked through
 * the shared flag ed so that tapping outside the fields hides the soft keyboard. The showPassword
 * flag drives the eye toggle for both fields at once. Clicks and page visits are reported to
 * analytics throughout.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.annotation.SuppressLint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseAcitivty implements View.OnTouchListener {

    private LinearLayout layout;
    private EditText userPassword;
    private EditText newConfirmPassword;
    private Button updatePasswordBtn;
    private TitleView titleView;
    private ImageView backView;
    private  ImageView checkPassword;
	/**
	 * True after an ACTION_DOWN lands on either password field, and cleared once a touch elsewhere
	 * hides the keyboard. Without it, every background touch would call hideSoftInputMethod.
	 */
	private boolean ed=false;
	/**
	 * False means both fields mask their text. Each click on the checked image flips it.
	 */
	private boolean showPassword=false;

	@Override
    public int getContentView() {
        return R.layout.activity_updatepassword;
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void initViews() {
        layout = (LinearLayout) findViewById(R.id.layout);
		userPassword = (EditText)findViewById(R.id.password);
		newConfirmPassword = (EditText)findViewById(R.id.newconfirm_password);
        updatePasswordBtn = (Button)findViewById(R.id.update_password_btn);
		checkPassword = (ImageView)findViewById(R.id.checked);
        backView = (ImageView)findView(R.id.im_back);
        titleView = (TitleView) findViewById(R.id.home_title);
        titleView.setTitle(getResources().getString(R.string.update_password));
        titleView.showBackImageView(true);
        // The circle image's listener only reports the click to analytics and has no other effect.
        titleView.getCircleImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
        // Both fields and the root layout feed onTouch, which is how a touch outside the fields is
        // noticed.
        this.newConfirmPassword.setOnTouchListener(this);
        this.userPassword.setOnTouchListener(this);
        this.layout.setOnTouchListener(this);
        // The class implements only View.OnTouchListener, so passing this as a click listener
        // relies on the base activity type providing View.OnClickListener.
        this.updatePasswordBtn.setOnClickListener(this);
        this.backView.setOnClickListener(this);
		this.checkPassword.setOnClickListener(this);
	}

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
		switch (v.getId()) {
            case R.id.checked:
                // Masked text uses PasswordTransformationMethod and plain text uses
                // HideReturnsTransformationMethod. Both fields always switch together, and the
                // image resource changes with the state.
                if(this.showPassword)
                {
                    this.checkPassword.setImageResource(R.drawable.checkbox_pressed);
                    this.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.newConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.showPassword = false;
                }
                else
                {
                    this.showPassword = true;
                    this.userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.newConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.checkPassword.setImageResource(R.drawable.checkbox_normal);
                }
                // Each branch records its own event with this activity's name, and the numeric
                // arguments are passed as they stand.
                AppNavigator.setBuriedData(this, 1, 6,"修改密码点击显示密码",1,"UpdatePasswordActivity");
                break;
            case R.id.im_back:
                onBackPressed();
                AppNavigator.setBuriedData(this, 1, 6,"修改页面点击返回",1,"UpdatePasswordActivity");
			break;
			case R.id.update_password_btn:
                // A failed check returns early, so the click is reported here because the shared
                // trackViewOnClick at the end is skipped.
                if (!check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // updatePassword only sends the request, and the outcome arrives later in the
                // listener, so this event is recorded before success or failure is known.
                updatePassword();
                AppNavigator.setBuriedData(this, 1, 6,"修改密码点击确认修改",2,"UpdatePasswordActivity");
			break;

			default:
                break;
        }
        // Reached by every branch except a failed check.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

	//点击其他文本框 收起键盘
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is looked at. Returning false lets the touched view keep handling the
        // event, so a field still takes focus and shows its cursor.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            switch (v.getId()) {
                case R.id.password:
                    this.ed = true;
                    break;
                case R.id.newconfirm_password:
                    this.ed = true;
                    break;
                default:
                    // Example: a tap on the first field sets ed, and a tap on the layout clears it
                    // and hides the keyboard. A second layout tap then does nothing.
                    if (this.ed) {
                        this.ed = false;
                        hideSoftInputMethod();
                    }
                    break;
            }
        return false;
	}




	/**
	 * Both trimmed values must be non-empty and must differ. The local newPassword holds the first
	 * field, which is later sent as passwordOld. For example, "abc" and " abc " trim to the same
	 * text, so the same-as-new toast is shown and false is returned.
	 */
	private boolean check() {
		String newPassword = this.userPassword.getText().toString().trim();
		if ("".equals(newPassword)) {
			Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.old_password_notnull), Toast.LENGTH_SHORT).show();
			return false;
		}
		String oldPassword = this.newConfirmPassword.getText().toString().trim();
		if ("".equals(oldPassword)) {
			Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.new_password_notnull), Toast.LENGTH_SHORT).show();
            return false;
		}
		if (newPassword.equals(oldPassword)) {
			Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.old_password_sameas_new), Toast.LENGTH_SHORT).show();
            return false;
		}
		return true;
	}

	private void hideSoftInputMethod() {
		// If no view has focus, getCurrentFocus() returns null. The resulting exception is caught,
		// so the touch does nothing instead of crashing.
		try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
		}
	}

	/**
	 * The passwords are sent untrimmed even though check() compared trimmed text. The mobile
	 * number falls back to an empty string when none is stored.
	 */
	private void updatePassword() {
        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
		request.head = AppNavigator.getHead(this);
		request.mobile = (String) SharedPreferencesUtil.getParam(this, "mobile", "");
        request.passwordNew = this.newConfirmPassword.getText().toString();
        request.passwordOld = this.userPassword.getText().toString();
        request.actionType = 3;
        postUpdateRequest(request);
	}

    private void postUpdateRequest(LYHRegisterUserRequest request) {
        // The result is handled in three ways. When code is 0 and the parsed ack is 0, a success
        // toast is shown and the screen closes through onBackPressed. Code 0 with a null parse
        // result or a non-zero ack gives the failure toast. Any non-zero code falls through to the
        // final failure toast.
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject object) {
                if (code == 0) {
                    GsonParser<LYHRegisterUserResponse> parser = new GsonParser<LYHRegisterUserResponse>(LYHRegisterUserResponse.class);
                    LYHRegisterUserResponse response = parser.parse(object.toString());
                    // A null parse result is treated the same as a rejected change.
                    if (response != null && response.responseStatus.ack == 0) {
                        Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), UpdatePasswordActivity.this.getResources().getString(R.string.update_password_success), Toast.LENGTH_SHORT).show();
                        UpdatePasswordActivity.this.onBackPressed();
                        return;
                    } else {
                        Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), UpdatePasswordActivity.this.getResources().getString(R.string.update_password_fail), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(UpdatePasswordActivity.this.getApplicationContext(), UpdatePasswordActivity.this.getResources().getString(R.string.update_password_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name, so the analytics page view
		// spans the visible period.
		MobclickAgent.onPageEnd("UpdatePasswordActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UpdatePasswordActivity");
	}
}
