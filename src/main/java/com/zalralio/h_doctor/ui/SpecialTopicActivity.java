/*
 * Shows the documents of one special topic in a SuperRecyclerView, 30 at a time, under the same
 * header layout as the series screen. The header is filled from the first group's name and
 * description. initView reads the event id, starts loadDocuments from the current time and
 * installs a load-more listener. postDocumentListRequest appends each non-empty first group to the
 * list the adapter shares and stores the reply in documentListResponse. That listener alone moves
 * through the pages: a full page asks for the next index in the same time window, and a short page
 * starts a new window at the server's nextTime.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.SpecialTopicAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventFilter;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SpecialTopicActivity extends SimpleBaseActivity {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private List<LYHDocumentItem> documents;
    private int pageIndex;
    private long startTime;
    private SpecialTopicAdapter adapter;
    private int pageSize;
    private ArrayList events;
    private LYHEventListResponse eventListResponse;
    /**
     * Last reply with ack 0. onMoreAsked reads its first group's hasMoreDoc, nextTime and document
     * count to choose the next request.
     */
    private LYHGetDocumentListResponse documentListResponse;
    private int eventId;
    private View headerView;
    /**
     * This private field hides any inherited titleView with the same name. Inside this class the
     * name refers to the header's title view once bindHeaderViews has run.
     */
    private TextView titleView;

    private TextView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class. The layout and the first request are set up in
        // initView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_special_topic);
        // Inflated without a parent and attached as the adapter header after the first non-empty
        // reply.
        headerView = getLayoutInflater().inflate(R.layout.header_series_detail,null);
        // pageIndex changes when a full page asks for the next one, when a time window resets it
        // and when an event list response arrives.
        pageIndex = 0;
        // Fixed page size. onMoreAsked compares each reply's document count with it to tell a full
        // page from a short one.
        pageSize = 30;
        events = new ArrayList();
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        // The int extra is read first. An "eventId" put as a String gives the default 0 here and
        // is parsed below; a failed parse leaves 0.
        eventId = getIntent().getIntExtra("eventId",0);
        if(eventId == 0){
            try {
                eventId = Integer.parseInt(getIntent().getStringExtra("eventId"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_special_topic);
        layoutManager = new LinearLayoutManager(this);
        documents = new ArrayList();
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the documents list, so the appends in the response handler are what
        // it shows.
        adapter = new SpecialTopicAdapter((ArrayList)documents, this);
        recyclerView.setAdapter(adapter);
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        // First request uses pageIndex 0 and a startTime of now.
        loadDocuments(eventId, startTime);
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // The check runs one second later on the main-thread Handler, and hideMoreProgress
                // is called on each branch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (documentListResponse == null) {
                            recyclerView.hideMoreProgress();
                        } else {
                            // hasMoreDoc 0 ends paging, and so does an empty group list.
                            if (documentListResponse.docGroups == null || documentListResponse.docGroups.isEmpty() || documentListResponse.docGroups.get(0).hasMoreDoc == 0) {
                                recyclerView.hideMoreProgress();
                            } else {
                                recyclerView.hideMoreProgress();
                                // nextTime is read before branching because the short-page branch
                                // moves startTime to it.
                                long nextTime = documentListResponse.docGroups.get(0).nextTime;
                                int currentCount = documentListResponse.docGroups.get(0).count;
                                // A full page of 30 requests the next pageIndex with the unchanged
                                // startTime. A shorter page, for example 12 documents, restarts at
                                // pageIndex 0 from nextTime.
                                if (documentListResponse.docGroups.get(0).documents.size() == pageSize) {
                                    // Incremented before loadDocuments because that method reads
                                    // pageIndex from the field.
                                    pageIndex++;
                                    loadDocuments(eventId, startTime);
                                    recyclerView.hideMoreProgress();
                                } else {
                                    pageIndex = 0;
                                    // Moving startTime also shifts the start of every later
                                    // full-page request, until the next short page.
                                    startTime = nextTime;
                                    recyclerView.hideMoreProgress();
                                    loadDocuments(eventId, startTime);
                                }
                            }
                        }
                    }
                }, 1000);
            }


        });
    }

    private void bindHeaderViews(View headerView) {
        descriptionView = (TextView) headerView.findViewById(R.id.tv_content);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
    }

    /**
     * Same request shape as the series screen but with filter group id 1: one default filter item,
     * plus a sort block with pageSize 30, the current pageIndex and the given time. For example,
     * after a short page with nextTime T, the request carries pageIdx 0 and startTime T.
     */
    private void loadDocuments(int eventId, long time) {
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = pageSize;
        sort.pageIdx = pageIndex;
        sort.startTime = time;
        items.add(new LYHFilterItem());
        LYHFilterGroup filter = new LYHFilterGroup();
        filter.items = items;
        filter.filterGroupId = 1;
        filters.add(filter);
        final LYHGetDocumentListRequest documentListRequest = new LYHGetDocumentListRequest();
        documentListRequest.head = FunctionUtil.getHead(this);
        documentListRequest.filters = filters;
        documentListRequest.eventId = eventId;
        documentListRequest.sort = sort;
        // Posted asynchronously; the log line below records the request as it was built.
        postDocumentListRequest(documentListRequest);
        LogUtils.d("LYHDocumentListRequest_series", JSON.toJSONString(documentListRequest));
    }

    /**
     * 获取专题内文章列表
     * @param documentListRequest
     */
    private void postDocumentListRequest(final LYHGetDocumentListRequest documentListRequest) {
        HttpsRequestUtils.postJson(SpecialTopicActivity.this, documentListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                // Non-zero results are ignored and leave documents and the stored reply unchanged.
                if (i == 0) {
                    LogUtils.d("GetDocumentListRespone", s);
                    GsonParser<LYHGetDocumentListResponse> parser = new GsonParser(LYHGetDocumentListResponse.class);
                    LYHGetDocumentListResponse documentListResponse = JSON.parseObject(s,LYHGetDocumentListResponse.class);
                    if (documentListResponse != null) {
                        if (documentListResponse.responseStatus.ack == 0) {
                            // Stored on every success, even an empty one, so the next load-more
                            // decision uses this reply. pageIndex is not touched here; only
                            // onMoreAsked and event replies change it.
                            SpecialTopicActivity.this.documentListResponse = documentListResponse;
                            if (documentListResponse != null) {
                                if (documentListResponse.docGroups != null && !documentListResponse.docGroups.isEmpty() && documentListResponse.docGroups.get(0) != null) {
                                    if (documentListResponse.docGroups.get(0).documents != null) {
                                        // The header is attached and filled only for a non-empty
                                        // first group, and setHeaderView runs again on each such
                                        // reply.
                                        if (documentListResponse.docGroups.get(0).documents.size() >= 1) {
                                            adapter.setHeaderView(headerView);
                                            bindHeaderViews(headerView);
                                            if(documentListResponse.docGroups != null && documentListResponse.docGroups.size() > 0){
                                                if (documentListResponse.docGroups.get(0) != null) {
                                                    titleView.setText(""+documentListResponse.docGroups.get(0).groupName);
                                                    if (!StringUtils.isEmpty(documentListResponse.docGroups.get(0).groupDesc)) {
                                                        descriptionView.setText("" + documentListResponse.docGroups.get(0).groupDesc);
                                                    }else {
                                                        // An empty description hides its view.
                                                        descriptionView.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                            // Appended, so successive pages and time windows build
                                            // one list in the order their replies arrive.
                                            documents.addAll(documentListResponse.docGroups.get(0).documents);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }else{
                            // Error code 12 posts a SilenceLoginEvent on EventBus. Other error
                            // codes are dropped.
                            if (12 == documentListResponse.responseStatus.errorcode) {
                                //静默登录
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取活动列表
     */
    public void getEventListHead(int page) {
        // Builds an event list request with actionType 1 and an LYHEventFilter holding the given
        // page and the 30-item page size. Its head comes from getRequestHead.
        LYHEventListRequest eventListHeadRequest = new LYHEventListRequest();
        eventListHeadRequest.head = FunctionUtil.getRequestHead(this);
        LYHEventFilter eventFilter = new LYHEventFilter();
        eventFilter.pageIdx = page;
        eventFilter.pageSize = pageSize;
        eventListHeadRequest.actionType = 1;
        eventListHeadRequest.filter = eventFilter;
        postEventListRequest(eventListHeadRequest);
        LogUtils.d("getEventListHead",JSON.toJSONString(eventListHeadRequest));
    }

    /**
     * 提交活动列表数据
     * @param eventListHeadRequest
     */
    private void postEventListRequest(final LYHEventListRequest eventListHeadRequest) {
        HttpsRequestUtils.postJson(SpecialTopicActivity.this, eventListHeadRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if (i == 0) {
                    LYHEventListResponse eventListResponse = JSON.parseObject(s,LYHEventListResponse.class);
                    if (eventListResponse != null) {
                        if (eventListResponse.responseStatus.ack == 0) {
                            // Success here increments the same pageIndex that document requests
                            // send.
                            pageIndex ++;
                            if (pageIndex == 0) {
                                events.clear();
                            }
                            events.addAll(eventListResponse.events);
                            SpecialTopicActivity.this.eventListResponse = eventListResponse;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
