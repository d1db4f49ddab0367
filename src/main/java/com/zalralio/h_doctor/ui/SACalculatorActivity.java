/*
 * Computes a body surface area figure from height and weight, using one linear formula per gender
 * chosen by a radio group. Two text watchers keep the calculate button's activated and clickable
 * state in step with whether both fields have text. A tap on the button parses both values, writes
 * the result and hides the keyboard, and a tap on the outer container also hides the keyboard.
 * isMale starts true in onCreate and changes only through the radio group.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

@Deprecated
public class SACalculatorActivity extends SimpleBaseActivity implements View.OnClickListener{

	private RadioGroup genderGroup;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	private EditText heightInput;
	private EditText weightInput;
	private TextView resultView;
	private Button calculateButton;
	private String heightText;
	private String weightText;
	private boolean isMale;
	private LinearLayout container;
	/**
	 * Obtained in onCreate; onClick reads it on every click.
	 */
	InputMethodManager inputMethodManager ;

	private void bindViews(){
		container = (LinearLayout) findViewById(R.id.ll_container);
		container.setOnClickListener(this);
		genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
		maleButton = (RadioButton) findViewById(R.id.rb_male);
		femaleButton = (RadioButton) findViewById(R.id.rb_female);
		heightInput = (EditText) findViewById(R.id.et_height);
		weightInput = (EditText) findViewById(R.id.et_weight);
		resultView = (TextView) findViewById(R.id.tv_result);
		calculateButton = (Button) findViewById(R.id.btn_calculate);

		// Any checked id other than the male button, including -1 from a cleared group, selects
		// the female formula.
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@SensorsDataInstrumented
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId==R.id.rb_male){
					isMale=true;
				}else{
					isMale=false;
				}
				SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);
			}
		});
		heightInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Both fields are reread on each edit because each watcher must judge the pair,
				// not just its own field.
				heightText=heightInput.getText().toString().trim();
				weightText=weightInput.getText().toString().trim();
				if (StringUtils.isEmpty(heightText)||StringUtils.isEmpty(weightText)){
					calculateButton.setActivated(false);
					calculateButton.setClickable(false);
				}else{
					calculateButton.setActivated(true);
					calculateButton.setClickable(true);
				}
			}
		});
		weightInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				heightText=heightInput.getText().toString().trim();
				weightText=weightInput.getText().toString().trim();
				if (StringUtils.isEmpty(heightText)||StringUtils.isEmpty(weightText)){
					// Text colour changes only in this watcher; edits to height switch activation
					// and clickability alone.
					calculateButton.setTextColor(getResources().getColor(R.color.black));
					calculateButton.setActivated(false);
					calculateButton.setClickable(false);
				}else{
					calculateButton.setTextColor(getResources().getColor(R.color.white));
					calculateButton.setActivated(true);
					calculateButton.setClickable(true);
				}
			}
		});

		// setOnClickListener makes the button clickable again. Until a field is edited, the button
		// therefore takes taps even with empty inputs, which is why onClick repeats the empty
		// check.
		calculateButton.setOnClickListener(this);
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_calculator);
		bindViews();
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		// Read once before the switch and reused by both branches.
		boolean isOpen = inputMethodManager.isActive();

		switch (v.getId()) {
		case R.id.ll_container:
			if (isOpen) {
				inputMethodManager.hideSoftInputFromWindow(container
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		case R.id.btn_calculate:
			heightText = heightInput.getText().toString().trim();
			weightText = weightInput.getText().toString().trim();
			// Each early return calls the tracker itself, because the call at the end of the
			// method is skipped.
			if (StringUtils.isEmpty(heightText)
					|| StringUtils.isEmpty(weightText)) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			float height;
			float weight;
			try {
				height = Float.parseFloat(heightText);
				weight = Float.parseFloat(weightText);
			} catch (NumberFormatException e) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
			if (isMale) {
				// Male: 0.0057·height + 0.0121·weight + 0.08882. For example, 170 and 60 give
				// 0.969 + 0.726 + 0.08882 = 1.78382. The result is printed unrounded. Text that is
				// not a number is rejected above before either formula runs.
				Double xx = height * 0.0057
						+ weight * 0.0121
						+ 0.08882;
				resultView.setText(xx + "");
			} else {
				// Female: 0.0073·height + 0.0127·weight − 0.2106. For example, 160 and 50 give
				// 1.168 + 0.635 − 0.2106 = 1.5924. The float inputs widen to double when
				// multiplied by the double constants, so Double's string form may show extra
				// digits.
				Double yy = height * 0.0073
						+ weight * 0.0127
						- 0.2106;
				resultView.setText(yy + "");
			}
			if (isOpen) {
				inputMethodManager.hideSoftInputFromWindow(container
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// Logs a usage event only after a successful calculation, since empty or unparsable
			// input returns earlier.
			AppNavigator.setBuriedData(this, 1, 1, "体表面积计算器计算", 1,
					"SACalculatorActivity");
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("体表面积计算器");
	    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    // The male formula is used until the radio group reports another choice.
	    isMale=true;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SACalculatorActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SACalculatorActivity");
	}

}
