/*
 * Shows a paged list of doctors from a follow-list request whose action type, direction and doctor
 * id come from the launching intent. initView sets the layout, resets paging to page 0 of size 20,
 * reads the extras, attaches an adapter built on the doctors list, sends the first request and
 * registers a load-more listener. Each successful non-empty reply is appended to doctors and
 * advances pageIndex, and the latest successful reply is kept in response, which lets load-more
 * ask for the next page only after a full page.
 */
package com.zalralio.h_doctor.ui.connections;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.DoctorAttentionAdapter;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDoctorBasicInfo;
import com.zalralio.h_doctor.models.LYHFollowListRequest;
import com.zalralio.h_doctor.models.LYHFollowListResponse;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserAttentionActivity extends SimpleBaseActivity {


	private SuperRecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private DoctorAttentionAdapter adapter;
	private List<LYHDoctorBasicInfo> doctors;
	private int pageIndex,
			pageSize;
	private LYHFollowListResponse response;
	private int actionType,
			direction,
			doctorId;

	// Extras may arrive either as ints or as numeric strings
	private void readIntentExtras() {
		Intent intent = getIntent();
		// An int extra of 0 counts as not given, so the same key is read again as a string and
		// parsed when it holds one. Keys that are absent leave the field at 0.
		if (intent.hasExtra("actionType")) {
			actionType = intent.getIntExtra("actionType", 0);
			// For example, a string extra "42" makes getIntExtra return 0, so the string is parsed
			// to 42; non-numeric text makes parseInt throw NumberFormatException.
			if (actionType == 0 && intent.getStringExtra("actionType") != null) {
				actionType = Integer.parseInt(intent.getStringExtra("actionType"));
			}
		}
		if (intent.hasExtra("direction")) {
			direction = intent.getIntExtra("direction", 0);
			if (direction == 0 && intent.getStringExtra("direction") != null) {
				direction = Integer.parseInt(intent.getStringExtra("direction"));
			}
		}
		if (intent.hasExtra("doctorId")) {
			doctorId = intent.getIntExtra("doctorId", 0);
			if (doctorId == 0 && intent.getStringExtra("doctorId") != null) {
				doctorId = Integer.parseInt(intent.getStringExtra("doctorId"));
			}
		}
	}

	/**
	 * Builds the request from the current paging and extras fields and posts it as JSON to
	 * AppConfig.requestUrl plus the request's path; the result is handled only in the callback.
	 */
	public void getFollowers() {
		LYHFollowListRequest request = new LYHFollowListRequest();
		request.head = AppNavigator.getRequestHead(this);

		request.actionType = actionType;
		request.direction = direction;
		request.doctorId = doctorId;

		LYHCommonFilter filter = new LYHCommonFilter();
		filter.pageIdx = pageIndex;
		filter.pageSize = pageSize;

		request.filter = filter;

		LogUtils.d("getFollowers", JSON.toJSONString(request));
		OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// pageIndex is left unchanged on failure, so a later request asks for the same
				// page again.
				LogUtils.d("getSearchRequestError", "出错了");
				recyclerView.hideMoreProgress();
			}

			@Override
			public void onResponse(String response, int id) {
				// A successful reply is kept in a field because onMoreAsked uses it to decide whether
				// another page exists.
				LYHFollowListResponse reply = JSON.parseObject(response, LYHFollowListResponse.class);
				// The spinner is hidden for every parsed reply, before its status is checked.
				recyclerView.hideMoreProgress();
				LogUtils.d("getFollowers", response);
				// An ack other than 0 keeps the previous response, so if that earlier page was
				// full, load-more retries the same pageIndex.
				if (reply.responseStatus.ack == 0) {
					UserAttentionActivity.this.response = reply;
					if (UserAttentionActivity.this.response.doctorList != null && UserAttentionActivity.this.response.doctorList.size() > 0) {
						// With pageSize 20, a reply of 20 doctors moves pageIndex from 0 to 1 and
						// allows another load; a later reply of 7 moves it to 2 and stops loading.
						// An empty reply leaves pageIndex unchanged.
						pageIndex++;
						doctors.addAll(UserAttentionActivity.this.response.doctorList);
						recyclerView.getAdapter().notifyDataSetChanged();
					}
				}
			}
		});

	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_doctor_attention);
		pageIndex = 0;
		pageSize = 20;
		// Extras are read before the first request so that it carries them.
		readIntentExtras();
		recyclerView = (SuperRecyclerView) findViewById(R.id.rv_attends);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// The list is created before the adapter is built on it; later pages are appended to this
		// field before notifyDataSetChanged.
		doctors = new ArrayList<>();
		adapter = new DoctorAttentionAdapter(this, doctors);
		recyclerView.setAdapter(adapter);

		getFollowers();
		recyclerView.setOnMoreListener(new OnMoreListener() {
			@Override
			public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
				// No reply with ack 0 has arrived yet, so there is nothing to judge a next page
				// by.
				if (response == null) {
					recyclerView.hideMoreProgress();
					return;
				}
				recyclerView.hideMoreProgress();
				// A full page means there may be more to load
				if (response.doctorList != null && response.doctorList.size() == pageSize) {
					getFollowers();
				}
			}
		});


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
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is returned unchanged; the menu item is tracked after it is
		// handled.
		boolean result = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
