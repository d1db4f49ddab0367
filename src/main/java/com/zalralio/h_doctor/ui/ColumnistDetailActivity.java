/*
 * Shows one columnist's profile header and a paged list of their documents, and lets the user
 * toggle a subscription to them. initView reads the columnist id from the intent extras, then
 * starts both the first document page request and the columnist detail request. Each acknowledged
 * page reply appends to the shared documents list that backs the adapter and advances pageIndex,
 * and the load-more listener reads the last stored reply to decide whether another page is wanted.
 * A tap on the action label flips columnist.isSubscribe and followCount locally first;
 * submitSubscribe then stores the new state, or undoes the flip when a reply comes back
 * unacknowledged.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.SpecialColumnAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.UserInfoEvent;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetColumnistDetailRequest;
import com.zalralio.h_doctor.models.LYHGetColumnistDetailResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSetUserConfigRequest;
import com.zalralio.h_doctor.models.LYHSetUserConfigResponse;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.view.CircleImageView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class ColumnistDetailActivity extends SimpleBaseActivity {
    private LinearLayoutManager layoutManager;
    private SpecialColumnAdapter adapter;
    private List<LYHDocumentItem> documents;
    private SuperRecyclerView recyclerView;
    /**
     * pageIndex is the index of the next page to ask for; it starts at 0 and advances once per
     * acknowledged page reply, while pageSize (30) also decides whether the last page was full.
     */
    private int pageIndex, pageSize, sortMode;
    private CircleImageView headImage;
    private TextView nameText, titleText, actionText;
    private TextSwitcher likeNumSwitcher;
    private TextView countText, allCountText, summaryText;
    private String columnistIdText;
    /**
     * Start time for the first page request only; later pages pass the previous reply's nextTime
     * instead.
     */
    private long todayStartTime;
    /**
     * Used as the id in the detail request, as the filterId of every document request and to find
     * the matching entry among the stored columns.
     */
    private int columnistId;
    /**
     * Sent as the Columnists field of the subscribe request; sendSubscribeRequest appends to it,
     * and an acknowledged reply replaces it with a rebuilt copy of the stored columns.
     */
    private ArrayList<LYHColumnistItem> columnists;
    /**
     * Last acknowledged page reply; it stays null until the first page succeeds, and the load-more
     * listener reads hasMoreDoc, nextTime and the page size from it.
     */
    private LYHGetDocumentListResponse documentListResponse;
    /**
     * Follower count shown in likeNumSwitcher; it is seeded from the detail reply and moved by one
     * on each tap or rollback.
     */
    private int followCount;
    /**
     * Null until a detail reply arrives; onClick and sendSubscribeRequest leave the subscription
     * alone while it is null.
     */
    private LYHColumnistItem columnist;
    private View headerView;
    private int position;

    /**
     * Fetches the header data. When ack is 0 it fills the views, keeps followCount as the base
     * that onClick adjusts, sets the action label from isSubscribe (1 means subscribed), then
     * sends the "app.milazo.net.update" broadcast.
     */
    private void loadColumnistDetail() {

        final LYHGetColumnistDetailRequest request = new LYHGetColumnistDetailRequest();
        // Reads columnistId, so this must run after initView has parsed the intent extras.
        request.columnistId = columnistId;
        request.head = AppNavigator.getHead(this);

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject responseJson) {
                if (statusCode == 0) {
                    JSON.toJSONString(request);

                    LYHGetColumnistDetailResponse columnistDetailResponse = JSON.parseObject(
                            response, LYHGetColumnistDetailResponse.class);
                    // Assigned before the ack check, so a reply with a non-zero ack still replaces
                    // columnist while the views stay untouched.
                    columnist = columnistDetailResponse.columnistDetail;

                    if (columnistDetailResponse.responseStatus.ack == 0) {
                        try {
                            GlideImageUtils.loadPicUrlCenterCrop(ColumnistDetailActivity.this,
                                    columnist.url, headImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        nameText.setText(columnist.name);
                        summaryText.setText(columnist.desc);
                        allCountText.setText("" + columnist.documentCount);
                        likeNumSwitcher.setCurrentText(columnist.followCount + "");
                        followCount = columnist.followCount;

                        if (AppConfig.versionCode == 1) {

                            if (1 == columnist.isSubscribe) {
                                actionText.setText("取消订阅");
                            } else {
                                actionText.setText("订阅");
                            }
                        } else {
                            if (1 == columnist.isSubscribe) {
                                actionText.setText("取消订阅");
                            } else {
                                actionText.setText("订阅");
                            }
                        }

                        // Loads into the same headImage as the center-crop call above, this time
                        // with ic_column_default passed in.
                        GlideImageUtils.loadRoundCornerCenterCropPic(ColumnistDetailActivity.this,
                                columnist.url, 79, headImage, R.drawable.ic_column_default, null);
                        Intent intent = new Intent("app.milazo.net.update");
                        sendBroadcast(intent);
                    }
                }
            }
        });

    }

    /**
     * Posts a document-list request and, on an acknowledged reply, appends the first doc group's
     * documents to the adapter's list. pageIndex is raised and documentListResponse replaced on
     * every acknowledged reply, even one with no documents, so the next request asks for the
     * following page. An unacknowledged reply with errorcode 12 posts SilenceLoginEvent instead.
     */
    private void loadDocuments(final LYHGetDocumentListRequest request) {
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject responseJson) {

                if (statusCode == 0) {
                    new GsonParser<>(LYHGetDocumentListResponse.class);
                    LYHGetDocumentListResponse fastJsonResponse = JSON.parseObject(response, LYHGetDocumentListResponse.class);
                    //检查返回值
                    if (fastJsonResponse != null && fastJsonResponse.responseStatus.ack == 0) {
                        //数据正常
                        pageIndex++;
                        documentListResponse = fastJsonResponse;
                        // 判断数据
                        if (fastJsonResponse.docGroups.get(0) != null) {
                            if (fastJsonResponse.docGroups.get(0).documents == null ||
                                    fastJsonResponse.docGroups.get(0).documents.size() < 1) {  //没有数据
                                // An empty page returns without notifying the adapter, so the
                                // items already shown stay as they are.
                                return;
                            } else {
                                // Pages accumulate rather than replace each other, e.g. two full
                                // pages of 30 leave 60 items in the list.
                                documents.addAll(fastJsonResponse.docGroups.get(0).documents);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        //检查失败原因
                        if (fastJsonResponse != null && 12 == fastJsonResponse.responseStatus.errorcode) {
                            //会话失效,重新登录
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }

        });
    }

    /**
     * Builds a document-list request limited to this columnist: one filter group with id 5 holding
     * one item of type 1 whose filterId is columnistId, and a sort block carrying pageSize,
     * pageIndex and the given start time.
     */
    private void requestDocumentPage(int sortMode, long todayStartTime) {
        List<LYHFilterGroup> lyhFilterGroups = new ArrayList<>();
        List<LYHFilterItem> lyhFilterItems = new ArrayList<>();
        LYHSortRequestInfo lyhSortRequestInfo = new LYHSortRequestInfo();
        //排序分页
        lyhSortRequestInfo.pageSize = pageSize;
        // pageIndex is read at call time, so after one acknowledged page it is 1 and the next
        // request asks for the second page.
        lyhSortRequestInfo.pageIdx = pageIndex;
        lyhSortRequestInfo.startTime = todayStartTime;
        //资讯专栏
        LYHFilterItem filterColumnItem = new LYHFilterItem();
        filterColumnItem.filterId = columnistId;

        filterColumnItem.type = 1;
        lyhFilterItems.add(filterColumnItem);

        LYHFilterGroup filterColumnGroup = new LYHFilterGroup();
        filterColumnGroup.items = lyhFilterItems;
        filterColumnGroup.filterGroupId = 5;
        lyhFilterGroups.add(filterColumnGroup);
        //专栏详情请求
        LYHGetDocumentListRequest columnistDocRequest = new LYHGetDocumentListRequest();
        columnistDocRequest.head = AppNavigator.getHead(this);
        columnistDocRequest.filters = lyhFilterGroups;
        columnistDocRequest.sort = lyhSortRequestInfo;
        loadDocuments(columnistDocRequest);
    }

    /**
     * Sends the subscription change and reconciles the screen with the reply. onClick has already
     * flipped columnist.isSubscribe, so an acknowledged reply sets the label from the new value,
     * copies it onto the matching stored column, posts the columnist and UserInfoEvent on EventBus
     * and sends the update broadcast. A reply that is unacknowledged or doesn't parse undoes the
     * flip instead.
     */
    private void submitSubscribe(LYHSetUserConfigRequest lyhSetUserConfigRequest) {
        HttpsRequestUtils.postJson(lyhSetUserConfigRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int statusCode, String response, JSONObject responseJson) {
                if (statusCode == 0) {
                    GsonParser<LYHSetUserConfigResponse> parser = new GsonParser<>(LYHSetUserConfigResponse.class);
                    // Parses the text of responseJson with GsonParser, unlike the other callbacks,
                    // which parse the raw response string with fastjson.
                    LYHSetUserConfigResponse fastJsonResponse = parser.parse(responseJson.toString());
                    //检查返回值
                    if (fastJsonResponse != null && fastJsonResponse.responseStatus.ack == 0) {
                        EventBus.getDefault().post(new UserInfoEvent());
                        //数据正常
                        if (1 == columnist.isSubscribe) {
                            actionText.setText("取消订阅");
                            ArrayList<LYHColumnistItem> columnistItems = PreferenceStore.getColumns();
                            columnists = new ArrayList<>();
                            // Rebuilds columnists from the stored columns, setting isSubscribe to
                            // 1 on the entry whose ID equals columnistId; storeColumns runs on
                            // each pass with the list built so far, so after the last pass the
                            // store holds the whole updated list.
                            for (int i = 0; i < columnistItems.size(); i++) {
                                LYHColumnistItem lyhColumnistItem = columnistItems.get(i);
                                if (lyhColumnistItem.ID == columnistId) {
                                    lyhColumnistItem.isSubscribe = 1;
                                }
                                columnists.add(lyhColumnistItem);
                                PreferenceStore.storeColumns(columnists);
                            }

                        } else {
                            actionText.setText("订阅");
                            ArrayList<LYHColumnistItem> columnistItems = PreferenceStore.getColumns();
                            columnists = new ArrayList<>();
                            // Same rebuild as the subscribed branch, but the matching entry gets
                            // isSubscribe 0.
                            for (int i = 0; i < columnistItems.size(); i++) {
                                LYHColumnistItem lyhColumnistItem = columnistItems.get(i);
                                if (lyhColumnistItem.ID == columnistId) {
                                    lyhColumnistItem.isSubscribe = 0;
                                }
                                columnists.add(lyhColumnistItem);
                                PreferenceStore.storeColumns(columnists);
                            }

                        }

                        // Posts the columnist object itself, so EventBus subscribers receive its
                        // new isSubscribe value.
                        EventBus.getDefault().post(columnist);
                        EventBus.getDefault().post(new UserInfoEvent());
                        Intent intent = new Intent("app.milazo.net.update");
                        sendBroadcast(intent);

                    } else {
                        // Rollback of the optimistic flip from onClick, e.g. a tap that raised the
                        // count from 10 to 11 brings it back to 10 and restores isSubscribe.
                        if (1 == columnist.isSubscribe) {
                            columnist.isSubscribe = 0;
                            followCount--;
                        } else {
                            columnist.isSubscribe = 1;
                            followCount++;
                        }
                        likeNumSwitcher.setText(followCount + "");

                        if (fastJsonResponse != null &&
                                1 == fastJsonResponse.responseStatus.ack) {

                            fastJsonResponse.responseStatus.errorcode.intValue();
                        }
                    }
                }
            }

        });
    }

    /**
     * Appends the current columnist to columnists and sends that whole list as Columnists. It
     * returns without a request while the detail hasn't loaded. After an acknowledged reply,
     * columnists holds the rebuilt stored columns, so a later tap appends to that list.
     */
    private void sendSubscribeRequest(){
        if (columnist == null) {
            return;
        }
        columnists.add(columnist);
        LYHSetUserConfigRequest lyhSetUserConfigRequest = new LYHSetUserConfigRequest();
        lyhSetUserConfigRequest.head = AppNavigator.getHead(this);
        lyhSetUserConfigRequest.Columnists = columnists;
        JSON.toJSONString(lyhSetUserConfigRequest);
        submitSubscribe(lyhSetUserConfigRequest);
    }

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_special_column);
        // The adapter is built around this same list instance, so loadDocuments only has to append
        // to it and notify the adapter.
        documents = new ArrayList<>();
        columnists = new ArrayList<>();
        pageIndex = 0;
        pageSize = 30;
        layoutManager = new LinearLayoutManager(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_column);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SpecialColumnAdapter(documents, this);
        recyclerView.setAdapter(adapter);
        headImage = (CircleImageView) findViewById(R.id.iv_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        summaryText = (TextView) findViewById(R.id.tv_summary);
        countText = (TextView) findViewById(R.id.tv_count);
        allCountText = (TextView) findViewById(R.id.tv_all);
        titleText = (TextView) findViewById(R.id.tv_title);
        actionText = (TextView) findViewById(R.id.tv_action);
        // Default label until the detail reply sets it from isSubscribe.
        actionText.setText("订阅");
        // The activity handles the click itself; onClick checks for tv_action.
        actionText.setOnClickListener(this);
        likeNumSwitcher = (TextSwitcher) findViewById(R.id.tw_like_num);
        todayStartTime = AppNavigator.getStringToDate(AppNavigator
                .getCurrentDate());
        if (getIntent().hasExtra("columnId")) {
            columnistId = getIntent().getIntExtra(
                    "columnId", 0);
            // getIntExtra yields its default 0 when the extra was put as a String, so the id is
            // then parsed from the string form.
            if (0 == columnistId) {
                columnistId = Integer
                        .parseInt(getIntent().getStringExtra(
                                "columnId"));
            }
        }
        // A "columnistId" extra overrides any id taken from "columnId"; text that doesn't parse
        // leaves the earlier value in place.
        if (getIntent().hasExtra("columnistId")) {
            columnistIdText = getIntent().getStringExtra("columnistId");
            try {
                columnistId = Integer.parseInt(getIntent().getStringExtra("columnistId"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        position = getIntent().getIntExtra("position", 0);

        // First page, requested with pageIndex 0 and today's start time.
        requestDocumentPage(sortMode, todayStartTime);

        loadColumnistDetail();
        // Load-more handling waits one second, then stops, with the progress hidden, when no page
        // has been acknowledged yet or the last reply's hasMoreDoc is 0. Otherwise it asks for the
        // next page, starting at that reply's nextTime.
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(documentListResponse == null){
                            recyclerView.hideMoreProgress();
                            return;
                        }else if(documentListResponse.docGroups.get(0).hasMoreDoc == 0){
                            recyclerView.hideMoreProgress();
                            return;
                        }else {
                            recyclerView.hideMoreProgress();
                            long nextTime = documentListResponse.docGroups.get(0).nextTime;
                            documentListResponse.docGroups.get(0).count.intValue();

                            // A further page is requested only when the last page was full, e.g.
                            // exactly 30 documents for pageSize 30; a shorter page ends paging
                            // even if hasMoreDoc is non-zero.
                            if (documentListResponse.docGroups.get(0).documents != null
                                    && documentListResponse.docGroups.get(0).documents.size() == pageSize) {
                                recyclerView.hideMoreProgress();
                                requestDocumentPage(sortMode, nextTime);
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * When AppConfig.versionCode is 0 the tap opens login instead. Otherwise it flips isSubscribe
     * and followCount at once, e.g. 10 followers shows 11 after subscribing, and only when
     * versionCode is 1 does it send the request that may later undo that flip.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_action) {
            if (AppConfig.versionCode == 0) {
                AppNavigator.goLogin(this, 0, null);
            } else {
                // With no columnist loaded yet the count isn't touched, but the request step below
                // still runs and returns early.
                if (columnist != null) {
                    if (1 == columnist.isSubscribe) {
                        columnist.isSubscribe = 0;
                        followCount--;
                        likeNumSwitcher.setText(followCount + "");
                    } else {
                        columnist.isSubscribe = 1;
                        followCount++;
                        likeNumSwitcher.setText(followCount + "");
                    }
                }
                if (AppConfig.versionCode == 1) {
                    sendSubscribeRequest();
                }
            }
        }
        // Runs for every click that reaches this method, not only taps on tv_action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("专栏");
        // titleText is bound in initView, which must already have run for this line to work.
        titleText.setText("专栏");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name matches the onPageStart call in onResume so the two pair up.
        MobclickAgent.onPageEnd("ColumnistDetailActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ColumnistDetailActivity");
    }
}
