/*
 * Shows a patient's follow-up questionnaires in a paged list and lets a row's follow-up be
 * stopped. getConsultingHistoryRequest fetches pages of 50 and appends them to examItems, the list
 * the adapter shares. Each item is marked read when its id is in PreferenceStore.getPaper, and
 * pageIdx advances after each non-empty page. The load-more listener asks for another page only
 * when the previous page came back full. The adapter calls back into ceaseFollowup, which posts a
 * cancel and updates the row's status in place.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.FollowUpAdapter;
import com.zalralio.h_doctor.models.LYHCancelFollowupRequest;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHExamInfoItem;
import com.zalralio.h_doctor.models.LYHGetExamListRequest;
import com.zalralio.h_doctor.models.LYHGetExamListResponse;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.ArrayUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class FollowUpsActivity extends SimpleBaseActivity implements FollowUpAdapter.FollowUpListener{
    private SuperRecyclerView recyclerView;
    private FollowUpAdapter adapter;
    private LinearLayoutManager layoutManager;
    public List<LYHExamInfoItem> examItems;
    /**
     * Next page to request. It starts at 0 and grows by one for each non-empty accepted page.
     */
    private int pageIdx;
    private int pageSize;
    /**
     * Last parsed page reply. The cancel request keeps its own reply, so the load-more check sees
     * the last page reply.
     */
    private LYHGetExamListResponse examListResponse;
    private Intent intent;
    private int patientId;
    private View loadingView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("随访问卷");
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
    protected void onDestroy() {

        super.onDestroy();
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_consult_history);
        recyclerView = findViewById(R.id.rv_consult);
        loadingView = findViewById(R.id.loadingview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        pageIdx = 0;
        pageSize = 50;
        intent = getIntent();
        // The id may arrive as an int or a string extra. An int result of 0 falls back to parsing
        // the string extra.
        if (intent.hasExtra("patientId")){
            patientId = intent.getIntExtra("patientId",0);
            if (patientId == 0){
                patientId = Integer.parseInt(intent.getStringExtra("patientId"));
            }
        }
        examItems = new ArrayList<>();
        // The adapter gets this same list instance, so appending to examItems and notifying is
        // enough to show new rows.
        adapter = new FollowUpAdapter(this,examItems)  ;
        adapter.setPatientId(patientId);
        adapter.setDealFollowUp(this);
        recyclerView.setAdapter(adapter);
        getConsultingHistoryRequest();
        recyclerView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // After 500 ms the spinner is hidden. A page is requested only when the last reply
                // held exactly pageSize items: a page of 50 fetches the next one, while 37 stops
                // paging.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.hideMoreProgress();
                        if (examListResponse == null){
                            return;
                        }
                        if (examListResponse.items!=null&&examListResponse.items.size() >=1&&examListResponse.items.size() == pageSize) {
                            getConsultingHistoryRequest();
                        }
                    }
                }, 500);
            }
        });
    }
    @Override
    public void ceaseFollowup(final int position) {
        stopFollowupRequest(position);
    }
    public void stopFollowupRequest(final int position) {
        // The row is marked stopped (frequence 0, status 3) once the server accepts the request.
        final LYHExamInfoItem item = examItems.get(position);
        // The item is captured before the post, so the callback updates that same row object.
        LYHCancelFollowupRequest request = new LYHCancelFollowupRequest();
        request.head = AppNavigator.getRequestHead(this);
        request.paperId = examItems.get(position).id;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String string, JSONObject jsonObject) {
                if (0 == code) {
                    // The cancel reply is read as an exam list response.
                    LYHGetExamListResponse cancelResponse = JSON.parseObject(string, LYHGetExamListResponse.class);
                    recyclerView.hideMoreProgress();
                    // An ack of 0 marks the row stopped and returns, and an ack of 1 shows the
                    // server message. Every other ack, and any non-zero code, falls through to
                    // status 2.
                    if (cancelResponse.responseStatus.ack==0) {
                        item.frequence = 0;
                        item.status = 3;
                        recyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }else if (cancelResponse.responseStatus.ack == 1){
                        ToastUtils2.show(getApplicationContext(),""+ cancelResponse.responseStatus.errormessage);
                    }
                }
                // The cease tap already showed the row stopped; a failed cancel puts it back to
                // unfilled (2), the only status that offers cease.
                item.status = 2;
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }


    public void getConsultingHistoryRequest() {
        final LYHGetExamListRequest request = new LYHGetExamListRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHCommonFilter filter = new LYHCommonFilter();
        //传入page 和 size
        request.patientId = patientId;
        filter.pageIdx = pageIdx;
        filter.pageSize = pageSize;
        request.filter = filter;
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String string, JSONObject jsonObject) {
                if (0 == code) {
                    // The loading view is hidden on either code. Code 1 also stops the load-more
                    // spinner and says the load failed.
                    loadingView.setVisibility(View.GONE);
                    examListResponse = JSON.parseObject(string, LYHGetExamListResponse.class);
                    recyclerView.hideMoreProgress();
                    if (examListResponse.responseStatus.ack==0) {
                        // A null or empty items list leaves both pageIdx and the shown list
                        // unchanged.
                        if(examListResponse.items!=null&&examListResponse.items.size()>0){
                            pageIdx++;
                            List<LYHExamInfoItem> examInfoItems  = (ArrayList)examListResponse.items;
                            ArrayList<String> examIds = PreferenceStore.getPaper();
                            List<LYHExamInfoItem> itemList = new ArrayList<>();
                            for (int i = 0;i < examInfoItems.size();i++){
                                LYHExamInfoItem item = examInfoItems.get(i);
                                // The id is compared as a decimal string, so id 12 is looked up as
                                // "12". Found gives read 1, otherwise read 0.
                                if (!ArrayUtil.contains(examIds,""+examInfoItems.get(i).id.intValue())){
                                    item.read = 0;
                                }else {
                                    item.read = 1;
                                }
                                itemList.add(item);
                            }
                            examItems.addAll(itemList);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }else if (1 == code){
                    recyclerView.hideMoreProgress();
                    loadingView.setVisibility(View.GONE);
                    ToastUtils2.show(getApplicationContext(), "加载失败");
                }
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
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }
}
