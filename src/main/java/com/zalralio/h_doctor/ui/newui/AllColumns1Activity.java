/*
 * Shows a two-column grid of documents that is loaded page by page through a document-list request
 * filtered by group 5. pageIndex is the next page to ask for. Pull-to-refresh sets it back to 0,
 * so the next successful response clears the list before appending. The load-more listener asks
 * for the following page after a 200 ms delay, unless the last response's first group reports no
 * more documents. Successful responses are appended to the documents list that the adapter shares.
 * Error code 12 posts a silent-login event instead. onResume and onPause queue tracking items for
 * "columnList" with action types 1 and 2.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.DocumentColumnAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHFilterGroup;
import com.zalralio.h_doctor.models.LYHFilterItem;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSortRequestInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.GridItemSpacingDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 专栏列表
 */
public class AllColumns1Activity extends SimpleBaseActivity {
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private SuperRecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter in initView. It is only cleared and appended
     * in place, so notifyDataSetChanged shows the current contents.
     */
    private ArrayList<LYHDocumentItem> documents;
    /**
     * Zero-based index of the next page. It is raised only after a response with ack 0.
     */
    private int pageIndex;
    /**
     * Set to 25 in onCreate, before the first request is built.
     */
    private int pageSize;
    private long lastRefreshTime;
    private DocumentColumnAdapter adapter;
    /**
     * The last successful response. Load-more reads hasMoreDoc from it; while it is null, no
     * further page is requested.
     */
    private LYHGetDocumentListResponse documentResponse;

    private void loadDocuments(){
        LYHGetDocumentListRequest req = new LYHGetDocumentListRequest();
        LYHSortRequestInfo sort = new LYHSortRequestInfo();
        // The start time is sent in seconds. For example, 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        sort.startTime = System.currentTimeMillis()/1000;
        sort.pageIdx = pageIndex;
        sort.pageSize = pageSize;
        req.sort = sort;
        List<LYHFilterGroup> fgList = new ArrayList<>();
        LYHFilterGroup fg = null;
        ArrayList<LYHFilterItem> filters =new ArrayList<>();
        LYHFilterItem filterItem = new LYHFilterItem();

        // The only filter sent is group 5, with an empty item list.
        fg = new LYHFilterGroup();
        fg.filterGroupId = 5;
        fg.items = filters;
        fgList.add(fg);
        req.filters = fgList;

        req.head = AppNavigator.getHead(getApplicationContext());
        HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String errorMessage, JSONObject object) {
                if (code == 0) {
                    LYHGetDocumentListResponse response = JSON.parseObject(errorMessage, LYHGetDocumentListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // Checked before the increment below. The first load and every refresh
                        // therefore replace the list, and later pages append to it.
                        if(pageIndex == 0) {
                            documents.clear();
                        }
                        // Advances even when the returned group has no documents, so the next
                        // load-more asks for the page after it.
                        ++pageIndex;
                        documentResponse = response;
                        // Only the first document group is used. Its documents are appended and
                        // the grid is refreshed only when at least one document arrived.
                        if(response.docGroups.get(0) != null){
                            if(response.docGroups.get(0).documents != null && response.docGroups.get(0).documents.size() >= 1){
                                documents.addAll(response.docGroups.get(0).documents);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (response != null && 12 == response.responseStatus.errorcode) {
                        // Error code 12 asks, through the event bus, for a silent login.
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_all_columns);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        recyclerView = (SuperRecyclerView) findViewById(R.id.rv_articles);
        documents = new ArrayList<>();
        // Two columns; the spacing decoration below is also built for two columns with 20 dp gaps.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.addItemDecoration(new GridItemSpacingDecoration(2, DisplayUtils.dpToPx(20), true));
        adapter = new  DocumentColumnAdapter(this,documents);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the success branch clear the old documents before adding
                // the first page again.
                pageIndex = 0;
                lastRefreshTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
                loadDocuments();
            }
        });
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // After 200 ms, both progress indicators are hidden before deciding whether to
                // load more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();
                        // No successful response yet, for example while the first load is still
                        // pending or after it failed.
                        if(documentResponse == null) {
                            return;
                        }

                        // A hasMoreDoc of 0 on the first group means the last page was reached.
                        if(documentResponse.docGroups.get(0).hasMoreDoc == 0) {
                            return;
                        }

                        loadDocuments();
                    }
                },200);
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        titleView.setText("专栏");

        // Assigned before the first load, so page 0 is requested with a size of 25.
        pageSize = 25;
        loadDocuments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();

        LYHSetBuriedItem logs = new LYHSetBuriedItem();
        // Action type 2 on pause and 1 on resume. Here the time is in milliseconds, unlike the
        // seconds sent in the sort start time.
        logs.actionType = 2;
        logs.currentTime = System.currentTimeMillis();
        logs.targetObject = "columnList";
        logs.params = new ArrayList<>();
        AppNavigator.addItem(logs);

    }

    @Override
    public void onResume() {
        super.onResume();

        LYHSetBuriedItem logs = new LYHSetBuriedItem();
        logs.actionType = 1;
        logs.currentTime = System.currentTimeMillis();
        logs.targetObject = "columnList";
        logs.params = new ArrayList<>();
        AppNavigator.addItem(logs);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
