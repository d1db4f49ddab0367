/*
 * Lists newly registered patients (list action type 4) with paging and load-more. `initView`
 * builds the list and requests page 0. `handleListResult` appends each successful page and
 * advances `pageIndex`, and load-more asks for another page only when the last response was a full
 * page. `onCreate` sets the title and posts a message-status request whose response is ignored.
 * Page start and end are reported to `MobclickAgent` on resume and pause.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FollowDoctorAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.models.LYHGetPatientListRequest;
import com.zalralio.h_doctor.models.LYHGetPatientListResponse;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHPatientListFilter;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

public class NewPatientsActivity extends SimpleBaseActivity {
	private CoordinatorLayout rootLayout;
	private Toolbar toolbar2;
	private AppBarLayout appBarLayout;
	private LinearLayoutManager layoutManager;
	private SuperRecyclerView patientList;
	private FollowDoctorAdapter patientAdapter;
	private ArrayList<LYHPatientBasicInfo> patients;
	/**
	 * Next page to request; it rises only on an ack-0 response and goes back to 0 when load-more
	 * sees a short page.
	 */
	private int pageIndex;
	private int pageSize = 40;
	/**
	 * Last parsed list response; load-more reads its item count.
	 */
	private LYHGetPatientListResponse patientListResponse;

	@Override
	public void initView() {
		super.initView();

		setContentView(R.layout.activity_new_suffer_notification);

		patients = new ArrayList<>();
		pageIndex = 0;

		rootLayout = ((CoordinatorLayout)findViewById(R.id.main_content));
		appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
		patientList = (SuperRecyclerView) findViewById(R.id.rv_new_suffers);
		layoutManager = new LinearLayoutManager(this);
		patientList.setLayoutManager(layoutManager);
		patientAdapter = new FollowDoctorAdapter(patients,this);
		patientList.setAdapter(patientAdapter);
		// The first request goes out with `pageIndex` 0.
		this.getPatientListRequest(4);
		patientList.setOnMoreListener(new OnMoreListener() {
			@Override
			public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
				// Runs one second after the list asks for more.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						if (patientListResponse == null) {
							patientList.hideMoreProgress();
							return;
						}

						if (patientListResponse.items == null) {
							patientList.hideMoreProgress();
							return;
						}

						int size = patientListResponse.items.size();
						patientList.hideMoreProgress();
						// A full page of 40 requests the next page, whose index `handleListResult`
						// has already advanced: after page 0 it fetches page 1. A shorter page
						// sends no request and resets `pageIndex` to 0.
						if (size == pageSize) {
							patientList.hideMoreProgress();
							NewPatientsActivity.this.getPatientListRequest(4);
						} else {
							pageIndex = 0;
						}
					}
				}, 1000);
			}
		});
	}

	// The response of the message status request is not used.
	private static void ignoreResult(int statusCode, String res, JSONObject response){
	}

	/**
	 * Posts a message-status request with action type 2 and `clearQueryTime` 1; `ignoreResult`
	 * discards the response.
	 */
	private void loadMessageStatus(){
		LYHMyMessageStatusRequest r = new LYHMyMessageStatusRequest();
		r.actionType = 2;
		r.clearQueryTime = 1;
		r.head = AppNavigator.getRequestHead(this);

		HttpsRequestUtils.postJson(r, NewPatientsActivity::ignoreResult);
	}

	/**
	 * On status 0 with ack 0 it advances `pageIndex`, hides the progress view, posts a
	 * `SufferEvent` and appends the items; null or empty items leave the list unchanged. Error
	 * code 12 posts a `SilenceLoginEvent` instead.
	 */
	private void handleListResult(int statusCode, String res, JSONObject response){
		if (statusCode == 0) {
			patientListResponse = JSON.parseObject(res, LYHGetPatientListResponse.class);
			if (patientListResponse.responseStatus.ack == 0) {
				++pageIndex;
				patientList.hideProgress();
				/**刷新事件*/
				SufferEvent event = new SufferEvent();
				EventBus.getDefault().post(event);

				ArrayList<LYHPatientBasicInfo> list = (ArrayList<LYHPatientBasicInfo>) patientListResponse.items;
				if (list != null && list.size() > 0) {
					// Pages are only appended here and never cleared, so the list accumulates
					// across loads.
					patients.addAll(list);
					patientAdapter.notifyDataSetChanged();
				}
			}
			else if (patientListResponse.responseStatus.ack != 0 && patientListResponse.responseStatus.errorcode == 12) {
				EventBus.getDefault().post(new SilenceLoginEvent());
			}
		}
	}

	/**
	 * Sends the current `pageIndex` and `pageSize` without changing them; only the result handler
	 * moves the page.
	 */
	public void getPatientListRequest(int action) {
		LYHGetPatientListRequest r = new LYHGetPatientListRequest();
		r.actionType = action;

		LYHPatientListFilter filter = new LYHPatientListFilter();
		filter.pageIdx = pageIndex;
		filter.pageSize = pageSize;

		r.head = AppNavigator.getRequestHead(this);
		r.filter = filter;

		HttpsRequestUtils.postJson(r, this::handleListResult);
	}



	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		// The title goes on the support action bar.
		actionBar.setTitle("患者报到");

		loadMessageStatus();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with `onPageStart` in `onResume` under the same page name.
		MobclickAgent.onPageEnd("NewPatientsActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewPatientsActivity");
	}
}
