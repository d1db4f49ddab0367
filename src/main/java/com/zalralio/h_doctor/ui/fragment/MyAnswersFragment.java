/*
 * Shows a paged list of question-and-answer entries for one filter, fetched by JSON POST, with
 * each reply's items and questions merged into one list sorted newest first. onCreate reads
 * filterGroupId and filterId from the arguments that newInstance sets and sends the first request.
 * getTrends builds each request from pageIndex, pageSize and the filter, and its callback replaces
 * or extends the answers list and notifies the adapter. Pull-to-refresh resets pageIndex and
 * reloads page 0. Load-more asks for the next page only when the last reply was full and the
 * loading flag shows no request outstanding.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class MyAnswersFragment extends BaseFragment implements View.OnClickListener {
    private SuperRecyclerView recyclerView;
    /**
     * Page sent in the next request; a reply with ack 0 raises it by one, and pull-to-refresh sets
     * it back to 0.
     */
    private int pageIndex;
    private ItemUserAnswerAdapter adapter;
    private long lastRefreshTime;
    /**
     * Mixed list of LYHQaItem and LYHQuestionInfo objects handed to the adapter; replies clear or
     * extend it and then notify the adapter.
     */
    private ArrayList answers;
    private LinearLayoutManager layoutManager;
    /**
     * Last parsed reply, kept even when ack is not 0; load-more counts its items to decide whether
     * another page may exist.
     */
    private LYHGetQaListResponse response;
    private int pageSize;
    private int filterGroupId = 1;
    private int filterId;
    /**
     * Filter id sent with each request; 0 means the filter group goes out without an items list.
     */
    private int currentFilterId;
    public int y = 0;
    /** A page is on its way; load-more asks for no other until its reply. */
    private boolean loading;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param filterGroupId 筛选组Id
     * @param filterId      筛选ID
     * @return A new instance of fragment MyAnswersFragment.
     */
    public static MyAnswersFragment newInstance(int filterGroupId, int filterId) {
        MyAnswersFragment fragment = new MyAnswersFragment();
        Bundle args = new Bundle();
        args.putInt("filterGroupId", filterGroupId);
        args.putInt("filterId", filterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = 0;
        pageSize = 25;
        // Without arguments no request starts here, and filterGroupId keeps its default of 1.
        if (getArguments() != null) {
            filterGroupId = getArguments().getInt("filterGroupId");
            filterId = getArguments().getInt("filterId");
            currentFilterId = filterId;
            LogUtils.d("filterId", filterId);
            // Type 0 makes the reply replace the list rather than append to it.
            getTrends(0);
        }
        answers = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_artivles);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hideMoreProgress();
        adapter = new ItemUserAnswerAdapter(getActivity(), answers);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay this resets paging to page 0, scrolls to the top and
                // reloads the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPosition(0);
                        lastRefreshTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIndex = 0;
                        getTrends(0);
                        recyclerView.setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题页面上拉刷新", 1, "UserQuestionsActivity");
                    }
                }, 1000L);
            }
        });
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // A full page means more items may be available; none is asked for while a
                        // page (a refreshed first one too) is on its way.
                        if (!loading && response != null && response.items != null && response.items.size() != 0
                                && response.items.size() == pageSize) {
                            // With pageSize 25, a reply of 25 items triggers a request for page
                            // pageIndex with type 1 (append), while 12 or 0 items end paging; only
                            // items are counted, not the questions in the same reply.
                            getTrends(1);
                            FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题页面下拉加载更多", 2, "UserQuestionsActivity");
                        }
                    }
                }, 1000L);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same name, so each visible
        // period is measured.
        MobclickAgent.onPageStart("QuestionAndAnswerFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QuestionAndAnswerFragment");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * type 1 appends the reply to the list and any other value replaces it; the page asked for is
     * whatever pageIndex holds at call time, so a refresh must reset it first.
     */
    public void getTrends(final int type) {
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());

        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> items = new ArrayList<LYHQaFilterItem>();
        qaFilterGroup.filterGroupId = filterGroupId;
        LYHQaFilterItem item = new LYHQaFilterItem();
        item.filterId = currentFilterId;
        items.add(item);
        // A filter item is attached only for a non-zero filter id; with 0 the group carries just
        // its filterGroupId.
        if (currentFilterId != 0) {
            qaFilterGroup.items = items;
        }
        request.qaFilterGroup = qaFilterGroup;

        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        request.filter = filter;

        LogUtils.d("getFollowers", JSON.toJSONString(request));

        // Set just before sending and cleared in both callbacks, so load-more waits for this
        // reply; an error leaves pageIndex and the list unchanged.
        loading = true;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading = false;
                        LogUtils.d("getSearchRequestError", "出错了");
                        recyclerView.hideMoreProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loading = false;
                        MyAnswersFragment.this.response = JSON.parseObject(response, LYHGetQaListResponse.class);
                        recyclerView.hideMoreProgress();

                        LogUtils.d("getFollowers", response);
                        // Only ack 0 counts as success. The page counter then advances, for
                        // example from 0 to 1 after the first page, so the next load-more asks for
                        // page 1.
                        if (MyAnswersFragment.this.response != null && MyAnswersFragment.this.response.responseStatus != null
                                && MyAnswersFragment.this.response.responseStatus.ack == 0) {
                            pageIndex++;
                            List<LYHQaItem> mainTrends = MyAnswersFragment.this.response.items;
                            List<LYHQuestionInfo> mainQuestions = MyAnswersFragment.this.response.questions;

                            final List list = new ArrayList();
                            if (MyAnswersFragment.this.response != null && mainTrends != null && mainTrends.size() > 0) {
                                list.addAll(mainTrends);
                            }
                            if (mainQuestions != null && mainQuestions.size() != 0) {
                                list.addAll(mainQuestions);
                            }
                            // Newest first by creation time
                            Collections.sort(list, new Comparator() {
                                @Override
                                public int compare(Object o, Object t1) {
                                    // Each time comes from questionInfo.basicInfo for an LYHQaItem
                                    // and from basicInfo directly for anything else, which is cast
                                    // to LYHQuestionInfo; times 200 and 100 give -1, so 200 goes
                                    // first.
                                    long date0 = 0L;
                                    long date1 = 0L;
                                    if (o instanceof LYHQaItem) {
                                        date0 = ((LYHQaItem) o).questionInfo.basicInfo.createTime;
                                    } else {
                                        date0 = ((LYHQuestionInfo) o).basicInfo.createTime;
                                    }
                                    if (t1 instanceof LYHQaItem) {
                                        date1 = ((LYHQaItem) t1).questionInfo.basicInfo.createTime;
                                    } else {
                                        date1 = ((LYHQuestionInfo) t1).basicInfo.createTime;
                                    }
                                    if (date0 > date1)
                                        return -1;
                                    else if (date0 < date1) {
                                        return 1;
                                    } else {
                                        return 0;
                                    }
                                }

                                @Override
                                public boolean equals(Object o) {
                                    return false;
                                }
                            });

                            // Sorting covers this reply only; with type 1 the sorted page goes
                            // after the rows already listed, so order across pages follows page
                            // order.
                            if (type != 1) {
                                answers.clear();
                            }
                            answers.addAll(list);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }
}
