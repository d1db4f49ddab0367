/*
 * Shows one category of PPT documents as a two-column grid that loads more items as the user
 * scrolls. The category number comes from the launching intent and sets both the title and the
 * filter of each request. requestList posts a page request, and its callback appends the matching
 * items to the shared documents list and calls setupAdapter. setupAdapter builds the grid and
 * scroll listener on the first success and afterwards only refreshes it. The scroll listener
 * advances pageIndex and requests the next page, while isLoading and hasMore stop duplicate or
 * pointless requests and onLoadFailed undoes the page advance on failure.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.RcyPPTDeatilListAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class PPTItem1ListActivity extends SimpleBaseActivity{

    private RecyclerView recyclerView;
    private RcyPPTDeatilListAdapter adapter;
    /**
     * Page size sent to the server and also the threshold for hasMore: a page shorter than this is
     * taken as the last one.
     */
    private int pageSize = 10;
    private int lastVisiblePosition;
    /**
     * Zero-based page number sent in the filter; incremented before a scroll-triggered request and
     * decremented again by onLoadFailed if that request fails.
     */
    private int pageIndex;
    private boolean isLoading;//列表是否加载中,如果正在加载中:true 不能加载,否则可以加载
    /**
     * The adapter receives this same list instance, so pages are appended here and then the
     * adapter is told to refresh.
     */
    private List<LYHDocumentItem> documents = new ArrayList<>();
    /**
     * Category from the intent extra "type", default 1; used for the title, for the request and to
     * pick the matching block out of the response.
     */
    private int listType;

    private boolean hasMore = true;//是否有更多

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_ppt_list_type1);
        listType = getIntent().getIntExtra("type", 1);
        recyclerView = (RecyclerView) findViewById(R.id.rcy_ppt_detaillist);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("");
        // Values outside 1 to 4 leave the title as the base class set it.
        switch (listType) {
            case 1:
                titleView.setText("最近阅读");
                break;
            case 2:
                titleView.setText("热门推荐");
                break;
            case 3:
                titleView.setText("免费专区");
                break;
            case 4:
                titleView.setText("编辑精选");
                break;
        }
        // First page request; isLoading stays false for it, so a failure here does not move
        // pageIndex below 0.
        requestList();

    }

    private void setupAdapter() {
        // Runs after each successful page: the first time it wires the layout manager, adapter and
        // scroll listener, and later calls pass the new hasMore to updateList so the grid and its
        // footer hint refresh.
        if (adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new RcyPPTDeatilListAdapter(documents, listType, this);
            adapter.setFootHint(hasMore);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //dy > 0是向下滑动
                    if (dy == 0) {
                        return;
                    }
                    if (!hasMore) {
                        return;
                    }
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Prefetches when the last visible item is within two of the end: with 10
                    // items, position 8 gives 8 + 2 >= 10 and triggers the next page. isLoading is
                    // set before the request so further scroll events cannot fire duplicates while
                    // it is pending.
                    if (!isLoading && lastVisiblePosition + 2 >= adapter.getItemCount()) {
                        isLoading = true;
                        pageIndex++;
                        requestList();
                    }
                }
            });
        } else {
            adapter.updateList(hasMore);
        }
    }

    private void requestList() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter filter = new LYHPPTFilter();
        filter.type = listType;
        filter.pageIdx = pageIndex;
        filter.pageSize = pageSize;
        filters.add(filter);

        LYHGetPPTListRequest request = new LYHGetPPTListRequest();
        request.head = AppNavigator.getHead(this);
        request.type = listType;
        request.filters = filters;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int resCode, String resBody, JSONObject resHeader) {
                if (resCode == 0) {
                    LYHGetPPTListResponse response = JSON.parseObject(resBody, LYHGetPPTListResponse.class);
                    if (response == null || response.responseStatus.ack != 0) {
                        // An ack of 1 with error code 12 also posts SilenceLoginEvent before the
                        // normal failure handling.
                        if(response != null&&1==response.responseStatus.ack&&12==response.responseStatus.errorcode){
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                        onLoadFailed();
                        return;
                    }

                    // Starts empty, so a response with no block for this category yields zero
                    // items and sets hasMore to false.
                    List<LYHDocumentItem> items = new ArrayList<>();
                    for (LYHPPTList list : response.pptLists) {
                        if (list.type == listType) {
                            items = list.ppts;
                            break;
                        }
                    }
                    if (items.size() > 0) {
                        documents.addAll(items);
                    }
                    // A full page means more may follow: with pageSize 10, a page of 10 items
                    // keeps paging on and a page of 7 ends it.
                    hasMore = items.size() >= pageSize;
                    isLoading = false;
                    setupAdapter();

                } else {
                    onLoadFailed();
                }
            }
        });
    }

    private void onLoadFailed() {
        // Only a scroll-triggered load has advanced pageIndex, so only then is it rolled back;
        // clearing isLoading lets the next scroll retry the same page.
        if (isLoading) {
            isLoading = false;
            pageIndex--;
        }
    }
}
