/*
 * Shows the user's reading history as a paged list with pull-to-refresh and load-more.
 * loadHistoryPage builds a page request and requestHistory posts it, then either replaces (op 1)
 * or appends to (op 2) the historyItems list that MixedFeedAdapter renders. The callbacks share
 * pageIndex and lastResponse: each accepted response advances pageIndex and becomes lastResponse,
 * which the load-more handler checks before asking for the next page. onCreate loads the first
 * page and turns the toolbar action into an icon that opens a ranking web page and records
 * analytics.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.daimajia.slider.library.SliderLayout;
import com.zalralio.h_doctor.adapter.MixedFeedAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHGetReadHistoryRequest;
import com.zalralio.h_doctor.models.LYHGetReadHistoryResponse;
import com.zalralio.h_doctor.models.LYHGetUserConfigResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.BuryUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import de.greenrobot.event.EventBus;
import net.milazo.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReadingHistoryActivity extends SimpleBaseActivity {
    private List<LYHDocumentItem> documentItems;
    private List<LYHColumnistItem> columnists;
    private List<LYHAdvertisement> advertisements;
    private SliderLayout bannerSlider;
    private SuperRecyclerView recyclerView;
    /**
     * Raw list holding the documents of the first group of each accepted page; the adapter is
     * given this same instance, so requestHistory changes it and then notifies the adapter.
     */
    private List historyItems = new ArrayList<>();
    private MixedFeedAdapter adapter;
    private View headerView;
    private LinearLayout.LayoutParams itemLayoutParams;

    private int pageCount;
    /**
     * Index of the next page to request. It is reset to 0 on refresh and goes up by one for each
     * response with ack 0, even one that has no groups.
     */
    private int pageIndex;
    private PopupWindow popupWindow;
    private ArrayList cachedList;
    private LYHGetUserConfigResponse userConfig;
    private LoadingDialog loadingDialog;

    private Intent rankIntent;
    private long lastRefreshTime;
    /**
     * Most recent response with ack 0; load-more does nothing when it is null or has no groups.
     */
    private LYHGetReadHistoryResponse lastResponse;
    private int pageSize;

    /**
     * Click handler for the toolbar action, wired in onCreate with a 1500 ms debounce. It opens
     * web destination 69 and reports the click to Sensors and aliBury before the Sensors click
     * hook.
     */
    @SensorsDataInstrumented
    private static  void onBackClick(View v) 
{ 
AppNavigator.jumpWebDestPage(v.getContext(),69,null);
        SensorsTrackFacade.getInstance().
                trackMineIconClick("阅读排行",null);
        BuryUtils.aliBury(AnalyticsEvents.mineReadingRankClick);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

    /**
     * op 1 replaces the list contents and any other value, such as 2 from load-more, appends to
     * them. A non-zero code only hides the progress indicator.
     */
    private void requestHistory(LYHGetReadHistoryRequest request, int op) {
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String message, JSONObject data) {
                recyclerView.hideProgress();
                if (code == 0) {
                    LYHGetReadHistoryResponse response = JSON.parseObject(message, LYHGetReadHistoryResponse.class);
                    // With ack 0 the page counts as loaded even when it carries no groups, so
                    // pageIndex advances; for example, after page 0 loads, the next load-more asks
                    // for page 1.
                    if (response != null && response.responseStatus.ack == 0) {
                        recyclerView.hideProgress();
                        pageIndex++;

                        recyclerView.hideProgress();


                        lastResponse = response;
                        // The list is cleared only inside this branch, so a refresh whose response
                        // has no groups keeps the items already shown.
                        if (lastResponse!=null
                                && lastResponse.docGroups!=null
                                && lastResponse.docGroups.size()>0) {
                            if ( op == 1) {//refreshList
                                historyItems.clear();
                            }
                            if (lastResponse.docGroups == null ||
                                    lastResponse.docGroups.size() == 0)
                                return;

                            if (lastResponse.docGroups.size() > 0) {
                                // Only the first document group is used; any further groups in the
                                // same response are ignored.
                                historyItems.addAll(lastResponse.
                                        docGroups.get(0).documents);
                                adapter.notifyDataSetChanged();
                                adapter.refreshList();
                            }
                        }
                    } else {
                        // Error code 12 with a non-zero ack posts SilenceLoginEvent on the
                        // EventBus; other failures show nothing here.
                        if (response != null && 12 == response.responseStatus.errorcode && response.responseStatus.ack != 0) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds a request for a fixed page size of 25 with actionType 1 and the header from
     * AppNavigator.getHead, and passes op through unchanged.
     */
    private void loadHistoryPage(int op, int pageIndex) {
        LYHGetReadHistoryRequest request = new LYHGetReadHistoryRequest();

        LYHCommonFilter filter = new LYHCommonFilter();
        filter.pageIdx = pageIndex;
        pageSize = 25;
        filter.pageSize = pageSize;
        request.filter = filter;
        request.actionType = 1;
        request.head = AppNavigator.getHead(this);
        requestHistory(request, op);
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_reading_history);

        cachedList = new ArrayList<>();

        adapter = new MixedFeedAdapter((ArrayList) historyItems,
                ReadingHistoryActivity.this);
        adapter.refreshList();

        recyclerView = findViewById(R.id.rv_artivles);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        headerView = getLayoutInflater().inflate(R.layout.header_banner, null);
        this.recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // After a 1000 ms delay, refresh stamps lastRefreshTime, restarts from page 0 in
                // replace mode and stops the spinner at once, before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastRefreshTime = AppNavigator.getStringToDate(AppNavigator.getCurrentDate());
                        pageIndex = 0;
                        loadHistoryPage(1, pageIndex);
                        recyclerView.setRefreshing(false);
                    }

                }, 1000);
            }
        });

        recyclerView.setOnMoreListener(new OnMoreListener() {

            @Override
            public void onMoreAsked(int i, int i1, int i2) {
                // Load-more also waits 1000 ms and clears both progress indicators. It requests
                // pageIndex in append mode only when the last accepted response had at least one
                // group.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideProgress();
                        recyclerView.hideMoreProgress();

                        if (lastResponse == null || lastResponse.docGroups == null
                                || lastResponse.docGroups.size() == 0)
                            return;

                        long lastTime = lastResponse.docGroups.get(0).nextTime;
                        int totalCount = lastResponse.docGroups.get(0).count;

                        loadHistoryPage(2, pageIndex);

                    }

                }, 1000);
            }

        });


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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的阅读");

        if (actionView != null) {
            actionView.setText("");
            // Turns the text action into a 26 dp square icon button.
            actionView.setWidth(DisplayUtils.dpToPx(26));
            actionView.setHeight(DisplayUtils.dpToPx(26));
            actionView.setBackgroundResource(R.drawable.ic_reading_rank);
            ClickUtils.applySingleDebouncing(actionView,1500,v -> ReadingHistoryActivity.onBackClick(v));
        }
        // The first page uses replace mode, so anything already in historyItems is cleared once a
        // non-empty response arrives.
        loadHistoryPage(1, 0);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns the base handler's result unchanged after reporting the menu item to Sensors.
        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.
                trackMenuItem(this, item);
        return b;
    }
}
