/*
 * Lists the doctors of the current enterprise and offers a header action to add one. onCreate sets
 * the title, hides the back and share icons, and relabels shareView as the add action that opens
 * EnterpAddDoctorActivity. It then wires EnterpDoctorAdapter to doctorList and starts the first
 * load. loadDoctorList posts the request and, on success, replaces doctorList's contents in place;
 * a TagBean event triggers the same reload.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.EnterpDoctorAdapter;
import com.zalralio.h_doctor.bean.TagBean;
import com.zalralio.h_doctor.models.LYHGetEnterpDoctorListRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpDoctorListResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class EnterpDoctorListActivity extends SimpleBaseActivity {
    private SuperRecyclerView doctorRecycler;
    private TextView headerAction;

    private EnterpDoctorAdapter doctorAdapter;

    /**
     * Passed to the adapter at creation; loadDoctorList changes its contents in place and notifies
     * the adapter rather than assigning a new list.
     */
    private List<LYHGetEnterpDoctorListResponse.DoctorInfosBean> doctorList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_enterprise_doctorlist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText("我的医生");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // When shareView is null there is no add action on this screen.
        if (shareView != null) {
            shareView.setText("添加医生");
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(EnterpDoctorListActivity.this, EnterpAddDoctorActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        doctorRecycler = findViewById(R.id.rcy);
        doctorRecycler.setLayoutManager(new LinearLayoutManager(this));
        doctorAdapter = new EnterpDoctorAdapter(this, doctorList);
        doctorRecycler.setAdapter(doctorAdapter);

        loadDoctorList();
    }

    /**
     * Any TagBean event causes a full reload; the event's contents are not used.
     */
    public void onEventMainThread(TagBean bean) {
        loadDoctorList();
    }

    private void loadDoctorList() {
        LYHRequest request = new LYHGetEnterpDoctorListRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject error) {
                // On a non-zero code, a null parse or a non-zero ack the current list is kept as
                // it is.
                if (code == 0)  {
                    LYHGetEnterpDoctorListResponse response = JSON.parseObject(result, LYHGetEnterpDoctorListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        // Clearing before the size check means a successful reply with no doctors,
                        // or with a null doctorInfos, empties the list.
                        doctorList.clear();
                        if (response.doctorInfos != null && response.doctorInfos.size() > 0) {
                            doctorList.addAll(response.doctorInfos);
                        }
                        // Called even when nothing was added, so the adapter redraws after the
                        // list was emptied.
                        doctorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
