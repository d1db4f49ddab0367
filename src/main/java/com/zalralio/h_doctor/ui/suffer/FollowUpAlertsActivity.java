/*
 * Lists follow-up alarms for a patient in a paged recycler view. initView sets the layout, reads
 * the patient id and attaches an adapter over the shared items list, then fetches the first page.
 * getConsultingHistoryRequest appends each acknowledged non-empty page and advances pageIndex. The
 * load-more listener waits 500 ms and requests the next page only when the last response held
 * exactly pageSize items, so a shorter page ends paging.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FollowupAlarmAdapter;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHFollowupAlarmInfo;
import com.zalralio.h_doctor.models.LYHGetFollowupAlarmListRequest;
import com.zalralio.h_doctor.models.LYHGetFollowupAlarmListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FollowUpAlertsActivity extends SimpleBaseActivity {

    private SuperRecyclerView recyclerView;
    /**
     * Index of the next page to fetch; it starts at 0 and rises only after a page with items
     * arrives.
     */
    private int pageIndex;
    private int pageSize;
    private Intent intent;
    private int patientId;
    /**
     * Shared with the adapter, which is notified after each append; this class only ever appends
     * to it.
     */
    public List<LYHFollowupAlarmInfo> items;
    private FollowupAlarmAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The most recent parsed response; load-more reads its item count to decide whether another
     * page exists, and it stays null until the first successful reply.
     */
    private LYHGetFollowupAlarmListResponse consultingHistoryResponse;
    private View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("随访警报");

    }


    /**
     * Posts the current pageIndex and pageSize; every reply, success or failure, hides the loading
     * view and the more-progress spinner.
     */
    public void getConsultingHistoryRequest() {
        LYHGetFollowupAlarmListRequest request = new LYHGetFollowupAlarmListRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject errorResponse) {
                if (code == 0) {
                    loadingView.setVisibility(View.GONE);
                    consultingHistoryResponse = JSON.parseObject(response, LYHGetFollowupAlarmListResponse.class);
                    recyclerView.hideMoreProgress();
                    // A failed ack or an empty or null page leaves pageIndex and the list
                    // unchanged.
                    if (consultingHistoryResponse.responseStatus.ack == 0
                            && consultingHistoryResponse.items != null && consultingHistoryResponse.items.size() > 0) {
                        pageIndex++;
                        List<LYHFollowupAlarmInfo> newData = consultingHistoryResponse.items;
                        items.addAll(newData);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                } else {
                    loadingView.setVisibility(View.GONE);
                    recyclerView.hideMoreProgress();
                    Toast.makeText(FollowUpAlertsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult_history);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_consult);
        loadingView = findViewById(R.id.loadingview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        pageIndex = 0;
        // With 500 per page, a first reply of 500 items lets load-more fetch page 1, while 320
        // items stops paging.
        pageSize = 500;
        intent = getIntent();
        // The patient id may arrive either as an int or as a string extra
        if (intent.hasExtra("patientId")) {
            // A result of 0 is read as "not an int", so the string form is parsed, which throws if
            // it is missing or not numeric.
            patientId = intent.getIntExtra("patientId", 0);
            if (patientId == 0) {
                patientId = Integer.parseInt(intent.getStringExtra("patientId"));
            }
        }
        items = new ArrayList<>();
        adapter = new FollowupAlarmAdapter(this, items);
        // The adapter gets the patient id before it is attached to the view.
        adapter.setPatientId(patientId);
        recyclerView.setAdapter(adapter);
        getConsultingHistoryRequest();
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The check runs 500 ms later and hides the spinner first, so the spinner also
                // disappears when no request follows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideMoreProgress();
                        if (consultingHistoryResponse == null) {
                            return;
                        }
                        if (consultingHistoryResponse.items != null && consultingHistoryResponse.items.size() >= 1) {
                            if (consultingHistoryResponse.items.size() == pageSize) {
                                getConsultingHistoryRequest();
                            }
                        }
                    }
                }, 500);
            }
        });

    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks and menu selections are forwarded to the base class first and then reported to
        // the analytics helper.
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this ,item);
        return ret;
    }

}
