/*
 * Shows a list of enterprise items in a dialog and hands the tapped item itself to a registered
 * listener, then closes. It reuses the department_dialog layout: onCreate finds its ListView,
 * builds an adapter over the list passed to the constructor and installs the row-click handler.
 * Because the handler calls the listener directly, setPickerSelectListener3 should be called
 * before any row can be tapped.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralio.h_doctor.adapter.EnterpriseAdapter;
import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * 企业
 */
public class EnterpriseListDialog extends Dialog implements View.OnClickListener {

    private ListView listView;
    private EnterpriseAdapter adapter;
    private OnEnterpriseSelectListener listener;
    private List<LYHGetEnterpListResponse.ItemsBean> enterprises;
    private List emptyList = new ArrayList();

    public EnterpriseListDialog(Context context, List<LYHGetEnterpListResponse.ItemsBean> enterprises) {
        super(context);
        this.enterprises = enterprises;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department_dialog);
        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the item by position from the same list that was handed to the adapter, so
                // row and index line up; e.g. tapping the third row passes enterprises.get(2).
                listener.handleSelect(enterprises.get(i));
                EnterpriseListDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    private void initData() {

    }

    private void initViews() {
        listView = findViewById(R.id.listview);
        adapter = new EnterpriseAdapter(getContext(), enterprises);
        listView.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Stores the callback for row clicks, replacing any earlier one.
     */
    public void setPickerSelectListener3(OnEnterpriseSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole selected item rather than its index, unlike the department picker.
     */
    public interface OnEnterpriseSelectListener {
        void handleSelect(LYHGetEnterpListResponse.ItemsBean enterprise);
    }
}
