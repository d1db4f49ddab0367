/*
 * Shows a paged list of documents fetched from the server, with pull-to-refresh and load-more.
 * initView sets up the list and requests the first page in replace mode, starting from the current
 * time. The refresh listener reloads from the current time, and the load-more listener requests
 * the next page from the nextTime of the last response. getList builds the request and posts it
 * with HttpsRequestUtils. Its callback advances pageIndex, stores lastResponse, may chain another
 * request, and merges the documents into the list the adapter shows.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.LiveListAdapter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class LivePreviewActivity extends SimpleBaseActivity {
    private SuperRecyclerView superRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter is given this same list object, so getList changes it in place and then notifies
     * the adapter.
     */
    private List<LYHDocumentItem> documents;
    private LiveListAdapter adapter;
    /**
     * Latest response with ack 0 and at least one document group; load-more reads hasMoreDoc,
     * nextTime and the document count from its first group.
     */
    private LYHGetDocumentListResponse lastResponse;
    private long startTime;
    private long nextStartTime;
    /**
     * Sent as pageIdx in normal mode; incremented on each ack-0 response and reset to 0 on refresh
     * and before chained requests.
     */
    private int pageIndex;
    /**
     * In normal mode each request asks for 300 items; load-more requests another page only when
     * the last page came back with exactly this many.
     */
    private int pageSize;
    /**
     * Set to 1 when the intent carries an "allLive" extra, which switches getList to its fixed
     * request.
     */
    int allLiveMode=0;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_live_preview);
        superRecyclerView =  findViewById(R.id.rv_live_preview);
        layoutManager = new LinearLayoutManager(this);
        documents = new ArrayList<LYHDocumentItem>();
        adapter = new LiveListAdapter(this, (ArrayList) documents);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setAdapter(adapter);
        // The same value seeds nextStartTime, and it is also the start time of the first request.
        startTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
        nextStartTime = startTime;
        pageIndex = 0;
        pageSize = 300;
        Intent intent = getIntent();
        if(intent.hasExtra("allLive")) {
            allLiveMode=1;
        }
        // Mode 1 makes the first response replace the list.
        getList(nextStartTime,1);

        superRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the refresh hides the spinner, scrolls to the top and
                // resets pageIndex, so the reload starts at page 0 from the current time and
                // replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        superRecyclerView.hideProgress();
                        layoutManager.scrollToPosition(0);
                        superRecyclerView.setRefreshing(false);
                        pageIndex = 0;
                        getList(AppNavigator.getStringToDate(AppNavigator.getCurrentDate()),1);

                    }
                }, 1000);

            }
        });

        superRecyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Null until a response with ack 0 and document groups arrives, so
                        // load-more does nothing before the first successful load.
                        if(lastResponse==null){
                            superRecyclerView.hideMoreProgress();
                            return;
                        }else{
                            // Only the first document group is consulted; a hasMoreDoc of 0 ends
                            // paging.
                            if (lastResponse.docGroups.get(0).hasMoreDoc == 0) {
                                superRecyclerView.hideMoreProgress();
                                return;
                            } else {


                                superRecyclerView.hideMoreProgress();
                                nextStartTime = lastResponse.docGroups.get(0).nextTime;
                                // A short page counts as the last one. For example, a page of 120
                                // requests nothing more, while exactly 300 asks for more from
                                // nextTime in append mode.
                                if (lastResponse.docGroups.get(0).documents.size() == pageSize) {
                                    getList(nextStartTime,2);
                                    superRecyclerView.hideMoreProgress();
                                } else {
                                    superRecyclerView.hideMoreProgress(); //trigger the end of list
                                }
                            }
                        }

                    }
                }, 1000);

            }
        });
    }

    // a == 1 replaces the current list, any other value appends to it
    public void getList(long startTime,int a){

        LYHGetDocumentListRequest requestParam = null;
        // This request ignores both parameters and the pageIndex field: it always asks for start
        // time 0, page 0 and 5 items, with filter group 18 holding filter item 8.
        if(allLiveMode==1){
            LYHRequestHead head = AppNavigator.getHead();
            requestParam = new LYHGetDocumentListRequest();
            LYHSortRequestInfo sortRequestInfo = new LYHSortRequestInfo();
            sortRequestInfo.startTime = 0L;
            sortRequestInfo.pageIdx = 0;
            sortRequestInfo.pageSize = 5;
            requestParam.sort = sortRequestInfo;
            List<LYHFilterGroup> filters = new ArrayList<LYHFilterGroup>();
            List<LYHFilterItem> filterGroup1Items = new ArrayList<>();
            LYHFilterItem filterItem = new LYHFilterItem();
            filterItem.filterId = 8;
            filterItem.type = null;
            filterGroup1Items.add(filterItem);
            LYHFilterGroup filterGroup1 = new LYHFilterGroup();
            filterGroup1.filterGroupId = 18;
            filterGroup1.items = filterGroup1Items;
            filters.add(filterGroup1);
            requestParam.filters = filters;
            AppNavigator.getHead(LivePreviewActivity.this);
            requestParam.head = head;
        }else {
            LogUtils.d("documentlistTimeStart", System.currentTimeMillis()+"");
            LYHGetDocumentListRequest  postParams = new LYHGetDocumentListRequest();
            LYHSortRequestInfo sortRequestInfo = new LYHSortRequestInfo();
            // Normal request: the start time comes from the parameter, the page index and the
            // 300-item size come from the fields, and filter group 13 holds filter item 8.
            sortRequestInfo.startTime = startTime;
            sortRequestInfo.pageIdx = pageIndex;
            sortRequestInfo.pageSize = pageSize;
            postParams.sort = sortRequestInfo;
            List<LYHFilterGroup> filters = new ArrayList<LYHFilterGroup>();

            List<LYHFilterItem> filterGroup1Items = new ArrayList<>();
            LYHFilterItem filterItem = new LYHFilterItem();
            filterItem.filterId = 8;
            filterItem.type = null;
            filterGroup1Items.add(filterItem);
            LYHFilterGroup filterGroup1 = new LYHFilterGroup();
            filterGroup1.filterGroupId = 13;
            filterGroup1.items = filterGroup1Items;
            filters.add(filterGroup1);

            postParams.filters = filters;
            LYHRequestHead head = AppNavigator.getHead(this);
            postParams.head = head;
            requestParam=postParams;
        }
        LogUtils.d("LivePreviewActivity", JSON.toJSONString(requestParam));
        HttpsRequestUtils.postJson(requestParam, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String responseString, JSONObject jsonObject) {
                // Only status 0 is processed; any other status leaves the list, pageIndex and
                // lastResponse unchanged.
                if (status == 0) {
                    LogUtils.d("documentlistTimeMid", System.currentTimeMillis()+"");
                    superRecyclerView.hideMoreProgress();
                    final LYHGetDocumentListResponse responseItem = JSON.parseObject(responseString, LYHGetDocumentListResponse.class);
                    if (responseItem != null ) {
                        // pageIndex advances on every ack-0 response, even one that carries no
                        // document groups.
                        if( responseItem.responseStatus.ack==0){
                            pageIndex++;
                            // A response without groups does not replace lastResponse, so
                            // load-more keeps using the previous one.
                            if (responseItem.docGroups != null && responseItem.docGroups.size() > 0) {
                                lastResponse = responseItem;
                                // Mode 0 with an empty first group that still has more documents
                                // resets pageIndex and retries from that group's nextTime in
                                // replace mode.
                                if(a==0&&lastResponse.docGroups.get(0).documents.size()==0&&1==lastResponse.docGroups.get(0).hasMoreDoc){
                                    pageIndex=0;
                                    getList(lastResponse.docGroups.get(0).nextTime,1);
                                }else if (a==1&&6>=lastResponse.docGroups.get(0).documents.size()&&1==lastResponse.docGroups.get(0).hasMoreDoc) {
                                    // In replace mode, six or fewer documents with more available
                                    // chain a request from nextTime in append mode; a first page
                                    // of 4 with hasMoreDoc 1 is still shown, and the chained batch
                                    // is added after it.
                                    pageIndex=0;
                                    getList(lastResponse.docGroups.get(0).nextTime,2);
                                }
                                // The list is emptied before the merge, so in replace mode the
                                // duplicate check below finds no match and any non-empty batch is
                                // added.
                                if (a==1) {
                                    documents.clear();
                                }
                                if (lastResponse.docGroups == null || lastResponse.docGroups.size() == 0) {
                                    return;
                                }


                                if (lastResponse.docGroups != null && lastResponse.docGroups.size() > 0) {
                                    if (lastResponse.docGroups.get(0).documents.size() > 0) {
                                        boolean isAdd =true;
                                        // The duplicate guard checks only the first document of
                                        // the batch: if its docId matches any listed docId, the
                                        // whole batch is skipped. For example, listed ids 5, 6 and
                                        // 7 with a batch starting at 7 adds nothing, even if later
                                        // ids are new.
                                        if (lastResponse.docGroups.get(0).documents.get(0)instanceof LYHDocumentItem) {
                                            LYHDocumentItem docItem = lastResponse.docGroups.get(0).documents.get(0);

                                            for (int i = 0; i < documents.size(); i++) {
                                                if (documents.get(i)instanceof LYHDocumentItem) {
                                                    if(documents.get(i).docId.intValue()==docItem.docId.intValue()){
                                                        isAdd =false;

                                                    }

                                                }
                                            }
                                        }
                                        if(isAdd){
                                            documents.addAll(lastResponse.docGroups.get(0).documents);
                                            // The adapter holds this same list, so this
                                            // notification is enough to show the merged items.
                                            adapter.notifyDataSetChanged();
                                            LogUtils.d("documentlistTimeEnd", System.currentTimeMillis()+"");
                                        }
                                    }

                                }
                            }else if(12== responseItem.responseStatus.errorcode ){
                                responseItem.responseStatus.ack.intValue();

                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No view id is handled here; the click is only reported to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView is inherited from SimpleBaseActivity, and its text is set after super.onCreate
        // returns.
        titleView.setText("直播预告");



    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result from super is kept and returned unchanged after the menu item is tracked.
        boolean result = super.onOptionsItemSelected(item);
        // 跟踪 ToolBar 上的菜单点击事件
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
