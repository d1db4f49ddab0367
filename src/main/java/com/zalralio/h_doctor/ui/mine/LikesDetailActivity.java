/*
 * Shows a paged list of like entries for one comment, fetched as JSON from the server. initView
 * builds the list and adapter around commentDetailList, reads commentId and actionType from the
 * launching intent, and requests the first page only when both extras are present.
 * commentDetailRequest posts the current pageIndex and pageSize, and on a reply with ack 0 either
 * appends the rows or, for swipe 1, replaces them, then advances pageIndex. The load-more listener
 * waits one second and asks for the next page only if the last reply came back full, so a short
 * page ends paging.
 */
package com.zalralio.h_doctor.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.LikeDetailAdapter;
import com.zalralio.h_doctor.models.LYHCommentDetailFilter;
import com.zalralio.h_doctor.models.LYHCommentDetailItem;
import com.zalralio.h_doctor.models.LYHCommentDetailRequest;
import com.zalralio.h_doctor.models.LYHCommentDetailResponse;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

public class LikesDetailActivity extends SimpleBaseActivity {

    /**
     * The adapter holds this same list instance, so it has to be changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    public ArrayList<LYHCommentDetailItem> commentDetailList;
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Incremented only after a reply with ack 0, so a failed or rejected request leaves the next
     * request asking for the same page.
     */
    private int pageIndex;
    private int pageSize;
    private int commentId;
    private int actionType;
    private LikeDetailAdapter adapter;
    /**
     * Last parsed server reply; the load-more listener reads its list size to decide whether
     * another page exists, and while it is still null no further page is fetched.
     */
    LYHCommentDetailResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("点赞详情");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_likes_detail);

        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_like_detail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        commentDetailList = new ArrayList<>();
        // Paging starts at page 0 with 30 rows per page; a page of exactly 30 rows is taken to
        // mean more may follow.
        pageIndex = 0;
        pageSize = 30;

        adapter = new LikeDetailAdapter(commentDetailList, this);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // If either extra is missing, no request is sent, the list stays empty and, with response
        // still null, load-more never fetches anything.
        if (intent.hasExtra("commentId")) {
            commentId = intent.getIntExtra("commentId", 0);
            if (intent.hasExtra("actionType")) {
                actionType = intent.getIntExtra("actionType", 0);
                // Passing 2 makes the first load append instead of clearing, which gives the same
                // result here because the list is still empty.
                commentDetailRequest(2);
            }
        }
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The Handler is bound to the calling thread's looper, and both progress
                // indicators are hidden before deciding. Example: if the last page had 30 rows,
                // the next page is requested; if it had 12, nothing more is fetched.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        if (response != null && response.commentDetailList != null
                                && (response.commentDetailList.size() == pageSize)) {
                            commentDetailRequest(2);
                        }
                    }
                }, 1000);
            }
        });
    }

    // 请求评论赞
    public void commentDetailRequest(final int swipe) {
        // The request is built from the fields as they are at call time, so the current pageIndex
        // picks the page. A swipe value of 1 replaces the list with the reply, and any other value
        // appends to it.
        LYHCommentDetailRequest request = new LYHCommentDetailRequest();
        LYHCommentDetailFilter filter = new LYHCommentDetailFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;
        request.actionType = actionType;
        request.commentId = commentId;
        request.head = FunctionUtil.getRequestHead(this);

        LogUtils.d("commentDetailRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()//
                .mediaType(MediaType.parse("application/json"))//
                .url(AppConfig.requestUrl + request.path)//
                .content(JSON.toJSONString(request))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the load-more spinner is hidden; pageIndex, response and
                        // the list are unchanged.
                        recyclerView.hideMoreProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LikesDetailActivity.this.response = JSON.parseObject(response, LYHCommentDetailResponse.class);
                        // Only ack 0 counts as success; any other ack leaves the list, the page
                        // index and the refresh state as they were.
                        if (LikesDetailActivity.this.response.responseStatus.ack == 0) {
                            int size = LikesDetailActivity.this.response.commentDetailList.size();
                            pageIndex++;
                            recyclerView.getSwipeToRefresh().setRefreshing(false);
                            if (swipe == 1) {
                                commentDetailList.clear();
                                commentDetailList.addAll(LikesDetailActivity.this.response.commentDetailList);
                                adapter.notifyDataSetChanged();
                                // A full page (size equal to pageSize, 30) keeps load-more
                                // enabled; a shorter page disables it and hides its progress.
                                if (size == pageSize) {
                                    recyclerView.setLoadingMore(true);
                                    recyclerView.getSwipeToRefresh().setRefreshing(false);
                                } else {
                                    recyclerView.getSwipeToRefresh().setRefreshing(false);
                                    recyclerView.setLoadingMore(false);
                                    recyclerView.hideMoreProgress();
                                }
                            } else {
                                commentDetailList.addAll(LikesDetailActivity.this.response.commentDetailList);
                                adapter.notifyDataSetChanged();
                                if (size == pageSize) {
                                    recyclerView.setLoadingMore(true);
                                } else {
                                    recyclerView.setLoadingMore(false);
                                    recyclerView.hideMoreProgress();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and end to Umeng analytics under the class name, paired with the call
        // in onPause.
        MobclickAgent.onPageStart("LikesDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LikesDetailActivity");
    }
}
