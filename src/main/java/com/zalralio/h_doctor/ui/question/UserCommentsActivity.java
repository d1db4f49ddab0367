/*
 * Lists the comments for one doctor, 25 at a time, and loads more as the user scrolls to the end.
 * onCreate fixes the paging values and asks for the first page with a query time of 0. Each reply
 * is kept as the latest response, and its first comment group is appended to the shared list
 * behind the adapter. The "more" callback reads that latest response to decide whether another
 * page exists and which query time to send next.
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

import org.json.JSONObject;

public class UserCommentsActivity extends SimpleBaseActivity {
    private SuperRecyclerView commentsView;
    private LinearLayoutManager layoutManager;
    List<LYHCommentInfo> comments;
    private DoctorCommentAdapter commentAdapter;
    /**
     * Stays 0 unless the intent carries a "doctorId" string extra.
     */
    private int doctorId = 0;
    private int pageIndex;
    private int pageSize;
    private LYHCommentListResponse commentListResponse;
    private int commentCount;

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_doctor_comments);

        commentsView = (SuperRecyclerView) findViewById(R.id.rv_comments);
        layoutManager = new LinearLayoutManager(this);
        commentsView.setLayoutManager(layoutManager);

        if (getIntent().hasExtra("doctorId")) {
            // Integer.parseInt throws NumberFormatException if the extra is not a decimal string
            // or is null.
            doctorId = Integer.parseInt(getIntent().getStringExtra("doctorId"));
        }
        comments = new ArrayList<>();

        commentAdapter = new DoctorCommentAdapter(UserCommentsActivity.this,
                (ArrayList) comments);
        commentsView.setAdapter(commentAdapter);

        commentsView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

                // Waits one second on a new main-thread Handler before hiding the progress
                // indicators and deciding whether to fetch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        commentsView.hideProgress();

                        commentsView.hideMoreProgress();

                        // Without a parsed response holding a first group with a comment list,
                        // there is nothing to page from, so loading stops.
                        if (commentListResponse == null || commentListResponse.commentGroups == null
                                || commentListResponse.commentGroups.isEmpty()
                                || commentListResponse.commentGroups.get(0) == null
                                || commentListResponse.commentGroups.get(0).comments == null) return;

                        // A short page means the end was reached: with pageSize 25, a reply of 18
                        // comments stops further requests.
                        if (commentListResponse.commentGroups.get(0).comments.size() < pageSize) {
                            return;
                        }

                        // The first group's queryTime from the last reply becomes the time sent
                        // with the next page.
                        long timeOffset = commentListResponse.commentGroups.get(0).queryTime;

                        requestComments(timeOffset);
                    }
                }, 1000);


            }
        });

    }

    /**
     * The request carries pageIndex and pageSize as they are now, so both must be set before the
     * first call.
     */
    private void requestComments(long ts) {
        LYHCommentListRequest commentListRequest = new LYHCommentListRequest();
        commentListRequest.head = AppNavigator.getRequestHead(this);
        commentListRequest.doctorId = doctorId;

        commentListRequest.listType = 2;
        LYHCommentFilter commentFilter = new LYHCommentFilter();
        commentFilter.pageIdx = pageIndex;
        commentFilter.pageSize = pageSize;
        commentFilter.queryType = 4;
        commentFilter.queryTime = ts;
        commentListRequest.commentFilter = commentFilter;

        HttpsRequestUtils.postJson(commentListRequest,
                (code, body, json) -> onCommentsResult(code, body, json));

    }

    private void onCommentsResult(int success, String response, JSONObject ex) {
        if (success == 0) {
            LYHCommentListResponse resData = JSON.parseObject(response, LYHCommentListResponse.class);
            // Stored before the ack check, so a rejected reply still becomes the response the
            // "more" callback inspects.
            commentListResponse = resData;
            if (resData.responseStatus.ack == 0) {
                // The page index advances on every acknowledged reply, even one without comments.
                pageIndex++;
                if (resData.commentGroups == null || resData.commentGroups.isEmpty()
                        || resData.commentGroups.get(0) == null
                        || resData.commentGroups.get(0).comments == null) {
                    return;
                }

                // Comments are appended to the list the adapter was built with, so earlier pages
                // stay visible above new ones.
                comments.addAll(resData.commentGroups.get(0).comments);
                commentAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("我的评论");

        pageIndex = 0;
        pageSize = 25;

        // Query time 0 asks for the first page; later pages send the time taken from the previous
        // reply.
        requestComments(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
