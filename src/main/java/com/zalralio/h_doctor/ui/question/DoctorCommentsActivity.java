/*
 * Shows a doctor's comments as a paged list. onCreate fetches the first page through
 * requestComments, whose callback appends each accepted page to the shared comments list and keeps
 * it as lastResponse. The load-more listener later reads lastResponse to decide whether to ask for
 * another page, passing that page's queryTime along. Every request carries pageIdx and pageSize,
 * and pageIdx goes up by one after each accepted response.
 */
package com.zalralio.h_doctor.ui.question;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.DoctorCommentAdapter;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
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

public class DoctorCommentsActivity extends SimpleBaseActivity
{
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; pages are appended here and never replaced, so the
     * adapter sees every loaded comment in load order.
     */
    List<LYHCommentInfo> comments;
    private DoctorCommentAdapter adapter;
    private int doctorId;
    /**
     * pageSize is fixed at 25 in onCreate; pageIdx starts at 0 and is bumped only after a response
     * with ack 0, so a failed request asks for the same page next time.
     */
    private int pageIdx, pageSize;
    /**
     * Most recent accepted response; while it is still null the load-more handler returns without
     * requesting anything.
     */
    private LYHCommentListResponse lastResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("他的评论");
        pageIdx = 0;
        pageSize = 25;
        // A queryTime of 0 is used for the first page; later pages pass the queryTime returned
        // with the previous page.
        requestComments(0);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_doctor_comments);
        recyclerView = findViewById(R.id.rv_comments);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // doctorId stays 0 when the extra is absent; a non-numeric string makes parseInt throw
        // NumberFormatException here.
        if(getIntent().hasExtra("doctorId")) {
            doctorId = Integer.parseInt(getIntent().getStringExtra("doctorId"));
        }
        comments = new ArrayList<>();
        adapter = new DoctorCommentAdapter(this, comments);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

                // Waits one second, then hides both spinners whether or not another request
                // follows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // Stops when no page has been accepted yet or the first group carries no
                        // comment list.
                        if (lastResponse == null || lastResponse.commentGroups == null
                                || lastResponse.commentGroups.isEmpty()
                                || lastResponse.commentGroups.get(0) == null
                                || lastResponse.commentGroups.get(0).comments == null) {
                            return;
                        }
                        // A page smaller than pageSize means there is nothing more to load
                        if (lastResponse.commentGroups.get(0).comments.size() < pageSize) {
                            return;
                        }
                        // Only a full page gets here, e.g. exactly 25 comments with pageSize 25,
                        // while 24 would have ended loading; its queryTime is forwarded to the
                        // next request.
                        long queryTime = lastResponse.commentGroups.get(0).queryTime;
                        requestComments(queryTime);
                    }
                }, 1000);
            }
        });
    }

    private void requestComments(long queryTime) {
        LYHCommentListRequest request = new LYHCommentListRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.doctorId = doctorId;
        request.listType = 2;
        LYHCommentFilter filter = new LYHCommentFilter();
        filter.pageIdx = pageIdx;
        filter.pageSize = pageSize;
        filter.queryType = 5;
        filter.queryTime = queryTime;
        request.commentFilter = filter;

        // Any non-zero errCode is dropped without feedback, leaving lastResponse and pageIdx
        // unchanged.
        HttpsRequestUtils.postJson(request, (errCode, response, jsonObject) -> {
            if (errCode != 0) {
                return;
            }
            LYHCommentListResponse parsed = JSON.parseObject(response,
                    LYHCommentListResponse.class);
            // Only ack 0 updates state; lastResponse and pageIdx change even when the first group
            // turns out empty, which the load-more check then treats as the end.
            if (parsed.responseStatus.ack == 0) {
                lastResponse = parsed;
                pageIdx++;
                if (lastResponse.commentGroups != null &&
                        !lastResponse.commentGroups.isEmpty() &&
                        lastResponse.commentGroups.get(0) != null &&
                lastResponse.commentGroups.get(0).comments != null) {
                    // Only the first comment group is shown; any further groups in the response
                    // are ignored, and the whole list is redrawn.
                    comments.addAll(lastResponse.commentGroups.get(0).comments);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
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
