/*
 * Opens the task web page for the doctor whose `docId` arrives in the intent. `onCreate` reads
 * `docId` and an optional login flag, each as a string extra first and an int extra second. It
 * then asks `AppNavigator.jumpWebDestPage` for the base URL of page code 67 and loads that URL
 * with the values appended as path segments.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;

import net.milazo.app.R;

@Deprecated
public class MyTask4LimitActivity extends SwipeWebActivity {

	private int docId;
	private int loginFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleView.setText("我的任务");
		webViewClient.titleView = titleView;

		Intent intent = getIntent();
		if(intent.hasExtra("docId")){
			try {
				// The string extra is trimmed and parsed; if it is missing or not numeric, the
				// exception falls back to the int extra, defaulting to 0.
				docId = Integer.parseInt(intent.getStringExtra("docId").trim());
			}catch (Exception e){
				docId = intent.getIntExtra("docId",0);
			}
			if(intent.hasExtra("login")){
				try {
					loginFlag = Integer.parseInt(getIntent().getStringExtra("login").trim());
				}catch (Exception e){
					loginFlag = intent.getIntExtra("login",0);
				}
			}
			// Without a `docId` extra no page is loaded.
			getUrl();
		}
	}

	private void getUrl(){
		AppNavigator.jumpWebDestPage(this, 67, new AppNavigator.UrlCallback() {
			@Override
			public void getUrl(String u) {
				// A flag of 0 (absent or unreadable) drops the last segment; with base `u`,
				// `docId` 7 and flag 1 the URL is `u/7/1`.
				if(loginFlag != 0){
					AppNavigator.doWebLoadUrl(webView, u + "/" + docId + "/" + loginFlag);
				}else {
					AppNavigator.doWebLoadUrl(webView, u + "/" + docId);
				}
			}
		});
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
}
