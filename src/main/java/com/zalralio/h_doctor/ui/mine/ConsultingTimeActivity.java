/*
 * Lets the user pick consulting slots on a grid of seven days by three periods, then either hands
 * them back to the caller or saves them to the server. Each of the 21 checkboxes has a listener
 * that stores its slot's fixed label in a matching String field when checked, and an empty string
 * when unchecked. The title-bar action button calls saveWorkingTimes, which gathers those fields
 * in weekday order and keeps the non-empty ones. It returns them as "resultList" when the
 * "personalPageJump" extra was true; otherwise it posts them as a user-info update whose reply is
 * handled by onSaveResponse. selectedTimes is created only in initView, so a save depends on that
 * having run.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHSetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHSetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 咨询时间
 */
public class ConsultingTimeActivity extends SimpleBaseActivity {

	/**
	 * One box per day and period, Monday to Sunday, found and given listeners in bindCheckBoxes.
	 */
	private CheckBox mondayMorningCheck, mondayAfternoonCheck, mondayNightCheck,
			tuesdayMorningCheck, tuesdayAfternoonCheck, tuesdayNightCheck,
			wednesdayMorningCheck, wednesdayAfternoonCheck, wednesdayNightCheck,
			thursdayMorningCheck, thursdayAfternoonCheck, thursdayNightCheck,
			fridayMorningCheck, fridayAfternoonCheck, fridayNightCheck,
			saturdayMorningCheck, saturdayAfternoonCheck, saturdayNightCheck,
			sundayMorningCheck, sundayAfternoonCheck, sundayNightCheck;
	/**
	 * These mirror the boxes. Each is null until its box first changes, then holds its slot label
	 * while checked and "" after it is unchecked.
	 */
	private String mondayMorning, mondayAfternoon, mondayNight,
	        tuesdayMorning, tuesdayAfternoon, tuesdayNight,
	        wednesdayMorning, wednesdayAfternoon, wednesdayNight,
	        thursdayMorning, thursdayAfternoon, thursdayNight,
			fridayMorning, fridayAfternoon, fridayNight,
			saturdayMorning, saturdayAfternoon, saturdayNight,
	        sundayMorning, sundayAfternoon, sundayNight;
	/**
	 * Chooses the save path: true returns the list to the caller, false posts it to the server.
	 */
	private boolean fromPersonalPage;
	/**
	 * The last reply parsed in onSaveResponse; it is read only there.
	 */
	private LYHSetUserInfoResponse response;
	/**
	 * A scratch list that is refilled with all 21 slot fields on every save.
	 */
	ArrayList<String> selectedTimes;

	/**
	 * Needs the layout set first, because each findViewById result is used at once; a view missing
	 * from the layout would fail on setOnCheckedChangeListener.
	 */
	private void bindCheckBoxes(){
		mondayMorningCheck = (CheckBox) findViewById(R.id.cb_mon_morning);
		mondayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Each listener writes only its own field, so ticking Monday morning and then
				// clearing it leaves mondayMorning as "" rather than null.
				mondayMorning = (b ? "周一上午" : "");
				// In every listener, tracking runs after the field update.
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		mondayAfternoonCheck = (CheckBox) findViewById(R.id.cb_mon_afternoon);
		mondayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				mondayAfternoon = (b ? "周一下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		mondayNightCheck = (CheckBox) findViewById(R.id.cb_mon_night);
		mondayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				mondayNight = (b ? "周一晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});

		tuesdayMorningCheck = (CheckBox) findViewById(R.id.cb_tues_morning);
		tuesdayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				tuesdayMorning = (b ? "周二上午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		tuesdayAfternoonCheck = (CheckBox) findViewById(R.id.cb_tues_afternoon);
		tuesdayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				tuesdayAfternoon = (b ? "周二下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		tuesdayNightCheck = (CheckBox) findViewById(R.id.cb_tues_night);
		tuesdayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				tuesdayNight = (b ? "周二晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});

		wednesdayMorningCheck = (CheckBox) findViewById(R.id.cb_wed_morning);
		wednesdayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				wednesdayMorning = (b ? "周三上午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		wednesdayAfternoonCheck = (CheckBox) findViewById(R.id.cb_wed_afternoon);
		wednesdayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				wednesdayAfternoon = (b ? "周三下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		wednesdayNightCheck = (CheckBox) findViewById(R.id.cb_wed_night);
		wednesdayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				wednesdayNight = (b ? "周三晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});

		thursdayMorningCheck = (CheckBox) findViewById(R.id.cb_thur_morning);
		thursdayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				thursdayMorning = (b ? "周四上午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		thursdayAfternoonCheck = (CheckBox) findViewById(R.id.cb_thur_afternoon);
		thursdayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				thursdayAfternoon = (b ? "周四下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		thursdayNightCheck = (CheckBox) findViewById(R.id.cb_thur_night);
		thursdayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				thursdayNight = (b ? "周四晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});

		fridayMorningCheck = (CheckBox) findViewById(R.id.cb_fri_morning);
		fridayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				fridayMorning = (b ? "周五上午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		fridayAfternoonCheck = (CheckBox) findViewById(R.id.cb_fri_afternoon);
		fridayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				fridayAfternoon = (b ? "周五下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		fridayNightCheck = (CheckBox) findViewById(R.id.cb_fri_night);
		fridayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				fridayNight = (b ? "周五晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});

		saturdayMorningCheck = (CheckBox) findViewById(R.id.cb_sat_morning);
		saturdayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				saturdayMorning = (b ? "周六上午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		saturdayAfternoonCheck = (CheckBox) findViewById(R.id.cb_sat_afternoon);
		saturdayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				saturdayAfternoon = (b ? "周六下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		saturdayNightCheck = (CheckBox) findViewById(R.id.cb_sat_night);
		saturdayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				saturdayNight = (b ? "周六晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});

		sundayMorningCheck = (CheckBox) findViewById(R.id.cb_sun_morning);
		sundayMorningCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sundayMorning = (b ? "周日上午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		sundayAfternoonCheck = (CheckBox) findViewById(R.id.cb_sun_afternoon);
		sundayAfternoonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sundayAfternoon = (b ? "周日下午" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
		sundayNightCheck = (CheckBox) findViewById(R.id.cb_sun_night);
		sundayNightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				sundayNight = (b ? "周日晚上" : "");
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			}
		});
	}

	private void saveWorkingTimes(){
		// Cleared first because the screen stays open after a failed post, and a second tap would
		// otherwise append another 21 entries.
		selectedTimes.clear();
		// The order is fixed, Monday to Sunday and morning to night, so the result follows the
		// week and not the order in which boxes were ticked.
		selectedTimes.add(mondayMorning);
		selectedTimes.add(mondayAfternoon);
		selectedTimes.add(mondayNight);
		selectedTimes.add(tuesdayMorning);
		selectedTimes.add(tuesdayAfternoon);
		selectedTimes.add(tuesdayNight);
		selectedTimes.add(wednesdayMorning);
		selectedTimes.add(wednesdayAfternoon);
		selectedTimes.add(wednesdayNight);
		selectedTimes.add(thursdayMorning);
		selectedTimes.add(thursdayAfternoon);
		selectedTimes.add(thursdayNight);
		selectedTimes.add(fridayMorning);
		selectedTimes.add(fridayAfternoon);
		selectedTimes.add(fridayNight);
		selectedTimes.add(saturdayMorning);
		selectedTimes.add(saturdayAfternoon);
		selectedTimes.add(saturdayNight);
		selectedTimes.add(sundayMorning);
		selectedTimes.add(sundayAfternoon);
		selectedTimes.add(sundayNight);
		// Keeps only entries that StringUtils.isEmpty does not flag. With just Tuesday night and
		// Monday afternoon ticked, finalTimes holds two labels, with Monday afternoon's first.
		ArrayList<String> finalTimes = new ArrayList<>();
		for (String thisTime : selectedTimes){
			if (!StringUtils.isEmpty(thisTime)){
				finalTimes.add(thisTime);
			}
		}
		// The personal-page path returns at once with no network call; an empty list is still
		// returned when nothing is ticked.
		if (fromPersonalPage){
			Intent goBackIntent = new Intent();
			goBackIntent.putStringArrayListExtra("resultList", finalTimes);
			setResult(RESULT_OK, goBackIntent);
			finish();
		} else{
			// On this path the screen stays open until onSaveResponse decides whether to close it.
			postWorkingTimes(finalTimes);
		}
	}

	/**
	 * resultCode 0 means a response arrived. The screen closes only when its ack is also 0; any
	 * other ack leaves it open and shows a failure message.
	 */
	private void onSaveResponse(int resultCode, String s, JSONObject jsonObject){
		// Any non-zero resultCode is treated as a network error, and the screen stays open so the
		// user can try again.
		if (resultCode == 0) {
			response = JSON.parseObject(s, LYHSetUserInfoResponse.class);
			// An ack of 0 shows the success toast and finishes without setResult. Any other ack
			// shows the failure toast and leaves the ticked slots as they are.
			if (response.responseStatus.ack == 0) {
				ToastUtils2.show(getApplicationContext(), "修改成功");
				finish();
			} else {
				ToastUtils2.show(getApplicationContext(), "修改失败");
			}
		} else {
			Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void postWorkingTimes(ArrayList<String> workingTimes) {
		LYHSetUserInfoRequest request = new LYHSetUserInfoRequest();
		// The request head comes from AppNavigator. Only workingTimes is filled on the basic info,
		// and actionType is fixed at 2.
		request.head = AppNavigator.getRequestHead(this);
		LYHUserBasicInfo basicInfo = new LYHUserBasicInfo();
		basicInfo.workingTimes = workingTimes;
		request.actionType = 2;
		request.basic = basicInfo;
		// The reply is handed to onSaveResponse, which closes the screen only on success.
		HttpsRequestUtils.postJson(request, (resultCode, s, jsonObject) -> onSaveResponse(resultCode, s, jsonObject));
	}

	@Override
	public void initView() {
		// Order matters: super runs first, then the layout is set, then the boxes are bound, since
		// the checkboxes can only be found after setContentView.
		super.initView();
		setContentView(R.layout.activity_consulting_time);
		bindCheckBoxes();
		// Created here rather than in a field initializer, and saveWorkingTimes calls clear on it,
		// so it must exist before any save.
		selectedTimes = new ArrayList<>();
	}

    @Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// super.onClick runs for every click; only the view with id tv_action starts a save.
		super.onClick(v);
        if (v.getId() == R.id.tv_action){
			saveWorkingTimes();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to false, which selects the server-post path.
		fromPersonalPage = getIntent().getBooleanExtra("personalPageJump", false);
		titleView.setText("我的门诊时间");
		// The action label differs between the return-to-caller mode and the post mode.
		actionView.setText(fromPersonalPage ? "完成" : "发布");
		actionView.setTextColor(getResources().getColor(R.color.red));
		// Sends action clicks to onClick, which saves only if this view's id is tv_action.
		actionView.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Only delegates to the base class; no state is released here.
		super.onDestroy();
	}


	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// Home closes without a result or a save. super.onOptionsItemSelected still runs and
			// its answer is returned.
			finish();
		}
		boolean handled = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return handled;
	}

	@Override
	public void onPause() {
		// Only delegates; unlike the name editor, no analytics page calls are made here.
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
