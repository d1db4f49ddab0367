/*
 * Lists, page by page, the doctors returned by the follow-list endpoint, with a title chosen from
 * actionType. initView resets paging, reads the intent extras, binds doctorList to the adapter and
 * sends the first request. onFollowListResponse appends each non-empty successful page and bumps
 * pageIndex, and the load-more listener requests again only when the previous reply was a full
 * page. The title code in onCreate runs after super.onCreate and reads actionType, so it depends
 * on that field being set by then.
 */
package com.zalralio.h_doctor.ui.connections;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.DoctorAttentionAdapter;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDoctorBasicInfo;
import com.zalralio.h_doctor.models.LYHFollowListRequest;
import com.zalralio.h_doctor.models.LYHFollowListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class DoctorFollowersActivity extends SimpleBaseActivity
{
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DoctorAttentionAdapter adapter;
    /**
     * Shared with the adapter by reference; each successful page is appended to it.
     */
    private List<LYHDoctorBasicInfo> doctorList;
    /**
     * Most recent reply whose ack was 0; onMoreAsked checks its size.
     */
    private LYHFollowListResponse followListResponse;
    private int actionType;
    private int direction;
    private int doctorId;
    /**
     * Page number for the next request; only a non-empty successful reply increments it.
     */
    private int pageIndex;
    private int pageSize;
    private String title;

    private void readIntentExtras() {
        Intent intent = getIntent();

        // An extra sent as a String makes getIntExtra return 0, so the string form is parsed as a
        // fallback; a non-numeric string here throws NumberFormatException.
        if (intent.hasExtra("actionType")) {
            actionType = intent.getIntExtra("actionType", 0);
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
            // A non-numeric string and an int extra of 0 (which passes null to parseInt) both end
            // in the catch, leaving doctorId at 0.
            if (doctorId == 0) {
                try {
                    doctorId = Integer.parseInt(intent.getStringExtra("doctorId"));
                } catch (NumberFormatException e) {
                    doctorId = 0;
                }
            }
        }
    }

    private void onFollowListResponse(int httpResponseCode, String response, JSONObject jsonObject) {
        // Only code 0 parses the body; any other code just hides the load-more progress.
        if (httpResponseCode == 0) {
            LYHFollowListResponse reply = JSON.parseObject(response, LYHFollowListResponse.class);
            recyclerView.hideMoreProgress();
            // With a non-zero ack the earlier reply and pageIndex stay, so the next load-more can
            // resend the same page.
            if (reply.responseStatus.ack.intValue() == 0) {
                followListResponse = reply;
                // An empty list is stored without advancing pageIndex, and because 0 differs from
                // pageSize, paging stops.
                if (followListResponse.doctorList != null && followListResponse.doctorList.size() > 0) {
                    pageIndex++;
                    doctorList.addAll(followListResponse.doctorList);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            recyclerView.hideMoreProgress();
        }
    }

    public void getFollowers() {
        LYHFollowListRequest request = new LYHFollowListRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.actionType = actionType;
        request.direction = direction;
        request.doctorId = doctorId;

        LYHCommonFilter filter = new LYHCommonFilter();
        // The filter carries the current pageIndex, so a call made before the previous reply
        // arrives asks for the same page again.
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;

        HttpsRequestUtils.postJson(request, (httpResponseCode, response, jsonObject) -> onFollowListResponse(httpResponseCode, response, jsonObject));
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_doctor_followers);

        // Paging fields are set before readIntentExtras and the first request, which uses pageIdx
        // 0 and pageSize 20.
        pageIndex = 0;
        pageSize = 20;
        readIntentExtras();

        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_attends);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        doctorList = new ArrayList<>();
        adapter = new DoctorAttentionAdapter(this, doctorList);
        recyclerView.setAdapter(adapter);

        getFollowers();

        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // Before any successful reply there is no page size to judge, so the spinner is
                // only hidden.
                if (followListResponse == null) {
                    recyclerView.hideMoreProgress();
                    return;
                }
                recyclerView.hideMoreProgress();
                // Example: a reply of 20 with pageSize 20 fetches the next page, while 7 ends
                // paging.
                if (followListResponse.doctorList != null && followListResponse.doctorList.size() == pageSize) {
                    getFollowers();
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // The click is tracked for Sensors Data after the base class handles it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntentExtras never assigns title, so it stays null and any actionType other than 1
        // shows the generic title.
        if (actionType == 1) {
            titleView.setText("关注我的人");
        } else {
            if (title != null) {
                titleView.setText("关注" + title + "的人");
            } else {
                titleView.setText("关注他的人");
            }
        }
    }

    /**
     * The lifecycle overrides here only call through to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tracks the menu selection and returns the base class's result unchanged.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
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
