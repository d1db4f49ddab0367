/*
 * Shows a paged, pull-to-refresh list of Q&A items that it fetches from a server as JSON, narrowed
 * to one filter id when one is passed in at creation. getTrends builds a request from the shared
 * paging state (pageIndex, pageSize, filterId, sortOrder) and posts it. Its callback parses the
 * reply, replaces or extends questionItems, and tells the adapter to redraw. Creation, a pull-down
 * refresh and an EventBus event each start a fresh load with action 0, and scrolling to the end
 * requests the next page with action 1. A serial counter drops replies that arrive after a newer
 * fresh load has begun.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemQuestionCaseAdapter;
import com.zalralio.h_doctor.bean.QuestionsFragmentEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class QuestionCasePublishFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built in onCreateView and always headed by a channelId 0 entry named "全部" with order 100.
     */
    private ArrayList<LYHChannelType> channelTypes;
    private RecyclerView channelRecyclerView;
    /**
     * Zero-based page sent as pageIdx. It is incremented on each accepted successful reply and
     * reset to 0 by callers before a fresh load.
     */
    private int pageIndex;
    /**
     * Fixed at 25 in onCreate; load-more also compares the last page's size with it to decide
     * whether another page may exist.
     */
    private int pageSize;
    /**
     * A value of 0 sends no filter item at all.
     */
    private int filterId;
    private int sortOrder;
    private long lastRefreshDate;
    private SuperRecyclerView recyclerView;
    private ItemQuestionCaseAdapter adapter;
    /**
     * Handed to the adapter in onCreateView; getTrends clears it or appends to it and then
     * notifies the adapter.
     */
    private ArrayList questionItems;
    /**
     * qaListResponse holds the latest parsed reply; lastQaListResponse is set only when ack is 0
     * and drives the load-more decision.
     */
    private LYHGetQaListResponse qaListResponse, lastQaListResponse;
    private LYHGetDocumentListResponse documentListResponse;

    private PopupWindow popupWindow;
    private LinearLayoutManager layoutManager;
    /**
     * Bumped by every fresh load; each response callback compares it with the serial captured when
     * its request was sent.
     */
    private int requestSerial;


    /**
     * Both ids go into the arguments bundle, but onCreate reads back only filterId.
     */
    public static QuestionCasePublishFragment newInstance(int filterGroupId, int filterId) {
        QuestionCasePublishFragment fragment = new QuestionCasePublishFragment();
        Bundle args = new Bundle();
        args.putInt("filterGroupId", filterGroupId);
        args.putInt("filterId", filterId);
        LogUtils.d("filterId", filterId + "");
        fragment.setArguments(args);
        return fragment;
    }

    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = 0;
        pageSize = 25;
        filterId = 0;
        sortOrder = 40;
        lastRefreshDate = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        questionItems = new ArrayList();
        EventBus.getDefault().register(this);
        // The first load starts here only when arguments exist, that is, when the fragment was
        // built through newInstance.
        if (getArguments() != null) {
            filterId = getArguments().getInt("filterId");
            LogUtils.d("filterId", filterId + "");
            getTrends(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        recyclerView = (SuperRecyclerView) view.findViewById(R.id.rv_artivles);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hideMoreProgress();
        adapter = new ItemQuestionCaseAdapter(getActivity(), questionItems);
        adapter.setType(1);
        recyclerView.setAdapter(adapter);
        ArrayList<LYHChannelType> channelTypesFromDb = new ArrayList<>();
        LYHChannelType ch = new LYHChannelType();
        ch.channelId = 0;
        ch.channelName = "全部";
        ch.order = 100;
        // channelNames mirrors channelTypes in the same order, so index i in one matches index i
        // in the other.
        channelNames = new ArrayList<>();
        channelTypes = new ArrayList<>();
        channelTypes.add(ch);
        if (channelTypesFromDb != null && channelTypesFromDb.size() > 0) {
            channelTypes.addAll(channelTypesFromDb);
        }for (int i=0; i<channelTypes.size(); i++) {
            channelNames.add(channelTypes.get(i).channelName);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Event action 2 is ignored; any other action restarts from the first page and replaces the
     * list.
     */
    public void onEventMainThread(QuestionsFragmentEvent event) {
        if (event.action != 2){
            pageIndex = 0;
            getTrends(0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list scrolls to the top and a fresh load starts
                // from page 0. The spinner is stopped right away rather than when the response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPosition(0);
                        lastRefreshDate = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                        pageIndex = 0;
                        getTrends(0);
                        recyclerView.setRefreshing(false);
                        FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题讨论下拉刷新",
                                2, "QuestionsFragment");
                    }
                }, 1000);

            }
        });
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // No accepted reply yet, or an empty last page, means there is nothing
                        // more to ask for.
                        if (lastQaListResponse == null || lastQaListResponse.items == null || lastQaListResponse.items.size() < 1) {
                            return;
                        }
                        // A full page means more items may follow
                        if (lastQaListResponse.items.size() == pageSize) {
                            getTrends(1);

                            FunctionUtil.setBuriedData(getActivity(), 1, 1, "问题讨论上拉加载",
                                    4, "QuestionsFragment");
                        } else {
                            recyclerView.hideMoreProgress();
                        }

                    }
                }, 1000);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("QuestionsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("QuestionsFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }
    int spareIndex;
    ArrayList channelNames;


    /**
     * 　未使用
     */
    private int startPage = 1;
    public int extraCount = 0;


    /**
     * Action 0 replaces the list and action 1 appends the next page. Only action 0 bumps the
     * serial, so a load-more reuses the current serial. If a fresh load starts before that
     * load-more returns, the load-more reply is dropped.
     */
    public void getTrends(final int action) {
        if (action == 0) {
            requestSerial++;
        }
        final int serial = requestSerial;
        final LYHGetQaListRequest request = new LYHGetQaListRequest();
        request.head = FunctionUtil.getRequestHead(getActivity());
        LYHQaFilterGroup qaFilterGroup = new LYHQaFilterGroup();
        List<LYHQaFilterItem> filterItems = new ArrayList<>();
        // The group id is set here as a constant and is not taken from the fragment arguments.
        qaFilterGroup.filterGroupId = 7;
        LYHQaFilterItem filterItem = new LYHQaFilterItem();
        filterItem.filterId = filterId;
        if (filterId != 0) {
            filterItems.add(filterItem);
        }
        qaFilterGroup.items = filterItems;
        request.qaFilterGroup = qaFilterGroup;

        LYHCommonFilter commonFilter = new LYHCommonFilter();
        // The page comes from the field at call time, so a fresh load depends on its caller having
        // reset pageIndex to 0 first.
        commonFilter.pageIdx = pageIndex;
        commonFilter.pageSize = pageSize;
        request.order = sortOrder;
        request.filter = commonFilter;
        LogUtils.d("getQuestionsCase", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("getQuestionsResponse", "出错了");
                        recyclerView.hideMoreProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Example: fresh load A captures serial 1 and a refresh then sends B with
                        // serial 2. If A's reply arrives late, 1 != 2 and it is discarded, so it
                        // cannot overwrite B's list.
                        if (serial != requestSerial) {
                            return;
                        }
                        qaListResponse = JSON.parseObject(response, LYHGetQaListResponse.class);
                        recyclerView.hideMoreProgress();
                        LogUtils.d("getTrends", response);
                        if (qaListResponse.responseStatus.ack == 0) {
                            lastQaListResponse = qaListResponse;
                            // The page index advances on every successful reply, even when that
                            // reply carries no items.
                            pageIndex++;
                            List<LYHQaItem> items = qaListResponse.items;
                            List<LYHQuestionInfo> questions = qaListResponse.questions;
                            List<LYHQaItem> temp = new ArrayList<>();

                            if (qaListResponse != null && items != null && items.size() > 0) {

                                temp.addAll(items);
                            }
                            // The old list is cleared only once a successful fresh reply arrives,
                            // so the previous items stay on screen until new data replaces them.
                            if (action == 0) {
                                questionItems.clear();
                            }

                            questionItems.addAll(temp);
                            recyclerView.getAdapter().notifyDataSetChanged();

                        }
                    }
                });
    }


}
