/*
 * Shows every PPT channel in a two-column grid. onCreate sets the header, finds the RecyclerView
 * and calls loadChannels. That method requests the channel list and appends the returned channels
 * to pptList, then initRecyclerView attaches or refreshes the grid adapter. caseType is fixed at 5
 * in the constructor and is used both as the request type and as the first filter's type.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.PptChannelAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetPPTListRequest;
import com.zalralio.h_doctor.models.LYHGetPPTListResponse;
import com.zalralio.h_doctor.models.LYHPPTFilter;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.DividerGridItemDecoration;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PPTAllCasesActivity extends SimpleBaseActivity {

    private RecyclerView recyclerView;

    private PptChannelAdapter adapter;

    private int caseType;

    /**
     * Holds the channels the grid shows; it is created in the constructor, only appended to, and
     * the adapter is built from it.
     */
    private List<LYHPPTList> pptList;

    public PPTAllCasesActivity() {
        caseType = 5;
        pptList = new ArrayList<>();
    }

    private void initRecyclerView() {
        // The grid setup runs once; later calls only run notifyDataSetChanged, so the 10dp white
        // divider decoration is not added twice.
        if(adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this,2);
            recyclerView.setLayoutManager(layoutManager);
            DividerGridItemDecoration decoration = new DividerGridItemDecoration(this,
                    DisplayUtils.dpToPx(10),R.color.white);
            recyclerView.addItemDecoration(decoration);
            adapter = new PptChannelAdapter(pptList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadChannels() {
        List<LYHPPTFilter> filters = new ArrayList<>();
        LYHPPTFilter filter = new LYHPPTFilter();
        filter.type = caseType;
        filters.add(filter);

        // The second filter asks for page 0 of type 6 with page size 1; the first filter carries
        // only the case type.
        LYHPPTFilter channel = new LYHPPTFilter();
        channel.type = 6;
        channel.pageIdx = 0;
        channel.pageSize = 1;
        filters.add(channel);

        LYHGetPPTListRequest request = new LYHGetPPTListRequest();
        request.head = AppNavigator.getHead(this);
        request.type = caseType;
        request.filters = filters;

        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int result, String response, JSONObject obj) {
                if(0 == result) {
                    LYHGetPPTListResponse resp = JSON.parseObject(response, LYHGetPPTListResponse.class);
                    if(null != resp && resp.responseStatus.ack == 0) {
                        // Channels are appended to whatever pptList already holds; loadChannels
                        // runs once, from onCreate.
                        pptList.addAll(resp.channels);
                        initRecyclerView();
                    } else if(null != resp && 1 == resp.responseStatus.ack && 12 == resp.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_ppt_allcase);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("全部分类");
        actionView.setText("");

        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        // recyclerView has to be found before loadChannels, whose callback hands it to
        // initRecyclerView.
        recyclerView = (RecyclerView) findViewById(R.id.rcy_allcase);

        loadChannels();
    }
}
