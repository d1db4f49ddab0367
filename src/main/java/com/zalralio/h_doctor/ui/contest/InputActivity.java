/*
 * Edits one line of contest info and saves it to SharedPreferences. The caller passes "title" for
 * the title bar and "titleId" to choose the key. Tapping the "完成" text in the title bar stores the
 * typed text, returns RESULT_OK and closes the page. The result intent carries no data, so the
 * caller must read the saved value back from preferences.
 */
package com.zalralio.h_doctor.ui.contest;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

public class InputActivity extends BaseAcitivty {

	TextView confirmButton;
	TitleView titleView;
	EditText inputEdit;
	/**
	 * Chooses the preference key: 1 means name, 2 means province, and any other value means
	 * hospital.
	 */
	int titleId;
	String title;


	@Override
	public int getContentView() {
		return R.layout.activity_input_layout;
	}

	@Override
	protected void initViews() {
		Intent intent=getIntent();

		inputEdit=(EditText) findView(R.id.edit_text);
		titleView=(TitleView) findView(R.id.home_title);
		confirmButton=(TextView) findView(R.id.title_right);


		// A missing extra gives 0, which falls to the else branch and writes the hospital key.
		titleId=intent.getIntExtra("titleId",0);
		title = intent.getStringExtra("title");

		titleView.showBackImageView(true);
		titleView.showRightImage(false);
		titleView.setTitle(title);
		titleView.showRightText(true);
		confirmButton.setText("完成");
		titleView.setLeftTitle("Back");


	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {
		confirmButton.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// The base class handles its own clicks, such as the back image, before this switch runs.
		super.onClick(v);
		switch(v.getId()){
			case R.id.title_right:
				// Text is stored exactly as typed, so an empty field overwrites an earlier value
				// with "". For example, titleId 2 writes the text under "contestprovince".
				String keyWords=inputEdit.getText().toString();
				if(1==titleId){
					SharedPreferencesUtil.setParam(getApplicationContext(), "contestname", keyWords);
				}else if(2==titleId){
					SharedPreferencesUtil.setParam(getApplicationContext(), "contestprovince", keyWords);
				}

				else   {
					SharedPreferencesUtil.setParam(getApplicationContext(), "contesthospital", keyWords);
				}

				// RESULT_OK tells the caller to re-read preferences; pressing back instead
				// finishes without it.
				setResult(RESULT_OK);
				finish();
				break;
		}
		// Runs for every click, after the switch, including clicks the switch does not handle.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("InputActivity");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("InputActivity");
		MobclickAgent.onResume(this);

	}
}
