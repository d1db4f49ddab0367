/*
 * Shows a paged list of Q&A items for one doctor in a SuperRecyclerView. initView reads the doctor
 * id from the launching intent, binds an ItemUserAnswerAdapter to the shared answers list and
 * calls getTrends(0) for the first page. The load-more listener waits one second and calls
 * getTrends(1) only when the last stored reply filled a whole page. getTrends posts a JSON request
 * built from doctorId, pageIdx and pageSize. A reply with ack 0 advances pageIdx, is kept for the
 * next load-more check, and either replaces or extends answers.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.Intent;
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

public class DoctorAnswersActivity extends SimpleBaseActivity {


    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the next page to request; getTrends sends it and raises it by one after every reply
     * with ack 0.
     */
    private int pageIdx;
    /**
     * Set to 25 in initView; a reply with exactly this many items is taken as the sign that
     * another page may exist.
     */
    private int pageSize;
    private long lastUpdateTime;

    /**
     * Backing list shared by reference with answerAdapter, so getTrends changes it in place and
     * then notifies the adapter instead of building a new one.
     */
    private ArrayList answers;

    private ItemUserAnswerAdapter answerAdapter;
    /**
     * Last parsed reply from getTrends; the load-more listener reads it to decide whether to ask
     * for another page, and it stays null until the first reply arrives.
     */
    private LYHGetQaListResponse response;
    /**
     * Stays 0 when the intent carries no "doctorId" extra, in which case getTrends attaches no
     * filter items to the request.
     */
    private int doctorId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        super.initView();


        setContentView(R.layout.activity_doctor_answers);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_answers);
        layoutManager = new LinearLayoutManager(this);

        Intent intent = getIntent();

        if (intent.hasExtra("doctorId")) {
            // The extra is read as a String and parsed, so a non-numeric value throws
            // NumberFormatException here.
            doctorId = Integer.parseInt(intent.getStringExtra("doctorId"));

        }

        recyclerView.setLayoutManager(layoutManager);


        pageIdx = 0;
        pageSize = 25;

        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_answers);
        layoutManager = new LinearLayoutManager(this);
        answers = new ArrayList();

        recyclerView.setLayoutManager(layoutManager);
        answerAdapter = new ItemUserAnswerAdapter(DoctorAnswersActivity.this, answers);
        recyclerView.setAdapter(answerAdapter);

        // Type 0 clears answers before adding, so this first load replaces any rows already shown.
        getTrends(0);


        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

                // Runs on the main thread after 1000 ms; both progress indicators are hidden first
                // so they do not stay visible when no further page is fetched.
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
                            // Only a full page triggers the next request; a null or empty item
                            // list, or a shorter page, ends paging. E.g. a reply of 25 items
                            // fetches the next page, while a reply of 24 stops.
                            if (response.items.size() == pageSize) {
                                getTrends(1);
                                // The analytics event is logged only when another page is actually
                                // requested.
                                FunctionUtil.setBuriedData(DoctorAnswersActivity.this, 1, 1, "医生问答页下拉刷新", 1, "DoctorAnswersActivity");


                            }
                        }
                    }
                }, 1000);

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
        request.head = FunctionUtil.getRequestHead(DoctorAnswersActivity.this);
        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> items = new ArrayList<>();
        qaFilterGroup.filterGroupId = 4;
        LYHQaFilterItem qaFilterItem = new LYHQaFilterItem();
        // The filter item always carries doctorId, but it is attached to the group only when
        // doctorId is non-zero; otherwise the group goes out with id 4 and no items.
        qaFilterItem.filterId = doctorId;
        items.add(qaFilterItem);
        if (doctorId != 0) {
            qaFilterGroup.items = items;


        }
        request.qaFilterGroup = qaFilterGroup;
        LYHCommonFilter filter = new LYHCommonFilter();
        // pageIdx is raised only in onResponse, so each request asks for the page after the last
        // successful one.
        filter.pageIdx = pageIdx;
        filter.pageSize = pageSize;
        request.filter = filter;
        LogUtils.d("getTrends", JSON.toJSONString(request));
        // Asynchronous POST of the request as JSON to AppConfig.requestUrl plus the request's
        // path; the callback runs later and updates this activity's fields.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("getSearchRequestError", "出错了");
                // On failure pageIdx and answers stay as they were, so a later request asks for
                // the same page again.
                recyclerView.hideMoreProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stored in the field before the ack check, so the load-more listener sees even a
                // rejected reply; only ack 0 changes pageIdx and answers.
                DoctorAnswersActivity.this.response = JSON.parseObject(response, LYHGetQaListResponse.class);
                recyclerView.hideMoreProgress();
                LogUtils.d("getFollowers", response);
                if (DoctorAnswersActivity.this.response.responseStatus.ack == 0) {
                    pageIdx++;
                    List<LYHQaItem> items = DoctorAnswersActivity.this.response.items;
                    List<LYHQuestionInfo> userInfos = DoctorAnswersActivity.this.response.questions;

                    List tempList = new ArrayList();
                    // A null or empty item list leaves tempList empty, so a refresh still clears
                    // the rows and a load-more adds nothing.
                    if (DoctorAnswersActivity.this.response != null && items != null && items.size() > 0) {
                        tempList.addAll(items);
                    }
                    // Type 1 appends to the existing rows; any other value clears them first, so
                    // that page replaces what was shown.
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
