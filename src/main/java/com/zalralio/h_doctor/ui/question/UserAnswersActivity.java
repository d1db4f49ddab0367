/*
 * Shows a paged list of answers in a SuperRecyclerView, under a title for the user's own answers.
 * initView binds an ItemUserAnswerAdapter over the answers list and calls getTrends(0). The
 * load-more listener waits one second and calls getTrends(1) only when the stored last reply held
 * a full page. getTrends posts a Q&A list request with filter group 4 and the current paging
 * values. A reply with ack 0 advances pageIdx, is kept in response for the next load-more check,
 * and either replaces or extends answers.
 */
package com.zalralio.h_doctor.ui.question;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemUserAnswerAdapter;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetQaListRequest;
import com.zalralio.h_doctor.models.LYHGetQaListResponse;
import com.zalralio.h_doctor.models.LYHQaFilterGroup;
import com.zalralio.h_doctor.models.LYHQaFilterItem;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserAnswersActivity extends SimpleBaseActivity {


    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Next page index sent by getTrends; it starts at 0 in initView and rises by one after every
     * reply with ack 0.
     */
    private int pageIdx;
    /**
     * Set to 25; a reply of exactly this size lets the load-more listener ask for another page.
     */
    private int pageSize;
    private long lastUpdateTime;

    /**
     * Shared by reference with answerAdapter; getTrends changes it in place and notifies the
     * adapter.
     */
    private ArrayList answers;

    private ItemUserAnswerAdapter answerAdapter;
    /**
     * Latest parsed reply; it is null until the first one arrives, so earlier load-more requests
     * fetch nothing.
     */
    private LYHGetQaListResponse response;
    private ItemUserAnswerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("我的回答");
    }

    @Override
    public void initView() {
        super.initView();



        setContentView(R.layout.activity_doctor_answers);
        pageIdx=0;
        pageSize=25;
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_answers);
        layoutManager = new LinearLayoutManager(this);
        answers = new ArrayList();

        recyclerView.setLayoutManager(layoutManager);
        answerAdapter = new ItemUserAnswerAdapter(UserAnswersActivity.this, answers);
        recyclerView.setAdapter(answerAdapter);
        // Type 0 clears answers first, so this load replaces any rows already shown.
        getTrends(0);

        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

                // After 1000 ms on the main thread, both progress indicators are hidden. Work
                // continues only for a non-null reply with a non-null, full item list: 25 items
                // fetches the next page, while 0 to 24 items stop paging.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        if (response != null) {
                            if (response.items == null) {
                                return;
                            }
                            if (response.items.size() == 0) {
                                return;

                            }
                            if (response.items.size() == pageSize) {
                                getTrends(1);


                            }
                        }
                    }
                }, 1000);

                // Recorded on every load-more callback, before the delayed check runs and whether
                // or not a page is fetched.
                FunctionUtil.setBuriedData(UserAnswersActivity.this, 1, 1, "病例讨论上拉加载", 1, "News");

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * 获取回答
     *
     * @param type 0-刷新 1-加载更多
     */
    public void getTrends(final int type) {

        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(UserAnswersActivity.this);
        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> items = new ArrayList<>();
        qaFilterGroup.filterGroupId = 4;
        LYHQaFilterItem qaFilterItem = new LYHQaFilterItem();
        items.add(qaFilterItem);
        request.qaFilterGroup = qaFilterGroup;
        LYHCommonFilter filter = new LYHCommonFilter();
        // Paging values are read at send time; pageIdx grows only in onResponse, so after a failed
        // request the next call asks for the same page.
        filter.pageIdx = pageIdx;
        filter.pageSize = pageSize;
        request.filter = filter;
        LogUtils.d("getFollowers", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("getSearchRequestError", "出错了");
                recyclerView.hideMoreProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // Kept in the field before the ack check, so the load-more listener sees even a
                // rejected reply; only ack 0 changes pageIdx and answers.
                UserAnswersActivity.this.response = JSON.parseObject(response, LYHGetQaListResponse.class);
                recyclerView.hideMoreProgress();
                LogUtils.d("getFollowers", response);
                if (UserAnswersActivity.this.response.responseStatus.ack == 0) {
                    pageIdx++;
                    List<LYHQaItem> items = UserAnswersActivity.this.response.items;
                    List<LYHQuestionInfo> userInfos = UserAnswersActivity.this.response.questions;

                    List tempList=new ArrayList();
                    // A null or empty item list leaves tempList empty, so a refresh still clears
                    // the rows.
                    if (UserAnswersActivity.this.response != null && items != null && items.size() > 0) {
                        tempList.addAll(items);
                    }
                    // Type 1 appends to the existing rows; any other value clears them first, so
                    // that reply replaces the rows shown.
                    if (type != 1) {
                        answers.clear();
                    }

                    answers.addAll(tempList);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

}
