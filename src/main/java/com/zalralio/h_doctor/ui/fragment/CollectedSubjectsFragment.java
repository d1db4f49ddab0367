package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.EventListAdapter2;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Shows a paged list of events, requested with actionType 4 and 25 items per page.
 */
public
class CollectedSubjectsFragment extends BaseFragment {

    private EventListAdapter2 adapter;

    private SuperRecyclerView recyclerView;

    private ArrayList<Object> dataList = new ArrayList<>();

    /**
     * pageIndex starts at 0 and advances by one after each successful page.
     */
    private int pageIndex;

    private LYHEventListResponse response;

    /** A page is on its way; load-more asks for no other until its reply. */
    private boolean loading;

    public CollectedSubjectsFragment() {
    }


    public void getEventListHead() {

        LYHEventListRequest rep = new LYHEventListRequest();
        rep.head = AppNavigator.getRequestHead(getActivity());

        LYHEventFilter filter = new LYHEventFilter();
        filter.pageIdx = pageIndex;
        // Keep this in step with the 25 checked in onMoreAsked. A full page is what triggers the
        // next request.
        filter.pageSize = 25;
        rep.actionType = 4;
        rep.filter = filter;

        loading = true;
        HttpsRequestUtils.postJson(rep, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject response2) {
                loading = false;
                if (code == 0) {
                    LYHEventListResponse suggestedList = JSON.parseObject(response, LYHEventListResponse.class);
                    if (suggestedList != null && suggestedList.responseStatus.ack == 0) {
                        pageIndex++;
                        if (pageIndex == 0) {
                            dataList.clear();
                        }
                        dataList.addAll(suggestedList.events);

                        // The last page's response is kept so the load-more handler can tell
                        // whether another page may exist.
                        CollectedSubjectsFragment.this.response = suggestedList;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested here, and its reply may come before onViewCreated creates
        // the adapter. dataList is the fragment's own, so that page lands in the adapter made later.
        getEventListHead();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_collected_subjects, container, false);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_articles);
        // The adapter holds this same list, kept across a new view with the pages already loaded.
        // Pages are appended in place and announced with notifyDataSetChanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EventListAdapter2(dataList, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideMoreProgress();
                        recyclerView.hideProgress();
                        // A null response means no page has arrived yet, so nothing is requested.
                        if (response == null) {
                            return;
                        }
                        // Only a full page asks for more, and only when no page is on its way. For
                        // example, 25 events loads the next page, while 12 events stops paging.
                        if (!loading && response.events != null && response.events.size() == 25) {
                            getEventListHead();

                        }
                    }
                }, 200);
            }
        });
    }
}
