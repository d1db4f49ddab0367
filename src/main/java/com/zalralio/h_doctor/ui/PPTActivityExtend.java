/*
 * Builds the grouped PPT library home list: one batched request asks for six PPT list types, and
 * the reply is turned into groups shown in a vertical RecyclerView. initView inflates the layout,
 * links the all-categories entry to PPTAllCasesActivity and starts loadPptLists. Its callback
 * refills the shared groups list and calls getPPTList, which creates the adapter on the first call
 * and only refreshes it after that. onCreate restyles the inherited action view as a search button
 * and hides the back and share icons.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.PPTRcyAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PPTActivityExtend extends SimpleBaseActivity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PPTRcyAdapter adapter;
    private LinearLayout allCasesLayout;
    /**
     * Each inner list is one row group for PPTRcyAdapter. It is either a single-entry list
     * wrapping one non-empty PPT list or, at the end, the whole channels list when that list has
     * entries.
     */
    List<List<LYHPPTList>> groups = new ArrayList<>();

    /**
     * Each filter asks for page 0 of one type, with 2 items for types 1 and 6 and 4 items for
     * types 2 through 5; the top-level request type is 0.
     */
    private void loadPptLists() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter ppt = new LYHPPTFilter();
        ppt.type = 1;
        ppt.pageIdx = 0;
        ppt.pageSize = 2;
        filters.add(ppt);

        LYHPPTFilter case2 = new LYHPPTFilter();
        case2.type = 2;
        case2.pageIdx = 0;
        case2.pageSize = 4;
        filters.add(case2);

        LYHPPTFilter report = new LYHPPTFilter();
        report.type = 3;
        report.pageIdx = 0;
        report.pageSize = 4;
        filters.add(report);

        LYHPPTFilter newEst = new LYHPPTFilter();
        newEst.type = 4;
        newEst.pageIdx = 0;
        newEst.pageSize = 4;
        filters.add(newEst);

        LYHPPTFilter drug = new LYHPPTFilter();
        drug.type = 5;
        drug.pageIdx = 0;
        drug.pageSize = 4;
        filters.add(drug);

        LYHPPTFilter class2 = new LYHPPTFilter();
        class2.type = 6;
        class2.pageIdx = 0;
        class2.pageSize = 2;
        filters.add(class2);

        LYHGetPPTListRequest request = new LYHGetPPTListRequest();
        request.head = AppNavigator.getHead(this);
        request.type = 0;
        request.filters = filters;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String response, JSONObject obj) {
                // Only a result code of 0 is parsed; any other result leaves the list as it was.
                if(0 == result) {
                    LYHGetPPTListResponse resp = JSON.parseObject(response, LYHGetPPTListResponse.class);
                    if(null != resp && resp.responseStatus.ack == 0) {
                        List<LYHPPTList> pptLists = resp.pptLists;
                        List<LYHPPTList> channels = resp.channels;
                        // groups is cleared and refilled in place rather than replaced, because
                        // getPPTList only notifies the existing adapter on later calls.
                        groups.clear();
                        for(LYHPPTList item : pptLists) {
                            ArrayList<LYHPPTList> group = new ArrayList<>();
                            // Lists with no ppts are skipped. For pptLists A, B and C where B is
                            // empty, groups becomes [A], [C], followed by the channels group.
                            if(0 == item.ppts.size()) {
                                continue;
                            }
                            group.add(item);
                            groups.add(group);
                        }
                        if(channels.size() > 0) {
                            groups.add(channels);
                        } else {
                            allCasesLayout.setVisibility(View.GONE);
                        }
                        getPPTList();
                    } else if(null != resp && 1 == resp.responseStatus.ack && 12 == resp.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * The layout manager, divider and adapter are set up once, guarded by adapter being null.
     * Running addItemDecoration on every refresh would stack another divider each time.
     */
    public void getPPTList() {
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_rcy_divider));
            recyclerView.addItemDecoration(divider);
            adapter = new PPTRcyAdapter(groups);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_ppt);
        recyclerView = (RecyclerView) findViewById(R.id.rcy_ppt);
        allCasesLayout = (LinearLayout) findViewById(R.id.ll_to_all_cases);
        allCasesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(PPTActivityExtend.this, PPTAllCasesActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The request starts only after recyclerView and allCasesLayout are looked up, because its
        // callback uses both.
        loadPptLists();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionView.setText("");
        titleView.setText("PPT图书馆");
        // With back and share hidden, the action view is the only header control; it is resized to
        // 20dp and given the search icon.
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        actionView.setWidth(DisplayUtils.dpToPx(20));
        actionView.setHeight(DisplayUtils.dpToPx(20));
        actionView.setBackgroundResource(R.drawable.ic_new_class_search);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(PPTActivityExtend.this, NewsSearchActivity.class);
                // Search opens with PageSourceHelper2's destination page for 32768; only the
                // Sensors click tracking is recorded here.
                intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(32768));
                PPTActivityExtend.this.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
