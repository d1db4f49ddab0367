/*
 * Shows a form for writing the title and body of a patient-education article and saves it through
 * a JSON POST. initView loads the layout, binds the views through findViews and reads the launch
 * intent's "action" int into actionType. onCreate uses titleView and actionView, so those views
 * must already be bound when its body runs. Tapping tv_action calls editDocumentRequest, which
 * checks the trimmed inputs, builds the request and posts it. On success it posts an EventBus
 * event and finishes; a session error posts SilenceLoginEvent; any other result shows a failure
 * toast.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEducationEvent;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class EditSickEducationActivity extends SimpleBaseActivity implements View.OnClickListener {

	private TextInputLayout usernameLayout;
	private EditText titleInput;
	private EditText contentInput;
	/**
	 * Hold the trimmed text captured by readInputs at the start of each request, not live field
	 * values.
	 */
	private String title, content;
	private Intent intent;
	/**
	 * Set from the "action" extra and left at 0 when the extra is absent; onClick sends a request
	 * only for 1 (edit) or 2 (create).
	 */
	private int actionType;
	private TextView titleView, actionView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("编写患教文章");
		titleView.setText("编写患教文章");
		actionView.setText("保存");
		actionView.setOnClickListener(this);
	}

	// 获取输入框信息
	private void readInputs() {
		// Trimming turns input made only of spaces into "", so the empty checks in
		// editDocumentRequest reject it.
		title = titleInput.getText().toString().trim();
		content = contentInput.getText().toString().trim();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same name so analytics can time this page.
		MobclickAgent.onPageStart("EditSickEducationActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("EditSickEducationActivity");
	}

	@Override
	public void initView() {
		super.initView();
		// Pan mode moves the window so the focused field stays visible above the keyboard instead
		// of resizing the layout.
		getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_create_suffer_article);
		findViews();
		intent = getIntent();

		if (intent.hasExtra("action")) {
			// The fallback 3 is used only if the extra exists but is not stored as an int.
			actionType = intent.getIntExtra("action", 3);
			switch (actionType) {
			default:
				break;
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	private void findViews() {
		usernameLayout = (TextInputLayout) findViewById(R.id.ti_username);
		titleInput = (EditText) findViewById(R.id.et_title);
		contentInput = (EditText) findViewById(R.id.et_content);
		titleView = (TextView) findViewById(R.id.tv_title);
		actionView = (TextView) findViewById(R.id.tv_action);
		actionView.setOnClickListener(this);
	}

	/**
	 * 知教文档编辑
	 * 
	 */
	public void editDocumentRequest(final int action) {
		readInputs();
		// The title is checked first, so when both fields are empty only the title toast shows and
		// no request is sent.
		if (StringUtils.isEmpty(title)) {
			ToastUtils2.show(EditSickEducationActivity.this, "标题为空");
			return;
		}
		if (StringUtils.isEmpty(content)) {
			ToastUtils2.show(EditSickEducationActivity.this, "内容为空");
			return;
		}
		LYHEditDocumentRequest editDocumentRequest = new LYHEditDocumentRequest();
		editDocumentRequest.actionType = action;
		LYHDocumentBasicInfo lyhDocumentInfoReq = new LYHDocumentBasicInfo();
		// The whole body goes out as the single element of the contents list.
		lyhDocumentInfoReq.contents = new ArrayList<String>();
		lyhDocumentInfoReq.contents.add(content);
		lyhDocumentInfoReq.title = title;
		editDocumentRequest.documentInfo = lyhDocumentInfoReq;
		editDocumentRequest.head = FunctionUtil
				.getRequestHead(EditSickEducationActivity.this);
		LogUtils.d("editDocumentRequest",
				JSON.toJSONString(editDocumentRequest));
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(AppConfig.requestUrl + editDocumentRequest.path)
				.content(JSON.toJSONString(editDocumentRequest))
				.build()
				.execute(
						new StringCallback() {
							@Override
							public void onError(Call call, Exception e, int id) {
								// A network failure only shows a toast; the activity stays open,
								// so the typed text is kept.
								ToastUtils2.show(EditSickEducationActivity.this, "网络异常,请稍后重试");
							}

							@Override
							public void onResponse(String response, int id) {
								LYHFollowDoctorResponse mAddSchedulProfilerResponse = JSON
										.parseObject(
												response,
												LYHFollowDoctorResponse.class);
								// ack 0 means success: the toast depends on the action, but the
								// event and finish happen for every action value.
								if (mAddSchedulProfilerResponse.responseStatus.ack.intValue() == 0) {
									if (mAddSchedulProfilerResponse.responseStatus.ack.intValue() == 0) {
										switch (action) {
										case 1:
											ToastUtils2.show(EditSickEducationActivity.this, "编辑成功");
											break;
										case 2:
											ToastUtils2.show(EditSickEducationActivity.this, "新建文章成功");
											FunctionUtil
													.setBuriedData(EditSickEducationActivity.this,
															1, 5, "点击发布患教文章", 1,
															"EditSickEducationActivity");
											break;
										case 3:
											ToastUtils2.show(EditSickEducationActivity.this, "删除成功成功");
											break;
										default:
											break;
										}
										EventBus.getDefault().post(new SufferEducationEvent());
										EditSickEducationActivity.this.finish();
									}
								} else if (mAddSchedulProfilerResponse.responseStatus.ack.intValue() == 1
										&& mAddSchedulProfilerResponse.responseStatus.errorcode.intValue() == 12) {
									// ack 1 with errorcode 12 shows no toast and leaves the editor
									// open; only the event is posted.
									EventBus.getDefault().post(new SilenceLoginEvent());
								} else {
									// Any other response gets a failure toast for actions 1 to 3;
									// other action values fail with no message.
									switch (action) {
									case 1:
										ToastUtils2.show(EditSickEducationActivity.this, "编辑失败,请检查输入字符");
										break;
									case 2:
										ToastUtils2.show(EditSickEducationActivity.this, "新建文章失败,请检查输入字符");
										break;
									case 3:
										ToastUtils2.show(EditSickEducationActivity.this, "删除成功失败,请检查输入字符");
										break;
									default:
										break;
									}
								}
							}
						});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_action:
			// With actionType 0 or any value other than 1 and 2, the tap sends no request.
			switch (actionType) {
			case 1:
				editDocumentRequest(1);
				break;
			case 2:
				editDocumentRequest(2);
				break;
			default:
				break;
			}
			// This analytics record is made on every tap, even when validation fails or no request
			// is sent; it uses different arguments from the record made after a successful create.
			FunctionUtil.setBuriedData(EditSickEducationActivity.this,
					1, 15, "点击发布患教文章",
					2, "EditSickEducationActivity");
			break;
		default:
			break;
		}
	}

}
