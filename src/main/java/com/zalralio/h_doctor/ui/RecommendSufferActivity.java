/*
 * Collects a patient recommendation (patient name and phone, doctor name and phone) and submits it
 * to the server. Each of the four rows opens PatientEditInfoActivity with its row index as the
 * request code, and onActivityResult writes the returned "info" text into the matching field. The
 * submit action checks the fields, then getRecommendRequest posts them with docId from the
 * launching intent and closes the screen on success.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.models.LYHAddNewPatientResponse;
import com.zalralio.h_doctor.models.LYHRecommendPatientRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LYHDialog;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;

import org.json.JSONObject;

public class RecommendSufferActivity extends SimpleBaseActivity {
	private TextView	titleText;
	private TextView	submitText;
	
	private RelativeLayout	patientNameRow;
	private TextView	patientNameText;
	private RelativeLayout	patientPhoneRow;
	private TextView	patientPhoneText;
	private RelativeLayout	doctorNameRow;
	private TextView	doctorNameText;
	private RelativeLayout	doctorPhoneRow;
	private TextView	doctorPhoneText;
	
	/**
	 * The row index serves as both the "index" extra and the request code, so the values 0 to 3
	 * must match the cases in onActivityResult.
	 */
	class RowClickListener implements View.OnClickListener{
		private int index;
		public RowClickListener(int id){
			index = id;
		}

		@SensorsDataInstrumented

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(RecommendSufferActivity.this, PatientEditInfoActivity.class);
			intent.putExtra("index", index);
			startActivityForResult(intent, index);
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}

	private android.app.AlertDialog progressDialog;
	
	private int docId;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ( RESULT_OK != resultCode ){
			return ;
		}

		switch(requestCode){
		case 0:
			patientNameText.setText(data.getStringExtra("info"));			
			break;
		case 1:
			patientPhoneText.setText(data.getStringExtra("info"));			
			break;
		case 2:
			doctorNameText.setText(data.getStringExtra("info"));			
			break;
		case 3:
			doctorPhoneText.setText(data.getStringExtra("info"));			
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	/**
	 * Reads the current text of all four fields, so it can run only after initView has found them;
	 * the submit handler calls it after the checks pass.
	 */
	public void getRecommendRequest(){
		LYHRecommendPatientRequest recommendRequest = new LYHRecommendPatientRequest();
		recommendRequest.head = AppNavigator.getRequestHead(this);
		recommendRequest.docId = docId;
		recommendRequest.patientName = patientNameText.getText().toString();
		recommendRequest.patientMobile = patientPhoneText.getText().toString();
		recommendRequest.doctorName = doctorNameText.getText().toString();
		recommendRequest.doctorMobile = doctorPhoneText.getText().toString();
		// The progress dialog cannot be cancelled by the user and is dismissed in both handled
		// branches below.
		progressDialog = LYHDialog.showProgressDialog(this, "请稍等...", false);
		HttpsRequestUtils.postJson(recommendRequest, new OnHttpResultListener(){
			@Override
			public void onResult(int errorType, String message, JSONObject post) {
				// errorType 0 means a server reply arrived and 1 is shown as a network failure;
				// any other value leaves the dialog showing with no message.
				if(errorType == 0){
					if(progressDialog != null){
						progressDialog.dismiss();
					}
					// Parsed as LYHAddNewPatientResponse but read only through
					// LYHResponse.responseStatus; ack 0 means success and finishes the screen,
					// otherwise the server's errormessage is shown.
					LYHResponse lyhResponse = JSON.parseObject(message, LYHAddNewPatientResponse.class);
					int act = lyhResponse.responseStatus.ack;
					if(act == 0){
						LYHDialog.showBottomToast("提交成功");
          					finish();
					}else{
						LYHDialog.showBottomToast(lyhResponse.responseStatus.errormessage);
					}
				}else if ( 1 == errorType){
					if(progressDialog != null){
						progressDialog.dismiss();
					}
					
					LYHDialog.showBottomToast("网络异常，请检查您的网络连接，或稍后再试");
				}
			}
		});
	}
	
	@Override
	public void initView(){
		super.initView();
		setContentView(R.layout.activity_recommend_suffer);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("推荐病人");
		submitText = (TextView) findViewById(R.id.tv_action);
		submitText.setText("提交");
		submitText.setOnClickListener(new View.OnClickListener() {
			
			@SensorsDataInstrumented
			@Override
			public void onClick(View arg0) {
				// Checks run in order: the patient name must be non-empty and not the text 未填写
				// (not filled in), then both phone numbers must pass AppNavigator.isMobileNO. The
				// doctor name is not checked. Each failing branch still reports the click to
				// Sensors before returning.
				if(StringUtils.isEmpty(patientNameText.getText().toString()) || "未填写".equals(patientNameText.getText().toString())){
					LYHDialog.showBottomToast("请填写病人姓名");
					SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
					return;
				}
				if(!AppNavigator.isMobileNO(patientPhoneText.getText().toString())){
					LYHDialog.showBottomToast("请填写正确的病人手机号");
					SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
					return;
				}
				if(!AppNavigator.isMobileNO(doctorPhoneText.getText().toString())){
					LYHDialog.showBottomToast("请填写正确的医生手机号");
					SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
					return;
				}
				getRecommendRequest();

				SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
			}
		});
		
		patientNameRow = (RelativeLayout) findViewById(R.id.rl_suffer_name);
		patientNameText = (TextView) findViewById(R.id.tv_suffer_name);
		patientPhoneRow = (RelativeLayout) findViewById(R.id.rl_suffer_phone);
		patientPhoneText = (TextView) findViewById(R.id.tv_suffer_phone);
		doctorNameRow = (RelativeLayout) findViewById(R.id.rl_doctor_name);
		doctorNameText = (TextView) findViewById(R.id.tv_doctor_name);
		doctorPhoneRow = (RelativeLayout) findViewById(R.id.rl_doctor_phone);
		doctorPhoneText = (TextView) findViewById(R.id.tv_doctor_phone);
		
		patientNameRow.setOnClickListener(new RowClickListener(0));
		patientPhoneRow.setOnClickListener(new RowClickListener(1));
		doctorNameRow.setOnClickListener(new RowClickListener(2));
		doctorPhoneRow.setOnClickListener(new RowClickListener(3));
		
		// The doctor fields start with the name and mobile stored in PreferenceStore and can still
		// be edited through their rows.
		doctorNameText.setText(PreferenceStore.getString("name"));
		doctorPhoneText.setText(PreferenceStore.getString("mobile"));
		
		// docId defaults to 1 when the launching intent has no "docId" extra.
		docId = getIntent().getIntExtra("docId", 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng page tracking pairs onPageStart here with onPageEnd in onPause under the same page
		// name.
		MobclickAgent.onPageStart("RecommendSufferActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RecommendSufferActivity");
	}

}
