/*
 * Screen with a unit name field and a confirm button. getContentView picks the layout, initViews
 * finds the two views and initListeners wires the click, while Umeng page and session tracking run
 * between onResume and onPause.
 */
package com.zalralio.h_doctor.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.umeng.analytics.MobclickAgent;

public class SetUnitActivity extends BaseAcitivty {
	private Button confirmButton;
	private EditText unitNameInput;

	@Override
	public int getContentView() {
		return R.layout.activit_unit;
	}

	@Override
	protected void initViews() {
		confirmButton = (Button) findViewById(R.id.confrim_button);
		unitNameInput = (EditText) findViewById(R.id.unit_name);
	}

	@Override
	protected void initListeners() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the same page name as onPageEnd in onPause, so the page start and end pair up.
		MobclickAgent.onPageStart("SetUntilActivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SetUntilActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View view) {
		// Only the confirm button id is handled; other clicks do nothing.
		if (R.id.confrim_button == view.getId()) {//编辑所在机构
            if (!TextUtils.isEmpty(unitNameInput.getText().toString())) {

            }

        }
	}

	@Override
	protected void initData() {
	}
}
