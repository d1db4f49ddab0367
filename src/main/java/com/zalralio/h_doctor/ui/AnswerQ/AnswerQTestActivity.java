/*
 * Hosts a web page in the swipe-web base activity, with an address built from three optional
 * intent extras. onCreate sets a fixed title, shares the title view with the web client, reads
 * itemId, actionType and pageType, then asks AppNavigator for base address 77 through a callback.
 * The callback appends the extras and a trailing 0, passes the result through
 * HandleUrl.refactorUrl with the launch intent, and loads it into the inherited webView.
 */
package com.zalralio.h_doctor.ui.AnswerQ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.ui.base.SwipeWeb2Activity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.HandleUrl;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class AnswerQTestActivity extends SwipeWeb2Activity {
	private String itemId;
	private String actionType;
	private String pageType;
	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_mytask);
		 // The progress bar is looked up only after setContentView, because the lookup needs this
		 // layout.
		 progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
	}
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId()==R.id.iv_close_allweb){
			// The activity closes only when alertDialogForExit returns false; a true result leaves
			// it open.
			if(!alertDialogForExit()){
				finish();
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("答题中心");
		webViewClient.titleView=titleView;
		Intent intent=getIntent();
		if(intent.hasExtra("itemId"))
			itemId=intent.getStringExtra("itemId");
		if(intent.hasExtra("actionType"))
			actionType=intent.getStringExtra("actionType");
		if(intent.hasExtra("pageType"))
			pageType=intent.getStringExtra("pageType");
		AppNavigator.jumpWebDestPage(this, 77,new AppNavigator.UrlCallback() {

			@Override
			public void getUrl(String url) {
				// A missing extra stays null and is appended as the text null: with base "u/",
				// itemId "7", no actionType and pageType "p", the address becomes "u/7/null/p/0".
				String newUrl=url+itemId+"/"+actionType+"/"+pageType+"/0";
				AppNavigator.doWebLoadUrl(webView, HandleUrl.refactorUrl(newUrl,getIntent()));
			}
		});
	}
}
