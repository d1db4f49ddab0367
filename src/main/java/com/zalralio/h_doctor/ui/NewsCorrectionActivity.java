/*
 * Screen for sending a correction about a drug document. initViews binds the widgets, pre-fills
 * name and phone from shared preferences and keeps a remaining-character label up to date;
 * initData shows the title and stores docId from the launching intent. onClick sends the form,
 * goes back or reveals the contact fields. submitAdvice checks the input, posts a feedback request
 * off the main thread and closes the screen on success, while onDestroy disposes every
 * subscription it started.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

/**
 * Marked deprecated, but still a full screen built from the layout that getContentView returns.
 */
@Deprecated
public class NewsCorrectionActivity extends BaseAcitivty{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	private LinearLayout submitLayout;
	private EditText opinionInput;
	private ImageView backButton;
	private TextView sendView;
	private TextView getFeedView;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText emailInput;
	private TextView wantFeedView;
	private ConfirmDialog dialog = null;
	private String title;
	private EditText titleInput;
	private TextView remainNumView;
	/**
	 * Filled in onSubscribe and emptied by dispose in onDestroy, so a pending request cannot call
	 * back into a destroyed screen.
	 */
	private List<Disposable> disposables = new ArrayList<>();
	/**
	 * Stays 0 when the intent carries no docId extra, and that 0 is what gets sent.
	 */
	private int docId;

	@Override
	public void initViews() {
		submitLayout = (LinearLayout) findView(R.id.submit);
		opinionInput = (EditText) findView(R.id.et_you_opinion);
		backButton = (ImageView) findView(R.id.im_back);
		sendView = (TextView) findView(R.id.tv_send);
		getFeedView = (TextView) findView(R.id.tv_get_feed);
		nameInput = (EditText) findView(R.id.et_name);
		phoneInput = (EditText) findView(R.id.et_phone);
		emailInput = (EditText) findView(R.id.et_email);
		wantFeedView = (TextView) findView(R.id.tv_want_feed);
		titleInput = (EditText) findViewById(R.id.et_title);
		// Keeps the title on one line and ends it with an ellipsis when it is too wide.
		titleInput.setSingleLine(true);
		titleInput.setEllipsize(TextUtils.TruncateAt.END);
		titleInput.setLines(1);
		remainNumView = (TextView) findViewById(R.id.tv_remain_num);
		// The default "" means a missing preference leaves the field empty rather than null.
		String nameText = (String) SharedPreferencesUtil.getParam(this,"name","");
		String phoneText = (String) SharedPreferencesUtil.getParam(this,"mobile","");
		if(nameText.equals("")) {

		}else{
			nameInput.setText(nameText);
		}
		if(phoneText.equals("")) {

		}else{
			phoneInput.setText(phoneText);
		}
		opinionInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The label counts down from 140 and only reports the count; with 100 characters
				// typed it reads 剩余40字.
				int number = opinionInput.getText().length();
				remainNumView.setText("剩余" + (140 - number) + "字");

			}
		});
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if(intent.hasExtra("title")) {
			titleInput.setText(intent.getStringExtra("title"));
			// A title longer than 15 characters is cut to its first 12 plus "...", so a
			// 20-character title is shown as 15 characters, while one of exactly 15 is kept whole.
			title = intent.getStringExtra("title");
			String finalTitle = title;
			if(title.length()>15) {
				finalTitle = title.substring(0,12) + "...";
			}
			titleInput.setSingleLine(true);
			titleInput.setEllipsize(TextUtils.TruncateAt.END);
			titleInput.setLines(1);
			titleInput.setText(finalTitle+"");
		}
		if(intent.hasExtra("docId")) {
			// Defaults to 0 when the extra is present but holds no int.
			docId = intent.getIntExtra("docId", 0);
		}
	}




	@Override
	protected void initListeners() {
		submitLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sendView.setOnClickListener(this);
		getFeedView.setOnClickListener(this);
		wantFeedView.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Only three ids are handled here; clicks on submit or tv_get_feed fall through to
		// tracking alone.
		switch (v.getId()) {
			case R.id.tv_send:
				AppNavigator.setBuriedData(this,1, 4, "药品纠错点击发送", 4,"NewsCorrectionActivity");
				submitAdvice();
				break;
			case R.id.im_back:
				onBackPressed();
				AppNavigator.setBuriedData(this,1, 2, "药品纠错点击返回", 4,"NewsCorrectionActivity");
				break;

			case R.id.tv_want_feed:
				// Hides the prompt and shows the three contact fields in its place.
				wantFeedView.setVisibility(View.GONE);
				nameInput.setVisibility(View.VISIBLE);
				phoneInput.setVisibility(View.VISIBLE);
				emailInput.setVisibility(View.VISIBLE);
				Object nameText = SharedPreferencesUtil.getParam(this,"name","");
				// The phone is filled again only when a name is stored; with no name the field is
				// left as it is.
				if(nameText.equals("")) {
				}else{
					Object phoneText = SharedPreferencesUtil.getParam(this,"mobile","");
					phoneInput.setText(phoneText+"");
				}
				AppNavigator.setBuriedData(this,1, 1, "药品纠错点击想要获取的反馈", 4,"NewsCorrectionActivity");
				break;
		}
		// Runs after every click, handled or not, so each tap is reported once.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * 用于友盟统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewsCorrectionActivity"); //统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NewsCorrectionActivity");
	}

	@Override
	public int getContentView() {
		return R.layout.activity_news_correction;
	}



	/**
	 * 意见提交
	 */
	public void submitAdvice() {
		String content = opinionInput.getText().toString();
		// This checks the text in titleInput, so a name typed into the box is accepted.
		String title = titleInput.getText().toString();
		// Content is checked before the title, so when both are empty only the content prompt is
		// shown.
		if(StringUtils.isEmpty(content)) {
			ToastUtils2.show(this,"请填写内容");
			return;
		}
		if(StringUtils.isEmpty(title)) {
			ToastUtils2.show(this,"请填写药品名称");
			return;
		}
		LYHDocumentFeedbackRequest request = new LYHDocumentFeedbackRequest();
		request.head = AppNavigator.getHead();
		request.content = content;
		// An address that fails isEmail is left out of the request instead of stopping the send.
		if(StringUtils.isEmail(emailInput.getText().toString())) {
			request.email = emailInput.getText().toString();
		}
		//纠错有值
		request.docType  = 1;
		// Ties the correction to the document the screen was opened for.
		request.docId = docId;
		// The call runs on the io scheduler and its result is delivered on the main thread, where
		// the toasts and finish must run.
		RetrofitClient.getApiService().getDocumentFeedback(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LYHDocumentFeedbackResponse>() {
					@Override
					public void onSubscribe(Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onNext(LYHDocumentFeedbackResponse value) {
						// Only ack 0 shows thanks and closes the screen; any other ack leaves it
						// open with no message.
						if(value.responseStatus.ack==0) {
							ToastUtils2.show(NewsCorrectionActivity.this,"感谢您的宝贵意见");
							finish();
						}
					}

					@Override
					public void onError(Throwable e) {
						// Any failure, including a network error, shows the retry prompt and keeps
						// the typed text.
						ToastUtils2.show(NewsCorrectionActivity.this,"提交失败，请检查网络后重试");
					}

					@Override
					public void onComplete() {

					}
				});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels each request started by submitAdvice, including ones that are already done.
		for(Disposable disposable : disposables) {
			disposable.dispose();
		}
	}


}
