/*
 * Shows a paged list of question items for one filter group and an optional filter, fetched as
 * JSON over HTTP and appended to a list that the adapter displays. The filter values come from the
 * fragment arguments that newInstance stores, and onCreate sets a page size of 25 and asks for the
 * first page. Each successful response advances pageIndex, so the next getTrends call asks for the
 * following page. Pull-to-refresh rewinds pageIndex and empties the list before asking again.
 * Load-more asks for another page only when the last response was a full page.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemMyStarAdapter;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class StarQuestionsFragment extends BaseFragment {
    /**
     * Keeps its default of 1 only when the fragment has no arguments; otherwise onCreate
     * overwrites it from them.
     */
    private int filterGroupId = 1;//筛选项组
    /**
     * A value of 0 means the request is sent with no filter item in its group (see getTrends).
     */
    private int filterId;//筛选条件
    /**
     * Index of the next page to request; a successful response increments it, so after a failed
     * request a retry asks for the same page.
     */
    private int pageIndex;//页码
    private int pageSize;//每页获取条数

    private SuperRecyclerView recyclerView;

    private ItemMyStarAdapter adapter;
    private ArrayList items;

    /**
     * Last parsed response from any request; load-more checks its item count to decide whether
     * another page may exist.
     */
    private LYHGetQaListResponse response;
    public int y =0;
    private long lastRefreshTime;

    /**
     * onCreate reads these arguments back, so they must be set before the fragment is created.
     */
    public static StarQuestionsFragment newInstance(int filterGroupId, int filterId) {
        StarQuestionsFragment fragment = new StarQuestionsFragment();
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

        // Without arguments no first request is sent here, and the list stays empty until a
        // refresh asks for a page.
        if (getArguments() != null) {
            filterGroupId = getArguments().getInt("filterGroupId");
            filterId = getArguments().getInt("filterId");
            LogUtils.d("filterId",filterId);
            getTrends(0);
        }

        items = new ArrayList<>();

        adapter = new ItemMyStarAdapter(getActivity(),items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_star_questions, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh moves paging back to the first page, clears the items already
                        // shown and requests the first page again.
                        lastRefreshTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIndex = 0;
                        items.clear();
                        adapter.notifyDataSetChanged();
                        getTrends(0);
                        recyclerView.setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题页面上拉刷新",
                                1, "UserQuestionsActivity");
                    }
                }, 1000);
            }
        });         //下拉刷新
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // A full page is taken to mean more may follow: with pageSize 25, a last
                        // response of 25 items asks for the next page, while 12 or 0 items stop
                        // paging. The check uses whichever response arrived last, including one a
                        // refresh triggered.
                        if (response != null && response.items != null && response.items.size() != 0 &&
                                response.items.size() == pageSize) {
                            getTrends(1);
                            FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题页面下拉加载更多",
                                    2, "UserQuestionsActivity");
                        }
                    }
                }, 1000);       //加载更多
            }
        });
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
    public void onDestroy() {
        super.onDestroy();
    }

    public void getTrends(final int type) {
        LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());

        LYHQaFilterGroup group = new LYHQaFilterGroup();
        List<LYHQaFilterItem> list = new ArrayList<>();

        group.filterGroupId = filterGroupId;

        LYHQaFilterItem item = new LYHQaFilterItem();
        item.filterId = filterId;
        list.add(item);
        // Filter id 0 means no filter, so the group carries only its group id and the item built
        // above is dropped.
        if(filterId!=0) {
            group.items = list;
        }
        request.qaFilterGroup = group;

        LYHCommonFilter filter = new LYHCommonFilter();
        // The page requested is whatever pageIndex holds at call time; refresh sets it to 0
        // beforehand.
        filter.pageIdx = pageIndex;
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
                // On failure pageIndex and the list stay unchanged, and only the load-more spinner
                // is hidden.
                recyclerView.hideMoreProgress();
            }

            @Override
            public void onResponse(String json, int id) {
                response = JSON.parseObject(json, LYHGetQaListResponse.class);
                recyclerView.hideMoreProgress();
                LogUtils.d("getFollowers", json);
                // Only ack 0 counts as success; any other value leaves pageIndex and the list
                // untouched.
                if (response.responseStatus.ack == 0) {
                    pageIndex++;
                    // This local list shadows the field of the same name, which is why the append
                    // below qualifies the field with StarQuestionsFragment.this.
                    List<LYHQaItem> items = response.items;
                    List<LYHQuestionInfo> questions = response.questions;
                    List<LYHQaItem> datas = new ArrayList<>();
                    // A null or empty items list still advances pageIndex but appends nothing.
                    if(response!=null&&items!=null&&items.size()>0) {
                        datas.addAll(items);
                    }
                    StarQuestionsFragment.this.items.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
