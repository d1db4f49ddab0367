/*
 * Shows a list of questions and answers for one filter group and filter id, which are passed in
 * through newInstance. getTrends sends a JSON request, takes both the items and the questions from
 * the reply, sorts them together newest first by createTime, and then either replaces or extends
 * itemList, which the adapter displays. A pull-to-refresh resets pageIndex and replaces the list.
 * Scrolling to the end appends the next page, but only when the last reply was a full page.
 * pageIndex and lastResponse are shared by the network callback and both listeners. onResume and
 * onPause report the start and end of the page to MobclickAgent as a pair.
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
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class QuestionAndAnswerFragment extends BaseFragment implements View.OnClickListener {


    private LinearLayoutManager layoutManager;
    private long lastRefreshTime;
    private SuperRecyclerView recyclerView;
    private ItemMyStarAdapter itemAdapter;
    /**
     * A raw list that mixes LYHQaItem and LYHQuestionInfo objects; the adapter holds this same
     * instance, so changes show up after notifyDataSetChanged.
     */
    private ArrayList itemList;
    /**
     * Zero-based page sent in the filter; it goes up by one only on a reply with ack 0 and is
     * reset to 0 by refresh.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Holds the last parsed reply even when its ack is not 0; load-more checks its item count
     * against pageSize.
     */
    private LYHGetQaListResponse lastResponse;
    /**
     * Keeps the default of 1 only when the fragment has no arguments; otherwise onCreate
     * overwrites it.
     */
    private int filterGroupId=1;
    private int filterId;
    public int tabIndex=0;



    /**
     * Stores both ids in the fragment's arguments Bundle, which Android keeps when it recreates
     * the fragment; onCreate reads them back from there.
     */
    public static QuestionAndAnswerFragment newInstance(int filterGroupId, int filterId) {
        QuestionAndAnswerFragment fragment = new QuestionAndAnswerFragment();
        Bundle args = new Bundle();
        args.putInt("filterGroupId", filterGroupId);
        args.putInt("filterId", filterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.pageIndex = 0;
        pageSize=25;
        // With no arguments no first request is sent, and the filter stays at group 1 with
        // filterId 0.
        if (getArguments() != null) {
            filterGroupId = getArguments().getInt("filterGroupId");
            filterId = getArguments().getInt("filterId");
            LogUtils.d("filterId",filterId);
            // Type 0 means the reply replaces the list instead of being appended to it.
            getTrends(0);
        }
        itemList=new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view= inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_artivles);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hideMoreProgress();
        itemAdapter =new ItemMyStarAdapter(getActivity(),itemList);
        recyclerView.setAdapter(itemAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 上拉刷新
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 1000 ms this scrolls to the top, records lastRefreshTime and resets
                // pageIndex to 0. It then reloads the first page and stops the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPosition(0);
                        lastRefreshTime= FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIndex=0;
                        getTrends(0);
                        // The spinner stops as soon as the request has been issued, not when the
                        // reply arrives.
                        recyclerView.setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(),1,1,"问题页面上拉刷新",1,"UserQuestionsActivity");
                    }
                }, 1000);
            }

        });


        // 加载更多
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both spinners are hidden before the check. With pageSize 25, a last
                        // reply of 25 items appends page pageIndex, while a reply of 24 or of no
                        // items asks for nothing more.
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        if(lastResponse!=null&&lastResponse.items!=null&&lastResponse.items.size()!=0)
                        {
                            if(lastResponse.items.size()==pageSize)
                            {
                                getTrends(1);
                                FunctionUtil.setBuriedData(getActivity(),1,1,"问题页面下拉加载更多",2,"UserQuestionsActivity");
                            }
                        }
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("QuestionAndAnswerFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QuestionAndAnswerFragment");
    }

    /**
     * 点击回调
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            default:
                break;
        }
    }

    /**
     * A type of 1 appends the reply to itemList; any other value clears the list first. The
     * request carries one filter group, an optional filter item, and pageIndex and pageSize in a
     * LYHCommonFilter.
     */
    public void getTrends(final int type) {

        LYHGetQaListRequest bodyData = new LYHGetQaListRequest();
        bodyData.head = FunctionUtil.getRequestHead(getActivity());
        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> items = new ArrayList<>();
        qaFilterGroup.filterGroupId = filterGroupId;

        LYHQaFilterItem qaFilterItem = new LYHQaFilterItem();
        qaFilterItem.filterId = filterId;
        items.add(qaFilterItem);
        // A filterId of 0 is sent as a group with no item list, so only filterGroupId applies; any
        // other id adds a single filter item.
        if (filterId != 0) {
            qaFilterGroup.items = items;
        }
        bodyData.qaFilterGroup = qaFilterGroup;
        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        bodyData.filter = filter;

        LogUtils.d("getFollowers", JSON.toJSONString(bodyData));

        // The body is posted as application/json to AppConfig.requestUrl followed by the path of
        // the request object.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + bodyData.path)
                .content(JSON.toJSONString(bodyData))

                .build()
                .execute(new StringCallback()

                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        //获取数据时，请求失败执行的动作
                        LogUtils.d("getSearchRequestError", "出错了");
                        // On failure only the progress bar is hidden; pageIndex does not change,
                        // so the next load-more asks for the same page.
                        recyclerView.hideMoreProgress();

                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        //获取数据时，请求成功后执行的动作
                        lastResponse= JSON.parseObject(response, LYHGetQaListResponse.class);
                        // The reply has already been stored in lastResponse before any status
                        // check, so an error reply also controls the next load-more decision.
                        recyclerView.hideMoreProgress();
                        LogUtils.d("getFollowers", response);


                        // The response and its responseStatus are checked before use.
                        if (lastResponse != null && lastResponse.responseStatus != null && lastResponse.responseStatus.ack == 0) {
                            // Advanced before the list is merged, so the next getTrends(1) asks
                            // for the page after this one.
                            pageIndex++;
                            List<LYHQaItem> items = lastResponse.items;
                            List<LYHQuestionInfo>questions=lastResponse.questions;


                            // Items are added before questions; Collections.sort is stable, so
                            // entries with the same createTime keep that order.
                            List<Object> arrayList = new ArrayList<Object>();
                            if (lastResponse != null && items != null && items.size() > 0)
                            {
                                // 问题信息
                                arrayList.addAll(items);
                            }
                            if(questions!=null&&questions.size()!=0)
                            {
                                // 问题信息
                                arrayList.addAll(questions);
                            }


                            //时间排序
                            Collections.sort(arrayList, new Comparator<Object>() {

                                @Override
                                public boolean equals(Object object) {
                                    return false;
                                }

                                @Override
                                public int compare(Object a, Object b) {

                                    long beginTimeA;
                                    long beginTimeB;
                                    if(a instanceof LYHQaItem)
                                    {
                                        beginTimeA = ((LYHQaItem)a).questionInfo.basicInfo.createTime;
                                    }
                                    else
                                    {
                                        beginTimeA = ((LYHQuestionInfo)a).basicInfo.createTime;
                                    }

                                    if(b instanceof LYHQaItem)
                                    {
                                        beginTimeB= ((LYHQaItem)b).questionInfo.basicInfo.createTime;
                                    }
                                    else
                                    {
                                        beginTimeB= ((LYHQuestionInfo)b).basicInfo.createTime;
                                    }


                                    if (beginTimeA > beginTimeB) {
                                        return -1;
                                    } else if (beginTimeA < beginTimeB) {
                                        return 1;
                                    }
                                    return 0;
                                }

                            });

                            // Sorting covers only this reply, so a page that is appended follows
                            // the earlier pages in place rather than being merged with them by
                            // time.
                            if (type != 1) {
                                itemList.clear();
                            }
                            itemList.addAll(arrayList);
                            // This reaches the same adapter that was set in onCreateView through
                            // the RecyclerView.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }

                    }
                });
    }
}
