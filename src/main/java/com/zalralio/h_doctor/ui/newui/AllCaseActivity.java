/*
 * Shows the case list in a web view whose address comes from client config items of type 18. The
 * items stored by PreferenceStore are searched first. A client-config request is posted only when
 * that stored list is null or empty, and the same type-18 search then runs over the response. If
 * the response has no type-18 item, a fixed case-list page under AppConfig.dveUrl is loaded
 * instead. The other lifecycle, click and share overrides only delegate to the superclass; onClick
 * also reports the click to the analytics helper.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import android.view.View;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 病例列表
 */
public class AllCaseActivity extends SwipeWebActivity {

	private NumberProgressBar progressBar4;

	/**
	 * Holds the address of the last type-18 item found. getUrl reads it after its loop to decide
	 * whether the fallback page is needed.
	 */
	private String webUrl;

	/**
	 * Needs the webView from the superclass to be ready, because the callback loads pages into it
	 * directly.
	 */
	public void getUrl() {
		LYHRequest req = new LYHGetClientConfigRequest();
		req.head = AppNavigator.getHead(this);
		HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String errorMessage, JSONObject object) {
				if (code == 0) {
					// The response JSON is parsed from the string argument named errorMessage; the
					// JSONObject argument is not read.
					LYHGetClientConfigResponse simprsp = JSON.parseObject(errorMessage, LYHGetClientConfigResponse.class);
					if (simprsp.responseStatus.ack == 0 && simprsp.items.size() > 0) {
						// Every type-18 item loads its page in turn. With two such items, the
						// second one ends up both in webUrl and on screen.
						for (LYHClientConfigItem item : simprsp.items) {
							if (item.type == 18) {
								webUrl = item.vstr;
								AppNavigator.doWebLoadUrl(webView, webUrl);
							}
						}

						// Reached only when ack is 0 and the item list is non-empty. On a nonzero
						// code or ack, nothing is loaded.
						if (StringUtils.isEmpty(webUrl))
							AppNavigator.doWebLoadUrl(webView, AppConfig.dveUrl + "caselist.html?s=app");
					}
				}
			}
		});
	}

	@Override
	public void hShare() {
		super.hShare();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_all_casee);
		progressBar        = (NumberProgressBar) findViewById(R.id.progressbar);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);


		titleView.setText("病例");
		shareButton.setVisibility(View.GONE);


		List<LYHClientConfigItem> items = PreferenceStore.getUrl();
		// With a non-empty stored list that has no type-18 item, no page is loaded and no request
		// is made.
		if (items != null && items.size() > 0) {
			for (LYHClientConfigItem item : items) {
				if (item.type == 18) {
					webUrl = item.vstr;
					AppNavigator.doWebLoadUrl(webView, webUrl);
				}
			}
		} else {
			// The network lookup is used only when nothing is stored.
			getUrl();
		}



		goBackButton.setVisibility(View.GONE);
		collectionButton.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onEventMainThread(BaseItemBean event) {
		super.onEventMainThread(event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
	public void showShare(ShareModel item) {
		super.showShare(item);
	}

}
