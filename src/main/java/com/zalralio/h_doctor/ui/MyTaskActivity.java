/*
 * Shows the task web page: `onCreate` sets the title, then resolves page code 66 through
 * `AppNavigator.jumpWebDestPage` and loads the returned URL into the web view unchanged.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.AppNavigator;

import net.milazo.app.R;

public class MyTaskActivity extends SwipeWeb2Activity {

	/**
	 * The URL arrives through the callback, and the page load happens only there.
	 */
	private void getUrl(){
		AppNavigator.jumpWebDestPage(this, 66, new AppNavigator.UrlCallback() {
			@Override
			public void getUrl(String u) {
				AppNavigator.doWebLoadUrl(webView, u);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleView.setText("我的任务");
		webViewClient.titleView = titleView;

		getUrl();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_mytask);

		progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){

		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
