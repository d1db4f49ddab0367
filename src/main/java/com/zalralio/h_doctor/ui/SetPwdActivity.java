/*
 * Screen where the user sets a login password or skips it. The title-bar action logs the user out.
 * When logout completes, it records a tracking event, shows a toast and closes the screen.
 * Submitting checks the password locally and posts it in a register-user request. On success it
 * also logs out and closes.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.util.LYHDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import org.json.JSONObject;

public class  SetPwdActivity extends SimpleBaseActivity {
	@BindView(R.id.et_pwd)
	EditText etPwd;
	@BindView(R.id.bt_next)
	Button btNext;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("设置登录密码");
		actionView.setText("跳过");
		// Skipping does not just close the screen: it ends the session through
		// AppNavigator.logout, and finishing happens only inside the callback.
		actionView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				AppNavigator.logout(SetPwdActivity.this,new AppNavigator.LogoutCallback() {
					@Override
					public void logout() {
						SensorsTrackFacade.getInstance().trackLogout();
						ToastUtils2.show(SetPwdActivity.this, "成功退出!");
						finish();
					}
				});
				// The click is reported to analytics right after logout starts, without waiting
				// for the logout callback.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_setpwd);
		// Binding must follow setContentView so etPwd and btNext resolve to views of that layout.
		ButterKnife.bind(this);

		initData();
	}

	private void initData() {

	}

	@OnClick({R.id.bt_next})
	public void  onViewClicked(View v){
		switch (v.getId()){
			case R.id.bt_next:
				submitPassword();
				break;
		}
	}

	/**
	 * Validation stops before any network call. Empty input gets an enter-password prompt, and
	 * "12345" (length 5) gets the minimum-length message. "123456" passes.
	 */
	private void submitPassword() {
		final String pwd1 = etPwd.getText().toString();
		if(StringUtils.isEmpty(pwd1)) {
			LYHDialog.showBottomToast("请输入密码");
			return;
		}
		if(pwd1.length() < 6) {
			LYHDialog.showBottomToast("至少设置6位密码");
			return;
		}

		LYHRegisterUserRequest request = new LYHRegisterUserRequest();
		request.head = AppNavigator.getHead(this);
		request.actionType = 11;

		request.passwordNew = pwd1;

		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int resultStatus, String resultJson, JSONObject result) {
				// Only status 0 with a parsed response whose ack is 0 counts as success. Any other
				// outcome shows nothing and leaves the screen open.
				if(resultStatus == 0) {
					LYHRegisterUserResponse resp = JSON.parseObject(resultJson, LYHRegisterUserResponse.class);
					if (resp != null && resp.responseStatus.ack == 0) {
						ToastUtils2.show(SetPwdActivity.this, "密码设置成功，正为您退出!");
						AppNavigator.logout(SetPwdActivity.this,new AppNavigator.LogoutCallback() {
							@Override
							public void logout() {
								finish();
							}
						});
					}
				}
			}
		});
	}
}
