/*
 * Shows the user's subscribed documents as an endlessly scrolling list, fetched from the server in
 * time segments of 25-item pages. Every fetch goes through loadDocuments, which builds the
 * filtered request, and then requestDocuments, which parses the reply and merges it into the
 * shared documents list. Both share the page, startTime and response fields with the scroll
 * listener, which reads the last response to choose between the next page of the same segment and
 * the first page of the next segment. A broadcast on the update action resets paging and replaces
 * the list with a fresh load.
 */
package com.zalralio.h_doctor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.SubscribeAdapter;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的订阅
 */

public class SubscribeListActivity extends SimpleBaseActivity {

    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SubscribeAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared on replacing loads and appended to on
     * paging loads, so the adapter must be notified after each change.
     */
    private ArrayList<LYHDocumentItem> documents;
    /**
     * Index of the next page to request within the current time segment; starts at 0 and is
     * incremented after each successful response.
     */
    private int page;
    /**
     * Last successful server response, read by the scroll listener to decide how to page.
     */
    private LYHGetDocumentListResponse response;
    /**
     * Start of the time segment currently being paged through; moves to the server's nextTime when
     * a segment runs out.
     */
    private long startTime;
    private UpdateReceiver receiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的订阅");
        actionView.setBackgroundResource(R.drawable.ic_main_subscribe);
        actionView.setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        receiver = new UpdateReceiver();
        registerReceiver(receiver, new IntentFilter("app.milazo.net.update"));
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_subscribe_list);

        documents = new ArrayList<>();
        // Converts today's date string back to a time value, so the first segment starts at the
        // current date.
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        // Type 1 means the reply replaces the list; page is still its default 0 here.
        loadDocuments(startTime, 1, page, 1);

        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_artivles);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubscribeAdapter(documents, this);
        recyclerView.setAdapter(adapter);

        // Paging decision, worked through: after the first load page is 1, and with count 60,
        // 1*25<60 requests page 1; then 2*25<60 requests page 2; at page 3, 75 is not below 60, so
        // paging moves to nextTime at page 0.
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                Handler handler = new Handler();
                // The check runs one second later, on the thread that created the Handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no usable response there is no nextTime or count to page from, so
                        // nothing is loaded.
                        if (response != null && response.docGroups != null && response.docGroups.size() > 0) {
                            // A hasMoreDoc of 0 ends paging: the loading indicator is hidden and
                            // no request is sent.
                            if (response.docGroups.get(0).hasMoreDoc == 0) {
                                recyclerView.hideMoreProgress();
                            } else {
                                long nextTime = response.docGroups.get(0).nextTime;
                                int recordsCount = response.docGroups.get(0).count;
                                if (page * 25 < recordsCount) {
                                    // 加载当前时间的下一页
                                    loadDocuments(startTime, 2, page, 1);
                                } else {
                                    // 加载下一个时间的第一页
                                    page = 0;
                                    // startTime is moved forward so later page loads use the new
                                    // time segment.
                                    startTime = nextTime;
                                    // Type 2 appends to the existing list instead of replacing it.
                                    loadDocuments(nextTime, 2, page, 1);
                                }
                                FunctionUtil.setBuriedData(SubscribeListActivity.this, 1, 1, "订阅列表上拉加载", 2, "SubscribeListActivity");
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

    /**
     * Pairs with the registration in onCreate; without it the receiver would outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_action:
                // The action button opens the screen for managing subscriptions.
                startActivity(new Intent(this, SubscribeActivity.class));
                break;
        }
    }

    /**
     * The page parameter shadows the field, so the request uses the value passed in; the field
     * itself is only changed in the response callback.
     */
    private void loadDocuments(long startTime, final int type, final int page, int isCheckRefresh) {
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = FunctionUtil.getRequestHead(this);
        List<LYHFilterGroup> filters = new ArrayList<>();
        LYHFilterGroup item = new LYHFilterGroup();
        LYHFilterGroup item_column = new LYHFilterGroup();
        // Two filter groups are sent: id 1 with the channel filters and id 5 with the subscribed
        // columnists.
        item.filterGroupId = 1;
        item.name = "普通文章";
        item.items = getFilters();
        item_column.items = getColumnFilters();
        item_column.name = "专栏文章";
        item_column.filterGroupId = 5;
        filters.add(item);
        filters.add(item_column);
        request.filters = filters;
        // The page size of 25 must match the 25 used in the scroll listener's page*25 check.
        LYHSortRequestInfo stf = new LYHSortRequestInfo();
        stf.pageSize = 25;
        stf.startTime = startTime;
        stf.pageIdx = page;
        request.sort = stf;
        LogUtils.d("json", JSON.toJSONString(request));
        requestDocuments(request, type, isCheckRefresh);
    }

    /**
     * 获取文章列表
     */
    private void requestDocuments(LYHGetDocumentListRequest request, final int type, final int isCheckRefresh) {
        // Runs asynchronously; both ack values must be 0 before the list is touched.
        HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
            @Override
            public void onResult(int ack, String message, JSONObject json) {
                if (ack == 0) {
                    // A replacing load clears the list before the reply is parsed, so the old
                    // items are gone even if parsing then fails.
                    if (type == 1) {
                        documents.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The field page is incremented right after a successful parse, before any
                    // follow-up load resets it.
                    LYHGetDocumentListResponse articleResponse = JSON.parseObject(message, LYHGetDocumentListResponse.class);
                    if (articleResponse != null && articleResponse.responseStatus.ack == 0) {
                        //成功请求
                        page = page + 1;
                        response = articleResponse;
                        if (response != null && response.docGroups != null && response.docGroups.size() > 0) {
                            // An empty reply with more data available skips straight to the first
                            // page of the next segment.
                            if (type == 0 && response.docGroups.get(0).documents.size() == 0) {
                                //获取的数据为空时，加载下一个时间的第一页
                                if (1 == response.docGroups.get(0).hasMoreDoc) {
                                    page = 0;
                                    loadDocuments(response.docGroups.get(0).nextTime, 1, page, 1);
                                }

                            } else if (type == 1 && 6 >= response.docGroups.get(0).documents.size()) {
                                // A replacing load that returns 6 or fewer items chains an
                                // appending load of the next segment, moving startTime so that
                                // later scroll pages continue from there.
                                if (1 == response.docGroups.get(0).hasMoreDoc) {
                                    page = 0;
                                    startTime = response.docGroups.get(0).nextTime;
                                    loadDocuments(response.docGroups.get(0).nextTime, 2, page, 1);
                                }
                            }
                            // Duplicate guard: only the first document of the new batch is
                            // compared by docId; if it is already in the list, the whole batch is
                            // dropped, otherwise every item is appended.
                            boolean isAdd = true;
                            if (response.docGroups != null && response.docGroups.size() != 0 && response.docGroups.size() > 0) {
                                if (response.docGroups.get(0).documents.size() > 0) {
                                    LYHDocumentItem documentItem = response.docGroups.get(0).documents.get(0);
                                    for (int i = 0; i < documents.size(); i++) {
                                        if (documents.get(i).docId.intValue() == documentItem.docId.intValue()) {
                                            isAdd = false;
                                        }
                                    }
                                }
                                if (isAdd) {
                                    documents.addAll(response.docGroups.get(0).documents);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        if (articleResponse != null && 12 == articleResponse.responseStatus.errorcode && articleResponse.responseStatus.ack == 0) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取普通文章的分类
     */
    public ArrayList<LYHFilterItem> getFilters() {
        // Saved channel titles come first, with the local titles as a fallback; if both are null,
        // the list comes back empty.
        ArrayList<LYHChannelType> types = new ArrayList<>();
        types = MyPreference.getTitles();
        if (types == null) {
            types = MyPreference.getLocalTitles();
        }
        ArrayList<LYHFilterItem> lyhDocumentTypes = new ArrayList<>();
        if (types != null) {
            for (LYHChannelType type : types) {
                LYHFilterItem item = new LYHFilterItem();
                // Each channel contributes its channelId as a filter id.
                item.filterId = type.channelId;
                lyhDocumentTypes.add(item);
            }
        }
        return lyhDocumentTypes;
    }

    /**
     * 获取专栏文章的分类
     */
    public List<LYHFilterItem> getColumnFilters() {
        // Returns an empty list when no columns are stored, never null.
        List<LYHFilterItem> lyhDocumentTypes;
        ArrayList<LYHColumnistItem> types = new ArrayList<>();
        types = MyPreference.getColumns();
        if (types == null) {
            lyhDocumentTypes = new ArrayList<>();
        } else {
            lyhDocumentTypes = new ArrayList<>();
            for (LYHColumnistItem type : types) {
                LYHFilterItem item = new LYHFilterItem();
                item.filterId = type.ID;
                // Only columnists marked as subscribed become filters, which limits column
                // articles to the user's subscriptions.
                if (type.isSubscribe == 1) {
                    lyhDocumentTypes.add(item);
                }
            }
        }
        return lyhDocumentTypes;
    }

    class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets to the current date at page 0, and type 1 replaces the list instead of
            // appending to it.
            if (intent.getAction().equals("app.milazo.net.update")) {
                // A reload restarts at page 0 of the current date's segment and replaces the list.
                page = 0;
                startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
                loadDocuments(startTime, 1, page, 1);
            }
        }
    }
}
