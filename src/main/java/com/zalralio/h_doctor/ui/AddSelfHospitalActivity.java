/*
 * Lets the user type a hospital name and confirm it with the title bar's right-hand text button.
 * Confirming sends the typed text as a hospital suggestion query. If a returned item's name
 * matches it exactly, a type-1 event with that item's id and name is posted on the default
 * EventBus and the screen closes. Otherwise a dialog explains that the name will be reviewed:
 * accepting posts a type-2 event with id 0 and the typed name, and the negative button only
 * dismisses so the user can edit. The confirm button is gray while the field is empty and
 * normal-colored otherwise.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.AddSelfHospitalEvent;
import com.zalralio.h_doctor.models.LYHGetHospitalSuggestRequest;
import com.zalralio.h_doctor.models.LYHGetHospitalSuggestResponse;
import com.zalralio.h_doctor.models.LYHSearchHospitalItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class AddSelfHospitalActivity extends SimpleBaseActivity{
	private EditText hospitalInput;
	/**
	 * Set once a suggestion matches the typed name exactly and never cleared afterwards, so once
	 * true it stays true for the rest of this activity's life.
	 */
	private boolean hospitalSelected;
	
	@Override
	public void initView() {
		super.initView();
		// The layout set here provides the et_hospital field that onCreate looks up.
		setContentView(R.layout.activity_add_self_hospital);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		titleView.setText("选择医院");
		if(shareView != null)
		{
			shareView.setText("确认");
			shareView.setTextColor(getResources().getColor(R.color.text_color_gray));
			shareView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					submitHospital();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}
		
		
		hospitalInput = (EditText) findViewById(R.id.et_hospital);
		hospitalInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so deleting the last character turns the button gray
				// again; the color is only a hint, and submitHospital still checks for empty input
				// itself.
				if(StringUtils.isEmpty(hospitalInput.getText().toString()))
				{
					shareView.setTextColor(getResources().getColor(R.color.text_color_gray));
				}else{
					shareView.setTextColor(getResources().getColor(R.color.text_color_normal));
				}

			}
		});
	}
	
	
	private void submitHospital()
	{
		final String keyword = hospitalInput.getText().toString(); 
		// Empty input shows a toast and sends no request.
		if(StringUtils.isEmpty(keyword))
		{
			ToastUtils2.show(this, "请输入您的医院");
			return;
		}
		LYHGetHospitalSuggestRequest request = new LYHGetHospitalSuggestRequest();
		request.head = AppNavigator.getHead();
		request.term = keyword;
		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {

			@Override
			public void onResult(int code, String resp, JSONObject header) {
				// A non-zero code is treated as failure and dropped silently: no toast, no dialog,
				// and the screen stays open.
				if(code != 0)
					return ;
				LYHGetHospitalSuggestResponse response = JSON.parseObject(resp, LYHGetHospitalSuggestResponse.class);
				List<LYHSearchHospitalItem> hospitalList = response.items;
				// With a null item list neither finish nor the review dialog happens.
				if(hospitalList != null)
				{
					for(int i=0;i<hospitalList.size();i++)
					{
						// The comparison is exact and case-sensitive, so "City Hospital " with a
						// trailing space does not match "City Hospital" and falls through to the
						// review dialog.
						if(TextUtils.equals(hospitalList.get(i).hospital, keyword))
						{
							hospitalSelected = true;
							AddSelfHospitalEvent event = new AddSelfHospitalEvent();
							event.type = 1;
							event.hospitalId = hospitalList.get(i).id;
							event.hospitalName = hospitalList.get(i).hospital;
							
							EventBus.getDefault().post(event);
							// Stops at the first match so only one event is posted even if several
							// items share the name.
							break;
						}
					}
					//返回数据
					if(hospitalSelected)
					{
						finish();
					}else{
						// Reached when nothing matched, including an empty list.
						new AlertDialog.Builder(AddSelfHospitalActivity.this)
							.setMessage("我们将在5个工作日内，审核您提交的医院名称。若您的医院未通过审核，您的医院信息将被清空，身份认证也会失败。")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								
								@Override
								@SensorsDataInstrumented
								public void onClick(DialogInterface dialog, int which) {
									AddSelfHospitalEvent event = new AddSelfHospitalEvent();
									event.type = 2;
									// Id 0 marks a name typed by the user rather than one taken
									// from the suggestion list.
									event.hospitalId = 0;
									event.hospitalName = keyword;	
									EventBus.getDefault().post(event);
									finish();
									SensorsDataAutoTrackHelper.trackDialog(dialog, which);
								}
							})
							.setNegativeButton("重新修改", null)
							.show();
					
					}
				}
			}
		});

	}
}
