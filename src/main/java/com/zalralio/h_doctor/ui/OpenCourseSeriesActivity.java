/*
 * Shows the documents of one event as a paged list, with a header that carries the first document
 * group's name and description. initView reads the event id and a start time, fires loadDocuments
 * and installs a more-listener that pages through the stored response. loadDocuments builds the
 * filter and sort request, and requestDocumentList posts it. Its callback keeps the response in
 * documentListResponse and appends the first group's documents to the list the adapter shows.
 * documentPageIndex, startTime and documentListResponse are shared between the listener and the
 * callback, so each load depends on the previous response.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.OpenClassSeriesAdapter;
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
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenCourseSeriesActivity extends SimpleBaseActivity{

    private SuperRecyclerView seriesView;

    private LinearLayoutManager layoutManager;

    private LYHGetDocumentListResponse documentListResponse;

    /**
     * The list instance the adapter renders; entries are only appended, never cleared, across
     * pages and time windows.
     */
    private List<LYHDocumentItem> documents;

    private int pageSize;

    /**
     * Page within the current time window; it is reset to 0 when the listener moves startTime to a
     * new window.
     */
    private int documentPageIndex;

    private OpenClassSeriesAdapter seriesAdapter;

    private View headerView;

    private TextView contentView;

    /**
     * Start of the time window sent as sort.startTime; it begins at the current date and later
     * moves to the group's nextTime.
     */
    private long startTime;

    private int eventId;

    private ArrayList events;
    /**
     * Header title text view, filled in by bindHeaderViews from the header layout.
     */
    private TextView titleView;

    private LYHEventListResponse eventListResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen title comes from the "title" extra and is shown on the support action bar.
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_open_course);
        // Inflated once here; it is attached to the adapter only after a response that carries
        // documents.
        headerView = getLayoutInflater().inflate(R.layout.header_series_detail,null);
        documentPageIndex = 0;
        pageSize = 30;
        events = new ArrayList();
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        eventId = getIntent().getIntExtra("eventId",0);
        // 尝试字符串eventId转型整型
        if(eventId == 0) {
            // The id can arrive as an int extra or as a string extra. Integer.parseInt also throws
            // NumberFormatException for a null string, so a missing or non-numeric id leaves
            // eventId at 0.
            try{
                eventId = Integer.parseInt(getIntent().getStringExtra("eventId"));
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        seriesView = (SuperRecyclerView) findViewById(R.id.rv_open_course_series);

        layoutManager = new LinearLayoutManager(this);

        documents = new ArrayList<>();

        seriesView.setLayoutManager(layoutManager);

        seriesAdapter = new OpenClassSeriesAdapter((ArrayList)documents,this);

        seriesView.setAdapter(seriesAdapter);
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());

        loadDocuments(eventId,startTime);

        seriesView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(final int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // load more items
                Handler h = new Handler();
                // Runs one second after the list asks for more. No stored response, no group, or
                // hasMoreDoc 0 in the first group, ends loading. Only docGroups.get(0) is read.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(documentListResponse == null) {
                            seriesView.hideMoreProgress();
                        } else if(documentListResponse.docGroups.isEmpty() || documentListResponse.docGroups.get(0).hasMoreDoc == 0) {
                            seriesView.hideMoreProgress();
                        } else {
                            seriesView.hideMoreProgress();

                            // A full page means the same window may hold more, so the next page
                            // index is requested with the same startTime. For pageSize 30, a page
                            // of 30 documents asks for page 1 of the same window, while 17
                            // documents restarts at page 0 from the group's nextTime.
                            long nTime = documentListResponse.docGroups.get(0).nextTime;
                            int count = documentListResponse.docGroups.get(0).count;
                            // 获取更多文档列表
                            if (documentListResponse.docGroups.get(0).documents.size() == pageSize) {
                                documentPageIndex++;
                                loadDocuments(eventId, startTime);
                                seriesView.hideMoreProgress();
                            } else {
                                documentPageIndex = 0;
                                startTime = nTime;
                                seriesView.hideMoreProgress();
                                loadDocuments(eventId, startTime);
                            }

                        }
                    }
                }, 1000);

            }
        });

    }

    /**
     * 绑定头部视图
     */
    private void bindHeaderViews(View headerView) {

            contentView = (TextView) headerView.findViewById(R.id.tv_content);
            titleView = (TextView) headerView.findViewById(R.id.tv_title);



    }

    /**
     * Sends the given eventId and startTime together with the current documentPageIndex and
     * pageSize. The filter is one group with id 1 holding one default item. The request is logged
     * after it has been sent, and the result arrives through requestDocumentList's callback.
     */
    private void loadDocuments(int eventId,long startTime) {
        List<LYHFilterGroup> filters = new ArrayList<>();
        LYHFilterGroup group ;
        List<LYHFilterItem> items  = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        LYHFilterItem item;
        sort.pageSize = pageSize;
        sort.pageIdx = documentPageIndex;
        sort.startTime = startTime;
        item = new LYHFilterItem();
        items.add(item);
        group = new LYHFilterGroup();
        group.items = items;
        group.filterGroupId = 1;
        filters.add(group);
        LYHGetDocumentListRequest request = new LYHGetDocumentListRequest();
        request.head = FunctionUtil.getHead(this);
        request.filters = filters;
        request.eventId = eventId;
        request.sort = sort;
        requestDocumentList(request);
        LogUtils.d("LYHDocumentListRequest_series", JSON.toJSONString(request));
    }

    /**
     * 请求文档列表
     *
     */
    private void requestDocumentList(LYHGetDocumentListRequest request) {
        HttpsRequestUtils.postJson(this, request,
                new OnHttpResultListener() {
                    @Override
                    public void onResult(int mark, String data, JSONObject dataObject) {
                        // Only mark 0 is handled; any other mark is ignored and nothing is shown
                        // to the user.
                        if (mark == 0) {
                            LogUtils.d("GetDocumentListRespone", data);
                            GsonParser<LYHGetDocumentListResponse> parser = new GsonParser<LYHGetDocumentListResponse>(LYHGetDocumentListResponse.class);
                            LYHGetDocumentListResponse responses = JSON.parseObject(data,LYHGetDocumentListResponse.class) ;
                            // A null parse or a non-zero ack returns before documentListResponse
                            // is replaced, so the more-listener keeps paging from the last good
                            // response.
                            if(responses == null || responses.responseStatus.ack != 0) {
                                if(responses != null && 12 == responses.responseStatus.errorcode && responses.responseStatus.ack == 0) {
                                }
                                return;
                            }
                            // Stored even when it holds no documents, so the more-listener reads
                            // its hasMoreDoc and sizes.
                            documentListResponse = responses;

                            if(documentListResponse != null) {
                                if(!documentListResponse.docGroups.isEmpty() && documentListResponse.docGroups.get(0) != null) {
                                    // The header and rows change only when the first group has at
                                    // least one document; an empty group leaves the screen as it
                                    // was.
                                    if(documentListResponse.docGroups.get(0).documents != null && documentListResponse.docGroups.get(0).documents.size() >= 1) {
                                        // The header is attached and its text views are looked up
                                        // on every such response, so the header text follows the
                                        // latest first group.
                                        seriesAdapter.setHeaderView(headerView);

                                        bindHeaderViews(headerView);
                                        if (responses.docGroups != null && responses.docGroups.size() > 0 && responses.docGroups.get(0) != null) {
                                            titleView.setText("" + responses.docGroups.get(0).groupName);
                                            contentView.setText("" + responses.docGroups.get(0).groupDesc);
                                        }
                                        // Appended rather than replaced, so each page and each
                                        // window adds to the rows already shown.
                                        documents.addAll(responses.docGroups.get(0).documents);

                                        seriesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Builds an event-list request for the given page, using the shared pageSize and actionType 1,
     * and sends it through requestEventList.
     */
    public void getEventListHead(int page) {
        LYHEventListRequest request = new LYHEventListRequest();

        request.head = FunctionUtil.getRequestHead(this);
        LYHEventFilter filter = new LYHEventFilter();
        filter.pageIdx = page;
        filter.pageSize = pageSize;
        request.actionType = 1;
        request.filter = filter;

        requestEventList(request);
        LogUtils.d("getEventListHead", JSON.toJSONString(request));
    }

    /**
     * 请求事件列表
     *
     */
    private void requestEventList(LYHEventListRequest request) {
        HttpsRequestUtils.postJson(this, request,
                new OnHttpResultListener() {
                    @Override
                    public void onResult(int mark, String data, JSONObject dataObject) {
                        if (mark == 0) {
                            LYHEventListResponse  response = JSON.parseObject(data,LYHEventListResponse.class);
                            if(response == null || response.responseStatus.ack != 0) {
                                return;
                            }
                            // This advances documentPageIndex, the same counter loadDocuments
                            // sends as sort.pageIdx, so an event-list result also shifts the next
                            // document page.
                            documentPageIndex++;

                            if(documentPageIndex == 0) {
                                events.clear();
                            }
                            // Adds the response's events to events and keeps the whole response in
                            // eventListResponse.
                            events.addAll(response.events);
                            eventListResponse = response;
                            seriesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }




}
