/*
 * Shows a paged list of events that loads more as the user scrolls. onActivityCreated fetches page
 * 0. Each successful reply appends its events, advances page, and sets hasMore from whether the
 * page came back full. showEvents builds the adapter and a scroll listener on the first call, and
 * on later calls only passes the new hasMore to the adapter. The scroll listener requests the next
 * page once the last item is visible, guarded by the loading and hasMore flags.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.EventListAdapter;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.KeyFragLinearManager;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class PPTTab2Fragment extends BaseFragment {

    private RecyclerView recyclerView;
    private EventListAdapter adapter;
    /**
     * Index of the next page to request. It starts at 0 and rises by one after each successful
     * reply.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * True while a scroll-triggered request is outstanding. The callback clears it on any reply,
     * failures included, so a failed page can be retried on the next scroll.
     */
    private boolean loading;
    private int lastVisiblePosition;
    /**
     * Stays true until a reply returns fewer than pageSize events. After that the scroll listener
     * stops requesting.
     */
    private boolean hasMore = true;
    private List<LYHEventInfo> events = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_openclass_tab2, container, false);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rcy);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadEvents();
    }

    private void loadEvents() {
        LYHEventListRequest request = new LYHEventListRequest();
        request.head = AppNavigator.getHead(getActivity());

        LYHEventFilter filter = new LYHEventFilter();
        filter.pageIdx = page;
        filter.pageSize = pageSize;

        request.actionType = 10;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String content, JSONObject json) {
                // Cleared first so that non-zero status or ack, which skip the rest, still release
                // the guard.
                loading = false;
                if (status == 0) {
                    LYHEventListResponse response = JSON.parseObject(content, LYHEventListResponse.class);
                    if (response != null) {
                        if (response.responseStatus.ack == 0) {
                            // On page 0 the list is replaced rather than appended, so a first load
                            // starts from an empty list.
                            if (page == 0) {
                                events.clear();
                            }
                            List<LYHEventInfo> eventInfos = response.events;
                            events.addAll(eventInfos);
                            page++;
                            // With pageSize 10, a reply of 10 events keeps hasMore true, while 7
                            // events sets it false and ends paging.
                            hasMore = eventInfos.size() >= pageSize;
                            loading = false;

                            // Views are updated only while the hosting activity still exists.
                            if (AppNavigator.isActivityExist(getActivity())) {
                                showEvents();
                            }
                        }
                    }
                }
            }
        });
    }

    private void showEvents() {
        if (adapter == null) {
            KeyFragLinearManager layoutManager = new KeyFragLinearManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new EventListAdapter(events, getContext());
            // The adapter keeps its own copy of the flag, which updateList refreshes on later
            // pages.
            adapter.hasMore = hasMore;
            recyclerView.setAdapter(adapter);
            // Load the next page when the last item becomes visible
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!hasMore) {
                        return;
                    }
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Fires when the final adapter item is visible. For example, with 10 items,
                    // last visible index 9 gives 9 + 1 == 10.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        // Page 0 means no page has loaded yet, so no next-page request is made.
                        if (page == 0) {
                            return;
                        }
                        // The flag is set before the call so further scroll events during the
                        // request do not send duplicates.
                        if (!loading) {
                            loading = true;
                            loadEvents();
                        }
                    }
                }
            });
        } else {
            adapter.updateList(hasMore);
        }
    }
}
