/*
 * Collects a drug correction report, made of the drug name, the report text and an optional email,
 * and posts it to the feedback API. initViews fills in the saved name and phone and keeps a count
 * of remaining characters, initData takes the title and docId from the launching Intent, and
 * onClick sends each tap to back, send or showing the contact fields. submitAdvice checks the
 * input, builds the request and subscribes on the io scheduler with results on the main thread.
 * Each subscription's Disposable is stored in disposables and disposed of in onDestroy.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHDocumentFeedbackRequest;
import com.zalralio.h_doctor.models.LYHDocumentFeedbackResponse;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.ConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

@Deprecated
public class MedicineCorrectionActivity extends BaseAcitivty {

	private LinearLayout submitButton;
	private EditText opinionInput;
	private ImageView backButton;
	private TextView sendButton;
	private TextView getFeedButton;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText emailInput;
	private TextView wantFeedButton;
	private EditText titleInput;
	private TextView remainNumText;
	/**
	 * Stays 0 when the launching Intent has no "docId" extra.
	 */
	private int docId;
	private ConfirmDialog loadingDialog = null;
	/**
	 * Filled in onSubscribe and emptied by disposal in onDestroy, so a response that arrives after
	 * the screen is destroyed does not reach the observer.
	 */
	private List<Disposable> disposables = new ArrayList<>();

	@Override
	public int getContentView() {
		return R.layout.activity_medicine_correction;
	}

	@Override
	public void initViews() {
		submitButton = findView(R.id.submit);
		opinionInput = findView(R.id.et_you_opinion);
		backButton = findView(R.id.im_back);
		sendButton = findView(R.id.tv_send);
		getFeedButton = findView(R.id.tv_get_feed);
		nameInput = findView(R.id.et_name);
		phoneInput = findView(R.id.et_phone);
		emailInput = findView(R.id.et_email);
		wantFeedButton = findView(R.id.tv_want_feed);
		titleInput = (EditText) findViewById(R.id.et_title);
		remainNumText = (TextView) findViewById(R.id.tv_remain_num);
		// getParam returns Object, so the values are cast; with the "" default, missing keys leave
		// the fields blank.
		String name = (String) SharedPreferencesUtil.getParam(this, "name", "");
		String mobile = (String) SharedPreferencesUtil.getParam(this, "mobile", "");
		if (!name.equals("")) {
			nameInput.setText(name);
		}
		if (!mobile.equals("")) {
			phoneInput.setText(mobile);
		}

		opinionInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Remaining count is 140 minus the current length; 25 characters show "剩余115字".
				// Nothing here clamps the value, so 150 characters would show -10.
				int currentNum = opinionInput.getText().length();
				remainNumText.setText("剩余" + (140 - currentNum) + "字");
			}
		});
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Fills in the drug name from the caller, and the user can still edit it.
		if (intent.hasExtra("title")) {
			String title = intent.getStringExtra("title");
			titleInput.setText(title);
		}
		if (intent.hasExtra("docId")) {
			docId = intent.getIntExtra("docId", 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (Disposable disposable : disposables) {
			disposable.dispose();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Each branch logs its own buried-point label. The Sensors click tracking after the switch
		// runs for every tap, including ids that have no case here.
		switch (v.getId()) {
			case R.id.im_back:
				onBackPressed();
				String buriedPoint = "药品纠错点击返回";
				AppNavigator.setBuriedData(this, 1, 2, buriedPoint, 4, "MedicineCorrectionActivity");
				break;
			case R.id.tv_send:
				buriedPoint = "药品纠错点击发送";
				AppNavigator.setBuriedData(this, 1, 4, buriedPoint, 4, "MedicineCorrectionActivity");
				submitAdvice();
				break;
			case R.id.tv_want_feed:
				wantFeedButton.setVisibility(View.GONE);
				nameInput.setVisibility(View.VISIBLE);
				phoneInput.setVisibility(View.VISIBLE);
				emailInput.setVisibility(View.VISIBLE);
				// Fills in the saved mobile number only when a saved name exists; "" + str turns
				// the Object into text.
				if (!SharedPreferencesUtil.getParam(this, "name", "").equals("")) {
					Object str = SharedPreferencesUtil.getParam(this, "mobile", "");
					phoneInput.setText("" + str);
				}
				buriedPoint = "药品纠错点击想要获取的反馈";
				AppNavigator.setBuriedData(this, 1, 1, buriedPoint, 4, "MedicineCorrectionActivity");
				break;

		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void initListeners() {
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		getFeedButton.setOnClickListener(this);
		wantFeedButton.setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MedicineCorrectionActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MedicineCorrectionActivity");
	}

	/*
	 * 提交意见
	 */
	public void submitAdvice() {
		String opinion = opinionInput.getText().toString();
		String title = titleInput.getText().toString();
		// The text is checked before the title, so when both are empty only the content prompt
		// appears.
		if (StringUtils.isEmpty(opinion)) {
			ToastUtils2.show(this, "请填写内容");
			return;
		}
		if (StringUtils.isEmpty(title)) {
			ToastUtils2.show(this, "请填写药品名称");
			return;
		}
		LYHDocumentFeedbackRequest request = new LYHDocumentFeedbackRequest();
		request.head = AppNavigator.getHead();
		request.content = opinion;
		// The email is sent only when StringUtils.isEmail accepts it; otherwise it is left out
		// with no message.
		if (StringUtils.isEmail(emailInput.getText().toString())) {
			request.email = emailInput.getText().toString();
		}
		request.docId = docId;

		// The request runs on the io scheduler, and the results come back on the main thread,
		// where the toast and finish are called.
		RetrofitClient.getApiService().getDocumentFeedback(request).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LYHDocumentFeedbackResponse>() {

			@Override
			public void onError(Throwable throwable) {
				// Any error keeps the form and what the user typed, so they can send again.
				ToastUtils2.show(MedicineCorrectionActivity.this, "提交失败，请检查网络后重试");
			}

			@Override
			public void onComplete() {

			}

			@Override
			public void onSubscribe(Disposable disposable) {
				disposables.add(disposable);
			}

			@Override
			public void onNext(LYHDocumentFeedbackResponse response) {
				// An ack of 0 means success: thank the user and close. Any other ack leaves the form
				// open with no message; an error leaves it open with a retry prompt.
				if (response.responseStatus.ack == 0) {
					ToastUtils2.show(MedicineCorrectionActivity.this, "感谢您的宝贵意见");
					finish();
				}
			}
		});

	}
}
