/*
 * Shows the documents of one series in a SuperRecyclerView, with a header that carries the group's
 * name and description. The series is identified by an event id taken from the launching Intent.
 * initView resolves the id, sizes the pages and fires loadDocuments. postDocumentListRequest
 * parses each reply, appends the first group's documents to the list the adapter shares, advances
 * pageIndex and keeps the reply in documentListResponse. The load-more listener reads that stored
 * reply to decide whether to ask for another page, and isLoadingDocuments keeps two document
 * requests from overlapping. The share action builds its title, text and link from the same stored
 * reply, and takes the image URL from the Intent.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.StringListAdapter;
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
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.NetworkTypeUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SeriesActivity extends SimpleBaseActivity {
    private SuperRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter in initView. Replies append to it, so it must stay the
     * same instance for new rows to show.
     */
    private List<LYHDocumentItem> documents;
    /**
     * Zero-based page sent with the next document request. A successful document reply raises it
     * by one, and so does a successful event list reply, because both share this counter.
     */
    private int pageIndex;
    private long startTime;
    private StringListAdapter adapter;
    /**
     * Number of documents asked for per request. A reply's document count must equal it exactly
     * before onMoreAsked asks for another page.
     */
    private int pageSize;
    private ArrayList events;
    private LYHEventListResponse eventListResponse;
    /**
     * Last reply whose ack was 0. It is null until the first such reply; while null, load-more
     * stops and the share content stays empty.
     */
    private LYHGetDocumentListResponse documentListResponse;
    private int eventId;
    private View headerView;
    private TextView headerTitleView;
    /**
     * Image for the share panel, read from the "picurl" extra. It stays null when that extra is
     * absent.
     */
    private String picUrl;
    /**
     * True from the moment a document request is posted until its callback runs, whatever the
     * result code.
     */
    private boolean isLoadingDocuments;

    private TextView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action-bar title is cleared, and the visible heading comes from titleView below.
        getSupportActionBar().setTitle("");
        titleView.setText("专题");
        actionView.setText("分享");
        // Clicks on actionView go to onClick, which opens the share dialog.
        actionView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking. This start pairs with onPageEnd in onPause, so the page's visible
        // time is counted under this name.
        MobclickAgent.onPageStart("SeriesActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SeriesActivity");

    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_open_course);
        // Inflated without a parent so it can be handed to the adapter as a header once the first
        // non-empty reply arrives.
        headerView = getLayoutInflater().inflate(R.layout.header_series_detail,null);
        pageIndex = 0;
        // Picks 200 or 100 documents per request depending on the network type check. The chosen
        // value also decides later what counts as a full page.
        if(NetworkTypeUtils.getNetworkTypeName(SeriesActivity.this) == "wifi"){
            pageSize = 200 ;
        }else{
            pageSize = 100 ;
        }
        events = new ArrayList();
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        Intent intent=getIntent();
        // The id can come from three places: an int "eventId" extra, a numeric "listID" string
        // that overrides it, and, if the id is still 0, an "eventId" extra stored as text. For
        // example, "eventId"=7 with "listID"="42" loads event 42, while a "listID" of "abc" fails
        // to parse and 7 is kept.
        if(intent.hasExtra("eventId")) {
            eventId = getIntent().getIntExtra("eventId", 0);
        }
        if(intent.hasExtra("listID")){
            String listID = intent.getStringExtra("listID");
            try {
                eventId = Integer.parseInt(listID);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if(intent.hasExtra("picurl")){
            picUrl = intent.getStringExtra("picurl");
        }
        // When "eventId" was put as a String, getIntExtra returns its default 0, so it is parsed
        // here. A missing or non-numeric value makes parseInt throw; the exception is logged and
        // eventId stays 0.
        if(eventId == 0){
            try {
                eventId = Integer.parseInt(getIntent().getStringExtra("eventId"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_open_course_series);
        layoutManager = new LinearLayoutManager(this);
        documents = new ArrayList();
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list object, so the later addAll calls on documents are
        // what it displays.
        adapter = new StringListAdapter((ArrayList)documents, this);
        recyclerView.setAdapter(adapter);
        startTime = FunctionUtil.getStringToDate(FunctionUtil.getCurrentDate());
        // First page is pageIndex 0 from the current time. Later pages reuse this same startTime.
        loadDocuments(eventId, startTime);
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // A Handler created on the main thread runs the check one second later.
                // hideMoreProgress is called on every branch, so the indicator does not keep
                // spinning.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (documentListResponse == null) {
                            recyclerView.hideMoreProgress();
                        } else {
                            // Another page is requested only when the server reports more
                            // documents and the last page was full. With pageSize 100, 100
                            // documents load the next page; 73 documents stop paging. An empty
                            // group list also stops paging.
                            if (documentListResponse.docGroups == null || documentListResponse.docGroups.isEmpty() || documentListResponse.docGroups.get(0).hasMoreDoc == 0) {
                                recyclerView.hideMoreProgress();
                            } else {
                                recyclerView.hideMoreProgress();
                                // isLoadingDocuments blocks a second request while one is in
                                // flight. pageIndex already moved forward when the last reply was
                                // handled, so loadDocuments asks for the following page.
                                if (!isLoadingDocuments && documentListResponse.docGroups.get(0).documents.size() == pageSize) {
                                    loadDocuments(eventId, startTime);
                                    recyclerView.hideMoreProgress();
                                }
                            }
                        }
                    }
                }, 1000);
            }


        });
    }

    private void bindHeaderViews(View headerView) {
        // Looks up the header's text views. It runs each time a non-empty reply arrives, after the
        // header has been attached.
        descriptionView = (TextView) headerView.findViewById(R.id.tv_content);
        headerTitleView = (TextView) headerView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_action:
                //分享
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void loadDocuments(int eventId, long time) {
        // Builds one filter group with id 4 holding a single default filter item, and a sort block
        // carrying pageSize, the current pageIndex and the given time. pageIndex is read from the
        // field, so it must be set before the call. For example, the second page with pageSize 200
        // sends pageIdx 1 and pageSize 200.
        List<LYHFilterGroup> filters = new ArrayList<>();
        List<LYHFilterItem> items = new ArrayList<>();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        sort.pageSize = pageSize;
        sort.pageIdx = pageIndex;
        sort.startTime = time;
        items.add(new LYHFilterItem());
        LYHFilterGroup filter = new LYHFilterGroup();
        filter.items = items;
        filter.filterGroupId = 4;
        filters.add(filter);
        final LYHGetDocumentListRequest documentListRequest = new LYHGetDocumentListRequest();
        documentListRequest.head = FunctionUtil.getHead(this);
        documentListRequest.filters = filters;
        documentListRequest.eventId = eventId;
        documentListRequest.sort = sort;
        // Set before posting so that an onMoreAsked firing during the request skips loading.
        isLoadingDocuments = true;
        postDocumentListRequest(documentListRequest);
        LogUtils.d("LYHDocumentListRequest_series", JSON.toJSONString(documentListRequest));
    }

    /**
     * 获取专题内文章列表
     * @param documentListRequest
     */
    private void postDocumentListRequest(final LYHGetDocumentListRequest documentListRequest) {
        HttpsRequestUtils.postJson(SeriesActivity.this, documentListRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                // Cleared first, for every result code, so a failed request does not block later
                // paging.
                isLoadingDocuments = false;
                // Only result 0 is handled. Any other result leaves the list, the stored reply and
                // pageIndex unchanged.
                if (i == 0) {
                    LogUtils.d("GetDocumentListRespone", s);
                    GsonParser<LYHGetDocumentListResponse> parser = new GsonParser(LYHGetDocumentListResponse.class);
                    // Parsed with fastjson into the response model.
                    LYHGetDocumentListResponse documentListResponse = JSON.parseObject(s,LYHGetDocumentListResponse.class);
                    if (documentListResponse != null) {
                        // ack 0 means success. pageIndex advances, and the reply becomes the one
                        // that onMoreAsked and the share dialog read, even when it holds no
                        // documents.
                        if (documentListResponse.responseStatus.ack == 0) {
                            pageIndex ++;
                            SeriesActivity.this.documentListResponse = documentListResponse;
                            if (documentListResponse != null) {
                                if (documentListResponse.docGroups != null && !documentListResponse.docGroups.isEmpty() && documentListResponse.docGroups.get(0) != null) {
                                    if (documentListResponse.docGroups.get(0).documents != null) {
                                        // The header is attached and filled only when the first
                                        // group has at least one document. An empty page adds no
                                        // rows and changes no header text.
                                        if (documentListResponse.docGroups.get(0).documents.size() >= 1) {
                                            adapter.setHeaderView(headerView);
                                            bindHeaderViews(headerView);
                                            if(documentListResponse.docGroups != null && documentListResponse.docGroups.size() > 0){
                                                if (documentListResponse.docGroups.get(0) != null) {
                                                    headerTitleView.setText(""+documentListResponse.docGroups.get(0).groupName);
                                                    if (!StringUtils.isEmpty(documentListResponse.docGroups.get(0).groupDesc)) {
                                                        descriptionView.setText("" + documentListResponse.docGroups.get(0).groupDesc);
                                                    } else {
                                                        // An empty description hides its view instead of
                                                        // showing blank text.
                                                        descriptionView.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                            // Only the first group's documents are shown. They are
                                            // appended, so pages accumulate in the order their
                                            // replies arrive.
                                            documents.addAll(documentListResponse.docGroups.get(0).documents);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }else{
                            // Error code 12 is handed off on EventBus as a SilenceLoginEvent.
                            // Other failure codes are dropped without notice to the user.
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
        // Requests one page of events: the page and pageSize go into an LYHEventFilter with
        // actionType 1. The head comes from getRequestHead, not the getHead used for document
        // requests.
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
        HttpsRequestUtils.postJson(SeriesActivity.this, eventListHeadRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int i, String s, JSONObject jsonObject) {
                if (i == 0) {
                    LYHEventListResponse eventListResponse = JSON.parseObject(s,LYHEventListResponse.class);
                    if (eventListResponse != null) {
                        if (eventListResponse.responseStatus.ack == 0) {
                            // This success path also increments pageIndex, the counter that
                            // document requests send, so the two request kinds share one position.
                            pageIndex ++;
                            if (pageIndex == 0) {
                                events.clear();
                            }
                            events.addAll(eventListResponse.events);
                            SeriesActivity.this.eventListResponse = eventListResponse;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }


    /**
     * 显示分享组件面板
     */
    private void showShareDialog() {
        // The listener reports each platform's outcome. Errors are logged with their code and
        // message, completion records an analytics event through FunctionUtil.setBuriedData, and
        // cancel shows a toast.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String message = throwable.getMessage();
                LogUtils.d("shareError", i + message);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                FunctionUtil.setBuriedData(SeriesActivity.this,1, 1, "资讯详情点击分享", 1,"NewsDetailActivity");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                FunctionUtil.showToast(SeriesActivity.this, "分享取消");
            }
        });
        ShareModel model = new ShareModel();
        // Before any successful response, or when docGroups is empty, the share model stays
        // empty.
        if(documentListResponse != null && null != documentListResponse.docGroups && !documentListResponse.docGroups.isEmpty()){
            // Title, text and link come from the first group of the last successful reply. The
            // image comes from the Intent's "picurl" extra.
            model.setText(documentListResponse.docGroups.get(0).groupDesc);
            model.setTitle(documentListResponse.docGroups.get(0).groupName);
            model.setUrl(documentListResponse.docGroups.get(0).shareEventUrl);
            model.setImageUrl(picUrl);
        }
        // Parameters are set before show, so the dialog opens with this content.
        shareDialog.initShareParams(model);
        shareDialog.show();
    }
}
