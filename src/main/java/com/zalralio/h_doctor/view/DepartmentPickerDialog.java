/*
 * Shows a list of department entries in a dialog and reports the tapped row's position to a
 * registered listener, then closes. The entries are kept from the constructor, but the views are
 * only built in onCreate, which finds the ListView, wraps the entries in an adapter and installs
 * the row-click handler. A listener should be registered through setPickerSelectListener2 before
 * any row is tapped, because the click handler calls it directly.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralio.h_doctor.adapter.DepartmentAdapter2;
import com.zalralio.h_doctor.models.LYHMedicalUserDeptInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 科室
 */
public class DepartmentPickerDialog extends Dialog implements View.OnClickListener {

    private ListView listView;
    private DepartmentAdapter2 adapter;
    private OnIndexSelectListener listener;
    private List<LYHMedicalUserDeptInfo> departments;

    public DepartmentPickerDialog(Context context, List<LYHMedicalUserDeptInfo> departments) {
        super(context);
        this.departments = departments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to contain a ListView with id listview, which initViews looks up right
        // after this.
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
                // Only the row position is passed, so the caller maps it back into the departments
                // list it supplied; e.g. tapping the first row sends 0.
                listener.handleSelect(i);
                DepartmentPickerDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    private void initData() {

    }

    private void initViews() {
        listView = findViewById(R.id.listview);
        adapter = new DepartmentAdapter2(getContext(), departments);
        listView.setAdapter(adapter);
    }

    public interface OnIndexSelectListener {
        void handleSelect(int index);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Stores the callback used by row clicks; a later call replaces the earlier listener.
     */
    public void setPickerSelectListener2(OnIndexSelectListener listener) {
        this.listener = listener;
    }
}
