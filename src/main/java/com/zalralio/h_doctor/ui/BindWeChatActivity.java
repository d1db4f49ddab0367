/*
 * Joint-login landing screen offering a choice between quick registration and linking an existing
 * account. Both buttons forward the bindInfo extra received in initView to BindRegisterActivity or
 * BindLoginActivity. If that extra is missing, a button tap only records analytics. The screen
 * closes itself when a LoginActivityEvent arrives.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.LoginActivityEvent;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHSettingBindInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BindWeChatActivity extends SimpleBaseActivity {
	private LYHIfAuthorizedResponse authorizedResponse;
	private Button btnRegister;
	private Button btnBridNOw;
	private void initButtons() {
		btnRegister = (Button)findViewById(R.id.btn_register);
		btnBridNOw = (Button)findViewById(R.id.btn_bind_now);
		btnBridNOw.setOnClickListener(this);
		btnRegister.setOnClickListener(this);
	}


	/**
	 * The base initView runs before this layout is set, and the buttons must be looked up after
	 * setContentView.
	 */
	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_bind_plat_form_data);
		initButtons();
		Intent intent = getIntent();
		if (intent.hasExtra("bindInfo")) {
			bindInfo = (LYHSettingBindInfo) intent.getSerializableExtra("bindInfo");
		}
	}

	private LYHSettingBindInfo bindInfo;

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_register:
				AppNavigator.setBuriedData(this,1,2,"联合登录页面点击快速注册",1,"BindWeChatActivity");

				Intent intent = new Intent(BindWeChatActivity.this, BindRegisterActivity.class);
				JSON.toJSONString(bindInfo);
				// With no bind info, the tap is tracked here and the method returns early. The
				// next screen is not opened, and the final tracking call is skipped so the click
				// is not counted twice.
				if (bindInfo == null) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				intent.putExtra("bindInfo", bindInfo);
				startActivity(intent);

				break;
			case R.id.btn_bind_now:
				AppNavigator.setBuriedData(this,1,2,"联合登录页面点击立即关联",2,"BindWeChatActivity");

				intent = new Intent(BindWeChatActivity.this, BindLoginActivity.class);
				JSON.toJSONString(bindInfo);
				if (bindInfo == null) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				intent.putExtra("bindInfo", bindInfo);
				startActivity(intent);
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("联合登录");
	}

	/**
	 * EventBus invokes this on the main thread for LoginActivityEvent, which BindRegisterActivity
	 * posts after a successful registration. The screen stays open when num is 2 or when it is
	 * already finishing.
	 */
	public void onEventMainThread(LoginActivityEvent event) {
		if (!isFinishing()   && event.getNum()!=2 ) {
			finish();
		}
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@SensorsDataInstrumented
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is kept and returned after the menu tap is recorded.
		boolean result = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return result;
	}
}
